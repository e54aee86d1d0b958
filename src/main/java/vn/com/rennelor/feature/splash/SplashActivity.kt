/*
 * Chooses the first screen after launch. It reads the stored preferences once and decodes the
 * saved user profile from JSON if one is there. With no profile it starts the login screen;
 * otherwise it starts the main screen. Extras on the launching intent, such as the case and
 * document ids the messaging service puts there, are passed on to the main screen.
 */
package vn.com.rennelor.feature.splash

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import vn.com.rennelor.data.model.Profile
import vn.com.rennelor.data.source.Repository
import vn.com.rennelor.data.source.local.PreferencesKeys
import vn.com.rennelor.di.dataStore
import vn.com.rennelor.feature.login.LoginActivity
import vn.com.rennelor.feature.main.MainActivity

@AndroidEntryPoint(AppCompatActivity::class)
class SplashActivity : Hilt_SplashActivity() {

    private var job: Job? = null
    @Inject
    lateinit var jsonConverter: Json
    @Inject
    lateinit var repository: Repository

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        job = lifecycleScope.launch {
            // first() takes one snapshot of the preferences and then stops collecting, so later
            // preference changes do not change which screen opens.
            dataStore.data.first().let { pref ->
                val primitiveUserDetails = pref[PreferencesKeys.USER_DETAIL]
                val mProfile: Profile? = if (primitiveUserDetails != null) {
                    jsonConverter.decodeFromString(Profile.serializer(), primitiveUserDetails)
                } else null
                if (mProfile == null) {
                    val intent = Intent(this@SplashActivity, LoginActivity::class.java).apply {
                    }
                    startActivity(intent)
                } else if (intent.extras != null) {
                    val intent = Intent(this@SplashActivity, MainActivity::class.java).apply {
                        putExtras(this@SplashActivity.intent?.extras!!)
                    }
                    startActivity(intent)
                } else {
                    val intent = Intent(this@SplashActivity, MainActivity::class.java).apply {
                    }
                    startActivity(intent)
                }
            }
            job?.cancel()
            job = null
        }
    }
}
