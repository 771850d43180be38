package com.facebook.internal;

import android.content.Context;

import com.facebook.FacebookSdk;

/**
 * Stand-in for the Facebook SDK's feature switches: a feature is on unless the SDK's stored
 * settings turn it off (the server that sets them is not here).
 */
public final class FeatureManager {
    public static final FeatureManager INSTANCE = new FeatureManager();

    public enum Feature { CodelessEvents }

    public interface Callback {
        void onCompleted(boolean enabled);
    }

    public static void checkFeature(Feature feature, Callback callback) {
        callback.onCompleted(FacebookSdk.getApplicationContext()
                .getSharedPreferences(FacebookSdk.PREFERENCES, Context.MODE_PRIVATE)
                .getBoolean(feature.name(), true));
    }
}
