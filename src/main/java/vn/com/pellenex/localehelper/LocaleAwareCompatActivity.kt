package vn.com.pellenex.localehelper

import android.content.Context
import androidx.appcompat.app.AppCompatActivity

/**
 * An activity shown in the language LocaleHelper keeps; updateLocale switches it and recreates
 * the activity so that its strings follow.
 */
open class LocaleAwareCompatActivity : AppCompatActivity() {
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(LocaleHelper.onAttach(newBase))
    }

    fun updateLocale(language: String) {
        if (LocaleHelper.getLocale(this).language == language) return
        LocaleHelper.setLocale(this, language)
        recreate()
    }
}
