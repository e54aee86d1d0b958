/*
 * Pairs a renneLorId with a docId; both are required and non-null.
 */
package vn.com.rennelor.data.model.eventBus

data class RenneLorEvent(
    val renneLorId: String, val docId: String
)
