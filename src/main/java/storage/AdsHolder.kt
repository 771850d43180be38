package storage

import android.content.Context
import android.content.SharedPreferences

/**
 * The app's preferences: remote-config flags and the user's settings, in one SharedPreferences.
 * App.onCreate gives it the application context before anything reads it.
 */
class AdsHolder private constructor(context: Context) {
    @JvmField val sharePref: SharedPreferences =
        context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)

    /**
     * How often the notification permission was denied while blocked.
     */
    var deniedCount: Int
        get() = sharePref.getInt("PREF_DENIED_COUNT", 0)
        set(value) = sharePref.edit().putInt("PREF_DENIED_COUNT", value).apply()

    companion object {
        private var instance: AdsHolder? = null

        @JvmStatic
        fun init(context: Context) {
            instance = AdsHolder(context.applicationContext)
        }

        @JvmStatic
        fun getInstance(): AdsHolder = instance!!
    }
}
