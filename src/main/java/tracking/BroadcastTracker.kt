package tracking

import android.content.Intent

/** Told of each broadcast its receiver gets. */
interface BroadcastTracker {
    fun onBroadcastReceive(intent: Intent)
}
