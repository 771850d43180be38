package app.navigation;

import android.app.Activity;
import android.content.SharedPreferences;

import app.ads.nativead.NativeAdPreloadManager;

import ads.nativead.AdLoaderFactory;
import com.findmyphone.claptohand.phonefinder.phonelocation.R;

import storage.AdsHolder;

/**
 * Gets onboarding's ads ready from the splash: the full-screen native page is shown only when its
 * ad was preloaded (OnboardingActivity looks for this placement).
 */
public final class OnboardingLauncher {

    public static void preloadOnboarding(Activity activity) {
        SharedPreferences prefs = AdsHolder.getInstance().sharePref;
        if (prefs.getBoolean("native_ob_full_scr", true) && NativeAdPreloadManager.canRequestLoad(activity)) {
            NativeAdPreloadManager.getInstance().preload(activity, AdLoaderFactory.createNativeConfig(
                    "ca-app-pub-0000000000000000/1111111111", "ca-app-pub-0000000000000000/2222222222",
                    "ca-app-pub-0000000000000000/1111111111", prefs.getBoolean("native_ob_full_scr_high", true),
                    true, R.layout.layout_onboarding_native_fullscreen), 1);
        }
    }
}
