/*
 * Tests a delegate that shows a clear-text end icon on a TextInputLayout only while its field has
 * focus and text. The icon fades and scales in and out on the main looper, and clicking it empties
 * the field. With suffix text set, only visibility changes animate it. host() wires the delegate's
 * listeners onto a real field by hand, and idle() lets pending animations finish. A last test
 * checks that a clip drawable leaves its cutout rectangle undrawn.
 */
package app.ui.textfield;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.findmyphone.claptohand.phonefinder.phonelocation.R;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ClearTextEndIconDelegateTest {

    /**
     * A focusable field in an activity, with the delegate hosted the way a TextInputLayout hosts
     * its end icon mode.
     */
    static ClearTextEndIconDelegate host() {
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class);
        // The theme is set before setup() creates the activity, so the Material views built below
        // resolve the app's theme attributes.
        controller.get().setTheme(R.style.AppTheme);
        Activity activity = controller.setup().get();
        TextInputLayout layout = new TextInputLayout(activity);
        TextInputEditText editText = new TextInputEditText(layout.getContext());
        // Adding the edit text to the TextInputLayout makes it the layout's field.
        layout.addView(editText);
        activity.setContentView(layout);

        ClearTextEndIconDelegate delegate = new ClearTextEndIconDelegate(new EndIconLayout(layout));
        layout.setEndIconMode(TextInputLayout.END_ICON_CUSTOM);
        // setUp runs first. Then each listener the delegate hands out is attached to the view it
        // serves: the icon's click and focus listeners, and the field's focus listener.
        delegate.setUp();
        layout.setEndIconOnClickListener(delegate.getIconClickListener());
        delegate.endIconView.setOnFocusChangeListener(delegate.getIconFocusListener());
        editText.setOnFocusChangeListener(delegate.getEditTextFocusListener());
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only afterTextChanged forwards, so the delegate sees each edit after it is
                // applied to the field.
                delegate.onTextChanged();
            }
        });
        // Attaching the field last gives the delegate the fully wired field. The first test shows
        // the icon still hidden at this point.
        delegate.onEditTextAttached(editText);
        return delegate;
    }

    static void idle() {
        // Advances the main looper by 500 ms, so show and hide animations started before the call
        // have finished by the next assertion.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    @Test
    public void iconShowsWithFocusAndTextClearsOnClickAndAnimates() {
        ClearTextEndIconDelegate delegate = host();
        TextInputLayout layout = delegate.textInputLayout;
        EditText editText = delegate.editText;
        assertFalse(layout.isEndIconVisible());

        editText.setText("lost phone");
        idle();
        // Text alone does not show the icon, because the field has no focus yet.
        assertFalse(layout.isEndIconVisible());

        editText.requestFocus();
        // Focus with text shows the icon at once, but at alpha 0. Alpha and scale reach 1 only
        // after idle.
        assertTrue(layout.isEndIconVisible());
        assertEquals(0f, delegate.endIconView.getAlpha(), 0.01f);
        idle();
        assertEquals(1f, delegate.endIconView.getAlpha(), 0.01f);
        assertEquals(1f, delegate.endIconView.getScaleX(), 0.01f);

        // Clicking clears the text. The icon stays visible while it fades out, and it is hidden
        // with alpha 0 once idle lets the animation end.
        delegate.endIconView.performClick();
        assertEquals("", editText.getText().toString());
        assertTrue(layout.isEndIconVisible());
        idle();
        assertFalse(layout.isEndIconVisible());
        assertEquals(0f, delegate.endIconView.getAlpha(), 0.01f);
    }

    @Test
    public void suffixTextMovesAnimationFromTextChangesToVisibilityChanges() {
        ClearTextEndIconDelegate delegate = host();
        TextInputLayout layout = delegate.textInputLayout;
        EditText editText = delegate.editText;
        // With suffix text set, text changes no longer toggle the icon: typing 5 with focus leaves
        // it hidden. Only onVisibilityChanged shows or hides it.
        delegate.endLayout.suffixText = "kg";
        editText.requestFocus();
        editText.setText("5");
        idle();
        assertFalse(layout.isEndIconVisible());

        delegate.onVisibilityChanged(true);
        idle();
        assertTrue(layout.isEndIconVisible());
        delegate.onVisibilityChanged(false);
        idle();
        assertFalse(layout.isEndIconVisible());

        // tearDown hides the icon at once, yet it is visible again after idle. The test pins that
        // order of effects.
        delegate.tearDown();
        assertFalse(layout.isEndIconVisible());
        idle();
        assertTrue(layout.isEndIconVisible());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void cutoutDrawableDrawsAroundItsCutoutOnly() {
        // A default shape model and an empty clip rect give a drawable that fills all of its 20x20
        // bounds, so the centre pixel is opaque.
        ClipDrawable drawable = (ClipDrawable) new ClipShapeState(new ShapeAppearanceModel(), new RectF()).newDrawable();
        drawable.setBounds(0, 0, 20, 20);
        Bitmap whole = draw(drawable);
        assertEquals(255, Color.alpha(whole.getPixel(10, 10)));

        // Clipping to 5..15 on both axes leaves that square transparent, as at (10,10). Pixels
        // outside it, such as (2,2) and (17,10), stay opaque.
        drawable.setClipBounds(5f, 5f, 15f, 15f);
        Bitmap cut = draw(drawable);
        assertEquals(255, Color.alpha(cut.getPixel(2, 2)));
        assertEquals(255, Color.alpha(cut.getPixel(17, 10)));
        assertEquals(0, Color.alpha(cut.getPixel(10, 10)));
    }

    static Bitmap draw(ClipDrawable drawable) {
        // ARGB_8888 keeps an alpha channel, so coverage can be read with Color.alpha.
        Bitmap bitmap = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
        drawable.draw(new Canvas(bitmap));
        return bitmap;
    }
}
