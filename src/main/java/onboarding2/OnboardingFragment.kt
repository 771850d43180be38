package onboarding2

import android.util.Log
import android.view.View
import app.ads.nativead.NativeAdConfig
import app.ads.nativead.NativeAdPreloadManager
import app.preload.NativeAdPreloader
import app.ads.nativead.NativeAdUnit
import app.ads.request.NativeAdRequest
import app.delay.BaseFragment
import app.preferences.AppPreferences
import com.elrino.findphone.ui.screen.onboarding.OnboardingActivity
import com.findmyphone.claptohand.phonefinder.phonelocation.R
import com.findmyphone.claptohand.phonefinder.phonelocation.databinding.FragmentOnboardingContentBinding

class OnboardingFragment : BaseFragment<FragmentOnboardingContentBinding>() {

    override fun getLayoutId(): Int {
        return R.layout.fragment_onboarding_content
    }

    /**
     * Lazy, so the argument is read on first use in onInitViews. requireArguments throws if the
     * fragment has no arguments.
     */
    private val page: OnboardingPage by lazy {
        requireArguments().getSerializable(ARG_PAGE) as OnboardingPage
    }

    override fun onInitViews() {
        // Only the last page shows Get Started; the other pages show Next.
        when (page) {
            OnboardingPage.PAGE_1 -> {
                binding.imageView.setImageResource(R.drawable.background_ob1)
                binding.title.text = getString(R.string.onboarding_title_page_1)
                binding.btnNext.visibility = View.VISIBLE
                binding.btnGetStarted.visibility = View.GONE
            }

            OnboardingPage.PAGE_2 -> {
                binding.imageView.setImageResource(R.drawable.background_ob2)
                binding.title.text = getString(R.string.onboarding_title_page_2)
                binding.btnNext.visibility = View.VISIBLE
                binding.btnGetStarted.visibility = View.GONE
            }

            OnboardingPage.PAGE_3 -> {
                binding.imageView.setImageResource(R.drawable.background_ob3)
                binding.title.text = getString(R.string.onboarding_title_page_3)
                binding.btnNext.visibility = View.GONE
                binding.btnGetStarted.visibility = View.VISIBLE
            }
        }
        // The last page preloads one native ad for the screen after onboarding.
        if (page == OnboardingPage.PAGE_3) {
            val activity = requireActivity()
            // preload the native ad shown on the next screen
            if (AppPreferences.getInstance().prefs.getBoolean("native_security", true)) {
                val preloadManager = NativeAdPreloadManager.getInstance()
                if (!NativeAdPreloadManager.canRequestLoad(activity)) {
                    Log.d("NativeAdPreload", "Do not preload because canRequestLoad = false")
                } else {
                    val adUnit = NativeAdUnit("ca-app-pub-0000000000000000/0000000001", R.layout.layout_native_small)
                    val preloaders = preloadManager.preloaders
                    // Get-or-create keeps one preloader per ad unit in the shared map, so
                    // revisiting this page reuses it.
                    val preloader = preloaders[adUnit] ?: NativeAdPreloader(adUnit)
                    preloaders[adUnit] = preloader
                    preloader.preload(activity, 1)
                }
            }
        }
        // Each page uses its own helper held by the activity.
        val nativeAdHelper = when (page) {
            OnboardingPage.PAGE_1 -> (requireActivity() as OnboardingActivity).nativeAdHelper1.value
            OnboardingPage.PAGE_2 -> (requireActivity() as OnboardingActivity).nativeAdHelper2.value
            OnboardingPage.PAGE_3 -> (requireActivity() as OnboardingActivity).nativeAdHelper3.value
        }
        nativeAdHelper.showMode = 2
        nativeAdHelper.autoRefresh = true
        val configProvider = AppPreferences.getNativeConfigProvider()
        // The provider is loaded before its config is read. The cast throws if the config is not a
        // NativeAdConfig.
        configProvider.load()
        nativeAdHelper.setNativeConfig(configProvider.config as NativeAdConfig)
        nativeAdHelper.setAdContainer(binding.flNativeAds)
        nativeAdHelper.setShimmerLayoutView(binding.includeShimmerNative.shimmerContainerNative)
        // The request comes last, after the container and the shimmer view are set.
        nativeAdHelper.requestAds(NativeAdRequest.Create)
    }

    override fun onBindListeners() {
        binding.btnNext.setOnClickListener(OnboardingClickListener(this, 0))
        binding.btnGetStarted.setOnClickListener(OnboardingClickListener(this, 1))
    }

    companion object {
        private const val ARG_PAGE = "page"
    }
}
