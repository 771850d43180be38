/*
 * Base for ad loaders tied to a FragmentActivity: it mirrors the owner's lifecycle events into
 * state, holds the started flag, and gates loading and requests. canLoad combines the listener's
 * switch with enabled, while canRequestAd needs the listener's permission plus a connected active
 * network.
 */
package app.ads.base

import android.content.Context
import android.net.ConnectivityManager
import android.util.Log
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.flow.MutableStateFlow
import app.state.SharedState

abstract class BaseAdLoader(
    context: FragmentActivity,
    val lifecycleOwner: LifecycleOwner,
    val listener: AdListener
) {

    val context: Context = context

    val tag: String = context.javaClass.simpleName
    /**
     * The loader extensions check this flag and drop any ad result that arrives while it is false.
     */
    val started = AtomicBoolean(false)

    /**
     * Holds ON_ANY until the owner reports its first lifecycle event.
     */
    val state: MutableStateFlow<Lifecycle.Event> = MutableStateFlow(Lifecycle.Event.ON_ANY)

    fun logDebug(message: String) {
        Log.d(javaClass.simpleName, "$tag: $message")
    }

    /**
     * Có nên load ads không
     */
    fun canLoad(): Boolean {
        return listener.isEnabled() && enabled
    }

    val enabled: Boolean = true

    init {
        // Mirrors the owner's lifecycle events into [state]
        lifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event -> state.value = event })
    }

    fun canRequestAd(): Boolean {
        return isAllowed() && isNetworkConnected()
    }

    fun isAllowed(): Boolean {
        SharedState.getInstance()
        return listener.isAllowed()
    }

    fun isNetworkConnected(): Boolean {
        // Any exception while getting the service or network info yields null, which counts as
        // offline.
        val activeNetworkInfo = runCatching {
            val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            cm.activeNetworkInfo
        }.getOrNull()
        return activeNetworkInfo != null && activeNetworkInfo.isConnected
    }
}
