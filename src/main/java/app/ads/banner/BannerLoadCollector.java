/*
 * Starts a load on a FloorBannerAdHelper. When launched with a Start trigger, it marks the helper
 * started and calls loadBannerAd. requestAd launches it in the lifecycle scope. create copies it
 * with the same trigger and helper and ignores the scope value.
 */
package app.ads.banner;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import state.Start;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class BannerLoadCollector extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final Start trigger;
    public final FloorBannerAdHelper helper;

    public BannerLoadCollector(Start trigger, FloorBannerAdHelper adBannerHelper, Continuation continuation) {
        super(2, continuation);
        this.trigger = trigger;
        this.helper = adBannerHelper;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new BannerLoadCollector(this.trigger, this.helper, continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((BannerLoadCollector) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // The field is typed Start, so this test rejects only null.
        if (this.trigger instanceof Start) {
            // compareAndSet leaves started true once it is set, and each launch still calls
            // loadBannerAd again.
            this.helper.started.compareAndSet(false, true);
            this.helper.loadBannerAd();
        }
        return Unit.INSTANCE;
    }
}
