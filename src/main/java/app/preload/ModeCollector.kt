/*
 * Wraps a downstream FlowCollector and rewrites each value according to mode before passing it on.
 * Mode 0 reads source as a NativeAdPreloader, mode 1 ignores source, and any other mode runs
 * source as a suspend transform.
 */
package app.preload

import app.datastore.prefs.PreferencesReader
import kotlinx.coroutines.flow.FlowCollector
import settings.PrefKeyNames
import settings.PrefRequest

// One collector class serving three flows, selected by mode.
class ModeCollector(private val collector: FlowCollector<Any?>, private val source: Any, private val mode: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (mode) {
            0 -> {
                // Mode 0 expects PollEvent values; any other type fails the cast.
                val event = value as PollEvent
                val mapped = when (event) {
                    is PollItem, is PollNext -> {
                        val preloader = source as NativeAdPreloader
                        // Each PollItem or PollNext takes at most one ad off the head of the
                        // shared queue, and an empty queue yields null.
                        val polled = if (preloader.queue.isNotEmpty()) preloader.queue.removeFirst() else null
                        preloader.logInfo("POLL => $polled")
                        preloader.logQueueSize()
                        polled
                    }

                    is PollIdle -> null

                    is PollDone -> null
                }
                collector.emit(mapped)
            }

            1 -> {
                // Mode 1 wraps the value stored under PrefKeyNames.key in a PrefRequest; the
                // nullable cast lets a missing value through.
                val cfg = value as PreferencesReader
                val raw = cfg.get(PrefKeyNames.key)
                val built = PrefRequest(raw as String?)
                collector.emit(built)
            }

            else -> {
                // The value passed downstream is the original input, not what the transform
                // returns.
                val transform = source as (suspend (Any?) -> Any?)
                transform(value)
                collector.emit(value)
            }
        }
    }
}
