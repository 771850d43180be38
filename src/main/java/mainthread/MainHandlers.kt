package mainthread

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import kotlinx.coroutines.android.HandlerDispatcher
import kotlinx.coroutines.android.asCoroutineDispatcher

/**
 * Builds a context around an async [Handler] for the main looper, held in [main]; failures are
 * swallowed.
 */
object MainHandlers {
    @Volatile
    private var choreographer: Choreographer? = null

    val main: HandlerDispatcher?

    init {
        // Any reflection or construction failure gives null instead of failing object
        // initialization.
        main = kotlin.runCatching {
            createHandler(Looper.getMainLooper()).asCoroutineDispatcher()
        }.getOrNull()
    }

    fun createHandler(looper: Looper): Handler {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // From API 28, the public Handler.createAsync builds a handler whose messages skip
            // sync barriers.
            return Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java).invoke(null, looper) as Handler
        }
        val constructor = try {
            Handler::class.java.getDeclaredConstructor(
                Looper::class.java, Handler.Callback::class.java, Boolean::class.javaPrimitiveType
            )
        } catch (e: NoSuchMethodException) {
            // Hidden constructor absent. Fall back to non-async constructor.
            return Handler(looper)
        }
        // The third argument true makes the handler async.
        return constructor.newInstance(looper, null, true)
    }
}
