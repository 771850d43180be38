/*
 * Decides whether automatic logging is on by checking the SDK's limit-event-and-data-usage setting
 * for the app context, its data-processing restriction, and then a service lookup made through
 * AutoLogChecker whose result is cached. Any failure is passed to CrashGuard and reported as
 * disabled.
 */
package app.analytics.util;

import android.content.Context;

import com.facebook.FacebookSdk;
import com.facebook.internal.Utility;

import guard.CrashGuard;

import java.util.Set;

import kotlin.collections.SetsKt;

public final class AutoLogFilter {
    public static final AutoLogFilter INSTANCE = new AutoLogFilter();
    public static final Set<String> AUTO_LOG_EVENTS = SetsKt.setOf(
        new String[]{"fb_mobile_purchase", "StartTrial", "Subscribe"}
    );

    /**
     * Returns true only when CrashGuard blocks neither class, data use is not limited, processing
     * is not restricted, and the cached lookup found a service. For example, an app with limited
     * data use gets false without the cache being read or filled.
     */
    public static final boolean isAutoLogEnabled() {
        boolean blocked = CrashGuard.isBlocked(AutoLogFilter.class);
        boolean enabled = false;
        // Checked before the try, so a blocked class returns false without calling into the SDK at
        // all.
        if (blocked) {
            return false;
        }
        try {
            if (!FacebookSdk.getLimitEventAndDataUsage(FacebookSdk.getApplicationContext()) && !Utility.isDataProcessingRestricted() &&
                !CrashGuard.isBlocked(
                    AutoLogChecker.class)) {
                try {
                    // The lookup result is computed once and cached
                    if (AutoLogChecker.cachedResult == null) {
                        Context context = FacebookSdk.getApplicationContext();

                        // If findServiceIntent throws, the cache stays null and the lookup is tried
                        // again on the next call.
                        AutoLogChecker.cachedResult =
                                AutoLogChecker.INSTANCE.findServiceIntent(context) != null;
                    }

                    Boolean cached = AutoLogChecker.cachedResult;

                    // Enabled only when a cached lookup found the service; a null cache counts as
                    // disabled.
                    if (cached != null && cached) {
                        enabled = true;
                    }
                } catch (Throwable throwable) {
                    // A failure during the lookup is recorded under AutoLogChecker and leaves
                    // enabled false, so the outer try still returns normally.
                    CrashGuard.handleThrowable(
                        AutoLogChecker.class,
                        throwable
                    );
                }
            }

            return enabled;
        } catch (Throwable throwable) {
            // A failure in the SDK checks is recorded under this class instead.
            CrashGuard.handleThrowable(
                AutoLogFilter.class,
                throwable
            );

            return false;
        }
    }
}
