package work.constraints

import android.content.Intent
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.os.BatteryManager
import android.os.Looper
import androidx.work.Constraints
import androidx.work.impl.constraints.WorkConstraintsCallback
import androidx.work.impl.model.WorkSpec
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import app.runtime.MultiTaskRunnable
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.locks.ReentrantReadWriteLock
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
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
    private val met = mutableListOf<List<String>>()
    private val notMet = mutableListOf<List<String>>()

    private fun plug(action: String) {
        context.sendBroadcast(Intent(action))
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun tellsConstrainedWorkAndReachesItsCallbackWhenChargingChanges() {
        val callback = object : WorkConstraintsCallback {
            override fun onAllConstraintsMet(workSpecIds: List<String>) { met += workSpecIds.toList() }
            override fun onAllConstraintsNotMet(workSpecIds: List<String>) { notMet += workSpecIds.toList() }
        }
        val tracker = WorkConstraintsTracker(context, WorkManagerTaskExecutor { it.run() }, callback)
        val charging = WorkSpec("charging", "Worker").apply {
            constraints = Constraints.Builder().setRequiresCharging(true).build()
        }
        tracker.replaceWorkSpecs(listOf(charging, WorkSpec("free", "Worker")))

        plug(BatteryManager.ACTION_DISCHARGING)
        assertFalse(tracker.areConstraintsMet("charging"))
        assertTrue(tracker.areConstraintsMet("free"))
        assertEquals(listOf("charging"), notMet.last())

        plug(BatteryManager.ACTION_CHARGING)
        assertTrue(tracker.areConstraintsMet("charging"))
        assertEquals(listOf(listOf("charging")), met)

        // Once reset, the tracker no longer follows the charger for this work.
        tracker.reset()
        plug(BatteryManager.ACTION_DISCHARGING)
        assertEquals(1, met.size)
        assertTrue(tracker.areConstraintsMet("charging"))
    }

    @Test
    fun invalidationRefreshTellsEveryObserverTheInvalidatedTablesOnce() {
        val db = SQLiteDatabase.create(null)
        db.execSQL("CREATE TABLE room_table_modification_log (table_id INTEGER, invalidated INTEGER)")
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
            override val observers: Iterable<Any> = mapOf("first" to observer, "second" to observer).entries
            override val cleanupStatement = object : TableInvalidationTracker.Statement {
                override fun execute() = db.execSQL("UPDATE room_table_modification_log SET invalidated = 0 WHERE invalidated = 1")
            }
            override fun ensureInitialized() = true
        }

        MultiTaskRunnable(tracker, 8).run()
        assertEquals(listOf(setOf(1, 3), setOf(1, 3)), told)

        // The log was cleaned, so the next requested refresh finds nothing to tell.
        tracker.pendingRefresh.set(true)
        MultiTaskRunnable(tracker, 8).run()
        assertEquals(2, told.size)
        db.close()
    }
}
