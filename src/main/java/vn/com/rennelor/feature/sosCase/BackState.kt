/*
 * Enumerates four back states (Disable, Enable, Calling, AllowEndCall); the enum itself holds no
 * behaviour.
 */
package vn.com.rennelor.feature.sosCase

enum class BackState {
    Disable,
    Enable,
    Calling,
    AllowEndCall
}
