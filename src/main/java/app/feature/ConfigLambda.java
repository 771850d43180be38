/*
 * One function class whose type code selects which fragment setting invoke computes: 0 gives
 * whether the native ad is enabled, 1 the ad unit id, 2 a configured NativeAdLoader, and any other
 * code the screen type from the fragment arguments. The fragment wraps each one in a lazy, so it
 * is computed on first access and cached. Code 2 reads codes 1 and 0 through those lazies, and
 * they in turn read the screen type.
 */
package app.feature;

import android.os.BaseBundle;

import androidx.fragment.app.FragmentActivity;

import com.elrino.findphone.model.NavBarModel;
import com.findmyphone.claptohand.phonefinder.phonelocation.R;

import ads.nativead.NativeAdConfig;
import ads.nativead.NativeAdLoader;
import app.preload.NativeAdListener;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import storage.AdsHolder;

public final class ConfigLambda extends Lambda implements Function0 {

    public final int type;
    public final FeatureFragment owner;

    public ConfigLambda(FeatureFragment owner, int type) {
        super(0);
        this.type = type;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        FeatureFragment fragment = owner;
        switch (this.type) {
            case 0: {
                int screenType = fragment.getScreenType();
                boolean enabled;
                // Only the secure-device and battery screens consult preferences, under
                // native_security and native_battery, both defaulting to true; every other screen
                // gets false.
                if (screenType != NavBarModel.TYPE_SECURE_DEVICE) {
                    if (screenType != NavBarModel.TYPE_BATTERY) {
                        enabled = false;
                    } else {
                        enabled = AdsHolder.getInstance().sharePref.getBoolean("native_battery", true);
                    }
                } else {
                    enabled = AdsHolder.getInstance().sharePref.getBoolean("native_security", true);
                }
                return Boolean.valueOf(enabled);
            }
            case 1: {
                int screenType = fragment.getScreenType();
                // Uses the same screen split as code 0: a security id, a battery id, or an empty
                // string for any other screen.
                return screenType != NavBarModel.TYPE_SECURE_DEVICE ? screenType != NavBarModel.TYPE_BATTERY ? "" : "YOUR_BATTERY_NATIVE_AD_UNIT_ID" : "YOUR_SECURITY_NATIVE_AD_UNIT_ID";
            }
            case 2: {
                String adUnitId = (String) fragment.nativeAdUnitIdLazy.getValue();
                Boolean enabled = (Boolean) fragment.nativeAdEnabledLazy.getValue();
                // Uses the small native layout. The enabled flag goes into the config rather than
                // preventing the loader from being built, so a loader exists even when ads are
                // off.
                NativeAdConfig config = new NativeAdConfig(enabled.booleanValue(), R.layout.layout_native_small, adUnitId);
                FragmentActivity requireActivity = fragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
                NativeAdLoader loader = new NativeAdLoader(requireActivity, fragment, config);
                loader.setUseCache(true);
                loader.setOption(new NativeAdListener());
                return loader;
            }
            default: {
                BaseBundle arguments = fragment.getArguments();
                // Without arguments the fallback is the secure-device type; a bundle lacking
                // KEY_TYPE_SCREEN yields getInt's default of 0.
                return Integer.valueOf(arguments != null ? arguments.getInt("KEY_TYPE_SCREEN") : NavBarModel.TYPE_SECURE_DEVICE);
            }
        }
    }
}
