/*
 * Describes one app language as a code plus string and drawable resource ids, and can be written
 * to and rebuilt from a Parcel. The companion matches the saved code against a fixed seven-entry
 * list to find the current language. updateResources applies a code as the JVM default locale and
 * to the resources of both the given context and its application context.
 */
package com.elrino.common.model

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import storage.AdsHolder

data class Language(val languageCode: String, val languageNameStrId: Int, val languageIconDrawId: Int) : Parcelable {
    companion object {
        /**
         * The saved PREF_LANGUAGE_CODE, defaulting to "en", is read again for every candidate. A
         * code not in the list falls back to the list's first entry.
         */
        val currentLanguage: Language; get() {
            val languages = listDefaultLanguage
            val match = languages.firstOrNull { candidate ->
                candidate.languageCode == AdsHolder.getInstance().sharePref.getString("PREF_LANGUAGE_CODE", "en")
            }
            // With this list, a saved "de" matches nothing and yields the "fr" entry, not "en".
            return match ?: languages.first()
        }
        /**
         * This builds a new ArrayList on each access, so instances from separate calls are equal
         * but not identical, and a caller may reorder its own copy.
         */
        val listDefaultLanguage: List<Language>; get() = arrayListOf(Language("fr", com.findmyphone.claptohand.phonefinder.phonelocation.R.string.setting_fr, com.findmyphone.claptohand.phonefinder.phonelocation.R.drawable.ic_fr_new),
            Language("en", com.findmyphone.claptohand.phonefinder.phonelocation.R.string.setting_en, com.findmyphone.claptohand.phonefinder.phonelocation.R.drawable.ic_en_new),
            Language("hi", com.findmyphone.claptohand.phonefinder.phonelocation.R.string.setting_hi, com.findmyphone.claptohand.phonefinder.phonelocation.R.drawable.ic_hi_new),
            Language("es", com.findmyphone.claptohand.phonefinder.phonelocation.R.string.setting_es, com.findmyphone.claptohand.phonefinder.phonelocation.R.drawable.ic_es_new),
            Language("zh", com.findmyphone.claptohand.phonefinder.phonelocation.R.string.setting_zh, com.findmyphone.claptohand.phonefinder.phonelocation.R.drawable.ic_zh),
            Language("pt", com.findmyphone.claptohand.phonefinder.phonelocation.R.string.setting_pt, com.findmyphone.claptohand.phonefinder.phonelocation.R.drawable.ic_pt_new),
            Language("ru", com.findmyphone.claptohand.phonefinder.phonelocation.R.string.setting_ru, com.findmyphone.claptohand.phonefinder.phonelocation.R.drawable.ic_ru))
        @JvmField val CREATOR: Parcelable.Creator<Language> = Language.Creator()
        /**
         * Builds a fresh Configuration carrying only the locale and pushes it into both resources
         * objects, so strings looked up through the application context follow the same language.
         */
        fun updateResources(context: Context, language: String) {
            java.util.Locale.setDefault(java.util.Locale(language))
            val config = android.content.res.Configuration()
            config.locale = java.util.Locale(language)
            context.resources.updateConfiguration(config, context.resources.displayMetrics)
            context.applicationContext.resources.updateConfiguration(config, context.applicationContext.resources.displayMetrics)
        }
    }
    class Creator : Parcelable.Creator<Language> {
        override fun newArray(size: Int): Array<Language?> = arrayOfNulls(size)
        /**
         * Reads the values in the order writeToParcel wrote them: code, name id, icon id; swapping
         * the order on either side would mix up the two ints.
         */
        override fun createFromParcel(parcel: Parcel): Language = Language(parcel.readString()!!, parcel.readInt(), parcel.readInt())
    }
    /**
     * No file descriptors are written, so no content flags are reported.
     */
    override fun describeContents(): Int = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(languageCode)
        out.writeInt(languageNameStrId)
        out.writeInt(languageIconDrawId)
    }
}
