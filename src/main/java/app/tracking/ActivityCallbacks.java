/*
 * Feeds lifecycle events into static fields of ActivityLifecycleTracker: starts and stops move a
 * shared counter, while resumes and pauses set and clear the current activity. Create, save-state
 * and destroy do nothing.
 */
package app.tracking;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.ref.WeakReference;
import java.util.UUID;

/**
 * Activity callbacks; kind 2 keeps ActivityLifecycleTracker's view of the app: the resumed
 * activity, how many activities are started, and the session, begun at the first resume.
 */
public final class ActivityCallbacks implements Application.ActivityLifecycleCallbacks {
    public final int kind;

    public ActivityCallbacks(int kind) {
        this.kind = kind;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Paired with the decrement in onActivityStopped, so the count is the activities started
        // and not yet stopped.
        ActivityLifecycleTracker.activityReferences.incrementAndGet();
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // Held weakly so the tracker does not keep a finished activity alive.
        ActivityLifecycleTracker.currentActivity = new WeakReference(activity);
        ActivityLifecycleTracker.cancelPendingCheck();
        // Only a resume with no session creates one, with a random id; later resumes keep it, so
        // one session spans screen changes.
        if (ActivityLifecycleTracker.sessionInfo == null) {
            ActivityLifecycleTracker.sessionInfo = new SessionData(UUID.randomUUID());
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        ActivityLifecycleTracker.currentActivity = null;
    }

    @Override
    public void onActivityStopped(Activity activity) {
        ActivityLifecycleTracker.activityReferences.decrementAndGet();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
