/*
 * Starts a load on a BannerAdView. When launched with a Start trigger, it sets started and calls
 * loadBannerAd on the view, so a FloorBannerAdHelper's override runs when the view is one. create
 * copies it with the same trigger and view and ignores the scope value. The body finishes without
 * suspending.
 */
package app.ads.banner;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import state.Start;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class BannerRefreshCollector extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final Start trigger;
    public final BannerAdView bannerAdView;

    public BannerRefreshCollector(Start trigger, BannerAdView bannerAdView, Continuation continuation) {

        super(2, continuation);
        this.trigger = trigger;
        this.bannerAdView = bannerAdView;
    }

    @Override
    public final Continuation create(Object result, Continuation continuation) {
        return new BannerRefreshCollector(this.trigger, this.bannerAdView, continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((BannerRefreshCollector) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        if (this.trigger instanceof Start) {
            // started stays true after the first trigger. BannerLifecycleObserver and
            // ResumeReloadCollector read it to decide whether to reload.
            this.bannerAdView.started.compareAndSet(false, true);
            this.bannerAdView.loadBannerAd();
        }
        return Unit.INSTANCE;
    }
}
