package com.elrino.findphone.launch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.elrino.findphone.App;
import com.elrino.findphone.ui.screen.home.HomeActivity;
import com.elrino.findphone.ui.screen.language.LanguageActivity;
import com.elrino.findphone.ui.screen.splash.SplashActivity;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import storage.AdsHolder;

@RunWith(RobolectricTestRunner.class)
public class FirstStartTest {

    @Before
    public void clearSignals() {
        App.splashAdsDone.setValue(Boolean.FALSE);
    }

    /** Starts the launcher and runs the clock for the given seconds; returns what it opened. */
    private static Intent runSplash(int seconds) {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
        assertTrue(splash.isFinishing());
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertNull(shadowOf(splash).getNextStartedActivity());
        return next;
    }

    /** Online, with every ad answering no fill, the first start reaches the language screen. */
    @Test
    public void firstStartOnlineReachesLanguage() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof App);
        Intent next = runSplash(40);
        assertEquals(LanguageActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("SCREEN_1", next.getStringExtra("ARG_SCREEN_TYPE"));
    }

    /** Offline the splash gives up its ads and also reaches the language screen. */
    @Test
    public void firstStartOfflineReachesLanguage() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);
        Intent next = runSplash(40);
        assertEquals(LanguageActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(Boolean.TRUE, App.splashAdsDone.getValue());
    }

    /** Once the language and onboarding are done, the start reaches Home. */
    @Test
    public void laterStartReachesHome() {
        AdsHolder.getInstance().sharePref.edit().putBoolean("PREF_LFO_VIEW_DONE", true)
                .putBoolean("PREF_ONBOARDING_VIEW_DONE", true).commit();
        assertEquals(HomeActivity.class.getName(), runSplash(40).getComponent().getClassName());
    }
}
