/*
 * Tracks one banner through two flows. adStateFlow holds its load state: Showing at rest or after
 * a failure, Loading while asked, and Loaded with the view. adFlow relays the owner's lifecycle
 * events. loadBannerAd sets Loading and hands a listener from createListener to the shared
 * AppConfig loader; that listener ends in emitLoaded or emitFailed, which update the state and
 * notify each entry of adCallbacks. The container's tag links a slot to the placement that
 * currently owns it.
 */
package app.ads.banner;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.LoadAdError;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import app.ads.config.AdsManager;
import app.ads.config.AppConfig;
import app.ads.nativead.NativeAdPreloadManager;
import callback.AdCallback;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.flow.StateFlowKt;
import state.AdState;
import state.Loaded;
import state.Loading;
import state.Showing;
import state.Start;

/**
 * One banner placement of a screen, bound to its lifecycle. A screen creates it with its config,
 * gives it the slot with attachContainer and asks for the banner with requestAd. The slot shows
 * while the banner loads and once it is there, and is hidden when none comes or the config is off.
 */
public class BannerAdView {
    public final Activity activity;
    public final Context context;
    public final LifecycleOwner lifecycleOwner;
    public final BaseAdConfig adConfig;
    public FrameLayout adContainer;
    public View placeholderView;
    public ViewGroup adViewGroup;
    public final AtomicBoolean started = new AtomicBoolean(false);
    public final AtomicBoolean ready = new AtomicBoolean(false);
    public final AtomicInteger resumeCount = new AtomicInteger(0);
    /**
     * No replay, room for 8 buffered events, and the oldest is dropped when full, so tryEmit from
     * the lifecycle observer succeeds without suspending.
     */
    public final MutableSharedFlow<Lifecycle.Event> adFlow = SharedFlowKt.MutableSharedFlow(0, 8, BufferOverflow.DROP_OLDEST);
    /**
     * Starts as Showing, the same value a failed load returns to.
     */
    public final MutableStateFlow<AdState> adStateFlow = StateFlowKt.MutableStateFlow(Showing.INSTANCE);
    public final ArrayList<AdCallback> adCallbacks = new ArrayList<>();

    public BannerAdView(Activity activity, LifecycleOwner lifecycleOwner, BaseAdConfig adConfig) {
        this.activity = activity;
        this.context = activity;
        this.lifecycleOwner = lifecycleOwner;
        this.adConfig = adConfig;
        // All four collectors run in the owner's lifecycle scope, which is cancelled when the
        // owner is destroyed.
        CoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(lifecycleOwner);
        FlowKt.launchIn(FlowKt.onEach(adStateFlow, new AdStateLogger(this, null)), scope);
        FlowKt.launchIn(FlowKt.onEach(adStateFlow, new BannerStateCollector(this, null)), scope);
        FlowKt.launchIn(FlowKt.onEach(adFlow, new BannerLifecycleObserver(this, null)), scope);
        FlowKt.launchIn(FlowKt.onEach(adFlow, new ResumeReloadCollector(this, null)), scope);
        // Each lifecycle event of the owner is pushed into adFlow, which two of the collectors
        // read.
        lifecycleOwner.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> adFlow.tryEmit(event));
    }

    /** Gives the banner its slot; the placement that held it before (Home's other page) lets it go. */
    public void attachContainer(FrameLayout container) {
        // The tag marks which placement owns the slot. The earlier owner's adContainer is cleared
        // so it stops writing into a slot it lost, and its views are removed. Attaching the same
        // placement again keeps the views.
        if (container.getTag() instanceof BannerAdView && container.getTag() != this) {
            ((BannerAdView) container.getTag()).adContainer = null;
            container.removeAllViews();
        }
        container.setTag(this);
        this.adContainer = container;
    }

    /** Asks for a banner; with the config off nothing is asked and the slot is hidden. */
    public void requestAd() {
        if (isVisibleAd()) {
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(lifecycleOwner), EmptyCoroutineContext.INSTANCE,
                    CoroutineStart.DEFAULT, new BannerRefreshCollector(Start.INSTANCE, this, null));
        } else if (adContainer != null) {
            // Hiding needs a container, so attachContainer has to come first for this to take
            // effect.
            adContainer.setVisibility(View.GONE);
        }
    }

    public void loadBannerAd() {
        if (isVisibleAd()) {
            log("loadBannerAd");
            // Loading is set before the load starts, so isLoading and isAdLoaded report true until
            // the listener answers.
            adStateFlow.setValue(Loading.INSTANCE);
            AppConfig.getInstance().loadBanner(activity, adConfig.getAdUnitId(), createListener());
        }
    }

    public void reloadAd() {
        loadBannerAd();
    }

    /** What the banner's load reports to: the view, a failure, the impression. */
    public AdCallback createListener() {
        return new AdCallback() {
            @Override
            public void onBannerLoaded(ViewGroup group) {
                emitLoaded(group);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                // In test mode a toast reports the failure; runOnUiThread puts it on the main
                // thread.
                if (AdsManager.getInstance().isTestMode) {
                    activity.runOnUiThread(new BannerToast(BannerAdView.this, 1));
                }
                emitFailed(error);
            }

            @Override
            public void onAdShown() {
                if (AdsManager.getInstance().isTestMode) {
                    activity.runOnUiThread(new BannerToast(BannerAdView.this, 0));
                }
            }
        };
    }

    public void emitLoaded(ViewGroup group) {
        adViewGroup = group;
        adStateFlow.setValue(new Loaded(group));
        // Iterating over a copy lets a callback add or remove entries in adCallbacks without
        // breaking the loop.
        for (AdCallback callback : new ArrayList<>(adCallbacks)) {
            callback.onBannerLoaded(group);
        }
    }

    public void emitFailed(AdError error) {
        // adViewGroup is left as it was, so a banner from an earlier load still counts for
        // isAdLoaded.
        adStateFlow.setValue(Showing.INSTANCE);
        for (AdCallback callback : new ArrayList<>(adCallbacks)) {
            callback.onShowFailed(error);
        }
    }

    /** Puts the loaded banner view in the slot. */
    public void attachAd(FrameLayout container, Object value) {
        View view = (View) value;
        // Example: a view still held by another container is first removed from it, so its parent
        // becomes null and it is added here after the slot is cleared; a view already in this
        // container is left alone.
        if (view.getParent() instanceof ViewGroup && view.getParent() != container) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        if (view.getParent() == null) {
            container.removeAllViews();
            container.addView(view);
        }
    }

    public boolean isVisibleAd() {
        return adConfig.isVisible() && adConfig.isEnabled();
    }

    /** A banner is there or on its way. */
    public boolean isAdLoaded() {
        // True while a load is under way, even before any view has arrived.
        return adViewGroup != null || isLoading();
    }

    public boolean isLoading() {
        return adStateFlow.getValue() instanceof Loading;
    }

    /** A banner may be asked for now. */
    public boolean isAdAvailable() {
        return NativeAdPreloadManager.canRequestLoad(activity);
    }

    public void log(String message) {
        Log.d("BannerAdView", adConfig.getAdUnitId() + ": " + message);
    }
}
