package app.feature;

import android.content.Context;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.fragment.app.x1_2;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.d1_2;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.findmyphone.claptohand.phonefinder.phonelocation.R;

import ads.nativead.NativeAdLoader;
import ad.state.Failed;

import app.databinding.ToolbarRecyclerBinding;
import app.datastore.prefs.OwnerProducer;
import app.delay.BaseFragment;
import producer.StoreProducer;
import viewmodel.ViewModelLambda;

import we.m_2;

/**
 * Feature list screen whose screen type, taken from the arguments, selects the ad settings and the
 * list contents.
 */
public final class FeatureFragment extends BaseFragment<ToolbarRecyclerBinding> {
    public static final int DEFAULT_TYPE = 0;

    public final ViewModelLazy viewModel;

    public final m_2 screenType;


    public final m_2 adapterLazy;
    public final m_2 nativeAdLazy;
    public final m_2 nativeAdTypeLazy;
    public final m_2 nativeAdHolderLazy;


    /**
     * Every lazy below is only defined here; none is evaluated until its first getValue.
     */
    public FeatureFragment() {
        x1_2 ownerSource = new x1_2(this, 1);

        we.f_2 storeOwner = com.facebook.appevents.g_2.t(we.g_2.NONE, new OwnerProducer(ownerSource, 1));
        if_.d_2 viewModelClass = if_.s_2.a(FeatureViewModel.class);
        StoreProducer storeProducer = new StoreProducer(storeOwner, 3);
        ViewModelLambda extrasProducer = new ViewModelLambda(3, null, storeOwner);
        ViewModelLambda factoryProducer = new ViewModelLambda(4, this, storeOwner);
        // The ViewModel is created on first getValue, with the store, factory and extras taken
        // from the producers above.
        this.viewModel = new ViewModelLazy(viewModelClass, storeProducer, factoryProducer, extrasProducer);


        // Type 3 reaches the default branch of ConfigLambda, which reads KEY_TYPE_SCREEN from the
        // arguments.
        this.screenType = com.facebook.appevents.g_2.u(new ConfigLambda(this, 3));
        this.adapterLazy = com.facebook.appevents.g_2.u(AdapterFactory.FACTORY);
        this.nativeAdLazy = com.facebook.appevents.g_2.u(new ConfigLambda(this, 1));
        this.nativeAdTypeLazy = com.facebook.appevents.g_2.u(new ConfigLambda(this, 0));
        this.nativeAdHolderLazy = com.facebook.appevents.g_2.u(new ConfigLambda(this, 2));
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_list_feature;
    }

    @Override
    public final void onInitData() {
        FeatureViewModel featureViewModel = (FeatureViewModel) this.viewModel.getValue();
        Context requireContext = requireContext();
        gf.a_2.l(requireContext, "requireContext(...)");
        int screenType = getScreenType();
        // Builds the list on the ViewModel side for the current screen type, with the fragment's
        // context.
        gf.a_2.T(d1_2.n(featureViewModel), null, 0, new ToolListBuilder(featureViewModel, screenType, requireContext, null), 3);
    }

    @Override
    public final void onBindListeners() {
        ((FeatureAdapter) this.adapterLazy.getValue()).listener = new ToolState(this);
    }

    @Override
    public final void onInitViews() {
        ToolbarRecyclerBinding binding = (ToolbarRecyclerBinding) getBinding();
        FeatureAdapter adapter = (FeatureAdapter) this.adapterLazy.getValue();
        binding.recyclerView.setAdapter(adapter);
        // All three calls share one cached loader, so container and shimmer attach to the same
        // instance that then emits.
        m_2 lazy = this.nativeAdHolderLazy;
        NativeAdLoader nativeAdLoader = (NativeAdLoader) lazy.getValue();
        FrameLayout frameLayout = ((ToolbarRecyclerBinding) getBinding()).container;
        gf.a_2.l(frameLayout, "flNativeAds");
        nativeAdLoader.attachContainer(frameLayout);
        NativeAdLoader nativeAdLoader2 = (NativeAdLoader) lazy.getValue();
        ShimmerFrameLayout shimmerFrameLayout = (ShimmerFrameLayout) ((ToolbarRecyclerBinding) getBinding()).includedLayout.shimmerContainer;
        gf.a_2.l(shimmerFrameLayout, "shimmerContainerNative");
        nativeAdLoader2.attachShimmer(shimmerFrameLayout);
        ((NativeAdLoader) lazy.getValue()).emitResult(Failed.instance);
    }

    public final int getScreenType() {
        // Value is read from the arguments once and cached; it defaults to 11 when no arguments
        // are set.
        return ((Number) this.screenType.getValue()).intValue();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // ToolListCollector is launched in onCreate, before any view or binding exists.
        gf.a_2.T(d1_2.m(this), null, 0, new ToolListCollector(this, null), 3);

    }
}
