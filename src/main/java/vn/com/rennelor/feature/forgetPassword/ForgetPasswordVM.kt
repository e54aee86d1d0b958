/*
 * Runs a forgot-password request for an email and maps each Resource the repository emits onto
 * state and two channels. Loading raises isLoading. Success sends true. Error sends its message to
 * _message and then sends false. Only Success and Error clear isLoading.
 */
package vn.com.rennelor.feature.forgetPassword

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import vn.com.braretro.base.BaseVM
import vn.com.braretro.source.Resource
import vn.com.rennelor.data.source.Repository

@HiltViewModel
class ForgetPasswordVM @Inject constructor(private val repository: Repository) : BaseVM<ForgetPasswordState>(ForgetPasswordState()) {

    /**
     * Rendezvous channel: each result reaches one collector once, and send suspends until the
     * screen collects it. A flow, not a LiveData, so a new screen is not handed the last result.
     */
    private val _forgetPasswordStatus = Channel<Boolean>()
    val forgetPasswordStatus: Flow<Boolean> = _forgetPasswordStatus.receiveAsFlow()

    fun sendForgetPassword(email: String){
        viewModelScope.launch {
            // Emissions are handled one at a time in arrival order, so a Loading followed by an
            // Error ends with isLoading false.
            repository.forgetPassword(email).collect {
                when(it){
                    is Resource.Loading ->{
                        _state.value = stateValue.copy(isLoading = true)
                    }
                    is Resource.Success->{
                        // This send suspends until the screen collects it, so isLoading stays true
                        // until the result is received.
                        _forgetPasswordStatus.send(true)
                        _state.value = stateValue.copy(isLoading = false)
                    }

                    is Resource.Error ->{
                        _message.send(it.message)
                        _forgetPasswordStatus.send(false)
                        _state.value = stateValue.copy(isLoading = false)
                    }
                }

            }

        }

    }


}
