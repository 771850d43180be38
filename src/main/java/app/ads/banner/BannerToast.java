/*
 * Shows a long Toast on the banner view's context that includes the config's ad unit id. Kind 0
 * reports a show and any other kind reports a load failure, which is the reverse of
 * FloorBannerToast's mapping.
 */
package app.ads.banner;

import android.widget.Toast;

import kotlin.jvm.internal.Intrinsics;

public final class BannerToast implements Runnable {
    public final int kind;
    public final BannerAdView bannerAdView;

    public BannerToast(BannerAdView bannerAdView, int kind) {
        this.kind = kind;
        this.bannerAdView = bannerAdView;
    }

    @Override
    public final void run() {

        switch (this.kind) {
            case 0:
                // Throws if bannerAdView is null, before the toast is built.
                Intrinsics.checkNotNullParameter(this.bannerAdView, "this$0");
                Toast.makeText(this.bannerAdView.context, "Show banner : " + this.bannerAdView.adConfig.getAdUnitId(), Toast.LENGTH_LONG).show();
                return;
            default:
                Intrinsics.checkNotNullParameter(this.bannerAdView, "this$0");
                Toast.makeText(this.bannerAdView.context, "Load banner fail : " + this.bannerAdView.adConfig.getAdUnitId(), Toast.LENGTH_LONG).show();
                return;
        }
    }
}
