/*
 * Coroutine body that starts the next banner load. invoke builds a fresh copy via create and runs
 * invokeSuspend, which calls reloadAd on the captured BannerAdView and finishes with Unit without
 * suspending.
 */
package app.ads.banner;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * A banner was shown at the normal floor with floorType 1: the next one is loaded.
 */
public final class ImpressionJob extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final BannerAdView helper;

    public ImpressionJob(BannerAdView helper, Continuation continuation) {
        // Arity 2 matches Function2: the scope and the continuation.
        super(2, continuation);
        this.helper = helper;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ImpressionJob(this.helper, continuation);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return ((ImpressionJob) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // The reload is the whole job; any exception from it propagates to the coroutine that
        // launched this job.
        this.helper.reloadAd();
        return Unit.INSTANCE;
    }
}
