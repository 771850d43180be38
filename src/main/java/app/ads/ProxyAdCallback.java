/*
 * Routes one ad callback to one of three owners, chosen by type. Type 0 relays interstitial events
 * to an InterstitialCallback's owner callback, type 1 drives the two-floor retry logic of a
 * FloorBannerAdHelper, and type 2 records on a SplashActivity whether its banner loaded. The owner
 * is stored as Object and cast on each event, so a type paired with the wrong owner throws
 * ClassCastException when that event arrives. Events a type does not handle are ignored.
 */
package app.ads;

import android.util.Log;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwnerKt;

import com.elrino.findphone.ui.screen.splash.SplashActivity;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.LoadAdError;

import app.ads.banner.BannerLoadedJob;
import app.ads.banner.FailedLoadJob;
import app.ads.banner.FloorBannerAdHelper;
import app.ads.banner.FloorBannerToast;
import app.ads.banner.ImpressionJob;
import callback.AdCallback;
import app.ads.config.AdsManager;
import aderror.AdErrorResult;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class ProxyAdCallback extends AdCallback {
    public final int type;
    public final Object owner;

    public ProxyAdCallback(Object owner, int type) {
        this.type = type;
        this.owner = owner;
    }

    @Override
    public void onAdStart() {
        if (type == 0) {
            ((InterstitialCallback) owner).owner.callback.onAdStart();
        }
    }

    @Override
    public void onAdStop() {
        if (type == 0) {
            ((InterstitialCallback) owner).owner.callback.onAdStop();
        }
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        // Runs only while the helper's started flag is set. The first failure on the primary id
        // switches to the alternate id and reloads at once, unless floorType is 2 or a reload is
        // pending, in which case it schedules a reload. A failure on the alternate id always
        // schedules one. Example: with floorType 0 and no pending reload, a primary failure sets
        // useAlternateId true and calls loadBannerAd immediately.
        if (type == 1) {
            FloorBannerAdHelper helper = (FloorBannerAdHelper) owner;
            if (AdsManager.getInstance().isTestMode) {
                helper.activity.runOnUiThread(new FloorBannerToast(helper, 0));
            }
            Log.v("BannerAd2FloorHelper", "onAdFailedToLoad : " + helper.currentAdUnitId());
            if (helper.started.get()) {
                // The job is launched in the lifecycle owner's scope, so it is cancelled when that
                // lifecycle is destroyed.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(helper.lifecycleOwner), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FailedLoadJob(helper, null));
                helper.log("onAdFailedToLoad() isValsaTix : " + !helper.useAlternateId);
                if (!helper.useAlternateId) {
                    helper.useAlternateId = true;
                    if (helper.floorType != 2 && !helper.reloadPending) {
                        helper.log("Request all price when 2floor fail");
                        helper.loadBannerAd();
                    } else {
                        helper.scheduleReload();
                    }
                    // Cleared whichever branch ran, so a pending reload affects only the first
                    // failure after it was set.
                    helper.reloadPending = false;
                } else {
                    helper.scheduleReload();
                }
            } else {
                helper.log("onAdFailedToLoad not execute because has called cancel()");
            }
        }
    }

    @Override
    public void onShowFailed(AdError error) {
        switch (type) {
            case 0:
                ((InterstitialCallback) owner).owner.callback.onShowFailed(new AdErrorResult(error));
                return;
            // Type 2 marks the splash banner as not loaded; type 1 has no show-failure handling.
            case 2:
                ((SplashActivity) owner).bannerLoaded = false;
                return;
            default:
                return;
        }
    }

    @Override
    public void onAdShown() {
        switch (type) {
            case 0:
                ((InterstitialCallback) owner).owner.callback.onAdShown();
                return;
            case 1: {
                FloorBannerAdHelper helper = (FloorBannerAdHelper) owner;
                if (AdsManager.getInstance().isTestMode) {
                    helper.activity.runOnUiThread(new FloorBannerToast(helper, 1));
                }
                // The impression time is stamped in ms from the system clock before the branching
                // below.
                helper.impressionTime = System.currentTimeMillis();
                Log.v("BannerAd2FloorHelper", "onAdImpression : " + helper.currentAdUnitId());
                helper.log("onAdImpression() timeShowAdImpression:" + helper.impressionTime + " , id ad : " + helper.currentAdUnitId());
                helper.log("onAdImpression() isValsaTix : " + !helper.useAlternateId);
                // On the alternate id, floorType 1 launches ImpressionJob, a pending reload
                // switches back to the primary id and loads now, and any other case schedules a
                // reload. On the primary id, a reload is always scheduled. Example: after a
                // primary failure with reloadPending true and floorType 0, the next impression
                // sets useAlternateId false and requests the primary id again.
                if (helper.useAlternateId) {
                    if (helper.floorType == 1) {
                        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(helper.lifecycleOwner), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ImpressionJob(helper, null));
                    } else if (helper.reloadPending) {
                        helper.log("Request high floor again");
                        helper.useAlternateId = false;
                        helper.loadBannerAd();
                    } else {
                        helper.scheduleReload();
                    }
                } else {
                    helper.scheduleReload();
                }
                return;
            }
            default:
                return;
        }
    }

    @Override
    public void onBannerLoaded(ViewGroup group) {
        switch (type) {
            case 1: {
                FloorBannerAdHelper helper = (FloorBannerAdHelper) owner;
                // The banner view is not passed on once the started flag is cleared, so a load
                // that finishes after cancel attaches nothing.
                if (helper.started.get()) {
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(helper.lifecycleOwner), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new BannerLoadedJob(helper, group, null));
                    helper.log("onBannerLoaded() isValsaTix : " + !helper.useAlternateId);
                } else {
                    helper.log("onBannerLoaded not execute because has called cancel()");
                }
                return;
            }
            case 2:
                ((SplashActivity) owner).bannerLoaded = true;
                return;
            default:
                return;
        }
    }

    @Override
    public void onAdReady() {
        // Only type 0 reacts, and it relays readiness as onAdDismissed to the interstitial owner's
        // callback.
        if (type == 0) {
            ((InterstitialCallback) owner).owner.callback.onAdDismissed();
        }
    }
}
