/*
 * Starts the Information screen from an explicit Intent, checks that its title is shown and
 * selected, and checks that tapping the back icon finishes the activity.
 */
package com.elrino.findphone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.elrino.findphone.ui.screen.infomation.InformationActivity;
import com.findmyphone.claptohand.phonefinder.phonelocation.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class InformationActivityTest {
    private static ActivityController<InformationActivity> start() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InformationActivity.class);
        // setup() takes the activity through create, start and resume, so its views are attached
        // and shown.
        return Robolectric.buildActivity(InformationActivity.class, intent).setup();
    }

    /** The Information screen opens from an Intent, shows its title, and back closes it. */
    @Test
    public void showsItsTitleAndBackFinishesIt() {
        InformationActivity activity = start().get();
        TextView title = activity.findViewById(R.id.txtTitle);
        assertEquals("How to use", title.getText().toString());
        assertTrue(title.isShown());
        // A marquee TextView scrolls only while selected, so the selected state is checked along
        // with visibility.
        assertTrue(title.isSelected());

        activity.findViewById(R.id.imgBack).performClick();
        // Back finishes the activity rather than starting another screen.
        assertTrue(activity.isFinishing());
    }
}
