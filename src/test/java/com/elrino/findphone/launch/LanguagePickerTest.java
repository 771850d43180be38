package com.elrino.findphone.launch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.ListAdapter;

import app.databinding.LanguageBaseBinding;

import com.elrino.findphone.ui.screen.language.LanguageActivity;
import com.elrino.findphone.ui.screen.onboarding.OnboardingActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import storage.AdsHolder;

import ui.language.LanguageItemUiState;

@RunWith(RobolectricTestRunner.class)
public class LanguagePickerTest {

    private static LanguageActivity open() {
        return open(new Intent(RuntimeEnvironment.getApplication(), LanguageActivity.class));
    }

    private static LanguageActivity open(Intent intent) {
        LanguageActivity activity = Robolectric.buildActivity(LanguageActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return activity;
    }

    private static LanguageBaseBinding binding(LanguageActivity activity) {
        return activity.getBinding();
    }

    /** Taps the row of the code (the list's order when the screen opened). */
    private static void tap(LanguageActivity activity, String code) throws InterruptedException {
        int row = codes(activity).indexOf(code);
        binding(activity).recyclerView.findViewHolderForAdapterPosition(row).itemView.performClick();
        // The adapter works out the change on a background thread, then binds it on the main one.
        ListAdapter adapter = (ListAdapter) activity.getLanguageAdapter();
        for (int i = 0; i < 200 && !adapter.getCurrentList().equals(activity.getViewModel().mutableUiState.getValue().listLanguage); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private static List<String> codes(LanguageActivity activity) {
        List<String> codes = new ArrayList<>();
        for (LanguageItemUiState item : activity.getViewModel().mutableUiState.getValue().listLanguage) {
            codes.add(item.language.getLanguageCode() + (item.isSelected ? "*" : ""));
        }
        return codes;
    }

    /** On a French device fr, en and hi go last (as hi, en, fr); the first entry is preselected. */
    @Test
    @Config(qualifiers = "fr-rFR")
    public void frenchDeviceOrderAndPreselection() {
        assertEquals(List.of("es*", "zh", "pt", "ru", "hi", "en", "fr"), codes(open()));
    }

    /** Another listed device language moves to third place. */
    @Test
    @Config(qualifiers = "ru-rRU")
    public void deviceLanguageMovesToThirdPlace() {
        assertEquals(List.of("fr*", "en", "ru", "hi", "es", "zh", "pt"), codes(open()));
    }

    /**
     * On the first screen a tap reopens the list as its second screen with that language
     * preselected; there a tap selects, and the choose button saves and applies the language,
     * marks the screen done and goes on to onboarding, which shows that language.
     */
    @Test
    public void tapSelectsAndChooseSavesAndOpensOnboarding() throws InterruptedException {
        LanguageActivity first = open();
        tap(first, "es");
        Intent next = shadowOf(first).getNextStartedActivity();
        assertEquals("SCREEN_2", next.getStringExtra("ARG_SCREEN_TYPE"));
        assertTrue(first.isFinishing());
        LanguageActivity activity = open(next);
        assertTrue(codes(activity).contains("es*"));
        tap(activity, "zh");
        assertEquals(List.of("fr", "en", "hi", "es", "zh*", "pt", "ru"), codes(activity));
        assertTrue(binding(activity).recyclerView.findViewHolderForAdapterPosition(4).itemView
                .findViewById(com.findmyphone.claptohand.phonefinder.phonelocation.R.id.selectedIndicator).isSelected());
        binding(activity).toolbar.imgChoose.performClick();
        assertEquals("zh", AdsHolder.getInstance().sharePref.getString("PREF_LANGUAGE_CODE", null));
        assertTrue(AdsHolder.getInstance().sharePref.getBoolean("PREF_LFO_VIEW_DONE", false));
        assertEquals("zh", Locale.getDefault().getLanguage());
        Intent onboarding = shadowOf(activity).getNextStartedActivity();
        assertEquals(OnboardingActivity.class.getName(), onboarding.getComponent().getClassName());
        assertTrue(activity.isFinishing());
        OnboardingActivity shown = Robolectric.buildActivity(OnboardingActivity.class, onboarding).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The first page's title in Chinese (escaped, as javac may read the file as ASCII).
        assertEquals("\u62cd\u624b\u627e\u624b\u673a", ((TextView) shown.findViewById(com.findmyphone.claptohand.phonefinder.phonelocation.R.id.tvTitle)).getText().toString());
    }

    /** From settings the screen shows no native ad, and the choose button goes back. */
    @Test
    public void fromSettingsChooseGoesBack() {
        LanguageActivity activity = open(new Intent(RuntimeEnvironment.getApplication(), LanguageActivity.class)
                .putExtra("ARG_FROM_SETTINGS", true));
        assertEquals(View.GONE, binding(activity).flNativeAds.getVisibility());
        binding(activity).toolbar.imgChoose.performClick();
        assertEquals("fr", AdsHolder.getInstance().sharePref.getString("PREF_LANGUAGE_CODE", null));
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(activity.isFinishing());
    }
}
