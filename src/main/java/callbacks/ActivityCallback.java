package callbacks;

import android.app.Activity;

import androidx.lifecycle.LifecycleOwnerKt;

import app.splash.BillingTimeoutCoroutine;

import com.elrino.findphone.ui.screen.splash.SplashActivity;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * The merged activity callbacks; kind picks the body.
 * 8: the splash's consent step is over: the ads start once billing is ready or its wait is over.
 */
public final class ActivityCallback implements Function0<Unit> {
    public final Activity activity;
    public final int kind;

    public ActivityCallback(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Unit invoke() {
        switch (kind) {
            case 8: {
                SplashActivity splashActivity = (SplashActivity) activity;
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(splashActivity), EmptyCoroutineContext.INSTANCE,
                        CoroutineStart.DEFAULT, new BillingTimeoutCoroutine(splashActivity, null));
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
