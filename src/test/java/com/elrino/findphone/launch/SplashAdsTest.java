package com.elrino.findphone.launch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import app.ads.AdmobManager;
import app.ads.ShowAdRunnable;
import app.ads.config.AdsManager;

import com.elrino.findphone.App;
import com.elrino.findphone.ui.screen.language.LanguageActivity;
import com.elrino.findphone.ui.screen.splash.SplashActivity;
import com.google.android.gms.ads.StandIn;

import callback.AdCallback;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SplashAdsTest {

    @Before
    public void clearSignal() {
        App.adFlowDone.setValue(Boolean.FALSE);
    }

    @After
    public void reset() {
        StandIn.serveBlankAds = false;
        AdsManager.getInstance().adConfig.mediationProvider = 0;
        AdmobManager.getInstance().nextActionBeforeShow = false;
    }

    private static void runFor(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /**
     * With ads served, after the 7 s billing wait the banner shows and the AdMob interstitial
     * shows at its 5 s mark; once it is closed the splash goes on and tells the app.
     */
    @Test
    public void servedInterstitialShowsThenTheSplashGoesOn() {
        StandIn.serveBlankAds = true;
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        runFor(8);
        assertTrue(splash.bannerLoaded);
        assertEquals(View.VISIBLE, splash.getBinding().flBannerAds.getVisibility());
        assertNull(shadowOf(splash).getNextStartedActivity());
        runFor(5);
        assertEquals(Boolean.TRUE, App.adFlowDone.getValue());
        assertEquals(LanguageActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    /** A banner ready early hands its wait over to one 3 s follow-up, which flags the timeout once. */
    @Test
    public void readyBannerStartsOneFollowUp() {
        StandIn.serveBlankAds = true;
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        int[] timeouts = {0};
        splash.timeoutState.observeForever(value -> timeouts[0]++);
        runFor(25);
        assertEquals(1, timeouts[0]);
    }

    /**
     * An interstitial whose show mark passes while the splash is in the background shows once the
     * splash comes back; the splash then goes on, once.
     */
    @Test
    public void interstitialMissedInTheBackgroundShowsOnReturn() {
        StandIn.serveBlankAds = true;
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        runFor(9);
        controller.pause().stop();
        runFor(40);
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
        controller.restart().resume();
        runFor(2);
        assertEquals(Boolean.TRUE, App.adFlowDone.getValue());
        assertEquals(LanguageActivity.class.getName(), shadowOf(controller.get()).getNextStartedActivity().getComponent().getClassName());
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
    }

    /** Moving on before the show with no ad left to show tells the caller to go on once. */
    @Test
    public void goOnBeforeShowWithoutAdTellsOnce() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        AdmobManager admob = AdmobManager.getInstance();
        admob.nextActionBeforeShow = true;
        admob.splashInterstitial = null;
        int[] ready = {0};
        new ShowAdRunnable(admob, splash, new AdCallback() {
            @Override
            public void onAdReady() {
                ready[0]++;
            }
        }, 1).run();
        assertEquals(1, ready[0]);
    }

    /** Through AppLovin MAX a splash interstitial without fill lets the splash go on. */
    @Test
    public void maxInterstitialWithoutFillGoesOn() {
        AdsManager.getInstance().adConfig.mediationProvider = 1;
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        runFor(8);
        assertEquals(LanguageActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }
}
