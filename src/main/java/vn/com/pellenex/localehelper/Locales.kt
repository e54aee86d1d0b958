package vn.com.pellenex.localehelper

import java.util.Locale

/**
 * The languages the app offers.
 */
object Locales {
    val Vietnamese: Locale = Locale("vi")
    val English: Locale = Locale("en")
}
