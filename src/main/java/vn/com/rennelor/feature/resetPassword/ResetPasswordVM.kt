/*
 * Runs a password change for the current user. Init copies the repository user's email into state.
 * handleChangePassword needs that email, builds a ChangePasswordRQ and maps each Resource emission
 * onto isLoading and changePasswordStatus. updateChangePasswordState lets the caller set the
 * status directly.
 */
package vn.com.rennelor.feature.resetPassword

import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import vn.com.braretro.base.BaseVM
import vn.com.braretro.source.Resource
import vn.com.rennelor.data.model.request.ChangePasswordRQ
import vn.com.rennelor.data.source.Repository

@HiltViewModel
class ResetPasswordVM @Inject constructor(
    val repository: Repository
) : BaseVM<ResetPasswordState>(
    ResetPasswordState()
) {
    init {
        viewModelScope.launch {
            // Null users are skipped, so email keeps its last value rather than being cleared.
            repository.getUser().collect { user ->
                user?.let { profile ->
                    _state.value = stateValue.copy(email = profile.email)
                }
            }
        }
    }

    fun handleChangePassword(oldPassword: String, newPassword: String, confirmPassword: String) {
        // With no email yet the call is dropped: no request is sent and no status is set.
        val email = stateValue.email ?: return
        viewModelScope.launch {
            val request = ChangePasswordRQ(
                email = email,
                oldPassword = oldPassword,
                password = newPassword,
                confirmPassword = confirmPassword
            )
            // Each emission overwrites state, so Loading followed by Success ends with isLoading
            // false and status Success.
            repository.changePasswordAfterLogin(request).collect {
                _state.value = when (it) {
                    is Resource.Error -> {
                        stateValue.copy(
                            isLoading = false,
                            changePasswordStatus = ChangeStatus.Error
                        )
                    }
                    // Loading keeps the previous changePasswordStatus, so an old Success or Error
                    // stays set during a retry unless it was reset first.
                    Resource.Loading -> {
                        stateValue.copy(
                            isLoading = true
                        )
                    }
                    is Resource.Success -> {
                        stateValue.copy(
                            isLoading = false,
                            changePasswordStatus = ChangeStatus.Success
                        )
                    }
                }
            }
        }
    }

    /**
     * Only the status is replaced; isLoading and email are kept.
     */
    fun updateChangePasswordState(status: ChangeStatus) {
        _state.value = stateValue.copy(
            changePasswordStatus = status
        )
    }
}
