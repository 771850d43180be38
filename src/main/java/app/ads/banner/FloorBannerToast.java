package app.ads.banner;

import android.widget.Toast;

import kotlin.jvm.internal.Intrinsics;

/**
 * Shows a long toast with the helper's current ad unit id. Kind 0 reports a load
 * failure; any other kind reports a show.
 */
public final class FloorBannerToast implements Runnable {
    public final int kind;
    public final FloorBannerAdHelper helper;

    public FloorBannerToast(FloorBannerAdHelper adHelper, int kind) {
        this.kind = kind;
        this.helper = adHelper;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(this.helper, "this$0");
                Toast.makeText(this.helper.activity, "Load banner fail : " + this.helper.currentAdUnitId(), Toast.LENGTH_LONG).show();
                return;
            default:
                Intrinsics.checkNotNullParameter(this.helper, "this$0");
                Toast.makeText(this.helper.activity, "Show banner : " + this.helper.currentAdUnitId(), Toast.LENGTH_LONG).show();
                return;
        }
    }
}
