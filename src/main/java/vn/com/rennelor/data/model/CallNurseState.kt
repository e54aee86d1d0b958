/*
 * Enumerates five fixed states, with ordinals 0 to 4 in declaration order.
 */
package vn.com.rennelor.data.model

enum class CallNurseState {
    Call,
    Clear,
    Present,
    MCA,
    VIOLENT,
}
