/*
 * Keeps call preference settings in state: on creation it starts collecting the repository's
 * preferences into CallSettingState.callPrefs, and saveCallPreferences hands a Setting to the
 * repository without touching state itself.
 */
package vn.com.rennelor.feature.nurseCall.settings

import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import vn.com.braretro.base.BaseVM
import vn.com.rennelor.data.model.Setting
import vn.com.rennelor.data.source.Repository

@HiltViewModel
class CallSettingVM @Inject constructor(
    private val repository: Repository
): BaseVM<CallSettingState>(
    CallSettingState()
) {
    init {
        getCallPreferences()
    }

    private fun getCallPreferences() {
        // The collection stays active until the ViewModel is cleared, so every later emission
        // replaces callPrefs in state.
        viewModelScope.launch {
            repository.getCallPreferences()
                .collect {
                    _state.value = stateValue.copy(callPrefs = it)
                }
        }
    }

    /**
     * The save runs in viewModelScope, so it is cancelled if the ViewModel is cleared first;
     * callPrefs in state changes only through the collection started in init.
     */
    fun saveCallPreferences(callPrefs: Setting) {
        viewModelScope.launch {
            repository.saveCallPreferences(callPrefs)
        }
    }
}
