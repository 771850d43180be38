/*
 * Builds the native ad loader for one onboarding slot, chosen by the variant number the factory
 * was created with. invoke is the zero-argument function entry point and delegates to
 * createAdLoader. createAdLoader passes the activity twice to AdLoaderFactory.createNativeLoader,
 * together with a config made from three ad unit strings, two preference flags and a layout
 * resource. Each call builds a new loader, and nothing is cached here.
 */
package onboarding;

import ads.nativead.NativeAdLoader;

import com.elrino.findphone.ui.screen.onboarding.OnboardingActivity;
import ads.nativead.AdLoaderFactory;
import com.findmyphone.claptohand.phonefinder.phonelocation.R;

import storage.AdsHolder;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NativeAdFactory extends Lambda implements Function0 {


    /**
     * Selects the slot: 0 is the fullscreen ad and 1 and 2 are the numbered onboarding ads. Every
     * other value, including 3 or a negative number, falls to the default branch.
     */
    public final int variant;

    public final OnboardingActivity activity;

    public NativeAdFactory(OnboardingActivity activity, int variant) {
        // Arity 0, because Function0 takes no arguments.
        super(0);
        this.variant = variant;
        this.activity = activity;
    }

    public final NativeAdLoader createAdLoader() {
        OnboardingActivity activity = this.activity;
        switch (this.variant) {
            // Both flags are read from AdsHolder's shared preferences on each call and default to
            // true when the key is absent. Only this case uses the fullscreen layout.
            case 0: {
                return AdLoaderFactory.createNativeLoader(activity,
                        activity,
                        AdLoaderFactory.createNativeConfig("ca-app-pub-0000000000000000/0000000001", "ca-app-pub-0000000000000000/0000000002", "ca-app-pub-0000000000000000/0000000001",
                                AdsHolder.getInstance().sharePref.getBoolean("native_ob_full_scr_high", true), AdsHolder.getInstance().sharePref.getBoolean("native_ob_full_scr", true),
                                R.layout.layout_onboarding_native_fullscreen));
            }
            case 1: {
                return AdLoaderFactory.createNativeLoader(activity, activity,
                        AdLoaderFactory.createNativeConfig("ca-app-pub-0000000000000000/0000000003", "ca-app-pub-0000000000000000/0000000004", "ca-app-pub-0000000000000000/0000000003",
                                AdsHolder.getInstance().sharePref.getBoolean("native_onboarding_1_high", true), AdsHolder.getInstance().sharePref.getBoolean("native_onboarding_1", true),
                                R.layout.layout_native_lfo));
            }
            case 2: {
                return AdLoaderFactory.createNativeLoader(activity, activity,
                        AdLoaderFactory.createNativeConfig("ca-app-pub-0000000000000000/0000000005", "ca-app-pub-0000000000000000/0000000006", "ca-app-pub-0000000000000000/0000000005",
                                AdsHolder.getInstance().sharePref.getBoolean("native_onboarding_2_high", true), AdsHolder.getInstance().sharePref.getBoolean("native_onboarding_2", true),
                                R.layout.layout_native_lfo));
            }
            // Reached for any variant other than 0, 1 or 2. It reads the native_onboarding_3 flags
            // and uses the same layout as cases 1 and 2.
            default: {
                return AdLoaderFactory.createNativeLoader(activity, activity,
                        AdLoaderFactory.createNativeConfig("ca-app-pub-0000000000000000/0000000007", "ca-app-pub-0000000000000000/0000000008", "ca-app-pub-0000000000000000/0000000007",
                                AdsHolder.getInstance().sharePref.getBoolean("native_onboarding_3_high", true), AdsHolder.getInstance().sharePref.getBoolean("native_onboarding_3", true),
                                R.layout.layout_native_lfo));
            }
        }
    }

    /**
     * Every branch makes the same call, so the result is createAdLoader's for any variant.
     */
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return createAdLoader();
            case 1:
                return createAdLoader();
            case 2:
                return createAdLoader();
            default:
                return createAdLoader();
        }
    }


}
