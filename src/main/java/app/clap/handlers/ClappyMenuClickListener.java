/*
 * Handles menu clicks for ClappyActivity, choosing the action by actionId. Ids 0 and unknown ids
 * close the activity, 1 opens settings, and 2 opens the information screen. Before opening
 * settings, it asks the preload manager for a small native ad when a preference allows it.
 */
package app.clap.handlers;

import android.content.Intent;
import android.view.View;

import com.elrino.findphone.ui.screen.feature.clap.ClappyActivity;
import com.elrino.findphone.ui.screen.feature.clap.setting.SettingsActivity;
import com.elrino.findphone.ui.screen.infomation.InformationActivity;
import com.findmyphone.claptohand.phonefinder.phonelocation.R;

import kotlin.jvm.internal.Intrinsics;
import app.ads.nativead.NativeAdPreloadManager;
import ads.nativead.AdLoaderFactory;
import storage.AdsHolder;

public final class ClappyMenuClickListener implements View.OnClickListener {
    public final int actionId;
    public final ClappyActivity activity;

    public ClappyMenuClickListener(ClappyActivity activity, int actionId) {
        this.actionId = actionId;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (actionId) {
            // Id 0 and the default branch do the same thing, so an unexpected id closes the
            // activity rather than being ignored.
            case 0:
                {
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    activity.finish();
                    return;
                }
            case 1:
                {
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    // The flag defaults to true, so the preload is requested unless the flag was
                    // stored as false. The same flag is read again for the config's enabled value,
                    // which is therefore true here unless the preference changes in between.
                    if (AdsHolder.getInstance().sharePref.getBoolean("native_setting_fmp", true)) {
                        NativeAdPreloadManager.getInstance()
                                .preload(activity,
                                AdLoaderFactory.createNativeConfig("ca-app-pub-0000000000000000/0000000001", "",
                                "ca-app-pub-0000000000000000/0000000001", false,
                                AdsHolder.getInstance().sharePref.getBoolean("native_setting_fmp", true), R.layout.layout_native_small), 1);
                    }
                    // Settings opens whether or not a preload was requested.
                    activity.startActivity(new Intent(activity, SettingsActivity.class));
                    return;
                }
            case 2:
                {
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    activity.startActivity(new Intent(activity, InformationActivity.class));
                    return;
                }
            default:
                {
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    activity.finish();
                    return;
                }
        }
    }
}
