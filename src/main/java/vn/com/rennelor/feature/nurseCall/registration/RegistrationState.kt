/*
 * Holds a loading flag, the selected room and the room and bell lists, all starting false or null.
 */
package vn.com.rennelor.feature.nurseCall.registration

import vn.com.rennelor.data.model.CallModel
import vn.com.rennelor.data.model.Room

data class RegistrationState(
    val isLoading:Boolean = false,
    val roomSelected: Room?= null,
    val roomList: List<Room>?= null,
    val bellList: List<CallModel>?= null
)
