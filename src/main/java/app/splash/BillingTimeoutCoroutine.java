/*
 * Coroutine body that starts the splash ad launcher either at once or after a delay, depending on
 * billing state. invoke builds a fresh instance bound to the same activity through create and runs
 * invokeSuspend with Unit. invokeSuspend never suspends: it reads SharedState.enabled and either
 * calls a mode 1 SplashAdLauncher immediately, or wraps the launcher in a FailureCallbackListener
 * and posts it with a 7000 ms delay.
 */
package app.splash;

import android.os.Handler;
import android.util.Log;

import app.state.SharedState;

import com.elrino.findphone.ui.screen.splash.SplashActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import runnables.IndexedRunnable;

public final class BillingTimeoutCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SplashActivity activity;

    public BillingTimeoutCoroutine(SplashActivity splashActivity, Continuation callback) {
        super(2, callback);
        this.activity = splashActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation callback) {
        return new BillingTimeoutCoroutine(this.activity, callback);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((BillingTimeoutCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the resumed result holds a failure; when started through invoke the input is
        // Unit.
        ResultKt.throwOnFailure(obj);
        int state = SplashActivity.SPLASH_STATE;
        SplashActivity splashActivity = this.activity;
        splashActivity.getClass();
        final SplashAdLauncher splashAdLauncher = new SplashAdLauncher(splashActivity, 1);
        // Unboxing throws NullPointerException if enabled is null.
        boolean booleanValue = SharedState.getInstance().enabled.booleanValue();
        if (booleanValue) {
            splashAdLauncher.invoke();
        } else {
            // Billing not ready yet: run the launcher after a fixed timeout instead
            SharedState sharedState = SharedState.getInstance();
            FailureCallbackListener listener = new FailureCallbackListener(splashAdLauncher);
            sharedState.getClass();
            Log.d("PurchaseEG", "setBillingListener: timeout 7000");
            // Handler() binds to the calling thread's Looper, so this must run on a thread that
            // has one; the IndexedRunnable receives the shared state and listener after 7000 ms,
            // matching the logged timeout.
            new Handler().postDelayed(new IndexedRunnable(9, sharedState, listener), 7000);
        }
        return Unit.INSTANCE;
    }
}
