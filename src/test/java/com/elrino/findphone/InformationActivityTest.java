package com.elrino.findphone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.elrino.findphone.ui.screen.infomation.InformationActivity;
import com.findmyphone.claptohand.phonefinder.phonelocation.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.databinding.TitleImageBinding;

@RunWith(RobolectricTestRunner.class)
public class InformationActivityTest {
    private static ActivityController<InformationActivity> start() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InformationActivity.class);
        return Robolectric.buildActivity(InformationActivity.class, intent).setup();
    }

    /** Job: the Information screen opens from an Intent, shows its title, and back closes it. */
    @Test
    public void showsItsTitleAndBackFinishesIt() {
        InformationActivity activity = start().get();
        TextView title = activity.findViewById(R.id.txtTitle);
        assertEquals("How to use", title.getText().toString());
        assertTrue(title.isShown());
        assertTrue(title.isSelected());

        activity.findViewById(R.id.imgBack).performClick();
        assertTrue(activity.isFinishing());
    }

    /** Job: the layout set by setContentView is bound to its binding class, each view in its field. */
    @Test
    public void contentViewIsBoundToItsBinding() {
        InformationActivity activity = start().get();
        TitleImageBinding binding = (TitleImageBinding) activity.getBinding();
        View root = activity.findViewById(android.R.id.content);
        assertSame(((android.view.ViewGroup) root).getChildAt(0), binding.root);
        assertSame(activity.findViewById(R.id.imgBack), binding.btnBack);
        assertSame(activity.findViewById(R.id.txtTitle), binding.tvTitle);
        assertSame(binding, binding.root.getTag(R.id.dataBinding));
    }
}
