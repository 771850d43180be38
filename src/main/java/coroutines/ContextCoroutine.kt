package coroutines

import kotlin.coroutines.Continuation

class ContextCoroutine(completion: Continuation<*>, context: af.l_2, val block: (Any?, Continuation<Any?>) -> Any?, val receiver: Any?) : cf.c_2(completion as Continuation<Any?>, context) {
    /**
     * 0 means not started, 1 means block started and waiting to be resumed, 2 means done. A third
     * resume throws.
     */
    var state = 0
    override fun i(value: Any?): Any? {
        var result: Any? = value
        val box = state
        when {
            box == 0 -> { state = 1; com.facebook.appevents.g_2.K(value); result = block(receiver, this@ContextCoroutine) }
            box == 1 -> { state = 2; com.facebook.appevents.g_2.K(value) }
            else -> error("This coroutine had already completed")
        }
        return result
    }
}
