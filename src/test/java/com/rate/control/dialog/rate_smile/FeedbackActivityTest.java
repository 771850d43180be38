/*
 * Robolectric tests for FeedbackActivity, the screen that gathers ticked options, free text and
 * picked photos and returns them in its result intent. open builds the activity, optionally with
 * an OPTIONS extra, and runs 50 ms of main-looper clock; pickPhoto drives the add tile through a
 * faked image picker. The tests check the LIST_OPTION, TEXT_FEEDBACK and LIST_IMAGE extras on
 * submit, the default option list when no extra is given, the rule that enables submit, and the
 * cancelled result from the back button.
 */
package com.rate.control.dialog.rate_smile;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.findmyphone.claptohand.phonefinder.phonelocation.R;

import java.io.ByteArrayInputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class FeedbackActivityTest {
    private static FeedbackActivity open(Intent intent) {
        FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class, intent).setup().get();
        // 50 ms of clock lets short delayed posts queued during setup run before a test reads the
        // layout.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(50));
        return activity;
    }

    private static void pickPhoto(FeedbackActivity activity, String uri) {
        RecyclerView photos = activity.binding.rvImage;
        // The last child of rvImage is taken as the add tile; clicking its txtAdd is expected to
        // start the image picker for a result.
        photos.getChildAt(photos.getChildCount() - 1).findViewById(R.id.txtAdd).performClick();
        ShadowActivity shadow = shadowOf(activity);
        Intent picker = shadow.getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_PICK_IMAGES, picker.getAction());
        assertEquals("image/*", picker.getType());
        // An empty stream registered for the URI gives the content resolver something to open for
        // the picked photo.
        shadowOf(activity.getContentResolver()).registerInputStream(Uri.parse(uri), new ByteArrayInputStream(new byte[0]));
        // The picker's answer is delivered as RESULT_OK with the URI as data; idling afterwards
        // lets the photo list update.
        shadow.receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.parse(uri)));
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void submitsThePickedOptionsTextAndPhotos() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FeedbackActivity.class)
                .putStringArrayListExtra("OPTIONS", new ArrayList<>(Arrays.asList("Loud", "Slow", "Late")));
        FeedbackActivity activity = open(intent);
        assertEquals(View.GONE, activity.binding.pendingLayout.getVisibility());
        assertEquals(View.VISIBLE, activity.binding.readyLayout.getVisibility());

        // Child 2 is ticked before child 0, yet LIST_OPTION comes back as Loud then Late, the
        // order of the options, not of the clicks.
        activity.binding.optionsLayout.getChildAt(2).performClick();
        activity.binding.optionsLayout.getChildAt(0).performClick();
        activity.binding.edtFeedback.setText("Rings too late");
        pickPhoto(activity, "content://photos/picked/1");
        pickPhoto(activity, "content://photos/picked/2");
        // Child 0 holds the first picked photo; deleting it leaves picked/2 as the only entry in
        // LIST_IMAGE.
        activity.binding.rvImage.getChildAt(0).findViewById(R.id.txtDelete).performClick();
        shadowOf(getMainLooper()).idle();
        activity.binding.txtSubmit.performClick();

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals(Arrays.asList("Loud", "Late"), result.getStringArrayListExtra("LIST_OPTION"));
        assertEquals("Rings too late", result.getStringExtra("TEXT_FEEDBACK"));
        assertEquals(Arrays.asList("content://photos/picked/2"), result.getSerializableExtra("LIST_IMAGE"));
    }

    @Test
    public void withoutExtrasOffersTheDefaultsAndWantsSixCharactersOrAnOption() {
        // With no OPTIONS extra, optionsLayout is filled from the five default option strings, in
        // this order.
        FeedbackActivity activity = open(new Intent(RuntimeEnvironment.getApplication(), FeedbackActivity.class));
        int[] defaults = {R.string.rate_feedback_default_option1, R.string.rate_feedback_default_option2,
                R.string.rate_feedback_default_option3, R.string.rate_feedback_default_option4,
                R.string.rate_feedback_default_option5};
        assertEquals(defaults.length, activity.binding.optionsLayout.getChildCount());
        for (int i = 0; i < defaults.length; i++) {
            assertEquals(activity.getString(defaults[i]),
                    ((CheckBox) activity.binding.optionsLayout.getChildAt(i)).getText().toString());
        }

        View submit = activity.binding.txtSubmit;
        assertFalse(submit.isEnabled());
        // "Too b" has five characters and keeps submit disabled; "Too bad" has seven and enables
        // it.
        activity.binding.edtFeedback.setText("Too b");
        shadowOf(getMainLooper()).idle();
        assertFalse(submit.isEnabled());
        activity.binding.edtFeedback.setText("Too bad");
        shadowOf(getMainLooper()).idle();
        assertTrue(submit.isEnabled());
        // With the text emptied, one ticked option alone is enough to keep submit enabled.
        activity.binding.edtFeedback.setText("");
        activity.binding.optionsLayout.getChildAt(1).performClick();
        shadowOf(getMainLooper()).idle();
        assertTrue(submit.isEnabled());

        // Back finishes the screen with RESULT_CANCELED instead of a feedback result.
        activity.binding.btnBack.performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
    }
}
