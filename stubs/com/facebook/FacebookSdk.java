package com.facebook;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * Stand-in for the Facebook SDK's entry point (the SDK is an analytics service, not rebuilt here):
 * it keeps the application context it was initialized with and reads the SDK's stored settings.
 */
public final class FacebookSdk {
    /** The preferences file where the SDK keeps its settings. */
    public static final String PREFERENCES = "com.facebook.sdk.preferences";

    private static Context applicationContext;

    public static void sdkInitialize(Context context) {
        applicationContext = context.getApplicationContext();
    }

    /** Throws until the SDK is initialized. */
    public static Context getApplicationContext() {
        if (applicationContext == null) {
            throw new IllegalStateException("The SDK has not been initialized");
        }
        return applicationContext;
    }

    /** Whether the app asked the SDK to limit event and data usage (false unless stored). */
    public static boolean getLimitEventAndDataUsage(Context context) {
        return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).getBoolean("limitEventUsage", false);
    }

    /** The app id the manifest gives the SDK (meta-data com.facebook.sdk.ApplicationId), or null. */
    public static String getApplicationId() {
        return manifestValue("com.facebook.sdk.ApplicationId");
    }

    /** The client token the manifest gives the SDK (meta-data com.facebook.sdk.ClientToken), or null. */
    public static String getClientToken() {
        return manifestValue("com.facebook.sdk.ClientToken");
    }

    private static String manifestValue(String name) {
        Context context = getApplicationContext();
        try {
            Bundle metaData = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            return metaData == null ? null : metaData.getString(name);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
