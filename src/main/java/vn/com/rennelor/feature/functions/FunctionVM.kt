/*
 * Keeps a FunctionState whose two call flags each have a setter. Each setter replaces the state
 * with a copy that changes only its own field, leaving isLoading and the other flag unchanged.
 */
package vn.com.rennelor.feature.functions

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import vn.com.braretro.base.BaseVM
import vn.com.rennelor.data.source.Repository

@HiltViewModel
class FunctionVM @Inject constructor(private val repository: Repository) : BaseVM<FunctionState>(FunctionState())
{
    fun updateCallSos(isCallSos: Boolean) {
        _state.value = stateValue.copy(isCallSos = isCallSos)
    }

    fun updateCallNurse(isCallNurse: Boolean) {
        _state.value = stateValue.copy(isCallNurse = isCallNurse)
    }
}
