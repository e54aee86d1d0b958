/*
 * Holds one immutable snapshot of state where every field has a default, so MainState() starts
 * with loading off, both page and nurse SOS flags on, and all other fields null.
 */
package vn.com.rennelor.feature.main

import vn.com.rennelor.data.model.MakeCallDetail
import vn.com.rennelor.data.model.Profile
import vn.com.rennelor.data.model.SosCase
import vn.com.rennelor.data.model.User

/**
 * Being a data class, it is changed through copy(), which keeps every field not passed, and two
 * states with equal fields compare equal.
 */
data class MainState(
    val isLoading: Boolean = false,
    val user: Profile? = null,
    val departmentId: Long? = null,
    val sosCases: List<SosCase>? = null,
    val doctors: List<User>? = null,
    val sosCaseId: Long? = null,
    val departmentName: String? = null,
    val userName: String? = null,
    val isRenneLorPage: Boolean = true,
    val isNurseSosEnable: Boolean = true,
    val sosCaseIdNotify: Long? = null,
    val documentId: String? = null,
    val makeCallDetail: MakeCallDetail? = null
)
