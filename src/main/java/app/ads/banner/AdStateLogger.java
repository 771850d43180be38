/*
 * Writes one log line through the banner view's log method for each AdState it receives, naming
 * the state by its simple class name. For example, a Loading state gives "adBannerState(Loading)".
 * create makes a copy that holds the state in value, and invoke runs that copy at once, so the
 * body never suspends.
 */
package app.ads.banner;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import state.AdState;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class AdStateLogger extends SuspendLambda implements Function2<AdState, Continuation<? super Unit>, Object> {
    public Object value;
    public final BannerAdView bannerAdView;

    public AdStateLogger(BannerAdView bannerAdView, Continuation continuation) {

        super(2, continuation);
        this.bannerAdView = bannerAdView;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        AdStateLogger logger = new AdStateLogger(this.bannerAdView, continuation);
        logger.value = value;
        return logger;
    }

    @Override
    public final Object invoke(AdState adState, Continuation<? super Unit> continuation) {
        return ((AdStateLogger) create(adState, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object o) {
        // Rethrows if the coroutine was resumed with a failure result, before value is read.
        ResultKt.throwOnFailure(o);
        AdState adState = (AdState) this.value;
        this.bannerAdView.log("adBannerState(" + adState.getClass().getSimpleName() + ')');
        return Unit.INSTANCE;
    }
}
