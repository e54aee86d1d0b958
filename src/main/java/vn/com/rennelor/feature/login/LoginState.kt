/*
 * Login screen state: loading flag plus language, defaulting to English.
 */
package vn.com.rennelor.feature.login

data class LoginState(
    val isLoading: Boolean = false,
    val language: LanguageSymbol = LanguageSymbol.English
)
