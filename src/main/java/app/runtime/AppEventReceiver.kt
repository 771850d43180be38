/*
 * Runs one of several broadcast reactions, chosen by the kind fixed at construction, against the
 * object held in target. Each branch casts target to the type its kind expects, so a mismatched
 * pair fails at the cast with a ClassCastException. Some branches update shared state on that
 * object: a Facebook init report, a charger-disconnect alert flag, or a screen-locked flag. For
 * connectivity, build the receiver with the SyncTask constructor and call
 * registerConnectivityReceiver. On the first connected broadcast, onReceive starts a sync,
 * unregisters itself and clears target.
 */
package app.runtime

import android.app.Application
import android.app.KeyguardManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.util.Log

import androidx.localbroadcastmanager.content.LocalBroadcastManager
import callbacks.MultiCallback
import com.elrino.findphone.service.charger.ChargerDetectionService
import com.facebook.CustomTabActivity
import com.facebook.CustomTabMainActivity
import com.facebook.FacebookSdk
import com.facebook.appevents.FlushResult
import com.findmyphone.claptohand.phonefinder.phonelocation.R
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.SyncTask
import diagnostics.FacebookInitReport
import screen.ScreenStateMonitor
import state.DebugInfo
import tracking.BroadcastTracker

/**
 * target is mutable so the connectivity branch can drop it after unregistering. kind never changes
 * after construction.
 */
class AppEventReceiver(var target: Any?, val kind: Int) : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        when (kind) {
            0 -> {
                val watcher = target as NightModeWatcher
                // Both arms call applyDayNight, so watcher.kind has no effect on the result here.
                when (watcher.kind) {
                    0 -> watcher.delegate.applyDayNight()
                    else -> watcher.delegate.applyDayNight()
                }
            }
            1 -> {
                // A null intent is ignored. Otherwise the tracker gets the intent as received.
                intent?.let { (target as BroadcastTracker).onBroadcastReceive(it) }
            }
            3 -> {
                // The intent and its action are asserted non-null, so a broadcast with no action
                // throws here instead of being skipped.
                if (intent!!.action!! == "com.facebook.sdk.APP_EVENTS_FLUSHED") {
                    // A missing extra gives null, which is not SUCCESS, so it takes the failure
                    // message below.
                    val result = intent.getSerializableExtra("com.facebook.sdk.APP_EVENTS_FLUSH_RESULT") as FlushResult?
                    val callback = target as MultiCallback
                    // The MultiCallback pairs the report with the Application, which is used for
                    // string resources and the local broadcast manager.
                    val report = callback.first as FacebookInitReport
                    val application = callback.second as Application
                    val log = report.log
                    if (result == FlushResult.SUCCESS) {
                        log.append(application.getString(R.string.init_fb_success))
                        log.append("\n\n")
                    } else {
                        log.append(application.getString(R.string.init_fb_fail))
                        log.append("\n\n")
                    }
                    // The client token and app ID follow the outcome line, and each section ends
                    // with a blank line.
                    log.append(application.getString(R.string.fb_ctoken)).append(FacebookSdk.getClientToken()).append("\n\n")
                    log.append(application.getString(R.string.fb_appid)).append(FacebookSdk.getApplicationId()).append("\n\n")
                    DebugInfo.text.postValue(log.toString())
                    // Unregisters report.receiver once the flush outcome has been written and
                    // posted.
                    LocalBroadcastManager.getInstance(application).unregisterReceiver(report.receiver)
                }
            }
            4 -> {
                if (intent?.action == Intent.ACTION_POWER_DISCONNECTED) {
                    val chargerDetectionService = target as ChargerDetectionService
                    // The alert fires only while alertTriggered is false. The flag is set
                    // when it fires, so later disconnects stay silent until something clears it.
                    // A null context skips the alert and leaves the flag unset.
                    if (!chargerDetectionService.alertTriggered && context != null) {
                        // With smart mode off, every disconnect that passes the flag check alerts.
                        // With it on, only a locked keyguard alerts. For example, smart mode on
                        // and the phone unlocked: no alert and the flag stays false, so a later
                        // disconnect while locked still alerts.
                        if (!chargerDetectionService.appPrefs.sharePref.getBoolean("PREF_SMART_MODE_CHARGER_DISCONNECT", false)) {
                            chargerDetectionService.alertPlayer.triggerAlert(context)
                            chargerDetectionService.alertTriggered = true
                        } else {
                            val keyguardManager = context.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
                            if (keyguardManager.isKeyguardLocked) {
                                chargerDetectionService.alertPlayer.triggerAlert(context)
                                chargerDetectionService.alertTriggered = true
                            }
                        }
                    }
                }
            }
            5 -> {
                (target as CustomTabActivity).finish()
            }
            6 -> {
                val customTabMainActivity = target as CustomTabMainActivity
                val newIntent = Intent(customTabMainActivity, CustomTabMainActivity::class.java)
                newIntent.action = CustomTabMainActivity.REFRESH_ACTION
                newIntent.putExtra(CustomTabMainActivity.EXTRA_URL, intent!!.getStringExtra(CustomTabMainActivity.EXTRA_URL))
                // With CLEAR_TOP and SINGLE_TOP, an existing CustomTabMainActivity is brought
                // forward and receives the refresh intent. No second instance is stacked.
                newIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                (target as CustomTabMainActivity).startActivity(newIntent)
            }
            7 -> {
                val instance = target as SyncTask?
                if (instance != null) {
                    // Once the device is connected, the receiver unregisters itself and drops target, so any
                    // broadcast still in flight finds null and does nothing.
                    if (instance.isDeviceConnected()) {
                        if (Log.isLoggable("FirebaseMessaging", Log.DEBUG)) {
                            Log.d("FirebaseMessaging", "Connectivity changed. Starting background sync.")
                        }
                        // The sync is handed to FirebaseMessaging with zero delay before the
                        // receiver unregisters.
                        FirebaseMessaging.syncWithDelay(instance, 0L)
                        instance.context.unregisterReceiver(this)
                        target = null
                    }
                }
            }
            else -> {
                // Screen off locks; user present, or screen on without a keyguard, unlocks.
                if (intent == null) {
                    return
                }
                // Kind 2 and every unlisted kind land in this branch and treat target as a
                // ScreenStateMonitor.
                if (Intent.ACTION_SCREEN_OFF == intent.action) {
                    (target as ScreenStateMonitor).screenLocked = true
                } else if (Intent.ACTION_USER_PRESENT == intent.action || Intent.ACTION_SCREEN_ON == intent.action) {
                    // USER_PRESENT makes the first operand true, so it always unlocks. SCREEN_ON
                    // unlocks only when the keyguard service is present and reports no restricted
                    // input mode. A null service counts as restricted through the `?: true`, so
                    // the flag stays locked.
                    if (!Intent.ACTION_SCREEN_ON.equals(intent.action) ||
                        !((context!!.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager?)?.inKeyguardRestrictedInputMode() ?: true)
                    ) {
                        (target as ScreenStateMonitor).screenLocked = false
                    }
                }
            }
        }
    }

    constructor(syncTask: SyncTask) : this(syncTask, 7)

    /**
     * Selects kind 3 with a null target. target must be set to a MultiCallback before a flush
     * broadcast arrives, because the cast in that branch is non-null.
     */
    constructor() : this(null, 3)

    /**
     * Only valid on a kind 7 instance. After the receiver has unregistered itself, target is null
     * and the `!!` below throws.
     */
    fun registerConnectivityReceiver() {
        if (Log.isLoggable("FirebaseMessaging", Log.DEBUG)) {
            Log.d("FirebaseMessaging", "Connectivity change received registered")
        }
        val intentFilter = IntentFilter("android.net.conn.CONNECTIVITY_CHANGE")
        val instance = target as SyncTask?
        instance!!.context.registerReceiver(this, intentFilter)
    }
}
