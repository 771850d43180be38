package support

import androidx.work.ListenableWorker
import app.runtime.DelegatingWorker
import com.google.common.util.concurrent.ListenableFuture

/** Kind 11: the delegate worker finished; its result becomes the worker's, or a retry if unmet. */
class TaskRunnable(val kind: Int, val worker: DelegatingWorker, val innerFuture: ListenableFuture<ListenableWorker.Result>) : Runnable {
    override fun run() {
        synchronized(worker.lock) {
            if (worker.constraintsUnmet) {
                worker.future.set(ListenableWorker.Result.retry())
            } else {
                worker.future.setFuture(innerFuture)
            }
        }
    }
}
