/*
 * Maps language codes to supported languages, falling back to English otherwise.
 */
package vn.com.rennelor.feature.login

enum class LanguageSymbol(val value: String) {
    English("en"),
    Vietnam("vi");

    companion object {
        fun fromValue(value: String) = values().find { it.value == value } ?: English
    }
}
