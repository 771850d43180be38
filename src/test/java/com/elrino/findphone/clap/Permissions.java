/*
 * Test helpers that play the system's side of runtime permission requests: one answers an
 * activity's last request, and the other reports whether the activity opened the
 * overlay-permission settings.
 */
package com.elrino.findphone.clap;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;

import org.robolectric.shadows.ShadowActivity;

/** The system's side of the screens' permission requests. */
final class Permissions {
    /** Answers the activity's last permission request the way the system does. */
    static void answer(Activity activity, int result) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // One result goes with the requested names, matching the single permission that each
        // screen here asks for at a time.
        Intent answer = new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", request.requestedPermissions)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[] {result});
        // The "@android:requestPermissions:" who string routes the result to the activity's
        // onRequestPermissionsResult with the original request code.
        shadowOf(activity).internalCallDispatchActivityResult("@android:requestPermissions:", request.requestCode,
                Activity.RESULT_OK, answer);
    }

    static boolean openedOverlaySettings(Activity activity) {
        boolean opened = false;
        ShadowActivity.IntentForResult started;
        // Reading drains the queue, so a later call sees only activities started after this one.
        while ((started = shadowOf(activity).getNextStartedActivityForResult()) != null) {
            opened |= Settings.ACTION_MANAGE_OVERLAY_PERMISSION.equals(started.intent.getAction());
        }
        return opened;
    }
}
