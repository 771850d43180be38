package com.elrino.findphone.launch;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.elrino.findphone.ui.screen.language.LanguageActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import ui.language.LanguageItemUiState;

@RunWith(RobolectricTestRunner.class)
public class LanguagePickerTest {

    private static LanguageActivity open() {
        LanguageActivity activity = Robolectric.buildActivity(LanguageActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static List<String> codes(LanguageActivity activity) {
        List<String> codes = new ArrayList<>();
        for (LanguageItemUiState item : activity.getViewModel().mutableUiState.getValue().listLanguage) {
            codes.add(item.language.getLanguageCode() + (item.isSelected ? "*" : ""));
        }
        return codes;
    }

    /** Job: on a French device fr, en and hi go last (as hi, en, fr); the first entry is preselected. */
    @Test
    @Config(qualifiers = "fr-rFR")
    public void frenchDeviceOrderAndPreselection() {
        assertEquals(List.of("es*", "zh", "pt", "ru", "hi", "en", "fr"), codes(open()));
    }

    /** Job: another listed device language moves to third place. */
    @Test
    @Config(qualifiers = "ru-rRU")
    public void deviceLanguageMovesToThirdPlace() {
        assertEquals(List.of("fr*", "en", "ru", "hi", "es", "zh", "pt"), codes(open()));
    }
}
