/*
 * Holds process-wide activity and session tracking state, all in static fields. startTracking runs
 * its body only on the first call, guarded by an AtomicBoolean. That call turns codeless events on
 * or off according to a feature check, stores the application id and registers lifecycle callbacks
 * on the application. cancelPendingCheck cancels and clears any pending inactivity future under
 * the shared lock. getCurrentSessionId returns null when no session exists.
 */
package app.tracking;

import android.app.Application;

import com.facebook.appevents.codeless.CodelessManager;
import com.facebook.internal.FeatureManager;

import java.lang.ref.WeakReference;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public abstract class ActivityLifecycleTracker {
    public static final String TAG;
    public static WeakReference currentActivity;
    public static final AtomicInteger activityReferences;
    public static final ScheduledExecutorService singleThreadExecutor;
    public static volatile SessionData sessionInfo;
    public static volatile ScheduledFuture inactivityFuture;
    public static String applicationId;
    public static long timestamp;
    public static int counter;
    public static final Object lock;
    public static final AtomicBoolean initialized;

    static {
        String canonicalName = ActivityLifecycleTracker.class.getCanonicalName();
        // getCanonicalName returns null for local and anonymous classes; a fixed name is used in
        // that case.
        TAG = canonicalName == null ? "com.facebook.appevents.internal.ActivityLifecycleTracker" : canonicalName;
        singleThreadExecutor = Executors.newSingleThreadScheduledExecutor();
        lock = new Object();
        activityReferences = new AtomicInteger(0);
        initialized = new AtomicBoolean(false);
    }

    public static void cancelPendingCheck() {
        synchronized (lock) {
            Future future = inactivityFuture;
            if (future != null) {
                // cancel(false) does not interrupt a task that is already running; it only stops
                // one that has not started yet.
                future.cancel(false);
            }
            inactivityFuture = null;
        }
    }

    public static final UUID getCurrentSessionId() {
        // The volatile field is read once into a local, so a concurrent reassignment cannot slip
        // in between the null check and reading sessionId.
        SessionData session = sessionInfo;
        return session == null ? null : session.sessionId;
    }

    public static final void startTracking(Application application, String appId) {
        if (!initialized.compareAndSet(false, true)) {
            return;
        }
        FeatureManager.checkFeature(FeatureManager.Feature.CodelessEvents, enabled -> { if (enabled) CodelessManager.enable(); else CodelessManager.disable(); });
        applicationId = appId;
        application.registerActivityLifecycleCallbacks(new ActivityCallbacks(2));
    }
}
