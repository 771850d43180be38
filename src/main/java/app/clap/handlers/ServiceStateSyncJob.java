package app.clap.handlers;

import com.elrino.findphone.service.detectionclap.ClapDetectionService;
import com.elrino.findphone.ui.screen.feature.clap.ClappyActivity;

import app.delay.BaseActivity;
import continuation.ResumeHandle;
import coroutine.SuspendBlock;
import databinding.ActivityClappyBinding;
import functions.TwoArgFunction;
import scope.TaskScope;
import unit.UnitValue;
import util.MathUtils;

/**
 * Sets the find-phone switch from whether ClapDetectionService is actually running, so the UI
 * follows the real service state rather than the saved preference.
 */
public final class ServiceStateSyncJob extends SuspendBlock implements TwoArgFunction {
    public final ClappyActivity activity;

    public ServiceStateSyncJob(ClappyActivity clappyActivity, ResumeHandle completion) {
        super(2, completion);
        this.activity = clappyActivity;
    }

    @Override
    public final ResumeHandle create(Object value, ResumeHandle completion) {
        return new ServiceStateSyncJob(activity, completion);
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        // Each call builds a fresh job and runs its body at once; the body never suspends, so Unit
        // is always returned.
        ServiceStateSyncJob job = (ServiceStateSyncJob) create((TaskScope) p0, (ResumeHandle) p1);
        UnitValue unit = UnitValue.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        com.facebook.appevents.g_2.K(obj);
        BaseActivity activity = this.activity;
        boolean isRunning = MathUtils.isServiceRunning(activity, ClapDetectionService.class);
        int requestCode = ClappyActivity.REQUEST_CODE;
        ((ActivityClappyBinding) activity.getBinding()).findPhoneSwitch.setChecked(isRunning);
        return UnitValue.INSTANCE;
    }
}
