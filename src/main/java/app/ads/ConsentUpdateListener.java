package app.ads;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

import kotlin.jvm.functions.Function0;

/**
 * Answer to the consent request: the consent form is shown where it is required, then the caller
 * goes on; a failed request goes on at once.
 */
public final class ConsentUpdateListener implements ConsentInformation.OnConsentInfoUpdateSuccessListener,
        ConsentInformation.OnConsentInfoUpdateFailureListener {
    public final ConsentManager manager;
    public final Function0<?> next;

    public ConsentUpdateListener(ConsentManager manager, Function0<?> next) {
        this.manager = manager;
        this.next = next;
    }

    @Override
    public void onConsentInfoUpdateSuccess() {
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(manager.activity, error -> next.invoke());
    }

    @Override
    public void onConsentInfoUpdateFailure(FormError error) {
        next.invoke();
    }
}
