package vn.com.rennelor.feature.nurseCall.settings

import vn.com.rennelor.data.model.Setting

// Data class cho Model trạng thái của màn hình
data class CallSettingState(
    val isLoading: Boolean = false,
    val callPrefs: Setting? = null
)
