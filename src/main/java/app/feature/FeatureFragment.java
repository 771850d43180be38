/*
 * Lists feature tools for one screen type and hosts a native ad. The constructor only registers
 * lazies: the view model, the screen type from the arguments, the adapter, and the ad unit id,
 * enabled flag and loader built by ConfigLambda. onCreate launches ToolListCollector in the
 * lifecycle scope. onInitData launches ToolListBuilder in the view model scope. onInitViews
 * attaches the adapter and the ad views.
 */
package app.feature;

import android.content.Context;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelLazy;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.findmyphone.claptohand.phonefinder.phonelocation.R;

import ads.nativead.NativeAdLoader;
import ad.state.Failed;

import app.databinding.ToolbarRecyclerBinding;
import app.delay.BaseFragment;
import app.ui.home.ViewModelExtrasProvider;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class FeatureFragment extends BaseFragment<ToolbarRecyclerBinding> {
    public static final int DEFAULT_TYPE = 0;

    public final ViewModelLazy viewModel;

    public final Lazy screenType;


    public final Lazy adapterLazy;
    public final Lazy nativeAdUnitIdLazy;
    public final Lazy nativeAdEnabledLazy;
    public final Lazy nativeAdHolderLazy;


    public FeatureFragment() {
        KClass viewModelClass = Reflection.getOrCreateKotlinClass(FeatureViewModel.class);
        // The ViewModel is created on first getValue, in this fragment's store, with its default
        // factory and extras.
        this.viewModel = new ViewModelLazy(viewModelClass, this::getViewModelStore, this::getDefaultViewModelProviderFactory, new ViewModelExtrasProvider(this, 1));


        // The arguments are read only once, on first access, so later changes to them are not
        // seen.
        this.screenType = LazyKt.lazy(new ConfigLambda(this, 3));
        this.adapterLazy = LazyKt.lazy(AdapterFactory.FACTORY);
        this.nativeAdUnitIdLazy = LazyKt.lazy(new ConfigLambda(this, 1));
        this.nativeAdEnabledLazy = LazyKt.lazy(new ConfigLambda(this, 0));
        // This lazy reads the two lazies above and calls requireActivity, so it must not be read
        // before the fragment is attached.
        this.nativeAdHolderLazy = LazyKt.lazy(new ConfigLambda(this, 2));
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_list_feature;
    }

    @Override
    public final void onInitData() {
        // Reading the view model here creates it in the fragment's store on the first call.
        FeatureViewModel featureViewModel = (FeatureViewModel) this.viewModel.getValue();
        Context requireContext = requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
        int screenType = getScreenType();
        // The builder gets the screen type and context captured now. It runs in the view model
        // scope, so it survives view recreation but stops when the view model is cleared.
        BuildersKt.launch(ViewModelKt.getViewModelScope(featureViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ToolListBuilder(featureViewModel, screenType, requireContext));
    }

    @Override
    public final void onBindListeners() {
        ((FeatureAdapter) this.adapterLazy.getValue()).listener = new ToolState(this);
    }

    @Override
    public final void onInitViews() {
        ToolbarRecyclerBinding binding = getBinding();
        FeatureAdapter adapter = (FeatureAdapter) this.adapterLazy.getValue();
        binding.recyclerView.setAdapter(adapter);
        // The first read here builds the ad loader. The loader is given the frame container and
        // the shimmer placeholder, and only after both are attached is it sent Failed.instance as
        // its result.
        Lazy loaderLazy = this.nativeAdHolderLazy;
        NativeAdLoader nativeAdLoader = (NativeAdLoader) loaderLazy.getValue();
        FrameLayout frameLayout = getBinding().container;
        Intrinsics.checkNotNullExpressionValue(frameLayout, "flNativeAds");
        nativeAdLoader.attachContainer(frameLayout);
        ShimmerFrameLayout shimmerFrameLayout = getBinding().includedLayout.shimmerContainerNative;
        Intrinsics.checkNotNullExpressionValue(shimmerFrameLayout, "shimmerContainerNative");
        ((NativeAdLoader) loaderLazy.getValue()).attachShimmer(shimmerFrameLayout);
        ((NativeAdLoader) loaderLazy.getValue()).emitResult(Failed.instance);
    }

    /**
     * Unboxes the lazily read screen type; the first call reads the fragment arguments.
     */
    public final int getScreenType() {
        return ((Number) this.screenType.getValue()).intValue();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Starts in onCreate, before any view exists, and is tied to the fragment's lifecycle
        // scope rather than the view's.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ToolListCollector(this));

    }
}
