/*
 * Immutable screen state. The doctors field stays null until a successful load returns data.
 */
package vn.com.rennelor.feature.doctors

import vn.com.rennelor.data.model.Profile

data class DoctorsState(
    val isLoading: Boolean = false,
    val doctors: List<Profile>? = null,
)
