/*
 * Tests of small runtime helpers: a memoizing provider, a fixed-size object pool, an accessibility
 * bridge that serves several interfaces, and a WindowInsets copy that caches stable insets. Each
 * test builds its subject directly and checks it through public calls, so tests share no state.
 */
package scoped

import android.graphics.Insets as PlatformInsets
import android.view.WindowInsets
import android.view.accessibility.AccessibilityNodeInfo
import android.view.accessibility.AccessibilityNodeProvider
import androidx.core.graphics.Insets
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Function
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pool.ObjectPool
import ui.compat.InsetsCompat

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ScopedProvidersTest {
    @Test
    fun memoizingProviderCallsItsDelegateOnce() {
        var calls = 0
        // calls counts delegate runs: two gets return the same object after a single run.
        val provider = DoubleCheckProvider.of(ScopedProvider { Any().also { calls++ } })
        assertSame(provider.get(), provider.get())
        assertEquals(1, calls)

        // A delegate that reaches the provider again and gets another object is a circular dependency.
        lateinit var circular: javax.inject.Provider<*>
        // calls starts at 1. The first get runs the delegate (1 < 2, calls 2), which calls get
        // again; that nested run (2 < 2 is false, calls 3) stores an object. The outer run then
        // returns a different object, which is reported as a circular dependency.
        circular = DoubleCheckProvider.of(ScopedProvider { if (calls++ < 2) circular.get(); Any() })
        assertThrows(IllegalStateException::class.java) { circular.get() }
    }

    @Test
    fun poolGivesBackReleasedObjectsUpToItsSizeAndRefusesADoubleRelease() {
        // Size 2 with mode 1: at most two idle objects, and a release of an object already in the
        // pool is refused.
        val pool = ObjectPool<Any>(2, 1)
        val (a, b, c) = listOf(Any(), Any(), Any())
        assertTrue(pool.release(a))
        assertTrue(pool.release(b))
        assertThrows(IllegalStateException::class.java) { pool.release(b) }
        // The pool already holds two objects, so c is turned away with false rather than an
        // exception.
        assertFalse(pool.release(c))
        // acquire hands back the most recently released object first: b, then a, then null once
        // empty.
        assertSame(b, pool.acquire())
        assertSame(a, pool.acquire())
        assertNull(pool.acquire())

        // Mode 0 takes the same object twice.
        val unchecked = ObjectPool<Any>(2, 0)
        // Mode 0 does no duplicate check, so a fills both slots and size reaches 2.
        assertTrue(unchecked.release(a) && unchecked.release(a))
        assertEquals(2, unchecked.size)
    }

    @Test
    fun accessibilityBridgeAnswersAsItsCodeSays() {
        // Built without arguments, the bridge serves a node provider that answers null for node 0
        // and false for a click.
        val provider = AccessibilityBridge().get() as AccessibilityNodeProvider
        assertNull(provider.createAccessibilityNodeInfo(0))
        assertFalse(provider.performAction(0, AccessibilityNodeInfo.ACTION_CLICK, null))

        val seen = mutableListOf<Any>()
        // Built around an Observer, accept forwards the item to onNext.
        AccessibilityBridge(object : Observer<Any> {
            override fun onSubscribe(d: Disposable) {}
            override fun onNext(t: Any) { seen += t }
            override fun onError(e: Throwable) {}
            override fun onComplete() {}
        }).accept("item")
        assertEquals(listOf("item"), seen)

        // Built around a Function, apply turns the returned list into an Observable that emits
        // each element in turn.
        val flattened = AccessibilityBridge(Function<Any, Any> { listOf(it, it) }).apply("x") as Observable<Any>
        flattened.test().assertValues("x", "x")
    }

    @Test
    fun insetsCopyCachesStableInsetsUntilCleared() {
        // Stable insets of 1, 2, 3, 4 on the platform object are what the copy reads while it has
        // no cached value.
        val platform = WindowInsets.Builder().setStableInsets(PlatformInsets.of(1, 2, 3, 4)).build()
        val insets = InsetsCompat.wrap(null, platform).impl
        assertEquals(Insets.of(1, 2, 3, 4), insets.getStableInsets())
        insets.setStableInsets(Insets.NONE)
        assertEquals(Insets.NONE, insets.getStableInsets())
        // Setting null clears the cache, so the next read goes back to the platform's 1, 2, 3, 4.
        insets.setStableInsets(null)
        assertEquals(Insets.of(1, 2, 3, 4), insets.getStableInsets())
        assertEquals(platform.isConsumed, insets.isConsumed())
        // Consuming system window insets is passed to the platform object, and the result wraps
        // the platform's own answer.
        assertEquals(platform.consumeSystemWindowInsets(), insets.consumeSystemWindowInsets().impl.platformInsets)
    }
}
