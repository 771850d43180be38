/*
 * Sets up the language picker: it orders the default languages around the device locale, stores
 * them in the view model's state and picks an initial selection. The selection comes from an
 * intent extra if one is present, otherwise from the first listed item. The RecyclerView shows
 * that list by collecting the view model's uiState, so the list is built and selected before
 * collection starts. A native ad container is wired up or hidden depending on provider values and
 * a shared preference flag.
 */
package com.elrino.findphone.ui.screen.language

import android.content.res.Resources
import android.os.Build
import android.os.Parcelable
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import storage.AdsHolder
import ad.state.Failed
import app.delay.BaseActivity
import com.elrino.common.model.Language
import com.findmyphone.claptohand.phonefinder.phonelocation.R
import app.databinding.LanguageBaseBinding
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import ui.language.LanguageActivityValueProvider
import ui.language.LanguageAdapter
import ui.language.LanguageItemUiState
import ui.language.LanguageViewModel
import click.ClickListener
import app.findphone.glue.DispatchLambda
import ads.nativead.NativeAdLoader

class LanguageActivity : BaseActivity<LanguageBaseBinding>() {
    val viewModel: LanguageViewModel by viewModels()
    val languageAdapter by lazy { LanguageAdapter() }
    /**
     * These three lazy values come from LanguageActivityValueProvider with different integer
     * selectors and are cast where used: screenName is compared to strings, nativeAdsHelper is
     * cast to NativeAdLoader and hideNativeAds to Boolean.
     */
    val screenName by lazy(LanguageActivityValueProvider(this, 2))
    private val nativeAdsHelper by lazy(LanguageActivityValueProvider(this, 1))
    val hideNativeAds by lazy(LanguageActivityValueProvider(this, 0))

    override fun getLayoutId(): Int = R.layout.activity_language_first_open

    override fun onBeforeInflate() {
        immersive = true
        val currentLocale = Resources.getSystem().configuration.locales[0]
        var currentLanguageCode = currentLocale.language
        viewModel.mutableUiState.update { currentState ->
            val listLanguage = buildList {
                val languageDefault = Language.listDefaultLanguage as ArrayList<Language>
                // The comparison is case-sensitive because ignoreCase is false.
                val languageList = if (currentLanguageCode.equals("fr", false)) {
                    // For French, Hindi, English and French go after the other languages
                    val frenchLang = languageDefault.find { it.languageCode.equals("fr", false) == true }!!
                    val englishLang = languageDefault.find { it.languageCode.equals("en", false) == true }!!
                    val hindiLang = languageDefault.find { it.languageCode.equals("hi", false) == true }!!
                    // The tail order is Hindi, English, French. Each `!!` throws if that code is
                    // missing from the defaults.
                    val lastLanguages = listOf(hindiLang, englishLang, frenchLang)
                    // For example, defaults [en, fr, hi, de, es] become [de, es, hi, en, fr].
                    val otherLanguages = languageDefault
                        .filter { it.languageCode !in listOf("fr", "en", "hi") }
                    otherLanguages + lastLanguages
                } else {
                    // The device language is moved to the third position of the shared default list
                    if (currentLanguageCode != "en" &&
                        languageDefault.find { (it.languageCode.equals(currentLanguageCode, false) == true) } != null
                    ) {
                        val language = languageDefault.first { (it.languageCode.equals(currentLanguageCode, false) == true) }
                        languageDefault.remove(language)
                        // If "de" sits at index 5, it is removed and reinserted at index 2, and
                        // the items formerly at indexes 2 to 4 shift to 3 to 5. After the removal,
                        // add(2) needs at least two items left in the list.
                        languageDefault.add(2, language)
                    }
                    languageDefault
                }
                addAll(languageList.map { LanguageItemUiState(it, false) })
            }
            currentState.copy(listLanguage)
        }

        // From API 33 the typed lookup is used. On older versions an extra that is not a Language
        // becomes null through the safe cast.
        val defaultLanguage = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent?.getParcelableExtra("ARG_DEFAULT_LANGUAGE", Language::class.java)
        } else {
            intent?.getParcelableExtra<Parcelable>("ARG_DEFAULT_LANGUAGE") as? Language
        }
        // Without the extra, the first item of the list just built is selected, which for a French
        // locale is the first language other than fr, en and hi. selectedItem is null only when
        // that list is empty.
        val selectedItem = if (defaultLanguage == null) {
            viewModel.mutableUiState.value.listLanguage.firstOrNull()
        } else {
            LanguageItemUiState(defaultLanguage, false)
        }
        if (selectedItem != null) {
            viewModel.selectLanguage(selectedItem)
        }

        if (screenName == "SCREEN_2") {
            // The scroll is requested before the adapter is attached, so it takes effect at the
            // next layout. A positive scrollOffset moves the first row up by that many pixels.
            binding.recyclerView.layoutManager = LinearLayoutManager(null).apply {
                scrollToPositionWithOffset(0, -scrollOffset)
            }
        } else {
            binding.recyclerView.layoutManager = LinearLayoutManager(null)
        }
        binding.recyclerView.adapter = languageAdapter

        if (!(hideNativeAds as Boolean)) {
            // Exactly one of the two shimmer containers is made visible, and the loader is
            // attached to that same one.
            if (screenName == "SCREEN_1" &&
                AdsHolder.getInstance().sharePref.getBoolean("ui_ads_native_lfo1", false)
            ) {
                binding.nativeAd.shimmerContainerNative.visibility = View.GONE
                binding.includedLayout.shimmerContainerNative.visibility = View.VISIBLE
                val helper = nativeAdsHelper as NativeAdLoader
                helper.attachContainer(binding.flNativeAds)
                helper.attachShimmer(binding.includedLayout.shimmerContainerNative)
                helper.emitResult(Failed.instance)
            } else {
                binding.includedLayout.shimmerContainerNative.visibility = View.GONE
                binding.nativeAd.shimmerContainerNative.visibility = View.VISIBLE
                val helper = nativeAdsHelper as NativeAdLoader
                helper.attachContainer(binding.flNativeAds)
                helper.attachShimmer(binding.nativeAd.shimmerContainerNative)
                helper.emitResult(Failed.instance)
            }
        } else {
            binding.flNativeAds.visibility = View.GONE
        }

        languageAdapter.onItemClick = DispatchLambda(this, 11)
        binding.toolbar.imgChoose.setOnClickListener(ClickListener(this, 4))
        // flowWithLifecycle collects only while the lifecycle is at least STARTED, and
        // distinctUntilChanged skips submitting a list equal to the previous one.
        viewModel.uiState
            .flowWithLifecycle(lifecycle)
            .map { it.listLanguage }
            .distinctUntilChanged()
            .onEach { languageAdapter.submitList(it) }
            .launchIn(lifecycleScope)
    }

    companion object {
        /**
         * JvmField exposes this as a static field, so its value is shared by every
         * LanguageActivity instance.
         */
        @JvmField
        var scrollOffset: Int = 0
    }
}
