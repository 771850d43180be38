package app.ads.config;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

import callback.AdCallback;
import listener.PoolAdListener;

/**
 * The ad module's AdMob facade: loads one native ad or one banner and reports to the ad module's
 * callbacks.
 */
public final class AppConfig {
    private static AppConfig instance;

    public static synchronized AppConfig getInstance() {
        if (instance == null) {
            instance = new AppConfig();
        }
        return instance;
    }

    /** The layout is the template the ad will be shown in; it is only logged here. */
    public void loadNativeAd(Activity activity, String adUnitId, int layoutRes, PoolAdListener listener) {
        Log.d("AppConfig", "loadNativeAd " + adUnitId + " layout " + layoutRes);
        new AdLoader.Builder(activity, adUnitId)
                .forNativeAd(listener::onNativeAdLoaded)
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError error) {
                        listener.onAdFailedToLoad(error);
                    }
                })
                .build()
                .loadAd(new AdRequest.Builder().build());
    }

    /** The banner's view goes to onBannerLoaded, a failure to onAdFailedToLoad, its impression to onAdShown. */
    public void loadBanner(Activity activity, String adUnitId, AdCallback callback) {
        AdView adView = new AdView(activity);
        adView.setAdUnitId(adUnitId);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                callback.onBannerLoaded(adView);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                callback.onAdFailedToLoad(error);
            }

            @Override
            public void onAdImpression() {
                callback.onAdShown();
            }
        });
        adView.loadAd(new AdRequest.Builder().build());
    }
}
