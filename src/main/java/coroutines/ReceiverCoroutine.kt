package coroutines

import kotlin.coroutines.Continuation

class ReceiverCoroutine(val receiver: Any?, completion: Continuation<*>, val block: (Any?, Continuation<Any?>) -> Any?) : cf.g_2(completion as Continuation<Any?>) {
    /**
     * 0 means not started, 1 means block started and waiting to be resumed, 2 means done. A third
     * resume throws.
     */
    var state = 0
    override fun i(value: Any?): Any? {
        var result: Any? = value
        val box2 = state
        when {
            box2 == 0 -> { state = 1; com.facebook.appevents.g_2.K(value); result = block(receiver, this@ReceiverCoroutine) }
            box2 == 1 -> { state = 2; com.facebook.appevents.g_2.K(value) }
            else -> error("This coroutine had already completed")
        }
        return result
    }
}
