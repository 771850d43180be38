/*
 * One page of the onboarding pager, built from a page name stored in its arguments. onInitViews
 * sets the page's image and title and shows Next on pages 1 and 2 or Get Started on page 3. It
 * then hooks the page to a native ad loader that OnboardingActivity owns, one loader per page. The
 * last page also preloads the native_security ad for the following screen, with the same steps the
 * splash uses once onboarding is done. Button clicks go through OnboardingClickListener to the
 * activity's nextPage.
 */
package onboarding

import android.util.Log
import android.view.View
import androidx.core.os.bundleOf
import ad.state.Failed
import ads.AdsManager
import ads.nativead.NativeAdLoader
import app.ads.nativead.NativeAdPreloadManager
import app.preload.NativeAdPreloader
import app.ads.nativead.NativeAdUnit
import app.databinding.OnboardingPageBinding
import app.findphone.glue.ProviderLambda
import app.delay.BaseFragment
import com.elrino.findphone.ui.screen.onboarding.OnboardingActivity
import com.findmyphone.claptohand.phonefinder.phonelocation.R
import storage.AdsHolder

class OnboardingFragment : BaseFragment<OnboardingPageBinding>() {

    override fun getLayoutId(): Int {
        return R.layout.fragment_onboarding_content
    }

    /**
     * Lazy, so the argument is read on first use in onInitViews. Missing arguments or an unknown
     * page name give PAGE_1 (ProviderLambda kind 4 reads the page).
     */
    private val page: OnboardingPage by lazy {
        ProviderLambda(this, 4).invoke() as OnboardingPage
    }

    override fun onInitViews() {
        // The when covers every OnboardingPage value, so no else is needed; only PAGE_3 hides Next
        // and shows Get Started.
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
        // Only the last page preloads the native_security unit for the screen after onboarding,
        // using the same get-or-create preloader step as the splash launcher.
        if (page == OnboardingPage.PAGE_3) {
            val activity = requireActivity()
            // preload the native ad shown on the next screen
            if (AdsHolder.getInstance().sharePref.getBoolean("native_security", true)) {
                val preloadManager = NativeAdPreloadManager.getInstance()
                // When canRequestLoad is false, nothing is requested and only a debug line is
                // logged.
                if (!NativeAdPreloadManager.canRequestLoad(activity)) {
                    Log.d("NativeAdPreload", "Do not preload because canRequestLoad = false")
                } else {
                    val adUnit = NativeAdUnit("ca-app-pub-0000000000000000/0000000001", R.layout.layout_native_small)
                    val preloaders = preloadManager.preloaders
                    val preloader = preloaders[adUnit] ?: NativeAdPreloader(adUnit)
                    preloaders[adUnit] = preloader
                    preloader.requestAds(activity, 1)
                }
            }
        }
        // Each page takes its own loader from the activity: page 1 the second, page 2 the third
        // and page 3 the fourth. The as cast throws ClassCastException if the value is not a
        // NativeAdLoader.
        val nativeAdHelper = when (page) {
            OnboardingPage.PAGE_1 -> (requireActivity() as OnboardingActivity).nativeAdSecond.value as NativeAdLoader
            OnboardingPage.PAGE_2 -> (requireActivity() as OnboardingActivity).nativeAdThird.value as NativeAdLoader
            OnboardingPage.PAGE_3 -> (requireActivity() as OnboardingActivity).nativeAdFourth.value as NativeAdLoader
        }
        nativeAdHelper.autoRefresh = true
        val loaderBuilder = AdsManager.getLoaderBuilder()
        // The builder is prepared before its listener is read.
        loaderBuilder.prepare()
        // The listener passed to setOption comes from the shared loader builder, read after
        // prepare().
        nativeAdHelper.setOption(loaderBuilder.adListener)
        // The ad container and shimmer are attached before emitResult receives Failed.instance.
        nativeAdHelper.attachContainer(binding.flNativeAds)
        nativeAdHelper.attachShimmer(binding.includeShimmerNative.shimmerContainerNative)
        nativeAdHelper.emitResult(Failed.instance)
    }

    override fun onBindListeners() {
        // Both buttons use the same listener class: mode 0 for Next and mode 1 for Get Started,
        // and both advance the activity's pager.
        binding.btnNext.setOnClickListener(OnboardingClickListener(this, 0))
        binding.btnGetStarted.setOnClickListener(OnboardingClickListener(this, 1))
    }

    companion object {
        /**
         * Bundle key under which createOnboardingPage stores the page name that page later reads.
         */
        private const val ARG_PAGE = "ARG_PAGE_TYPE"

        /** A page of the onboarding pager; pageType is an OnboardingPage name. */
        @JvmStatic
        fun createOnboardingPage(pageType: String): OnboardingFragment =
            OnboardingFragment().apply { arguments = bundleOf(ARG_PAGE to pageType) }
    }
}
