/*
 * Tests how the language code saved in AdsHolder's preferences reaches later screens and
 * Language.Companion's lookup. Applying a language changes the process-wide default Locale, so the
 * value captured when each test instance is built is restored afterwards.
 */
package com.elrino.findphone;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.elrino.common.model.Language;
import com.elrino.findphone.ui.screen.infomation.InformationActivity;

import java.util.Locale;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import storage.AdsHolder;

@RunWith(RobolectricTestRunner.class)
public class LanguageTest {
    /**
     * Captured when the test instance is created, before the test body can change it.
     */
    private final Locale before = Locale.getDefault();

    @After
    public void restoreLocale() {
        Locale.setDefault(before);
    }

    private static void saveLanguage(String code) {
        // commit writes at once, so the code is stored before the next screen or lookup reads it.
        AdsHolder.getInstance().sharePref.edit().putString("PREF_LANGUAGE_CODE", code).commit();
    }

    /** With PREF_LANGUAGE_CODE saved, a screen started afterwards runs in that language. */
    @Test
    public void savedLanguageAppliesToTheNextScreen() {
        saveLanguage("es");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InformationActivity.class);
        InformationActivity activity = Robolectric.buildActivity(InformationActivity.class, intent).setup().get();
        // The saved code reaches both the activity's resource configuration and the process
        // default Locale.
        assertEquals("es", activity.getResources().getConfiguration().getLocales().get(0).getLanguage());
        assertEquals("es", Locale.getDefault().getLanguage());
    }

    /** No saved code means English; a code not in the list falls back to the list's first entry. */
    @Test
    public void currentLanguageDefaultsAndFallsBack() {
        // With no code saved the current language is en. The unlisted code xx resolves to the
        // first entry of the default list.
        assertEquals("en", Language.Companion.getCurrentLanguage().getLanguageCode());
        saveLanguage("xx");
        assertEquals(Language.Companion.getListDefaultLanguage().get(0), Language.Companion.getCurrentLanguage());
    }
}
