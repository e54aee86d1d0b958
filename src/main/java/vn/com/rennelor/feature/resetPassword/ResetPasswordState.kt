package vn.com.rennelor.feature.resetPassword

/**
 * phoneNumber stays null until getUser emits a non-null user.
 */
data class ResetPasswordState(
    val isLoading: Boolean = false,
    val phoneNumber: String? = null,
    val isChangePasswordStatus: ChangeStatus = ChangeStatus.None,
)
