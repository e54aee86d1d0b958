/*
 * Holds the missed-call screen's state; monthFilter defaults to the current month numbered 1–12,
 * because Calendar.MONTH starts at 0.
 */
package vn.com.rennelor.feature.nurseCall.missCall

import java.util.Calendar
import vn.com.rennelor.data.model.CallModel

data class MissCallState(
    val isLoading: Boolean = false,
    val monthFilter: Int = Calendar.getInstance().get(Calendar.MONTH) + 1,
    val missCallLst: List<CallModel>? = null
)
