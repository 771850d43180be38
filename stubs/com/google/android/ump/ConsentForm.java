/* Stand-in for the User Messaging Platform's consent form (the SDK can't be had here). */
package com.google.android.ump;

public interface ConsentForm {
    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError error);
    }
}
