package work.constraints;

import android.content.Context;

import androidx.work.Logger;

import java.util.ArrayList;
import java.util.Collection;

import controllers.ConstraintController;
import controllers.ConstraintListener;
import controllers.DeviceStateController;
import controllers.NetworkController;
import controllers.NetworkStateController;

import executor.TaskExecutor;

import tracker.AdErrorResult;
import tracker.NetworkStateTracker;

/**
 * Reports whether a work id is held back by any of the seven device-state and network controllers.
 * All shared state is guarded by lock.
 */
public final class WorkConstraintsTracker implements ConstraintListener {

    public final Object lock;

    public final ConstraintCallback callback;

    public final ConstraintController[] trackers;

    public static final String TAG;

    public WorkConstraintsTracker(Context context, TaskExecutor taskExecutor, ConstraintCallback callback) {
        Context appContext = context.getApplicationContext();
        this.callback = callback;
        // There are seven controllers. The two network controllers share the networkTracker of one
        // AdErrorResult instance.
        this.trackers = new ConstraintController[]{
                new DeviceStateController(appContext, taskExecutor, 0),
                new DeviceStateController(appContext, taskExecutor, 1),
                new DeviceStateController(appContext, taskExecutor, 4),
                new DeviceStateController(appContext, taskExecutor, 2),
                new DeviceStateController(appContext, taskExecutor, 3),
                new NetworkController((NetworkStateTracker) AdErrorResult.getInstance(appContext, taskExecutor).networkTracker),
                new NetworkStateController((NetworkStateTracker) AdErrorResult.getInstance(appContext, taskExecutor).networkTracker)
        };
        this.lock = new Object();
    }

    /**
     * Returns false as soon as a controller that has a current value constrains this id. A
     * controller with no value yet is skipped, and true is returned only after every controller
     * passes.
     */
    public final boolean isConstrained(String id) {
        synchronized (this.lock) {
            for (ConstraintController controller : this.trackers) {
                Object value = controller.currentValue;
                if (value != null && controller.isConstrained(value) && controller.workSpecIds.contains(id)) {
                    Logger.get().debug(TAG, String.format("Work %s constrained by %s", id, controller.getClass().getSimpleName()));
                    return false;
                }
            }
            return true;
        }
    }

    public final void replaceWorkSpecs(Collection workSpecs) {
        synchronized (this.lock) {
            // Listeners are detached before the replace, so no callback fires while only some
            // controllers have the new specs.
            for (ConstraintController controller : this.trackers) {
                if (controller.listener != null) {
                    controller.listener = null;
                    controller.updateListener(null, controller.currentValue);
                }
            }
            
                for (ConstraintController controller : this.trackers) {
                    controller.replace(workSpecs);
                }

                // This tracker is reattached only where it is missing, and each controller is told
                // its current value again.
                for (ConstraintController tracker : this.trackers) {
                    if (tracker.listener != this) {
                        tracker.listener = this;
                        tracker.updateListener(this, tracker.currentValue);
                    }
                }
        }
    }

    /**
     * Only controllers that still hold ids are cleared and unregistered from their tracker. Empty
     * ones are left untouched.
     */
    public final void reset() {
        synchronized (this.lock) {
            for (ConstraintController controller : this.trackers) {
                ArrayList arrayList = controller.workSpecIds;
                if (!arrayList.isEmpty()) {
                    arrayList.clear();
                    controller.tracker.removeListener(controller);
                }
            }
        }
    }

    static {
        TAG = Logger.tagWithPrefix("WorkConstraintsTracker");
    }
}
