/*
 * Holds a loading flag and SOS and nurse call flags, all false by default.
 */
package vn.com.rennelor.feature.functions

data class FunctionState(
    val isLoading: Boolean = false,
    val isCallSos: Boolean = false,
    val isCallNurse: Boolean = false
)
