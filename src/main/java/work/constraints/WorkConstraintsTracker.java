/*
 * Tracks constraints for a set of work ids across seven controllers and tells a
 * WorkConstraintsCallback which ids may run or are blocked. The controllers report back to this
 * object as its ConstraintListener. onConstraintMet rechecks each id against every controller
 * before passing it on, while onConstraintNotMet forwards ids unchanged. replaceWorkSpecs swaps
 * the tracked set and reset clears it, and every method holds lock.
 */
package work.constraints;

import android.content.Context;

import androidx.work.Logger;
import androidx.work.impl.constraints.WorkConstraintsCallback;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import controllers.ConstraintController;
import controllers.ConstraintListener;
import controllers.DeviceStateController;
import controllers.NetworkController;
import controllers.NetworkStateController;

import androidx.work.impl.utils.taskexecutor.TaskExecutor;

import androidx.work.impl.constraints.trackers.Trackers;

public final class WorkConstraintsTracker implements ConstraintListener {

    /**
     * Guards controller state and callback calls; Java monitors are reentrant, so onConstraintMet
     * can call areConstraintsMet while already holding it.
     */
    public final Object lock;

    public final WorkConstraintsCallback callback;

    public final ConstraintController[] controllers;

    public static final String TAG;

    public WorkConstraintsTracker(Context context, TaskExecutor taskExecutor, WorkConstraintsCallback callback) {
        Context appContext = context.getApplicationContext();
        this.callback = callback;
        // There are seven controllers. The two network controllers share the network tracker of one
        // Trackers instance.
        this.controllers = new ConstraintController[]{
                new DeviceStateController(appContext, taskExecutor, 0),
                new DeviceStateController(appContext, taskExecutor, 1),
                new DeviceStateController(appContext, taskExecutor, 4),
                new DeviceStateController(appContext, taskExecutor, 2),
                new DeviceStateController(appContext, taskExecutor, 3),
                new NetworkController(Trackers.getInstance(appContext, taskExecutor).getNetworkStateTracker()),
                new NetworkStateController(Trackers.getInstance(appContext, taskExecutor).getNetworkStateTracker())
        };
        this.lock = new Object();
    }

    /**
     * An id is blocked only by a controller that has a reading, judges it constrained and tracks
     * that id; a controller whose currentValue is null never blocks. If no controller blocks the
     * id, it counts as met.
     */
    public final boolean areConstraintsMet(String id) {
        synchronized (this.lock) {
            for (ConstraintController controller : this.controllers) {
                Object value = controller.currentValue;
                if (value != null && controller.isConstrained(value) && controller.workSpecIds.contains(id)) {
                    Logger.get().debug(TAG, String.format("Work %s constrained by %s", id, controller.getClass().getSimpleName()));
                    return false;
                }
            }
            return true;
        }
    }

    /** The ids among these whose every constraint now holds go to the callback as met. */
    @Override
    public final void onConstraintMet(List<String> workSpecIds) {
        synchronized (this.lock) {
            ArrayList<String> met = new ArrayList<>();
            for (String id : workSpecIds) {
                if (areConstraintsMet(id)) {
                    met.add(id);
                }
            }
            // The callback is called even when met is empty.
            this.callback.onAllConstraintsMet(met);
        }
    }

    @Override
    public final void onConstraintNotMet(List<String> workSpecIds) {
        synchronized (this.lock) {
            // No filtering: one unmet constraint is enough to block these ids.
            this.callback.onAllConstraintsNotMet(workSpecIds);
        }
    }

    /**
     * Runs in three passes. It first detaches every controller whose listener is set, clearing the
     * field and calling updateListener(null, currentValue). It then replaces each controller's ids
     * with workSpecs. Finally it reattaches this tracker and calls updateListener(this,
     * currentValue).
     */
    public final void replaceWorkSpecs(Collection workSpecs) {
        synchronized (this.lock) {
            for (ConstraintController controller : this.controllers) {
                if (controller.listener != null) {
                    controller.listener = null;
                    controller.updateListener(null, controller.currentValue);
                }
            }

            for (ConstraintController controller : this.controllers) {
                controller.replace(workSpecs);
            }

            for (ConstraintController controller : this.controllers) {
                if (controller.listener != this) {
                    controller.listener = this;
                    controller.updateListener(this, controller.currentValue);
                }
            }
        }
    }

    /**
     * Only controllers that tracked ids are cleared and removed from their tracker; empty ones are
     * skipped, and no listener field is changed.
     */
    public final void reset() {
        synchronized (this.lock) {
            for (ConstraintController controller : this.controllers) {
                ArrayList workSpecIds = controller.workSpecIds;
                if (!workSpecIds.isEmpty()) {
                    workSpecIds.clear();
                    controller.tracker.removeListener(controller);
                }
            }
        }
    }

    static {
        TAG = Logger.tagWithPrefix("WorkConstraintsTracker");
    }
}
