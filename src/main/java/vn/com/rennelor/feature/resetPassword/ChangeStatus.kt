/*
 * Outcome of a password change: None before any result, then Success or Error.
 */
package vn.com.rennelor.feature.resetPassword

enum class ChangeStatus {
    None,
    Success,
    Error
}
