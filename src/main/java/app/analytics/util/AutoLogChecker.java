package app.analytics.util;

import android.content.Context;
import android.content.Intent;

/**
 * Finds whether the Facebook app's event service is on the device; the answer is cached in
 * cachedResult.
 */
public final class AutoLogChecker {
    public static final AutoLogChecker INSTANCE = new AutoLogChecker();
    public static Boolean cachedResult;

    /** The service intent, or null when no installed app answers it. */
    public Intent findServiceIntent(Context context) {
        Intent intent = new Intent("com.facebook.platform.ReceiverService").setPackage("com.facebook.katana");
        return context.getPackageManager().resolveService(intent, 0) == null ? null : intent;
    }
}
