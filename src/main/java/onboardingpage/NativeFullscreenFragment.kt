package onboardingpage

import ad.state.Failed
import ads.nativead.NativeAdLoader
import app.databinding.ShimmerOnlyBinding
import app.delay.BaseFragment
import com.elrino.findphone.ui.screen.onboarding.OnboardingActivity
import com.findmyphone.claptohand.phonefinder.phonelocation.R

/**
 * The onboarding page between PAGE_2 and PAGE_3 that shows a full-screen native ad (the activity's
 * first loader) over its shimmer.
 */
class NativeFullscreenFragment : BaseFragment<ShimmerOnlyBinding>() {

    override fun getLayoutId(): Int = R.layout.fragment_onboarding_fullscreen

    override fun onInitViews() {
        val loader = (requireActivity() as OnboardingActivity).nativeAdFirst.value as NativeAdLoader
        loader.attachContainer(binding.container)
        loader.attachShimmer(binding.shimmer.shimmerContainerNative)
        loader.emitResult(Failed.instance)
    }
}
