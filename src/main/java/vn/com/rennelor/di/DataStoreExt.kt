package vn.com.rennelor.di

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

/**
 * The app's one preferences DataStore; AppModule hands the same instance to LocalImpl.
 */
val Context.dataStore: DataStore<Preferences> by preferencesDataStore(name = "rennelor")
