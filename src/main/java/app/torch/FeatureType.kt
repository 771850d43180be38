package app.torch

import com.findmyphone.claptohand.phonefinder.phonelocation.R

/**
 * The features that run as foreground services. HomeActivity stops the service by ordinal (0 the
 * clap detector, 1 the charger alarm), and the notification carries the constant's name.
 */
enum class FeatureType(val nameResId: Int) {
    Clappy(R.string.feature_clappy),
    ChangerDisconnect(R.string.feature_charger_disconnect)
}
