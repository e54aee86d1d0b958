/*
 * Holds the history screen's immutable state: a loading flag, the loaded calls and rooms, the room
 * and date-range filters, and the hospital email.
 */
package vn.com.rennelor.feature.nurseCall.history

import java.util.Date
import vn.com.rennelor.data.model.CallModel
import vn.com.rennelor.data.model.Room

data class HistoryState(
    val isLoading: Boolean = false,
    val histories: List<CallModel>? = null,
    val rooms: List<Room>? = null,
    val roomFilter: String? = null,
    val dateStartFilter: Date? = null,
    val dateEndFilter: Date? = null,
    val emailHospital: String? = null,
)
