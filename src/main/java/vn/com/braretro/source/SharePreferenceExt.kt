package vn.com.braretro.source

import android.content.SharedPreferences
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Property delegates over one SharedPreferences key each. Writing null to a String key removes it.
 */
object SharePreferenceExt {
    class SharedPrefParameter(private val key: String, private val preferences: SharedPreferences) :
        ReadWriteProperty<Any, String?> {
        override fun getValue(thisRef: Any, property: KProperty<*>): String? = preferences.getString(key, null)

        override fun setValue(thisRef: Any, property: KProperty<*>, value: String?) {
            if (value == null) preferences.edit().remove(key).apply()
            else preferences.edit().putString(key, value).apply()
        }
    }

    class SharedPrefBooleanParameter(private val key: String, private val preferences: SharedPreferences) :
        ReadWriteProperty<Any, Boolean> {
        override fun getValue(thisRef: Any, property: KProperty<*>): Boolean = preferences.getBoolean(key, false)

        override fun setValue(thisRef: Any, property: KProperty<*>, value: Boolean) {
            preferences.edit().putBoolean(key, value).apply()
        }
    }

    class SharedPrefIntParameter(private val key: String, private val preferences: SharedPreferences) :
        ReadWriteProperty<Any, Int> {
        override fun getValue(thisRef: Any, property: KProperty<*>): Int = preferences.getInt(key, 0)

        override fun setValue(thisRef: Any, property: KProperty<*>, value: Int) {
            preferences.edit().putInt(key, value).apply()
        }
    }

    class SharedPrefLongParameter(private val key: String, private val preferences: SharedPreferences) :
        ReadWriteProperty<Any, Long> {
        override fun getValue(thisRef: Any, property: KProperty<*>): Long = preferences.getLong(key, 0L)

        override fun setValue(thisRef: Any, property: KProperty<*>, value: Long) {
            preferences.edit().putLong(key, value).apply()
        }
    }
}
