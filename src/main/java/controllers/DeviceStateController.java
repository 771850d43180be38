/*
 * Turns a mode number into a WorkManager tracker, a test for which work specs need the constraint,
 * and a test for which tracker values hold work back. Modes 0, 1 and 4 read a Boolean value; every
 * other mode reads a NetworkState from the shared network tracker.
 */
package controllers;

import android.content.Context;

import androidx.work.Constraints;
import androidx.work.NetworkType;
import androidx.work.impl.constraints.NetworkState;
import androidx.work.impl.constraints.trackers.ConstraintTracker;
import androidx.work.impl.constraints.trackers.Trackers;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.utils.taskexecutor.TaskExecutor;

/**
 * One controller class for every device-state constraint; mode picks it: 0 charging, 1 battery
 * not low, 4 storage not low, 2 network connected, 3 unmetered network, 5 network not roaming,
 * 6 metered network.
 */
public class DeviceStateController extends ConstraintController {
    public final int mode;

    public DeviceStateController(Context context, TaskExecutor taskExecutor, int mode) {
        // Gets the trackers from the WorkManager Trackers singleton and then uses the tracker
        // constructor.
        this(trackerFor(Trackers.getInstance(context, taskExecutor), mode), mode);
    }

    public DeviceStateController(ConstraintTracker tracker, int mode) {
        super(tracker);
        this.mode = mode;
    }

    private static ConstraintTracker trackerFor(Trackers trackers, int mode) {
        switch (mode) {
            case 0:
                return trackers.getBatteryChargingTracker();
            case 1:
                return trackers.getBatteryNotLowTracker();
            case 4:
                return trackers.getStorageNotLowTracker();
            // Modes 2, 3, 5 and 6, and any unlisted number, share the network-state tracker.
            default:
                return trackers.getNetworkStateTracker();
        }
    }

    @Override
    public boolean hasConstraint(WorkSpec workSpec) {
        Constraints constraints = workSpec.constraints;
        NetworkType networkType = constraints.getRequiredNetworkType();
        switch (mode) {
            case 0:
                return constraints.requiresCharging();
            case 1:
                return constraints.requiresBatteryNotLow();
            case 4:
                return constraints.requiresStorageNotLow();
            case 2:
                return networkType == NetworkType.CONNECTED;
            case 3:
                return networkType == NetworkType.UNMETERED;
            case 5:
                return networkType == NetworkType.NOT_ROAMING;
            // The default branch matches METERED, so an unlisted mode behaves like mode 6.
            default:
                return networkType == NetworkType.METERED;
        }
    }

    @Override
    public boolean isConstrained(Object value) {
        if (mode == 0 || mode == 1 || mode == 4) {
            // The value is unboxed, so it must not be null; updateListener only calls this after
            // checking for null. A false value (not charging, battery or storage low) holds work
            // back.
            return !(Boolean) value;
        }
        NetworkState state = (NetworkState) value;
        switch (mode) {
            case 2:
                return !state.isConnected();
            case 3:
                // Unmetered work is held back when offline or on a metered link; for example,
                // connected and metered gives true.
                return !state.isConnected() || state.isMetered();
            case 5:
                // Held back when offline or when the network is roaming.
                return !state.isConnected() || !state.isNotRoaming();
            default:
                // Held back when offline or when the network is not metered.
                return !state.isConnected() || !state.isMetered();
        }
    }
}
