/*
 * originLanguage is the language at open, and language is the pending choice, applied only on
 * confirm.
 */
package vn.com.rennelor.feature.language

import vn.com.rennelor.feature.login.LanguageSymbol

data class LanguageSettingState(
    val isLoading: Boolean = false,
    val originLanguage: LanguageSymbol = LanguageSymbol.Vietnam,
    val language: LanguageSymbol = LanguageSymbol.Vietnam,
)
