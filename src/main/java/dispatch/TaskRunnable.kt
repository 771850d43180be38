package dispatch

import android.app.Activity
import android.content.Intent
import android.content.IntentSender
import android.os.Bundle
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.contract.ActivityResultContract
import androidx.browser.customtabs.EngagementSignalsCallback
import java.util.concurrent.CopyOnWriteArraySet

// Runs one of several callbacks; kind selects which one and how target, arg and extra are read.
class TaskRunnable private constructor(val kind: Int, val target: Any?, val arg: Int, val extra: Any?) : Runnable {
    override fun run() {
        when (kind) {
            // Kind 0 delivers a result for the request code arg. The registry hands it to the
            // callback registered under the request's key, or keeps it until one is registered.
            0 -> (target as ActivityResultRegistry).dispatchResult(arg, (extra as ActivityResultContract.SynchronousResult<*>).value)
            // Kind 1 turns a failed IntentSender launch into a cancelled result, carrying the
            // exception in the intent-sender contract's extra.
            1 -> (target as ActivityResultRegistry).dispatchResult(arg, Activity.RESULT_CANCELED, Intent().setAction("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST").putExtra("androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION", extra as IntentSender.SendIntentException))
            2 -> (target as EngagementSignalsCallback).onGreatestScrollPercentageIncreased(arg, extra as Bundle)
            3 -> (target as q1.a_2).b.e(arg, extra)
            4 -> (target as q1.d_2).e(arg, extra)
            5 -> com.applovin.exoplayer2.d.g_2.a_2.b(target as com.applovin.exoplayer2.d.g_2.a_2?, extra as com.applovin.exoplayer2.d.g_2?, arg)
            6 -> com.applovin.exoplayer2.l.p_2.b(target as CopyOnWriteArraySet<Any?>?, arg, extra as com.applovin.exoplayer2.l.p_2.a_2?)
            7 -> com.applovin.impl.sdk.utils.m_2.A(target as com.applovin.sdk.AppLovinPostbackListener?, extra as String?, arg)
            8 -> com.applovin.impl.sdk.utils.m_2.s(target as com.applovin.sdk.AppLovinAdRewardListener?, extra as com.applovin.sdk.AppLovinAd?, arg)
            else -> com.applovin.mediation.nativeAds.adPlacer.MaxAdPlacer.c(target as com.applovin.mediation.nativeAds.adPlacer.MaxAdPlacer?, arg, extra as Collection<Any?>?)
        }
    }
    /**
     * The two argument orders differ only in where arg and extra sit. Both pass the values to the
     * primary constructor unchanged.
     */
    constructor(target: Any?, arg: Int, extra: Any?, kind: Int) : this(kind, target, arg, extra)
    constructor(target: Any?, extra: Any?, arg: Int, kind: Int) : this(kind, target, arg, extra)
}
