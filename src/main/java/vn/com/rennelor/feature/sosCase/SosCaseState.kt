/*
 * Holds the SOS case screen's state as one immutable value: loading flag, SOS types and cases, the
 * chosen type and case, department and hospital names, call and back states, and timing values.
 */
package vn.com.rennelor.feature.sosCase

import vn.com.rennelor.data.model.SosCase
import vn.com.rennelor.data.model.SosType
import vn.com.rennelor.data.model.UserPageView
import vn.com.rennelor.feature.main.MainVM

/**
 * As a data class it has value equality and copy(), so a changed state can be built by copying
 * only the fields that differ; every field has a default.
 */
data class SosCaseState(
    val isLoading: Boolean = false,
    val sosTypes: List<SosType>? = null,
    val backInSosCaseState: BackState = BackState.Disable,
    val sosCaseName: String?=null,
    val departmentName: String?=null,
    val departmentId: Long? = null,
    val hospitalName: String?=null,
    val sosCaseIdSelected:Long? = null,
    val callState: CallState = CallState.None,
    val sosCases: List<SosCase>? = null,
    val doctorsPages: List<UserPageView>?= null,
    val sosTypeSelected: SosType? = null,
    val supportPhone: String? =null,
    val showTextNoEmergency: Boolean = false,
    val isShowSosCaseEmpty: Boolean = true,
    val timeEndCal: Long = 5,
    val timeRefreshApi:Int = MainVM.TimeRefreshDefault

)
