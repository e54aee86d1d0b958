/*
 * Holds only isLoading, which defaults to false (the idle state).
 */
package vn.com.rennelor.feature.forgetPassword

data class ForgetPasswordState(
    val isLoading: Boolean = false
)
