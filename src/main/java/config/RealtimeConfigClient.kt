package config

import java.util.Date
import java.util.concurrent.Executor

/**
 * The remote-config client that keeps a realtime connection open: it may connect unless a backoff
 * is in force, with the installation's id and token.
 */
interface RealtimeConfigClient {
    val metadata: Metadata
    val clock: Clock
    val installations: Any
    val executor: Executor
    fun canConnect(): Boolean
    fun scheduleRetry()

    interface Metadata {
        fun getRealtimeBackoff(): Backoff
    }

    interface Backoff {
        val endTime: Date
    }

    interface Clock {
        fun currentTimeMillis(): Long
    }
}
