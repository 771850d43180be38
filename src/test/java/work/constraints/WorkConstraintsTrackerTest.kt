package work.constraints

import android.content.Intent
import android.os.BatteryManager
import android.os.Looper
import androidx.work.Constraints
import androidx.work.impl.constraints.WorkConstraintsCallback
import androidx.work.impl.model.WorkSpec
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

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
}
