/*
 * Holds an optional bell ID and button value, both defaulting to null.
 */
package vn.com.rennelor.data.model

data class BellReceiver(
    val bellID: String? = null,
    val button: String? = null,
    )
