package settings

import app.datastore.prefs.PreferenceKey

/**
 * The data-store key ModeCollector's mode 1 reads.
 */
object PrefKeyNames {
    @JvmField
    val key = PreferenceKey("pref_request")
}

/**
 * The string stored under PrefKeyNames.key, or null.
 */
data class PrefRequest(val value: String?)
