/*
 * View-model base that holds screen state in a StateFlow and one-off messages in channels, each
 * exposed as LiveData. A channel value is delivered once to a single collector, while state keeps
 * its latest value for new observers.
 */
package vn.com.braretro.base

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow

abstract class BaseVM<State>(initState: State) : ViewModel() {
    val _message = Channel<String?>()
    val message: LiveData<String?> = _message.receiveAsFlow().asLiveData()
    val _toastMsg = Channel<String?>()
    val toastMsg: LiveData<String?> = _toastMsg.receiveAsFlow().asLiveData()
    val _notifyMessage = Channel<String?>()
    val notifyMessage: LiveData<String?> = _notifyMessage.receiveAsFlow().asLiveData()
    val _state = MutableStateFlow(initState)
    val stateValue: State get() = _state.value
    val state: LiveData<State> = _state.asLiveData()
}
