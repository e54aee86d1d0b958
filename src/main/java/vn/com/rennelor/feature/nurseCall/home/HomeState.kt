/*
 * Holds the nurse-call home screen state. Every field has a default, so HomeState() means the Home
 * tab, not loading, with no pages, calls or results and both page counters at 0.
 */
package vn.com.rennelor.feature.nurseCall.home

import vn.com.rennelor.data.model.CallModel
import vn.com.rennelor.data.model.CallModelPage
import vn.com.rennelor.feature.nurseCall.NurseTab

data class HomeState(val isLoading: Boolean = false, val tabController: NurseTab = NurseTab.Home,
            val nursePage: List<CallModelPage>? = null, val mainNurseCall: CallModel? = null,
            val tab: NurseTab = NurseTab.Home, val result: List<CallModel>? = null, val
            currentPage: Int = 0, val maxPage: Int = 0)
