/*
 * Four call states; SosCaseAdapter ignores taps on cases while the state is Calling.
 */
package vn.com.rennelor.feature.sosCase

enum class CallState {
    None,
    AllowCall,
    Calling,
    EndCall
}
