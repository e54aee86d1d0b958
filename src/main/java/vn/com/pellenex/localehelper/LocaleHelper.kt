package vn.com.pellenex.localehelper

import android.content.Context
import android.content.res.Configuration
import java.util.Locale

/**
 * Keeps the app's chosen language in its own preferences and applies it to a context.
 */
object LocaleHelper {
    private const val PREFERENCES = "locale_helper"
    private const val KEY_LANGUAGE = "language"

    /**
     * The chosen locale, or the device's default when none was chosen yet.
     */
    fun getLocale(context: Context): Locale {
        val language = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)
            .getString(KEY_LANGUAGE, null)
        return if (language == null) Locale.getDefault() else Locale(language)
    }

    fun setLocale(context: Context, language: String) {
        context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).edit()
            .putString(KEY_LANGUAGE, language).commit()
    }

    /**
     * A context whose resources use the chosen locale.
     */
    fun onAttach(context: Context): Context {
        val locale = getLocale(context)
        Locale.setDefault(locale)
        val configuration = Configuration(context.resources.configuration)
        configuration.setLocale(locale)
        return context.createConfigurationContext(configuration)
    }
}
