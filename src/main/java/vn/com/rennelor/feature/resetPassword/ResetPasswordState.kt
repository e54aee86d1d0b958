package vn.com.rennelor.feature.resetPassword

/**
 * email stays null until getUser emits a non-null user.
 */
data class ResetPasswordState(
    val isLoading: Boolean = false,
    val email: String? = null,
    val changePasswordStatus: ChangeStatus = ChangeStatus.None,
)
