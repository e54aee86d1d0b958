/*
 * Keeps the language screen's state. Init seeds both the original and the selected language from
 * the locale LocaleHelper reports for the app context. updateLanguage replaces only the selection,
 * leaving originLanguage as the base that confirm compares against.
 */
package vn.com.rennelor.feature.language

import dagger.hilt.android.lifecycle.HiltViewModel
import android.content.Context

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject

import vn.com.braretro.base.BaseVM
import com.zeugmasolutions.localehelper.LocaleHelper
import vn.com.rennelor.data.source.Repository
import vn.com.rennelor.feature.login.LanguageSymbol

@HiltViewModel
class LanguageSettingVM @Inject constructor(
    private val repository: Repository,
    @ApplicationContext private val context: Context
) : BaseVM<LanguageSettingState>(LanguageSettingState()) {

    init {
        val locale = LocaleHelper.getLocale(context)
        val language = LanguageSymbol.fromValue(locale.language)
        // Both fields start equal, so confirm does nothing until a different language is picked.
        _state.value = stateValue.copy(
            originLanguage = LanguageSymbol.fromValue(locale.language),
            language = language
        )
    }

    fun updateLanguage(language: LanguageSymbol) {
        _state.value = stateValue.copy(language = language)
    }
}
