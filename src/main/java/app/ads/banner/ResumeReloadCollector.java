/*
 * Counts resume events on a BannerAdView and asks for a new ad from the second resume on. The
 * request needs an existing ad view, a visible and available ad, and both started and ready set.
 * ready becomes true at the end of the first event of any kind, so the very first event can never
 * trigger a request.
 */
package app.ads.banner;

import androidx.lifecycle.Lifecycle;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class ResumeReloadCollector extends SuspendLambda implements Function2<Lifecycle.Event, Continuation<? super Unit>, Object> {
    public Object value;
    public final BannerAdView bannerAdView;

    public ResumeReloadCollector(BannerAdView bannerAdView, Continuation continuation) {

        super(2, continuation);
        this.bannerAdView = bannerAdView;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        ResumeReloadCollector collector = new ResumeReloadCollector(this.bannerAdView, continuation);
        collector.value = value;
        return collector;
    }

    @Override
    public final Object invoke(Lifecycle.Event event, Continuation<? super Unit> continuation) {
        return ((ResumeReloadCollector) create(event, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        Lifecycle.Event event = (Lifecycle.Event) this.value;
        if (event == Lifecycle.Event.ON_RESUME) {
            // resumeCount is shared on the banner view. The first resume makes it 1, which fails
            // the greater-than-1 test below, and the second makes it 2.
            this.bannerAdView.resumeCount.incrementAndGet();
            this.bannerAdView.log("Resume repeat " + this.bannerAdView.resumeCount.get() + " times");
            // Only logs; the started check that blocks the request is in the condition below.
            if (!this.bannerAdView.started.get()) {
                this.bannerAdView.log("Request when resume not execute because has called cancel()");
            }
        }
        // Re-request only from the second resume on, once the ad view exists
        if (event == Lifecycle.Event.ON_RESUME && this.bannerAdView.resumeCount.get() > 1 && this.bannerAdView.adViewGroup != null && this.bannerAdView.isVisibleAd() && this.bannerAdView.isAdAvailable() && this.bannerAdView.started.get() && this.bannerAdView.ready.get()) {
            this.bannerAdView.log("requestAds on resume");
            this.bannerAdView.requestAd();
        }
        // ready is set after the request check so that the first event still sees it false.
        // Nothing here resets it.
        if (!this.bannerAdView.ready.get()) {
            this.bannerAdView.ready.set(true);
        }
        return Unit.INSTANCE;
    }
}
