/*
 * Tests the binding classes that BindingUtil's mapper builds for the app's layouts. Each mapped
 * layout yields a binding stored on its root under R.id.dataBinding, with fields linked to views
 * by id, by binding tag, or through nested bindings of included layouts. The mapper refuses a root
 * whose tag names a different layout and returns null for a layout it does not map. Row variables
 * apply only when bindings execute, and a rebind requested while the row is detached waits until
 * it is attached.
 */
package binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.elrino.findphone.model.ToolModel;
import com.findmyphone.claptohand.phonefinder.phonelocation.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.databinding.HomeBinding;
import app.databinding.LanguageBinding;
import app.databinding.OnboardingPageBinding;
import app.databinding.ShimmerOnlyBinding;
import app.databinding.ToolSettingsBinding;
import app.feature.ToolState;
import databind.BindingUtil;
import databinding.ClappyBinding;
import databinding.FeatureBinding;

@RunWith(RobolectricTestRunner.class)
public class DataBindingTest {
    /**
     * Inflating through a ContextThemeWrapper lets theme attributes in the layouts resolve against
     * AppTheme without an activity.
     */
    private final LayoutInflater inflater = LayoutInflater.from(
            new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));

    private DataBindingBase bind(int layoutId) {
        // A fresh FrameLayout is passed as the parent for each inflation.
        return BindingUtil.inflate(inflater, layoutId, new FrameLayout(inflater.getContext()));
    }

    /** Every layout the mapper knows inflates and binds: views by id, by binding_N tag, includes. */
    @Test
    public void mappedLayoutsBindTheirViews() {
        int[] layouts = {R.layout.activity_charger_disconnect_configuration, R.layout.activity_clappy,
            R.layout.activity_home, R.layout.activity_information, R.layout.activity_language_first_open,
            R.layout.activity_onboarding, R.layout.activity_settings, R.layout.activity_splash,
            R.layout.dialog_permission, R.layout.fragment_list_feature, R.layout.fragment_onboarding_content,
            R.layout.fragment_onboarding_fullscreen, R.layout.item_feature, R.layout.item_language,
            R.layout.item_tool_coming_soon};
        for (int layout : layouts) {
            DataBindingBase binding = bind(layout);
            // The binding is kept on its root view under R.id.dataBinding, so the root maps back
            // to this very binding.
            assertSame(binding, binding.root.getTag(R.id.dataBinding));
        }
        HomeBinding home = (HomeBinding) bind(R.layout.activity_home);
        assertNotNull(home.flBannerAds);
        // A field name need not match its view id: rvFeatures holds the view with id rvNavBar.
        assertSame(home.root.findViewById(R.id.rvNavBar), home.rvFeatures);
        ToolSettingsBinding settings = (ToolSettingsBinding) bind(R.layout.activity_settings);
        assertSame(settings.root.findViewById(R.id.sbFrequency), settings.seekBarFrequency);
        // Included layouts get their own binding objects, so their views are reached through
        // fields such as includeNativeAd.
        assertNotNull(settings.includeNativeAd.shimmerContainerNative);
        assertNotNull(settings.frBannerAd);
        LanguageBinding language = (LanguageBinding) bind(R.layout.activity_language_first_open);
        // imgChoose sits inside the included toolbar and is reached through the toolbar's binding.
        assertSame(language.root.findViewById(R.id.imgChoose), language.toolbar.imgChoose);
        assertNotNull(language.nativeAd.shimmerContainerNative);
        OnboardingPageBinding page = (OnboardingPageBinding) bind(R.layout.fragment_onboarding_content);
        assertSame(page.root.findViewById(R.id.btnNext), page.btnNext);
        assertNotNull(page.includeShimmerNative);
        // Bindings nest more than one level deep: the shimmer include exposes its own adMedia
        // view.
        assertNotNull(((ShimmerOnlyBinding) bind(R.layout.fragment_onboarding_fullscreen)).shimmer.adMedia);
        ClappyBinding clappy = (ClappyBinding) bind(R.layout.activity_clappy);
        assertSame(clappy.root.findViewById(R.id.switchFindMyPhone), clappy.switchFindMyPhone);
        assertNotNull(clappy.includeNativeShimmer.shimmerContainerNative);
    }

    /** A root whose tag names another layout is refused; a layout no mapper knows binds to null. */
    @Test
    public void wrongTagThrowsAndUnknownLayoutIsNull() {
        View information = inflater.inflate(R.layout.activity_information, null);
        // The information root carries its own layout tag, so asking for it as activity_home
        // throws instead of binding a mismatched tree.
        assertThrows(IllegalArgumentException.class,
                () -> BindingUtil.mapper.getDataBinder(information, R.layout.activity_home));
        // layout_shimmer_native is not mapped, so the mapper returns null instead of throwing.
        assertNull(BindingUtil.mapper.getDataBinder(inflater.inflate(R.layout.layout_shimmer_native, null),
                R.layout.layout_shimmer_native));
    }

    /** A feature row shows its tool once bindings run, marks a tool to come, and hands a tap on. */
    @Test
    public void featureRowBindsItsToolAndClick() {
        FeatureBinding row = (FeatureBinding) bind(R.layout.item_feature);
        // With its last argument false, the row keeps txtSoon hidden. The Whistle model below
        // passes true and shows it.
        ToolModel clap = new ToolModel("Clap to find", R.drawable.ic_en_new, ToolModel.CLAPPY_TOOL, false);
        // Variable id 1 takes the tool and id 2 the ToolState. Nothing reaches the views until
        // executePendingBindings runs.
        row.setVariable(1, clap);
        row.setVariable(2, new ToolState(null));
        row.executePendingBindings();
        assertEquals("Clap to find", row.titleView.getText().toString());
        assertEquals(View.GONE, row.txtSoon.getVisibility());
        // Binding the tool also sets a click listener on the row's container.
        assertTrue(row.container.hasOnClickListeners());
        row.setVariable(1, new ToolModel("Whistle", R.drawable.ic_en_new, ToolModel.WHISTLE_TOOL, true));
        row.executePendingBindings();
        assertEquals(View.VISIBLE, row.txtSoon.getVisibility());
    }

    /** A rebind asked for before the row is attached waits, and runs once the row attaches. */
    @Test
    public void requestedRebindWaitsForAttach() {
        FeatureBinding row = (FeatureBinding) bind(R.layout.item_feature);
        row.setVariable(1, new ToolModel("Charger", R.drawable.ic_en_new, ToolModel.CHARGER_TOOL, false));
        // Idling the looper does not run the rebind while the row is detached, so bindings stay
        // pending and the title stays empty.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(row.hasPendingBindings());
        assertEquals("", row.titleView.getText().toString());

        // Attaching the root to an activity's window lets the next idle run the pending rebind.
        Robolectric.buildActivity(Activity.class).setup().get().setContentView(row.root);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Charger", row.titleView.getText().toString());
        assertFalse(row.hasPendingBindings());
    }
}
