/*
 * Stores the user profile, refresh time, SOS confirm queue, email, password, call settings, nurse
 * call history and rooms in one Preferences DataStore, keeping structured values as JSON strings
 * through the injected Json. Each read is a Flow on dataStore.data that swaps an IOException for
 * empty preferences, so collectors get defaults such as an empty Profile, an empty list or null,
 * while other exceptions still reach the collector. Writes go through dataStore.edit, and each one
 * replaces the whole value under its key. Null arguments are ignored by some setters and remove
 * the key in others.
 */
package vn.com.rennelor.data.source.local

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.emptyPreferences
import java.io.IOException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import vn.com.rennelor.data.model.CallModel
import vn.com.rennelor.data.model.Profile
import vn.com.rennelor.data.model.Room
import vn.com.rennelor.data.model.Setting
import vn.com.rennelor.data.model.SosCaseConfirmQueue
import vn.com.rennelor.data.source.Local

/**
 * Implementation of Local data source
 */
class LocalImpl(
    private val dataStore: DataStore<Preferences>,
    internal val jsonConverter: Json
) : Local {
    /**
     * The catch sits before map, so it only covers failures while reading the file; a malformed
     * JSON string under USER_DETAIL throws from decodeFromString in map and reaches the collector.
     */
    private val userPreferencesFlow: Flow<Profile> = dataStore.data
        .catch { exception ->
            if (exception is IOException) emit(emptyPreferences()) else throw exception
        }
        .map { preferences ->
            val data = preferences[PreferencesKeys.USER_DETAIL]
            // A missing key gives a default-constructed Profile, so collectors never get null,
            // even after deleteUser.
            if (data == null) {
                Profile()
            } else {
                jsonConverter.decodeFromString<Profile>(data)
            }
        }

    /**
     * The Int is stored natively rather than as JSON, and null is emitted when no time has ever
     * been saved.
     */
    private val timeRefresh: Flow<Int?> = dataStore.data
        .catch { exception ->
            if (exception is IOException) emit(emptyPreferences()) else throw exception
        }
        .map { preferences -> preferences[PreferencesKeys.TIME_REFRESH] }

    private val sosCaseConfirmQueues: Flow<List<SosCaseConfirmQueue>> =
        dataStore.data.catch { exception ->
            if (exception is IOException) emit(emptyPreferences()) else throw exception
        }
            .map { preferences ->
                val data = preferences[PreferencesKeys.SOS_CASE_CONFIRM_QUEUE]
                // A missing key gives an empty list, which is also what collectors see after
                // updateSosCaseConfirmQueue(null) removes the key.
                if (data == null) {
                    emptyList()
                } else {
                    jsonConverter.decodeFromString<List<SosCaseConfirmQueue>>(data)
                }
            }

    /**
     * Decoding is delegated by function reference to mapUserPreferences, which applies the same
     * missing-key default.
     */
    private val settingFlow = dataStore.data
        .catch { exception ->
            if (exception is IOException) emit(emptyPreferences()) else throw exception
        }
        .map(::mapUserPreferences)

    /**
     * mapNurseCalls decodes the HISTORY_NURSE JSON and gives an empty list when the key is absent.
     */
    private val historyNurseCall = dataStore.data
        .catch { exception ->
            if (exception is IOException) emit(emptyPreferences()) else throw exception
        }
        .map(::mapNurseCalls)
    
    /**
     * mapRooms reads the ROOMS key in the same way.
     */
    private val roomPreference = dataStore.data
        .catch { exception ->
            if (exception is IOException) emit(emptyPreferences()) else throw exception
        }
        .map(::mapRooms)

    /**
     * The same cached flow instance is returned on every call, and DataStore re-emits to it after
     * each edit.
     */
    override fun getUser(): Flow<Profile> {
        return userPreferencesFlow
    }

    override suspend fun saveUser(user: Profile?) {
        // A null profile leaves the stored one untouched; deleteUser is the only way to clear it.
        if (user == null) return
        // The whole profile is re-encoded on each save, so a partial Profile overwrites every
        // stored field.
        dataStore.edit { preferences ->
            val userString = jsonConverter.encodeToString(user)
            preferences[PreferencesKeys.USER_DETAIL] = userString
        }
    }

    override suspend fun deleteUser() {
        dataStore.edit { preferences ->
            preferences.remove(PreferencesKeys.USER_DETAIL)
        }
    }

    override fun getTimeRefresh(): Flow<Int?> {
        return timeRefresh
    }

    override suspend fun updateTimeRefresh(time: Int?) {
        // Null is ignored here, so the last stored refresh time stays in place.
        if (time == null) return
        dataStore.edit { preferences ->
            preferences[PreferencesKeys.TIME_REFRESH] = time
        }
    }

    override fun getSosCaseConfirmQueue(): Flow<List<SosCaseConfirmQueue>> {
        return sosCaseConfirmQueues
    }

    override suspend fun updateSosCaseConfirmQueue(list: List<SosCaseConfirmQueue>?) {
        // Null clears the queue, while an empty list is stored as an empty JSON array that also
        // decodes back to an empty list.
        if (list == null) {
            dataStore.edit { preferences ->
                preferences.remove(PreferencesKeys.SOS_CASE_CONFIRM_QUEUE)
            }
            return
        }
        dataStore.edit { preferences ->
            val queuesString = jsonConverter.encodeToString(list)
            preferences[PreferencesKeys.SOS_CASE_CONFIRM_QUEUE] = queuesString
        }
    }

    override fun getEmail(): Flow<String?> {
        // A new flow is built on each call, unlike the cached flows held in fields.
        return dataStore.data
            .catch { exception ->
                if (exception is IOException) emit(emptyPreferences()) else throw exception
            }
            .map { preferences -> preferences[PreferencesKeys.EMAIL] }
    }

    override suspend fun saveEmail(email: String?) {
        if (email == null) {
            dataStore.edit { preferences ->
                preferences.remove(PreferencesKeys.EMAIL)
            }
            return
        }
        dataStore.edit { preferences ->
            preferences[PreferencesKeys.EMAIL] = email
        }
    }

    override fun getPassword(): Flow<String?> {
        return dataStore.data
            .catch { exception ->
                if (exception is IOException) emit(emptyPreferences()) else throw exception
            }
            .map { preferences -> preferences[PreferencesKeys.PASSWORD]?.let(PasswordCipher::decrypt) }
    }

    override suspend fun savePassword(password: String?) {
        if (password == null) {
            dataStore.edit { preferences ->
                preferences.remove(PreferencesKeys.PASSWORD)
            }
            return
        }
        // Only the PasswordCipher output is persisted, and getPassword reverses it on read.
        dataStore.edit { preferences ->
            preferences[PreferencesKeys.PASSWORD] = PasswordCipher.encrypt(password)
        }
    }

    override fun getCallPreferences(): Flow<Setting> {
        return settingFlow
    }

    override fun getNurseCall(): Flow<List<CallModel>> {
        return historyNurseCall
    }

    override suspend fun updateCallModel(data: List<CallModel?>?) {
        // Null is ignored, so the existing history is kept; removeNurseCallHistory clears it
        // instead.
        if (data == null) {
            return
        }
        dataStore.edit { preferences ->
            val dataString = jsonConverter.encodeToString(data)
            preferences[PreferencesKeys.HISTORY_NURSE] = dataString
        }
    }

    override suspend fun removeNurseCallHistory() {
        dataStore.edit { preferences ->
            preferences.remove(PreferencesKeys.HISTORY_NURSE)
        }
    }

    override fun getRooms(): Flow<List<Room>> {
        return roomPreference
    }

    override suspend fun updateRooms(data: List<Room?>?) {
        // Null leaves the stored rooms unchanged, and there is no matching remove method in this
        // class.
        if (data == null) {
            return
        }
        dataStore.edit { preferences ->
            val dataString = jsonConverter.encodeToString(data)
            preferences[PreferencesKeys.ROOMS] = dataString
        }
    }

    override suspend fun saveCallPreferences(callPrefs: Setting?) {
        // A null setting is ignored, and getCallPreferences keeps emitting the last saved value or
        // the default Setting.
        if (callPrefs == null) return
        dataStore.edit { preferences ->
            val userPreferenceString = jsonConverter.encodeToString(callPrefs)
            preferences[PreferencesKeys.SETTING] = userPreferenceString
        }
    }

    /**
     * This function backs settingFlow and gives a default Setting when the SETTING key is absent.
     */
    internal fun mapUserPreferences(preferences: Preferences): Setting {
        val data = preferences[PreferencesKeys.SETTING]
        return if (data == null) {
            Setting()
        } else {
            jsonConverter.decodeFromString(data)
        }
    }

    /**
     * This function backs historyNurseCall; when the key is absent it returns an empty list
     * without calling the decoder.
     */
    internal fun mapNurseCalls(preferences: Preferences): List<CallModel> {
        val data = preferences[PreferencesKeys.HISTORY_NURSE]
        return if (data == null) {
            emptyList()
        } else {
            jsonConverter.decodeFromString(data)
        }
    }

    /**
     * This function backs roomPreference; an absent ROOMS key gives an empty list, and a stored
     * value is decoded as a whole list.
     */
    internal fun mapRooms(preferences: Preferences): List<Room> {
        val data = preferences[PreferencesKeys.ROOMS]
        return if (data == null) {
            emptyList()
        } else {
            jsonConverter.decodeFromString(data)
        }
    }
}
