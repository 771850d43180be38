/*
 * Watches debounced lifecycle events for a FloorBannerAdHelper and sets its reloadPending flag on
 * pause. The helper's constructor attaches it to adFlow with a 300 ms debounce in the lifecycle
 * scope, so only an event followed by 300 ms of quiet reaches this handler. Each event runs in a
 * fresh copy made by create that holds the event in value.
 */
package app.ads.banner;

import androidx.lifecycle.Lifecycle;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class BannerPauseHandler extends SuspendLambda implements Function2<Lifecycle.Event, Continuation<? super Unit>, Object> {
    public Object value;
    public final FloorBannerAdHelper helper;

    public BannerPauseHandler(FloorBannerAdHelper helper, Continuation continuation) {
        super(2, continuation);
        this.helper = helper;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        BannerPauseHandler handler = new BannerPauseHandler(this.helper, continuation);
        handler.value = value;
        return handler;
    }

    @Override
    public final Object invoke(Lifecycle.Event event, Continuation<? super Unit> continuation) {
        return ((BannerPauseHandler) create(event, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        Lifecycle.Event event = (Lifecycle.Event) this.value;
        // Once the ad has been requested at least twice, a pause marks a reload as pending
        if (event == Lifecycle.Event.ON_PAUSE && this.helper.requestCount >= 2) {
            // requestCount counts requestAd calls made while the ad is visible. With one such call
            // a pause leaves the flag false, and with two or more it sets it. Nothing in this
            // class clears the flag.
            this.helper.reloadPending = true;
        }
        return Unit.INSTANCE;
    }
}
