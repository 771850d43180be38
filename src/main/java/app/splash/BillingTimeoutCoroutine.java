package app.splash;

import android.os.Handler;
import android.util.Log;

import app.state.SharedState;

import com.elrino.findphone.ui.screen.splash.SplashActivity;

import continuation.SuspendCallback;

import coroutine.SuspendBlock;

import functions.BinaryFunction;

import runnables.IndexedRunnable;

import scope.TaskScope;

import unit.UnitValue;

/**
 * Suspend block that starts the splash ad launcher exactly once, either at once or after the
 * billing wait.
 */
public final class BillingTimeoutCoroutine extends SuspendBlock implements BinaryFunction {
    public final SplashActivity activity;

    public BillingTimeoutCoroutine(SplashActivity splashActivity, SuspendCallback callback) {
        super(2, callback);
        this.activity = splashActivity;
    }

    @Override // coroutine.SuspendBlock
    public final SuspendCallback create(Object obj, SuspendCallback callback) {
        return new BillingTimeoutCoroutine(this.activity, callback);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Builds a fresh instance bound to the given continuation and runs its body straight away.
        return ((BillingTimeoutCoroutine) create((TaskScope) obj, (SuspendCallback) obj2)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override // coroutine.SuspendBlock
    public final Object invokeSuspend(Object obj) {
        com.facebook.appevents.g_2.K(obj);
        int state = SplashActivity.SPLASH_STATE;
        SplashActivity splashActivity = this.activity;
        splashActivity.getClass();
        final SplashAdLauncher splashAdLauncher = new SplashAdLauncher(splashActivity, 1);
        boolean booleanValue = SharedState.getInstance().enabled.booleanValue();
        // If the shared state is already enabled, the launcher runs now and nothing is scheduled.
        if (booleanValue) {
            splashAdLauncher.invoke();
        } else {
            // Billing not ready yet: run the launcher after a fixed timeout instead
            SharedState sharedState = SharedState.getInstance();
            FailureCallbackListener listener = new FailureCallbackListener(splashAdLauncher);
            sharedState.getClass();
            Log.d("PurchaseEG", "setBillingListener: timeout 7000");
            // new Handler() binds to the calling thread's Looper, so this must run on a thread
            // that has one.
            new Handler().postDelayed(new IndexedRunnable(9, sharedState, listener), 7000);
        }
        return UnitValue.INSTANCE;
    }
}
