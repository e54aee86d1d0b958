/*
 * Drives the login screen. handleLogin collects the repository's login stream and, on success,
 * stores the token, email and password, then calls apiGetInfo to fetch and save the profile. Only
 * after that does a one-shot success event go out. Both streams update the shared loading flag and
 * send error messages to _notifyMessage. The language starts as the one LocaleHelper reports for
 * the app context, and the UI can change it later.
 */
package vn.com.rennelor.feature.login

import dagger.hilt.android.lifecycle.HiltViewModel
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import vn.com.braretro.base.BaseVM
import vn.com.braretro.source.Resource
import com.zeugmasolutions.localehelper.LocaleHelper
import vn.com.rennelor.data.source.Repository
import vn.com.rennelor.data.source.local.SharedPrefersManager

@HiltViewModel
class LoginVM @Inject constructor(
    private val repository: Repository,
    private val sharedPrefersManager: SharedPrefersManager,
    @ApplicationContext private val context: Context
) : BaseVM<LoginState>(LoginState()) {
    /**
     * A default channel has no buffer, so the send in apiGetInfo waits until the LiveData below is
     * collecting it.
     */
    private val _isLoginSuccess = Channel<Boolean>()
    private val isLoginSuccess: LiveData<Boolean> = _isLoginSuccess.receiveAsFlow().asLiveData()

    init {
        // Start with the language the app is currently using
        val locale = LocaleHelper.getLocale(context)
        // A code missing from LanguageSymbol, such as "fr", becomes English through fromValue.
        _state.value = stateValue.copy(
            language = LanguageSymbol.fromValue(locale.language)
        )
    }

    fun isLoginSuccess() = isLoginSuccess
    fun handleLogin(email: String, password: String, token: String?) {
        viewModelScope.launch {
            repository.authLogin(email, password, token).collect {
                when (it) {
                    Resource.Loading -> {
                        _state.value = stateValue.copy(isLoading = true)
                    }
                    is Resource.Success -> {
                        // A null payload leaves the stored authorization unchanged, but the email
                        // and password are still saved.
                        it.data?.let { user -> sharedPrefersManager.authorization = user.token }
                        repository.saveEmail(email)
                        repository.savePassword(password)
                        // The profile request runs in its own coroutine, so loading stays true
                        // after this until apiGetInfo clears it.
                        apiGetInfo()
                        _state.value = stateValue.copy(isLoading = true)
                    }
                    is Resource.Error -> {
                        _notifyMessage.send(it.message)
                        _state.value = stateValue.copy(isLoading = false)
                    }
                }
            }
        }
    }

    private fun apiGetInfo() {
        viewModelScope.launch {
            repository.getProfile().collect {
                when (it) {
                    Resource.Loading -> {
                        _state.value = stateValue.copy(isLoading = true)
                    }
                    is Resource.Success -> {
                        it.data?.let { user -> repository.saveUser(user) }
                        // The success event is sent only after the user has been saved, and before
                        // loading is cleared.
                        _isLoginSuccess.send(true)
                        _state.value = stateValue.copy(isLoading = false)
                    }
                    is Resource.Error -> {
                        _notifyMessage.send(it.message)
                        _state.value = stateValue.copy(isLoading = false)
                    }
                    else -> {
                        _state.value = stateValue.copy(isLoading = false)
                    }
                }
            }
        }
    }

    /**
     * Only the state's language changes here; this method applies no locale.
     */
    fun updateLanguageUI(language: LanguageSymbol) {
        _state.value = stateValue.copy(language = language)
    }
}
