/*
 * Coroutine body that reports a loaded banner to its BannerAdView. invoke builds a fresh copy
 * through create and runs invokeSuspend once, which hands the captured container to emitLoaded and
 * completes with Unit without suspending.
 */
package app.ads.banner;

import android.view.ViewGroup;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * A banner loaded: it goes to the slot and the callbacks hear it.
 */
public final class BannerLoadedJob extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    /**
     * Captured when the job is built; create carries both fields over to each copy.
     */
    public final BannerAdView helper;
    public final ViewGroup group;

    public BannerLoadedJob(BannerAdView helper, ViewGroup group, Continuation continuation) {
        super(2, continuation);
        this.helper = helper;
        this.group = group;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new BannerLoadedJob(this.helper, this.group, continuation);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        // Each launch runs its own copy, so one job object can be invoked more than once.
        return ((BannerLoadedJob) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        this.helper.emitLoaded(this.group);
        return Unit.INSTANCE;
    }
}
