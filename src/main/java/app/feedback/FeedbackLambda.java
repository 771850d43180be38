/*
 * Supplies values and callbacks to the feedback screen as zero-argument functions chosen by mode.
 * Mode 0 builds five default option strings from resources. Mode 4 reads the minimum text length
 * from the intent, defaulting to 6. Modes outside 0 to 4 return the options passed in the intent
 * and fall back to the activity's defaults. Modes 1 to 3 run a side effect through invokeAction
 * and return Unit: they launch the image picker, log a photo-deletion event, or post a delayed
 * layout switch.
 */
package app.feedback;

import android.os.Bundle;
import android.os.Handler;

import kotlin.collections.CollectionsKt;
import com.findmyphone.claptohand.phonefinder.phonelocation.R;
import com.rate.control.dialog.rate_smile.FeedbackActivity;

import requests.FragmentRequest;

import actions.AddPhotoAction;

import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;

import kotlin.Unit;

import analytics.FirebaseAnalyticsHelper;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

public final class FeedbackLambda extends Lambda implements Function0 {
    public final int mode;
    public final FeedbackActivity activity;

    public FeedbackLambda(FeedbackActivity feedbackActivity, int mode) {
        super(0);
        this.mode = mode;
        this.activity = feedbackActivity;
    }

    public final ArrayList getOptions() {
        switch (this.mode) {
            case 0:
                return CollectionsKt.arrayListOf(new String[]{
                        activity.getString(R.string.rate_feedback_default_option1),
                        activity.getString(R.string.rate_feedback_default_option2),
                        activity.getString(R.string.rate_feedback_default_option3),
                        activity.getString(R.string.rate_feedback_default_option4),
                        activity.getString(R.string.rate_feedback_default_option5)
                });
            default:
                ArrayList list = activity.getIntent().getStringArrayListExtra("OPTIONS");
                // When the intent has no OPTIONS extra, the value of the activity's defaultOptions
                // is returned instead.
                return list == null ? activity.defaultOptions.getValue() : list;
        }
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;

        switch (this.mode) {
            case 0:
                return getOptions();

            case 1:
                invokeAction();
                return unit;

            case 2:
                invokeAction();
                return unit;

            case 3:
                invokeAction();
                return unit;

            case 4:
                // The value is boxed so the function can return Object, and when there is no
                // MIN_TEXT extra the minimum is 6.
                return Integer.valueOf(activity.getIntent().getIntExtra("MIN_TEXT", 6));

            default:
                return getOptions();
        }
    }

    public final void invokeAction() {
        switch (this.mode) {
            case 1:
                activity.getClass();
                FragmentRequest request = new FragmentRequest();
                request.action = AddPhotoAction.INSTANCE;
                activity.pickImageLauncher.launch(request);
                return;

            case 2:
                FirebaseAnalyticsHelper analyticsUtil = activity.firebaseAnalyticsUtil;
                if (analyticsUtil == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalyticsUtil");
                    throw null;
                }
                Bundle bundle = new Bundle();
                analyticsUtil.analytics.logEvent("feedback_scr_delete_photo", bundle);
                return;

            default:
                // Posts FeedbackRunnable action 1 to the main looper after 50 ms, which hides the
                // pending layout and shows the ready layout.
                new Handler(activity.getMainLooper()).postDelayed(new FeedbackRunnable(activity, 1), 50L);
                return;
        }
    }
}
