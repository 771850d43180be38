/*
 * Tests MutablePreferences as a map of values keyed by PreferenceKey that can be frozen. It also
 * tests TransformingDataStore, which wraps another DataStore, runs the update's transform and
 * freezes its result. The delegate here is an in-memory DataStore holding a single current value.
 */
package app.datastore.prefs

import androidx.datastore.core.DataStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class MutablePreferencesTest {
    private val count = PreferenceKey("count")
    private val tags = PreferenceKey("tags")

    @Test
    fun setRemoveAndFreeze() {
        val preferences = MutablePreferences(false)
        preferences.set(count, 1)
        preferences.set(tags, mutableSetOf("a"))
        // A separate key with the same name overwrites the value, so keys match by name.
        preferences.set(PreferenceKey("count"), 2)
        assertEquals(2, preferences.get(count))
        assertEquals("{\n  count = 2,\n  tags = [a]\n}", preferences.toString())
        // Stored sets are copies that can't be changed.
        assertThrows(UnsupportedOperationException::class.java) { (preferences.get(tags) as MutableSet<String>).add("b") }

        // Setting null removes the entry.
        preferences.set(count, null)
        assertNull(preferences.get(count))

        preferences.frozen.set(true)
        // Once frozen, any set throws IllegalStateException.
        assertThrows(IllegalStateException::class.java) { preferences.set(count, 3) }
    }

    @Test
    fun transformingStoreAppliesTheTransformAndFreezesItsResult() {
        val delegate = object : DataStore<Any?> {
            var current: Any? = MutablePreferences(false)
            override val data: Flow<Any?> get() = flowOf(current)
            // Applies the transform to the current value and stores whatever it returns.
            override suspend fun updateData(transform: suspend (t: Any?) -> Any?): Any? = transform(current).also { current = it }
        }
        @Suppress("UNCHECKED_CAST")
        val store = TransformingDataStore(delegate) as DataStore<Any?>

        // updateData suspends, so it runs inside runBlocking.
        val updated = runBlocking { store.updateData { (it as MutablePreferences).apply { set(count, 5) } } } as MutablePreferences

        assertEquals(5, updated.get(count))
        assertEquals(updated, delegate.current)
        // The delegate now holds an equal object, and the returned preferences are frozen once the
        // update returns.
        assertThrows(IllegalStateException::class.java) { updated.set(count, 6) }
    }
}
