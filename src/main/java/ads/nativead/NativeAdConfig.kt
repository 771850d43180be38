package ads.nativead

import ad.state.AdResult
import app.ads.base.AdListener
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * One native ad placement: its unit, its template layout and its remote flag. Placements with the
 * same unit and template are equal, so a preload for one serves the other.
 */
open class NativeAdConfig(val enabled: Boolean, val layoutRes: Int, val adUnitId: String) : AdListener {
    /** Requests for this placement (NativeAdLoader.emitResult). */
    val refreshFlow = MutableSharedFlow<AdResult>(extraBufferCapacity = 1)

    fun layoutType(): Int = layoutRes

    override fun isVisible(): Boolean = true

    override fun isEnabled(): Boolean = enabled

    override fun equals(other: Any?): Boolean =
        other is NativeAdConfig && other.adUnitId == adUnitId && other.layoutRes == layoutRes

    override fun hashCode(): Int = adUnitId.hashCode() * 31 + layoutRes

    override fun toString(): String = "${javaClass.simpleName}($adUnitId)"
}
