/*
 * Robolectric tests for when the splash screen hands over to the language screen. Each test builds
 * SplashActivity, moves the main looper's virtual clock with runFor, and reads the next started
 * activity from the activity's shadow. The shared SharedState singleton's enabled flag is put back
 * to FALSE after each test, so the paid state set in billingGate does not reach the other test.
 */
package com.elrino.findphone.launch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;

import app.state.SharedState;

import com.elrino.findphone.ui.screen.language.LanguageActivity;
import com.elrino.findphone.ui.screen.splash.SplashActivity;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SplashRulesTest {

    /**
     * JUnit runs this after each test, even one that failed partway, so the singleton starts every
     * test unpaid.
     */
    @After
    public void unpaid() {
        SharedState.getInstance().enabled = Boolean.FALSE;
    }

    private static void runFor(int seconds) {
        // idleFor runs each main-looper task whose time falls inside the window, so delayed posts
        // fire without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** Unpaid, the ads wait for the 7 s billing gate; once billing is ready they start at once. */
    @Test
    public void billingGate() {
        SplashActivity unpaid = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Six seconds is still short of the seven-second gate, so no activity may have been
        // started yet.
        runFor(6);
        assertNull(shadowOf(unpaid).getNextStartedActivity());
        // Two more seconds bring the clock to eight, past the gate.
        runFor(2);
        assertEquals(LanguageActivity.class.getName(), shadowOf(unpaid).getNextStartedActivity().getComponent().getClassName());

        // A splash built after the flag is set takes the paid path, where one second of clock is
        // enough to reach the language screen.
        SharedState.getInstance().enabled = Boolean.TRUE;
        SplashActivity paid = Robolectric.buildActivity(SplashActivity.class).setup().get();
        runFor(1);
        assertEquals(LanguageActivity.class.getName(), shadowOf(paid).getNextStartedActivity().getComponent().getClassName());
    }

    /** A splash sent to the background moves on only when it comes back, and only once. */
    @Test
    public void movesOnOnceAndNotFromTheBackground() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With a null active network the splash sees no connection.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        // The splash is paused and stopped before any of its timers fire; the 40 s that follow let
        // each of them run out while it is in the background.
        controller.pause().stop();
        runFor(40);
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
        controller.restart().resume();
        runFor(40);
        assertEquals(LanguageActivity.class.getName(), shadowOf(controller.get()).getNextStartedActivity().getComponent().getClassName());
        // getNextStartedActivity removes the intent it returns, so this null shows the language
        // screen was started only once.
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
    }
}
