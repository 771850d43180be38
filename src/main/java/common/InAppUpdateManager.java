package common;

import android.content.SharedPreferences;

/**
 * Stand-in for the store's in-app update manager (a store service, not rebuilt here): it is
 * created and given its preferences, and no update is ever offered.
 */
public final class InAppUpdateManager {
    public static InAppUpdateManager instance;
    /** The "in_app_update_prefs" preferences. */
    public static SharedPreferences prefs;
}
