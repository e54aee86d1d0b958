/*
 * Serializable wrapper for one optional timeRefresh integer, which is null when absent from
 * decoded input.
 */
package vn.com.rennelor.data.model

import kotlinx.serialization.Serializable

@Serializable
data class TimeRefresh(val timeRefresh: Int? = null)
