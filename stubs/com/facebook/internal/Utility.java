package com.facebook.internal;

import android.content.Context;

import com.facebook.FacebookSdk;

/** Stand-in for the Facebook SDK's utilities: the data-processing restriction stored in its settings. */
public final class Utility {
    public static boolean isDataProcessingRestricted() {
        return FacebookSdk.getApplicationContext()
                .getSharedPreferences(FacebookSdk.PREFERENCES, Context.MODE_PRIVATE)
                .getBoolean("dataProcessingRestricted", false);
    }
}
