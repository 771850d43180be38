/*
 * Click listener for the onboarding buttons: both mode 0 and every other mode call nextPage on the
 * hosting OnboardingActivity.
 */
package onboarding

import android.view.View
import com.elrino.findphone.ui.screen.onboarding.OnboardingActivity

class OnboardingClickListener(
    private val fragment: OnboardingFragment,
    private val mode: Int
): View.OnClickListener {
    override fun onClick(view: View) {
        when(mode) {
            0 -> {
                (fragment.requireActivity() as OnboardingActivity).nextPage()
            }
            else -> {
                (fragment.requireActivity() as OnboardingActivity).nextPage()
            }
        }
    }
}
