/*
 * A coroutine body that sets ClappyActivity's find-my-phone switch to whether ClapDetectionService
 * is currently running, so the switch reflects the service's actual state. create makes a new job
 * bound to the same activity for each start, and invoke runs the body at once, since it has no
 * suspension point.
 */
package app.clap.handlers;

import com.elrino.findphone.service.detectionclap.ClapDetectionService;
import com.elrino.findphone.ui.screen.feature.clap.ClappyActivity;

import databinding.ClappyBinding;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import util.MathUtils;

public final class ServiceStateSyncJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ClappyActivity activity;

    public ServiceStateSyncJob(ClappyActivity clappyActivity, Continuation completion) {
        super(2, completion);
        this.activity = clappyActivity;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ServiceStateSyncJob(activity, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        ServiceStateSyncJob job = (ServiceStateSyncJob) create((CoroutineScope) scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        // The body's return value is dropped and Unit is returned; because invokeSuspend never
        // suspends, no result is lost.
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows a failure passed in as the resume result before the UI is touched.
        ResultKt.throwOnFailure(result);
        boolean isRunning = MathUtils.isServiceRunning(this.activity, ClapDetectionService.class);
        ((ClappyBinding) this.activity.getBinding()).switchFindMyPhone.setChecked(isRunning);
        return Unit.INSTANCE;
    }
}
