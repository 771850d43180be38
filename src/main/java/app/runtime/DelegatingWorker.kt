/*
 * Wraps another worker behind constraint tracking: startWork hands setup to a kind-11
 * MultiTaskRunnable on the background executor and returns a future that is settled later, not
 * here. The constraint callbacks only record, under the lock, that constraints stopped being met.
 * The four fields are public and hold the state of one run.
 */
package app.runtime

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.Logger
import androidx.work.WorkerParameters
import androidx.work.impl.constraints.WorkConstraintsCallback
import androidx.work.impl.utils.futures.SettableFuture
import com.google.common.util.concurrent.ListenableFuture

/**
 * Runs the worker named by ARGUMENT_CLASS_NAME once its constraints are met: MultiTaskRunnable
 * kind 11 sets it up and support.TaskRunnable kind 11 passes the delegate's result on.
 */
open class DelegatingWorker(context: Context, val workerParameters: WorkerParameters) :
    ListenableWorker(context, workerParameters), WorkConstraintsCallback {
    val lock = Any()
    @Volatile
    var constraintsUnmet = false
    val future: SettableFuture<Result> = SettableFuture.create()
    var delegate: ListenableWorker? = null

    override fun startWork(): ListenableFuture<Result> {
        // Setup runs off the calling thread, so startWork returns at once with the unsettled
        // future.
        backgroundExecutor.execute(MultiTaskRunnable(this, 11))
        return future
    }

    override fun onAllConstraintsMet(workSpecIds: List<String>) {}

    override fun onAllConstraintsNotMet(workSpecIds: List<String>) {
        // Volatile as well as locked, so a reader outside the lock still sees the change.
        synchronized(lock) { constraintsUnmet = true }
    }

    companion object {
        const val ARGUMENT_CLASS_NAME = "androidx.work.impl.workers.ConstraintTrackingWorker.ARGUMENT_CLASS_NAME"
        @JvmField
        val TAG: String = Logger.tagWithPrefix("ConstraintTrkngWrkr")
    }
}
