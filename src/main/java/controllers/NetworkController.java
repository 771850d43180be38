package controllers;

import androidx.work.impl.constraints.trackers.NetworkStateTracker;

/** Holds back work that needs a network that is not roaming. */
public final class NetworkController extends DeviceStateController {
    public NetworkController(NetworkStateTracker tracker) {
        super(tracker, 5);
    }
}
