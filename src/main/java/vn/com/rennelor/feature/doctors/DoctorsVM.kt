/*
 * Starts one repository collection when the view model is created. It turns each Resource into a
 * copy of the current DoctorsState. Loading sets the flag, success replaces the list, and an error
 * only clears the flag, so any list already shown stays.
 */
package vn.com.rennelor.feature.doctors

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.launch
import vn.com.braretro.base.BaseVM
import vn.com.braretro.source.Resource
import vn.com.rennelor.data.source.Repository

@HiltViewModel
class DoctorsVM @Inject constructor(
    private val repository: Repository
) : BaseVM<DoctorsState>(DoctorsState()) {

    init {
        getDoctors()
    }

    private fun getDoctors() {
        viewModelScope.launch {
            repository.getDoctors().collect { resource ->
                _state.value = when (resource) {
                    // Every branch copies stateValue, so fields that are not named keep their
                    // previous values.
                    Resource.Loading -> stateValue.copy(isLoading = true)

                    is Resource.Success -> {
                        // Doctors are listed grouped by department
                        val doctors = resource.data?.data?.filterNotNull()?.sortedBy { item -> item.departmentInfo?.departmentID }
                        // Null entries are dropped. sortedBy is stable and puts null keys first,
                        // so doctors without a department lead, and each department keeps
                        // repository order. A null payload makes doctors null.
                        stateValue.copy(isLoading = false, doctors = doctors)
                    }

                    is Resource.Error -> stateValue.copy(isLoading = false)
                }
            }
        }
    }
}
