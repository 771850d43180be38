package diagnostics

import android.content.BroadcastReceiver

/** The text of the ads SDK's start-up report, and the receiver that waits for its flush. */
interface FacebookInitReport {
    val log: StringBuilder
    val receiver: BroadcastReceiver
}
