/*
 * Tests of WorkManager-related runtime pieces against Robolectric broadcasts and in-memory SQLite.
 * The first test drives WorkConstraintsTracker with charging broadcasts and records the callback
 * lists in met and notMet. The second runs MultiTaskRunnable over a hand-built
 * TableInvalidationTracker whose modification log sits in a throwaway database. The third enqueues
 * a charging-constrained DelegatingWorker through a real WorkManager and follows it from retry to
 * success once the charger is plugged in. plug sends a broadcast and idles the main looper so
 * receivers have run before the next assertion.
 */
package work.constraints

import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.os.BatteryManager
import android.os.Looper
import androidx.startup.InitializationProvider
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ForegroundUpdater
import androidx.work.ListenableWorker
import androidx.work.OneTimeWorkRequest
import androidx.work.ProgressUpdater
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.constraints.WorkConstraintsCallback
import androidx.work.impl.model.WorkSpec
import androidx.work.impl.utils.futures.SettableFuture
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import app.runtime.DelegatingWorker
import app.runtime.MultiTaskRunnable
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.locks.ReentrantReadWriteLock
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import room.ObserverEntry
import room.TableInvalidationTracker
import sqlite.WrappedDatabase
import support.SqlQuery

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class WorkConstraintsTrackerTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * Each entry is a copy of one callback's list of work spec IDs; JUnit makes a new test
     * instance per test, so these start empty each time.
     */
    private val met = mutableListOf<List<String>>()
    private val notMet = mutableListOf<List<String>>()

    private fun plug(action: String) {
        context.sendBroadcast(Intent(action))
        // Robolectric delivers broadcasts on the main looper; without idling, no receiver would
        // have seen the intent yet.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun tellsConstrainedWorkAndReachesItsCallbackWhenChargingChanges() {
        val callback = object : WorkConstraintsCallback {
            override fun onAllConstraintsMet(workSpecIds: List<String>) { met += workSpecIds.toList() }
            override fun onAllConstraintsNotMet(workSpecIds: List<String>) { notMet += workSpecIds.toList() }
        }
        // The executor runs each task on the calling thread, so tracker updates finish inside
        // plug.
        val tracker = WorkConstraintsTracker(context, WorkManagerTaskExecutor { it.run() }, callback)
        val charging = WorkSpec("charging", "Worker").apply {
            constraints = Constraints.Builder().setRequiresCharging(true).build()
        }
        // free has no constraints and counts as met whatever the charger does.
        tracker.replaceWorkSpecs(listOf(charging, WorkSpec("free", "Worker")))

        // After discharging, notMet's last entry holds only "charging"; "free" is not in it.
        plug(BatteryManager.ACTION_DISCHARGING)
        assertFalse(tracker.areConstraintsMet("charging"))
        assertTrue(tracker.areConstraintsMet("free"))
        assertEquals(listOf("charging"), notMet.last())

        // Charging again gives exactly one met callback, for "charging".
        plug(BatteryManager.ACTION_CHARGING)
        assertTrue(tracker.areConstraintsMet("charging"))
        assertEquals(listOf(listOf("charging")), met)

        // Once reset, the tracker no longer follows the charger for this work.
        tracker.reset()
        // After reset the discharge brings no new met entry, and the tracker still reports the
        // last state it saw for "charging".
        plug(BatteryManager.ACTION_DISCHARGING)
        assertEquals(1, met.size)
        assertTrue(tracker.areConstraintsMet("charging"))
    }

    @Test
    fun invalidationRefreshTellsEveryObserverTheInvalidatedTablesOnce() {
        // A null path opens an in-memory database that exists only for this test.
        val db = SQLiteDatabase.create(null)
        db.execSQL("CREATE TABLE room_table_modification_log (table_id INTEGER, invalidated INTEGER)")
        // Rows 1 and 3 are flagged invalidated and row 2 is not, so the expected set is {1, 3}.
        db.execSQL("INSERT INTO room_table_modification_log VALUES (1, 1), (2, 0), (3, 1)")
        val told = mutableListOf<Set<Int>>()
        val observer = object : ObserverEntry {
            override fun notifyByTableInvalidStatus(tableIds: Set<Int>) { told += tableIds.toSet() }
        }
        val tracker = object : TableInvalidationTracker {
            override val database = object : TableInvalidationTracker.Database {
                override val closeLock = ReentrantReadWriteLock()
                override val openHelper = object : TableInvalidationTracker.OpenHelper {
                    override fun getWritableDatabase(): Any = WrappedDatabase(db)
                }
                override val writeAheadLogging = true
                override fun query(query: SqlQuery): Cursor = db.rawQuery(query.sql, null)
            }
            override val pendingRefresh = AtomicBoolean(true)
            // The same observer sits under two keys; each entry is told, so told receives {1, 3}
            // twice.
            override val observers: Iterable<Any> = mapOf("first" to observer, "second" to observer).entries
            override val cleanupStatement = object : TableInvalidationTracker.Statement {
                // The cleanup clears the flags that the refresh read, which is why a second
                // refresh finds nothing.
                override fun execute() = db.execSQL("UPDATE room_table_modification_log SET invalidated = 0 WHERE invalidated = 1")
            }
            // Returning true lets the refresh go ahead instead of stopping before the query.
            override fun ensureInitialized() = true
        }

        MultiTaskRunnable(tracker, 8).run()
        assertEquals(listOf(setOf(1, 3), setOf(1, 3)), told)

        // The log was cleaned, so the next requested refresh finds nothing to tell.
        tracker.pendingRefresh.set(true)
        // Requesting a refresh again reads the cleaned log, so told stays at two entries.
        MultiTaskRunnable(tracker, 8).run()
        assertEquals(2, told.size)
        db.close()
    }

    /**
     * DelegatingWorker creates this class by the name given in its input; the "ran" flag in its
     * output shows it was the code that ran.
     */
    class Delegate(context: Context, parameters: WorkerParameters) : Worker(context, parameters) {
        override fun doWork(): Result = Result.success(Data.Builder().putBoolean("ran", true).build())
    }

    @Test
    fun constrainedWorkIsRetriedWhileUnmetAndRunsItsDelegateOnceMet() {
        val request = OneTimeWorkRequest.Builder(DelegatingWorker::class.java)
            .setConstraints(Constraints.Builder().setRequiresCharging(true).build())
            .setInputData(Data.Builder().putString(DelegatingWorker.ARGUMENT_CLASS_NAME, Delegate::class.java.name).build())
            .build()
        // Robolectric starts no manifest provider: start androidx.startup's, as Android does at launch.
        Robolectric.setupContentProvider(InitializationProvider::class.java)
        val workManager = WorkManager.getInstance(context)
        // result.get() waits until the enqueue has been recorded, so the work exists before the
        // worker is started by hand.
        workManager.enqueue(request).result.get()

        // Robolectric's battery is not charging, so the worker started now asks to be retried.
        val background = Executors.newSingleThreadExecutor()
        // Parameters are built by hand so DelegatingWorker can be started outside WorkManager's
        // scheduler, on its own background executor; the progress and foreground updaters return
        // futures that are never completed.
        val parameters = WorkerParameters(request.id, request.workSpec.input, emptyList(), WorkerParameters.RuntimeExtras(), 0,
            background, WorkManagerTaskExecutor(background), WorkerFactory.getDefaultWorkerFactory(),
            ProgressUpdater { _, _, _ -> SettableFuture.create() }, ForegroundUpdater { _, _, _ -> SettableFuture.create() })
        // The charging constraint is unmet at this point, so the worker answers retry instead of
        // running the delegate.
        assertEquals(ListenableWorker.Result.retry(), DelegatingWorker(context, parameters).startWork().get())

        // Charging, WorkManager runs the work and the delegate's result becomes the work's.
        plug(BatteryManager.ACTION_CHARGING)
        var info = workManager.getWorkInfoById(request.id).get()
        // Polls up to 500 times, 20 ms apart (about ten seconds), idling the main looper between
        // reads so main-thread posts can run.
        for (attempt in 1..500) {
            if (info.state.isFinished) break
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
            info = workManager.getWorkInfoById(request.id).get()
        }
        // The work ends SUCCEEDED and its output carries the delegate's "ran" flag.
        assertEquals(WorkInfo.State.SUCCEEDED, info.state)
        assertTrue(info.outputData.getBoolean("ran", false))
    }
}
