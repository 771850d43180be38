/*
 * Chooses between a primary and a fallback ad unit id for banner loads. The constructor hooks
 * BannerPauseHandler to the debounced adFlow. requestAd counts visible requests and launches
 * BannerLoadCollector, which calls loadBannerAd. loadBannerAd sets the state to Loading and asks
 * AppConfig for a banner on the id from currentAdUnitId, passing a ProxyAdCallback of kind 1.
 * scheduleReload switches the choice back to the primary id.
 */
package app.ads.banner;

import android.app.Activity;
import android.util.Log;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

import app.ads.ProxyAdCallback;
import callback.AdCallback;
import com.elrino.findphone.ui.screen.splash.SplashActivity;
import app.ads.config.AppConfig;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.FlowKt;
import state.AdState;
import state.Loading;
import state.Start;

public final class FloorBannerAdHelper extends BannerAdView {

    public final Activity activity;
    public final LifecycleOwner lifecycleOwner;
    /**
     * Set by BannerPauseHandler on a pause once requestCount is at least 2.
     */
    public boolean reloadPending;
    /**
     * Increments only when requestAd runs while the ad is visible.
     */
    public int requestCount;
    /**
     * When true, currentAdUnitId returns the fallback id; scheduleReload clears it.
     */
    public boolean useAlternateId;
    /** 1 reloads on each impression at the normal floor; 2 keeps a failed high floor from retrying at once. */
    public int floorType;
    public long impressionTime;
    public final BannerAdConfig config;

    public FloorBannerAdHelper(SplashActivity activity, SplashActivity lifecycleOwner, BannerAdConfig config) {

        super(activity, lifecycleOwner, config);
        this.activity = activity;
        this.lifecycleOwner = lifecycleOwner;
        this.config = config;
        // Collects for as long as the lifecycle scope lives. The 300 ms debounce drops any event
        // that another follows within 300 ms.
        FlowKt.launchIn(FlowKt.onEach(FlowKt.debounce(this.adFlow, 300L), new BannerPauseHandler(this, null)), LifecycleOwnerKt.getLifecycleScope(this.lifecycleOwner));
    }

    @Override
    public final AdCallback createListener() {
        return new ProxyAdCallback(this, 1);
    }

    @Override
    public final void loadBannerAd() {
        if (this.isVisibleAd()) {
            Log.v("BannerAd2FloorHelper", "loadBannerAd : " + this.currentAdUnitId());

            // Switch the banner state to Loading
            AdState value;
            // compareAndSet fails if another writer changed the state between the read and the
            // write, so the loop reads again until Loading is stored.
            do {
                value = this.adStateFlow.getValue();
            } while (!this.adStateFlow.compareAndSet(value, Loading.INSTANCE));

            // A new ProxyAdCallback of kind 1 is built for each load.
            AppConfig.getInstance().loadBanner(this.activity, this.currentAdUnitId(), new ProxyAdCallback(this, 1));
        }
    }

    @Override
    public final void requestAd() {
        if (this.isVisibleAd()) {
            this.requestCount++;
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this.lifecycleOwner), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new BannerLoadCollector(Start.INSTANCE, this, null));
            return;
        }
        // When the ad is not visible, a reload happens only if nothing is loading and no ad view
        // exists yet.
        if (!this.isLoading() && null == this.adViewGroup) {
            this.reloadAd();
        }
    }

    /** The banner cycle is over: the next load asks the high floor (the primary id) again. */
    public final void scheduleReload() {
        this.useAlternateId = false;
    }

    public final String currentAdUnitId() {
        if (this.useAlternateId) {
            return this.config.fallbackAdUnitId;
        }
        return this.config.primaryAdUnitId;
    }
}
