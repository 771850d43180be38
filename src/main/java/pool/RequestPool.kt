package pool

import com.google.android.gms.ads.nativead.NativeAd

/**
 * The native ads one loader or preloader has received, up to [size]; the oldest one past that is
 * destroyed.
 */
class RequestPool(private val size: Int) {
    private val ads = ArrayDeque<NativeAd>()

    fun add(ad: NativeAd) {
        ads.addLast(ad)
        if (ads.size > size) ads.removeFirst().destroy()
    }
}
