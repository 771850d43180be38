package analytics;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * The app's analytics wrapper: holds the Firebase Analytics instance that the screens log to.
 */
public final class FirebaseAnalyticsHelper {
    public final FirebaseAnalytics analytics;

    public FirebaseAnalyticsHelper(Context context) {
        this.analytics = FirebaseAnalytics.getInstance(context);
    }
}
