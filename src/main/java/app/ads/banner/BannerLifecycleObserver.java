/*
 * Reacts to lifecycle events for a BannerAdView. On create it hides the ad views when the ad is
 * not visible, on resume it reloads if loading has started but nothing is loaded, on pause it
 * stops MaxAdView auto refresh, and on stop it logs. Each event runs in a fresh copy made by
 * create that holds the event in value, and the body never suspends. All state it reads belongs to
 * the shared banner view.
 */
package app.ads.banner;

import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;

import com.applovin.mediation.ads.MaxAdView;
import kotlin.ResultKt;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class BannerLifecycleObserver extends SuspendLambda implements Function2<Lifecycle.Event, Continuation<? super Unit>, Object> {
    public Object value;
    public final BannerAdView bannerAdView;

    public BannerLifecycleObserver(BannerAdView bannerAdView, Continuation continuation) {

        super(2, continuation);
        this.bannerAdView = bannerAdView;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        BannerLifecycleObserver observer = new BannerLifecycleObserver(this.bannerAdView, continuation);
        observer.value = value;
        return observer;
    }

    @Override
    public final Object invoke(Lifecycle.Event event, Continuation<? super Unit> continuation) {
        return ((BannerLifecycleObserver) create(event, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        Lifecycle.Event event = (Lifecycle.Event) this.value;
        // Hides both the container and the placeholder so an invisible ad takes
        // no layout space. Either view may be null.
        if (event == Lifecycle.Event.ON_CREATE && !this.bannerAdView.isVisibleAd()) {
            if (this.bannerAdView.adContainer != null) {
                this.bannerAdView.adContainer.setVisibility(View.GONE);
            }
            if (this.bannerAdView.placeholderView != null) {
                this.bannerAdView.placeholderView.setVisibility(View.GONE);
            }
        }
        // started is set by the refresh and load collectors on their Start trigger, so a resume
        // before the first load never reloads.
        if (event == Lifecycle.Event.ON_RESUME && !this.bannerAdView.isAdLoaded() && this.bannerAdView.started.get()) {
            this.bannerAdView.reloadAd();
        }
        if (event == Lifecycle.Event.ON_PAUSE) {
            try {
                // Reads the field into a local so that the instanceof test and the cast use the
                // same reference.
                ViewGroup adViewGroup = this.bannerAdView.adViewGroup;
                // Auto refresh is stopped only for a MaxAdView whose config reports visible; any
                // other view group is left as is.
                if (adViewGroup instanceof MaxAdView && this.bannerAdView.adConfig.isVisible()) {
                    ((MaxAdView) adViewGroup).stopAutoRefresh();
                }
            } catch (Throwable th) {
                // A failure from stopAutoRefresh is wrapped into a result that is discarded, so
                // the pause never throws out of this handler.
                ResultKt.createFailure(th);
            }
        }
        if (event == Lifecycle.Event.ON_STOP) {
            // Only logs; nothing is cancelled here.
            this.bannerAdView.log("cancelAutoReload");
        }
        return Unit.INSTANCE;
    }
}
