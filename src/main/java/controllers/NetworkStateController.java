package controllers;

import androidx.work.impl.constraints.trackers.NetworkStateTracker;

/** Holds back work that needs a metered network. */
public final class NetworkStateController extends DeviceStateController {
    public NetworkStateController(NetworkStateTracker tracker) {
        super(tracker, 6);
    }
}
