/*
 * Robolectric tests for crash reporting, the check for automatic event logging, and token
 * endpoints by mode. The SDK is initialized before each test and AutoLogChecker's cached answer is
 * cleared, so each check starts fresh. Crash reports are written as files under the cache
 * directory's instrument folder.
 */
package app.crash

import android.content.ComponentName
import android.content.Context
import android.content.IntentFilter
import app.analytics.util.AutoLogChecker
import app.analytics.util.AutoLogFilter
import auth.config.TokenEndpoints
import com.facebook.FacebookSdk
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CrashReportingHandlerTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun initializeSdk() {
        FacebookSdk.sdkInitialize(app)
        AutoLogChecker.cachedResult = null
    }

    /**
     * The crash's only stack frame names className, so the handler sees exactly that class.
     */
    private fun crash(message: String, className: String, cause: Throwable? = null) =
        IllegalStateException(message, cause).apply { stackTrace = arrayOf(StackTraceElement(className, "run", null, 1)) }

    @Test
    fun reportsAnSdkCrashAndAlwaysHandsTheThrowableOn() {
        val handedOn = mutableListOf<Throwable>()
        // The lambda acts as the previous handler and records every throwable handed on to it.
        val handler = CrashReportingHandler { _, throwable -> handedOn += throwable }
        val appCrash = crash("app", "com.example.Screen")
        // The SDK frame sits in the cause; the whole crash is reported.
        val sdkCrash = crash("wrapped", "com.example.Screen", crash("sdk", "com.facebook.appevents.Logger"))

        handler.uncaughtException(Thread.currentThread(), appCrash)
        val reports = File(app.cacheDir, "instrument")
        // The app-only crash wrote nothing: the folder is empty or absent.
        assertEquals(0, reports.listFiles()?.size ?: 0)

        handler.uncaughtException(Thread.currentThread(), sdkCrash)
        // single fails if the SDK crash produced more than one report.
        val report = reports.listFiles()!!.single().readText()
        assertTrue(report, report.contains("wrapped"))
        // Both crashes were passed on in order, whether or not they were reported.
        assertEquals(listOf(appCrash, sdkCrash), handedOn)

        // With no previous handler the crash is still reported.
        CrashReportingHandler(null).uncaughtException(Thread.currentThread(), sdkCrash)
        // The handler with no previous handler adds a second report.
        assertEquals(2, reports.listFiles()!!.size)
    }

    @Test
    fun autoLogNeedsTheFacebookAppAndNoLimitOnEvents() {
        // Without the Facebook app installed, auto-logging is off.
        assertFalse(AutoLogFilter.isAutoLogEnabled())

        // Clearing the cache is needed here, or the earlier false answer would be returned.
        AutoLogChecker.cachedResult = null
        val service = ComponentName("com.facebook.katana", "ReceiverService")
        shadowOf(app.packageManager).addServiceIfNotPresent(service)
        // Registers a service of the Facebook app package that answers the ReceiverService action,
        // which is what the check requires.
        shadowOf(app.packageManager).addIntentFilterForService(service, IntentFilter("com.facebook.platform.ReceiverService"))
        assertTrue(AutoLogFilter.isAutoLogEnabled())

        // commit writes synchronously, so the next check already reads limitEventUsage and turns
        // auto-logging off.
        app.getSharedPreferences(FacebookSdk.PREFERENCES, Context.MODE_PRIVATE).edit().putBoolean("limitEventUsage", true).commit()
        assertFalse(AutoLogFilter.isAutoLogEnabled())
    }

    @Test
    fun tokenEndpointsFollowTheirMode() {
        // Each mode gives its own endpoint and grant type.
        assertEquals("refresh_access_token", TokenEndpoints(1).endpoint)
        assertEquals("ig_refresh_token", TokenEndpoints(1).grantType)
        assertEquals("oauth/access_token", TokenEndpoints(0).endpoint)
        assertEquals("fb_extend_sso_token", TokenEndpoints(2).grantType)
    }
}
