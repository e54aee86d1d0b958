package vn.com.rennelor.feature.nurseCall.missCall

import dagger.hilt.android.lifecycle.HiltViewModel
import android.content.Context
import android.util.Log
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.first
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import vn.com.braretro.base.BaseVM
import vn.com.braretro.extension.TAG
import vn.com.rennelor.data.model.CallModel
import vn.com.rennelor.data.source.Repository
import vn.com.rennelor.ultility.Constant
import vn.com.rennelor.ultility.FileUtils

@HiltViewModel
class MissCallVM @Inject constructor(
    private val repository: Repository,
    private val jsonConverter: Json,
    private val dataStore: DataStore<Preferences>,
    @ApplicationContext private val context: Context,
): BaseVM<MissCallState>(MissCallState()) {
    /**
     * Used as the missed-call window until the stored displayTime is read, including by loadMore
     * calls made before that.
     */
    private var timeWaiting = Constant.DEFAULT_TIME_WAITING
    /**
     * The collector of the last listenNurseCallHistory call; a new call (on each resume) replaces it.
     */
    private var jobListen: Job? = null
    /**
     * The rows read from older months by loadMore, kept after the live rows on every emission.
     */
    private val pagedCalls = mutableListOf<CallModel>()

    fun listenNurseCallHistory(){
        jobListen?.cancel()
        jobListen = viewModelScope.launch {
            // first() takes one snapshot of the preferences, so later displayTime changes are not
            // applied while this collect runs.
            val callPreferences = withContext(Dispatchers.Default) {
                repository.getCallPreferences().first()
            }
            timeWaiting = callPreferences?.displayTime ?: timeWaiting
            // Each emission replaces missCallLst with the live list, then the paged months, filtered.
            repository.getNurseCall().collect { lst ->
                _state.value = stateValue.copy(missCallLst = lst?.plus(pagedCalls)?.filter { item ->
                    item.isMissCall(timeWaiting)
                })
            }
        }
    }

    fun loadMore(){
        // The month index steps back before reading, e.g. monthFilter 5 reads
        // nurseCallHistory_4.json and monthFilter 1 reads nurseCallHistory_12.json, and it stays
        // stepped back even when that file is empty.
        val monthIndex = if (stateValue.monthFilter > 1) stateValue.monthFilter - 1 else 12
        _state.value = stateValue.copy(monthFilter = monthIndex)
        val lstMonthCallHistory = readFileMonth(monthIndex)
        if (lstMonthCallHistory.isEmpty()) return
        pagedCalls.addAll(lstMonthCallHistory)
        val extractList = mutableListOf<CallModel>()
        extractList.addAll(stateValue.missCallLst.orEmpty())
        extractList.addAll(lstMonthCallHistory)
        // Older month entries go after the current ones, and the whole list is filtered again.
        _state.value = stateValue.copy(missCallLst = extractList.filter { it.isMissCall(timeWaiting) })
    }

    private fun readFileMonth(index: Int): List<CallModel> {
        // A null or empty file gives an empty list; only IOException is caught here.
        return try {
            val fileName = "nurseCallHistory_${index}.json"
            val jsonString = FileUtils.readFile(context, fileName)
            if (jsonString.isNullOrEmpty()) {
                return emptyList()
            } else {
                return jsonConverter.decodeFromString(ListSerializer(CallModel.serializer()), jsonString)
            }
        } catch (e: IOException) {
            Log.d(TAG,"========== exception = ${e.localizedMessage}")
            return emptyList()
        }
    }
}
