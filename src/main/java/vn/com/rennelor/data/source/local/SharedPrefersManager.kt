/*
 * Gives typed property access to values kept in one SharedPreferences instance. Each property
 * hands its reads and writes to a SharePreferenceExt delegate bound to a fixed key from the
 * companion object. Assigning a property stores the value under that key, and reading the property
 * fetches the stored value.
 */
package vn.com.rennelor.data.source.local

import android.content.SharedPreferences

import vn.com.braretro.source.SharePreferenceExt

class SharedPrefersManager(
    private val preferences: SharedPreferences
) {
    /**
     * The String properties are nullable, while the Boolean, Int and Long properties below are
     * declared non-null.
     */
    var authorization: String? by SharePreferenceExt.SharedPrefParameter(PREF_AUTHORIZATION, preferences)
    var cameraPermissionDeny: Boolean by SharePreferenceExt.SharedPrefBooleanParameter(
        PREF_CAMERA_DENY,
        preferences
    )
    var writePermissionDeny: Boolean by SharePreferenceExt.SharedPrefBooleanParameter(
        PREF_PERMISSION_DENY,
        preferences
    )
    var appId: String? by SharePreferenceExt.SharedPrefParameter(PREF_APP_ID, preferences)
    var vsId: String? by SharePreferenceExt.SharedPrefParameter(PREF_VS_ID, preferences)
    var vsIdType: Int by SharePreferenceExt.SharedPrefIntParameter(PREF_VS_ID_TYPE, preferences)
    var scope: Long by SharePreferenceExt.SharedPrefLongParameter(PREF_SCOPE, preferences)
    var vsIdCompare: String? by SharePreferenceExt.SharedPrefParameter(PREF_VS_ID_COMPARE, preferences)
    var isAppForeground: Boolean by SharePreferenceExt.SharedPrefBooleanParameter(PREF_APP_RUNNING, preferences)

    /**
     * Removes only the authorization entry; apply changes the in-memory preferences at once and
     * writes to disk asynchronously, without reporting failure.
     */
    fun clearAuthorization() {
        preferences.edit()
            .remove(PREF_AUTHORIZATION)
            .apply()
    }

    /**
     * These key names must stay stable so that values saved earlier can still be found.
     */
    companion object {
        private const val PREF_AUTHORIZATION = "authorization"
        private const val PREF_CAMERA_DENY = "cameraPermissionDeny"
        private const val PREF_PERMISSION_DENY = "writePermissionDeny"
        private const val PREF_APP_ID = "appId"
        private const val PREF_VS_ID = "vsId"
        private const val PREF_SCOPE = "scope"
        private const val PREF_APP_RUNNING = "appRunning"

        private const val PREF_VS_ID_TYPE = "vsIdType"
        private const val PREF_VS_ID_COMPARE = "vsIdCompare"
    }
}
