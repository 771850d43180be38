/*
 * Robolectric tests for ViewHierarchyTask, which sends a JSON view hierarchy to registered
 * web-view sessions by calling setNativeViewHierarchy in them. A registry with two sessions is set
 * up before each test and cleared after, and the tasks target only "session". run executes tasks
 * inline and then idles the main looper, so the script calls land before the assertions; published
 * reads the last script the targeted view ran.
 */
package app.events

import android.os.Looper
import android.webkit.WebView
import app.runtime.SettingsStore
import java.util.concurrent.Executor
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import viewbridge.ViewRegistry
import viewstate.ViewState
import viewtree.ViewNode

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ViewHierarchyTaskTest {
    private val store = SettingsStore()
    private val webView = WebView(RuntimeEnvironment.getApplication())
    private val otherView = WebView(RuntimeEnvironment.getApplication())
    /**
     * Updated at 5, before the tasks' time of 10, so the tasks reach this session.
     */
    private val state = ViewState(webView, 5)
    /**
     * Runs each task on the calling thread.
     */
    private val direct = Executor { it.run() }

    @Before
    fun register() {
        ViewRegistry.instance = ViewRegistry().apply {
            nodes += ViewNode("session", state)
            nodes += ViewNode("other", ViewState(otherView, 5))
        }
    }

    @After
    fun unregister() {
        ViewRegistry.instance = null
    }

    private fun run(vararg tasks: ReportTask) {
        tasks.forEach { it.executeOnExecutor(direct) }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Mode 1 publishes only a changed payload; mode 0 publishes empty.
     */
    private fun publish(json: String, mode: Int) = ViewHierarchyTask(store, hashSetOf("session"), JSONObject(json), 10, mode)

    private fun published() = shadowOf(webView).lastEvaluatedJavascript

    @Test
    fun publishIfChangedSendsEachChangeOnceAndPublishEmptyAlwaysSends() {
        run(publish("""{"a":1,"b":[2]}""", 1), publish("""{"b":[2],"a":1}""", 1))
        // The second payload has the same content in another order, so it is not sent.
        assertEquals("""setNativeViewHierarchy({"a":1,"b":[2]})""", published())
        // Status 2 marks a published session.
        assertEquals(2, state.status)
        // The other session is not in the id set, so nothing reached it.
        assertNull(shadowOf(otherView).lastEvaluatedJavascript)

        run(publish("""{"a":3}""", 1))
        // Different content is sent again.
        assertEquals("""setNativeViewHierarchy({"a":3})""", published())

        // Publish-empty sends whatever the store holds, and marks the session.
        run(publish("{}", 0))
        assertEquals("setNativeViewHierarchy({})", published())
        // Status 3 marks a publish-empty.
        assertEquals(3, state.status)
        // The store keeps the last real payload, not the empty one.
        assertEquals("""{"a":3}""", store.lastPayload.toString())

        run(NoopTask(store))
        // NoopTask clears the stored payload.
        assertNull(store.lastPayload)
    }

    @Test
    fun sessionsUpdatedAfterTheTaskAreLeftAlone() {
        // 20 is later than the tasks' time of 10, so neither task touches this session: nothing is
        // evaluated and status stays 0.
        state.updatedAt = 20
        run(publish("""{"a":1}""", 1), publish("{}", 0))
        assertNull(published())
        assertEquals(0, state.status)
    }
}
