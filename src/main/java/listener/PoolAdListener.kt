package listener

import ad.state.AdLoadState
import ad.state.FailToLoad
import ad.state.LoadedAd
import aderror.AdErrorResult
import ads.NativeAdData
import android.util.Log
import callback.AdCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd
import pool.RequestPool

/**
 * Receives one native ad load: the ad goes into the pool and, as LoadedAd, to onResult; a failure
 * goes to onResult as FailToLoad.
 */
class PoolAdListener(
    private val onResult: ((AdLoadState) -> Unit)?,
    private val pool: RequestPool,
    private val valsaTix: Boolean
) : AdCallback() {
    override fun onNativeAdLoaded(ad: NativeAd) {
        pool.add(ad)
        onResult?.invoke(LoadedAd(System.currentTimeMillis(), NativeAdData(ad), this))
    }

    override fun onAdFailedToLoad(error: LoadAdError) {
        Log.d("PoolAdListener", "onAdFailedToLoad(valsaTix=$valsaTix): $error")
        onResult?.invoke(FailToLoad(AdErrorResult(error)))
    }
}
