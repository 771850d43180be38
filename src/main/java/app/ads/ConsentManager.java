package app.ads;

import android.app.Activity;

import com.google.android.ump.ConsentInformation;

/**
 * The consent step of an activity: its consent information, asked once at start.
 */
public final class ConsentManager {
    public final Activity activity;
    public ConsentInformation consentInformation;

    public ConsentManager(Activity activity) {
        this.activity = activity;
    }
}
