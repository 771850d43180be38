/*
 * Handles clicks on the feedback screen, with the action code fixed per listener instance. Action
 * 0 logs an analytics event and launches the image picker. Action 1 closes the screen. Any other
 * code builds the submission: it collects the picked images, joins the selected options into one
 * string, logs it, and returns the options, the text and the images as an OK result before
 * finishing. The analytics helper and the image adapter are late-initialized fields on the
 * activity, and reading either one while it is unset throws.
 */
package app.feedback;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import kotlin.collections.CollectionsKt;
import com.rate.control.dialog.rate_smile.FeedbackActivity;

import requests.FragmentRequest;

import actions.AddPhotoAction;

import java.util.ArrayList;

import kotlin.Pair;

import analytics.FirebaseAnalyticsHelper;

import adapters.ImageAdapter;

import androidx.core.os.BundleKt;

import kotlin.jvm.internal.Intrinsics;

public final class FeedbackClickListener implements View.OnClickListener {
    public final int action;
    public final FeedbackActivity activity;

    public FeedbackClickListener(FeedbackActivity feedbackActivity, int action) {
        this.action = action;
        this.activity = feedbackActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                FirebaseAnalyticsHelper analyticsUtil = activity.firebaseAnalyticsUtil;
                if (analyticsUtil == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalyticsUtil");
                    throw null;
                }
                Bundle bundle = new Bundle();
                analyticsUtil.analytics.logEvent("feedback_scr_add_photo_click", bundle);
                FragmentRequest request = new FragmentRequest();
                request.action = AddPhotoAction.INSTANCE;
                activity.pickImageLauncher.launch(request);
                return;

            case 1:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.finish();
                return;

            default:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                ArrayList listImage = new ArrayList();
                ImageAdapter adapter = activity.imageAdapter;
                if (adapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("imageAdapter");
                    throw null;
                }
                ArrayList imgList = adapter.images;
                // A list of size 1 contributes no images. A larger list has its last element
                // removed first, so three entries yield two images. removeLast changes the
                // adapter's own list, and on an empty list it throws.
                if (imgList.size() == 1) {
                    imgList = null;
                } else {
                    CollectionsKt.removeLast(imgList);
                }
                if (imgList != null) {
                    listImage.addAll(imgList);
                }
                Intent intent = new Intent();
                ArrayList<String> listOption = activity.selectedOptions;
                String listOptionSelected = "";
                int index = 0;
                // Joins the options with ", " and leaves no trailing separator, so [A, B, C] gives
                // "A, B, C" and an empty list leaves the empty string. The negative-index check
                // only guards against overflow of the counter.
                for (String item : listOption) {
                    int index2 = index + 1;
                    if (index < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    listOptionSelected = listOptionSelected + item;
                    if (index != listOption.size() - 1) {
                        listOptionSelected = listOptionSelected + ", ";
                    }
                    index = index2;
                }

                String message = "txtSubmit clicked: listOptionSelected : " + listOptionSelected + " ";
                Log.i(activity.tag, message);

                FirebaseAnalyticsHelper analyticsUtil2 = activity.firebaseAnalyticsUtil;
                if (analyticsUtil2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalyticsUtil");
                    throw null;
                }
                // The joined string becomes the event's type parameter, so the analytics value
                // matches the text that was just logged.
                Bundle submitBundle = BundleKt.bundleOf(new Pair("type", listOptionSelected));
                analyticsUtil2.analytics.logEvent("feedback_scr_submit_click", submitBundle);

                // The caller receives the raw option list, while the joined string is used only
                // for logging and analytics.
                intent.putStringArrayListExtra("LIST_OPTION", listOption);
                intent.putExtra("TEXT_FEEDBACK", activity.textFeedback);
                intent.putExtra("LIST_IMAGE", listImage);

                // The result is set before finish so that the caller receives it.
                activity.setResult(Activity.RESULT_OK, intent);
                activity.finish();
                return;
        }
    }
}
