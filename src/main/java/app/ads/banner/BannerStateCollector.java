/*
 * Updates the banner's views on each AdState. It sets the container's visibility and the
 * placeholder's visibility, then attaches the ad once a Loaded state arrives. Each state runs in a
 * fresh copy made by create, and the body never suspends. Either view may be null, and the step
 * for a null view is skipped.
 */
package app.ads.banner;

import android.view.View;
import android.widget.FrameLayout;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import state.AdState;
import state.Loaded;
import state.Loading;
import state.Showing;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class BannerStateCollector extends SuspendLambda implements Function2<AdState, Continuation<? super Unit>, Object> {
    public Object value;
    public final BannerAdView bannerAdView;

    public BannerStateCollector(BannerAdView bannerAdView, Continuation continuation) {

        super(2, continuation);
        this.bannerAdView = bannerAdView;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        BannerStateCollector collector = new BannerStateCollector(this.bannerAdView, continuation);
        collector.value = value;
        return collector;
    }

    @Override
    public final Object invoke(AdState adState, Continuation<? super Unit> continuation) {
        return ((BannerStateCollector) create(adState, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        boolean visible;
        ResultKt.throwOnFailure(result);
        AdState adState = (AdState) this.value;
        if (this.bannerAdView.adContainer != null) {
            // The container is shown only when an ad is loaded and the state isn't Showing.
            if ((adState instanceof Showing) || !this.bannerAdView.isAdLoaded()) {
                visible = false;
            } else {
                visible = true;
            }
            // For example, a Loaded state with isAdLoaded true gives VISIBLE, while Showing gives
            // GONE even when an ad is loaded.
            this.bannerAdView.adContainer.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
        if (this.bannerAdView.placeholderView != null) {
            // The placeholder appears only while loading before any ad view exists. Once
            // adViewGroup is set, a Loading state leaves the placeholder GONE.
            if (adState instanceof Loading && this.bannerAdView.adViewGroup == null) {
                visible = true;
            } else {
                visible = false;
            }
            this.bannerAdView.placeholderView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
        // Attachment comes after both visibility updates, so the container's visibility was
        // decided from isAdLoaded before this ad is added.
        if (adState instanceof Loaded) {
            FrameLayout container = this.bannerAdView.adContainer;
            if (container != null) {
                // The Loaded state's value is the ad handed to attachAd. Without a container this
                // step is skipped.
                this.bannerAdView.attachAd(container, ((Loaded) adState).value);
            }
        }
        return Unit.INSTANCE;
    }
}
