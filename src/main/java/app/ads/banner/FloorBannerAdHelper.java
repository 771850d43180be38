package app.ads.banner;

import android.app.Activity;
import android.util.Log;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

import app.ads.ProxyAdCallback;
import callback.AdCallback;
import com.elrino.findphone.ui.screen.splash.SplashActivity;
import kotlinx.coroutines.CoroutineScope;
import flow.FlowUtils;
import sdk.AppConfig;
import state.AdState;
import state.Loading;
import state.Start;
import stateflow.MutableStateFlow;
import kotlin.jvm.internal.Intrinsics;

/**
 * Banner that can switch between the primary and fallback ad unit ids. It counts visible requests
 * to decide when a pause marks a reload as pending.
 */
public final class FloorBannerAdHelper extends BannerAdView {

    public final Activity activity;
    public final LifecycleOwner lifecycleOwner;
    public boolean reloadPending;
    public int requestCount;
    public boolean useAlternateId;
    public final BannerAdConfig config;

    public FloorBannerAdHelper(SplashActivity activity, SplashActivity lifecycleOwner, BannerAdConfig config) {

        super(activity, lifecycleOwner, config);
        this.activity = activity;
        this.lifecycleOwner = lifecycleOwner;
        this.config = config;
        // Events are debounced by 300 ms before BannerPauseHandler sees them, so a quick burst
        // delivers only its last event. Collection ends with the owner's lifecycle scope.
        FlowUtils.launchIn(FlowUtils.onEach(FlowUtils.debounce(this.adFlow, 300L), new BannerPauseHandler(this, null)), LifecycleOwnerKt.getLifecycleScope(this.lifecycleOwner));
    }

    @Override
    public final AdCallback createListener() {
        return new ProxyAdCallback(this, 1);
    }

    @Override
    public final void loadBannerAd() {
        if (this.isVisibleAd()) {
            StringBuilder sb = new StringBuilder();
            sb.append("loadBannerAd : ");
            sb.append(this.currentAdUnitId());
            Log.v("BannerAd2FloorHelper", sb.toString());

            // Switch the banner state to Loading
            MutableStateFlow<AdState> mutableStateFlow = this.adStateFlow;
            Object value;
            // Retries until the state is replaced with Loading, even if another writer changes it
            // between the read and the write. The read value is not otherwise used.
            do {
                value = mutableStateFlow.getValue();
                AdState adState = (AdState) value;
            } while (!mutableStateFlow.compareAndSet(value, Loading.INSTANCE));

            AppConfig.getInstance().loadBanner(this.activity, this.currentAdUnitId(), new BannerLoadCallback(this, 1));
        }
    }

    @Override
    public final void requestAd() {
        Start start = Start.INSTANCE;
        if (this.isVisibleAd()) {
            // Counted before launching, so from the second visible request on, a pause marks a
            // reload as pending.
            this.requestCount++;
            BannerLoadCollector collector = new BannerLoadCollector(start, this, null);
            CoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(this.lifecycleOwner);
            Utils.launch(scope, null, 0, collector, 3);
            return;
        }
        // When not visible, reload only if nothing is loading and no ad view exists yet.
        if (!this.isLoading() && null == this.adViewGroup) {
            this.reloadAd();
        }
    }

    /**
     * useAlternateId selects the config's fallback id; otherwise the primary id is used.
     */
    public final String currentAdUnitId() {
        if (this.useAlternateId) {
            return this.config.fallbackAdUnitId;
        }
        return this.config.primaryAdUnitId;
    }
}
