/*
 * Drives an SOS call screen. At start it loads the user profile, the SOS types and the refresh
 * interval. Picking a type loads either SOS cases or, for the proactive type, departments, and
 * splits their targets into pages of up to twelve. makeCall asks the repository to place a call,
 * starts an end-call timer and listens to a Firestore document whose confirmations rebuild the
 * pages. Every update copies stateValue into _state, so fields set elsewhere survive. jobLoadData,
 * jobFetchData and jobCountTimeMakeCall each hold a coroutine that is cancelled before a new one
 * is stored, and onCleared cancels all three and removes the listener.
 */
package vn.com.rennelor.feature.sosCase

import dagger.hilt.android.lifecycle.HiltViewModel
import android.content.Context
import android.util.Log
import androidx.lifecycle.viewModelScope
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import dagger.hilt.android.qualifiers.ApplicationContext
import java.time.LocalDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await
import vn.com.braretro.base.BaseVM
import vn.com.braretro.source.Resource
import vn.com.rennelor.R
import vn.com.rennelor.data.model.CallSosStatus
import vn.com.rennelor.data.model.Department
import vn.com.rennelor.data.model.DepartmentFirebase
import vn.com.rennelor.data.model.ItemDisplayHome
import vn.com.rennelor.data.model.MakeCall
import vn.com.rennelor.data.model.SosCase
import vn.com.rennelor.data.model.SosType
import vn.com.rennelor.data.model.SosTypeEnum
import vn.com.rennelor.data.model.UserFirebase
import vn.com.rennelor.data.model.UserPageView
import vn.com.rennelor.data.model.createItemDisplayHome
import vn.com.rennelor.data.source.Repository
import vn.com.rennelor.feature.main.MainVM

/**
 * Hilt supplies the repository and the application context; the context is only used to read the
 * two string resources for the proactive SOS type.
 */
@HiltViewModel
class SosCaseVM @Inject constructor(
    val repository: Repository,
    @ApplicationContext private val context: Context
) : BaseVM<SosCaseState>(initState = SosCaseState()) {

    /**
     * Set by getDoctorStatus; endCall and onCleared remove it so snapshot callbacks stop writing
     * state.
     */
    private var callStatusListener: ListenerRegistration? = null
    /**
     * Holds the delayed reload from createJobReloadData; makeCall cancels it before starting a
     * call.
     */
    private var jobFetchData: Job? = null
    /**
     * Timer from createJobCountTimeMakeCall that grants AllowEndCall once timeEndCal minutes have
     * passed; endCall cancels it.
     */
    private var jobCountTimeMakeCall: Job? = null
    /**
     * Shared by getSosCaseBySosType and getDepartments, so only the most recently chosen type's
     * flow keeps writing cases, departments and pages.
     */
    private var jobLoadData: Job? = null


    /**
     * The three loaders launch independent collectors that run concurrently. Because each writes
     * through stateValue.copy, none of them wipes the others' fields.
     */
    init {
        getProfile()
        getSosType()
        listenTimeRefresh()
    }

    private fun listenTimeRefresh() {
        viewModelScope.launch {
            repository.getTimeRefresh()
                .collect { time ->
                    _state.value = stateValue.copy(timeRefreshApi = time ?: MainVM.TimeRefreshDefault)
                }
        }
    }

    private fun getProfile() {
        viewModelScope.launch {
            // Null profiles are skipped, so the state keeps whatever the last non-null profile
            // set.
            repository.getUser().collect { profile ->
                if (profile != null) {
                    val departmentName = profile.departmentInfo?.name
                    val hospitalName = profile.hospitalInfo?.name ?: ""
                    val depId = profile.departmentInfo?.departmentID
                    // Without a hospital durationSos the end-call timer defaults to 5 minutes.
                    val timeEndCall = profile.hospitalInfo?.durationSos?.toLong() ?: 5L
                    _state.value = stateValue.copy(
                        departmentName = departmentName,
                        departmentId = depId,
                        hospitalName = hospitalName,
                        supportPhone = profile.adminHospitalInfo?.phoneNumber,
                        timeEndCal = timeEndCall
                    )
                }
            }
        }
        // Launched right away without waiting for the collector above; it fetches the profile from
        // the repository and stores it with saveUser.
        getUserProfile()
    }

    private fun getUserProfile() {
        viewModelScope.launch {
            // Loading and Error are ignored here; only a Success carrying data is saved.
            repository.getProfile().collect { response ->
                when (response) {
                    is Resource.Error -> {
                    }

                    Resource.Loading -> {
                    }

                    is Resource.Success -> {
                        response.data?.let { profile ->
                            repository.saveUser(profile)
                        }
                    }
                }
            }
        }
    }

    private fun getSosType() {
        viewModelScope.launch {
            repository.getSosType().collect {
                // Success always sets isShowSosCaseEmpty, because at this point no type has been
                // chosen and no case list is loaded.
                _state.value = when (it) {
                    is Resource.Error -> {
                        stateValue.copy(isLoading = false)
                    }

                    Resource.Loading -> {
                        stateValue.copy(isLoading = true)
                    }

                    is Resource.Success -> {
                        stateValue.copy(
                            isLoading = false,
                            sosTypes = handleResponseSosType(it.data?.data?.filterNotNull()),
                            isShowSosCaseEmpty = true
                        )
                    }
                }
            }
        }
    }

    /**
     * Picks one of four outcomes from the first element. An empty list shows the no-emergency
     * text. A null first element clears the selection. A first case with an empty description is
     * auto-selected, gets AllowCall and has its targets shown directly. Otherwise the whole list
     * is shown.
     */
    private fun getSosCaseBySosType(sosTypeID: Int?) {
        jobLoadData?.cancel()
        jobLoadData = null
        jobLoadData = viewModelScope.launch {
            repository.getSosCaseBySosType(sosTypeID).collect {
                if (it is Resource.Loading) {
                    _state.value = stateValue.copy(isLoading = true)
                } else if (it is Resource.Success) {
                    val data = it.data?.data ?: emptyList()
                    // data is never null here because of the emptyList fallback, so this acts as
                    // an emptiness check.
                    if (data.isNullOrEmpty()) {
                        _state.value = stateValue.copy(
                            isLoading = false,
                            sosCases = emptyList(),
                            doctorsPages = emptyList(),
                            showTextNoEmergency = true
                        )
                    } else {
                        val sosCase = data.first()
                        if (sosCase == null) {
                            _state.value = stateValue.copy(
                                isLoading = false,
                                sosCaseIdSelected = null,
                                sosCases = null,
                                doctorsPages = null,
                                showTextNoEmergency = true,
                                isShowSosCaseEmpty = true
                            )
                        } else if (sosCase.description.isNullOrEmpty()) {

                            // Here sosCases is emptied, so the screen shows the single case's
                            // doctor pages instead of a case list.
                            sosCase.let { sc ->
                                _state.value = stateValue.copy(
                                    isLoading = false,
                                    sosCaseIdSelected = sc.sosCaseID,
                                    callState = CallState.AllowCall,
                                    sosCases = emptyList(),
                                    doctorsPages = createPageDataFromSosCase(sc),
                                    showTextNoEmergency = false,
                                    isShowSosCaseEmpty = false
                                )
                            }

                        } else if (data.count() > 0) {
                            // Keeps the previous selection if that case is still in the new data.
                            // Otherwise the selection is cleared and isShowSosCaseEmpty becomes true.
                            var sosCaseIdSelected = stateValue.sosCaseIdSelected
                            val sosCase = data.firstOrNull {
                                it?.sosCaseID == sosCaseIdSelected
                            }
                            val doctorsPages: List<UserPageView>? = if (sosCaseIdSelected == null) {
                                null
                            } else if (sosCase == null) {
                                sosCaseIdSelected = null
                                null
                            } else {
                                // Mutates the object inside the new list, so the list shown in
                                // sosCases marks the kept selection.
                                sosCase.isSelected = true
                                createPageDataFromSosCase(sosCase)
                            }
                            _state.value = stateValue.copy(
                                isLoading = false,
                                sosCaseIdSelected = sosCaseIdSelected,
                                sosCases = data.filterNotNull(),
                                doctorsPages = doctorsPages,
                                showTextNoEmergency = false,
                                isShowSosCaseEmpty = sosCaseIdSelected == null
                            )
                        }

                    }
                    // Every successful load, whatever its branch, reschedules the timed reload;
                    // Loading and Error do not.
                    createJobReloadData()
                } else if (it is Resource.Error) {
                    _state.value = stateValue.copy(isLoading = false)
                }
            }
        }
    }

    private fun getDepartments() {
        jobLoadData?.cancel()
        jobLoadData = null
        jobLoadData = viewModelScope.launch {
            repository.getDepartments().collect {
                if (it is Resource.Loading) {
                    _state.value = stateValue.copy(isLoading = true)
                } else if (it is Resource.Success) {
                    val data = it.data?.data ?: emptyList()
                    // Reads the ticks on the pages currently in state before they are replaced, so
                    // a reload keeps the departments the user had ticked.
                    val enableData = handleUpdateProActiveData(data.filterNotNull())
                    val doctorsPages = enableData?.let { createUserPagerFromListItem(it) } ?: emptyList()
                    _state.value = stateValue.copy(
                        isLoading = false,
                        callState = if (doctorsPages.isNotEmpty()) CallState.AllowCall else CallState.None,
                        doctorsPages = doctorsPages,
                        isShowSosCaseEmpty = doctorsPages.isEmpty()
                    )
                    createJobReloadData()
                } else if (it is Resource.Error) {
                    _state.value = stateValue.copy(isLoading = false)
                }
            }
        }
    }

    /**
     * Rebuilds the department items and re-applies isSelected for each previously ticked id. Only
     * the first item with that id is marked. When there are no pages yet, getDepartmentIdsSelected
     * returns null and nothing is marked.
     */
    fun handleUpdateProActiveData(data: List<Department>?): List<ItemDisplayHome>? {
        // A null or empty department list returns null, which the caller turns into no pages.
        return if (data.isNullOrEmpty()) {
            null
        } else {
            val selectedIds = getDepartmentIdsSelected()
            if (selectedIds == null) {
                data.map { it.createItemDisplayHome() }
            } else {
                data.map {
                    it.createItemDisplayHome()
                }.apply {
                    selectedIds.forEach { idSelect ->
                        this.firstOrNull { it.departmentId == idSelect }?.isSelected = true
                    }
                }
            }
        }
    }

    fun handleResponseSosType(sosTypes: List<SosType>?): List<SosType>? {
        return sosTypes?.apply {
            // map is used only for its side effect of setting Normal on every server type; its
            // result is discarded.
            this.map {
                it.sosTypeEnum = SosTypeEnum.Normal
            }
        }?.toMutableList()?.apply {
            // The proactive entry has no sosTypeID; updateSosTypeSelected and reloadData recognise
            // it by sosTypeEnum and load departments instead of cases. A null input returns null
            // before this step, so no proactive entry is added then.
            add(
                SosType(
                    name = context.getString(R.string.text_proactive_vi),
                    nameEng = context.getString(R.string.text_proactive_en),
                    sosTypeEnum = SosTypeEnum.Proactive
                )
            )
        }?.mapIndexed { index, sosType ->
            // colors cycle through the first five color indexes
            val color =
                SosCaseColor.values().find { it.index == index % 5 }
                    ?: SosCaseColor.Green
            // Example: with six server types plus the proactive one, indexes 0 to 6 give colour
            // indexes 0,1,2,3,4,0,1. Green is used when no SosCaseColor carries that index.
            sosType.color = color.value
            sosType
        }
    }

    fun createPageDataFromSosCase(sosCase: SosCase): List<UserPageView> {
        return when {
            // A case without targets yields no pages at all, unlike createUserPagerFromListItem,
            // which always returns at least one page.
            sosCase.targetsInfo.isNullOrEmpty() -> {
                emptyList()
            }

            else -> {
                val target = sosCase.targetsInfo.orEmpty().map { it.createItemDisplayHome() }
                createUserPagerFromListItem(target)
            }
        }
    }

    /**
     * Shows the doctor pages of the given sos case.
     *
     */
    fun showDoctorPagers(
        data: SosCase,
        allowCall: CallState
    ) {
        // Updates state only, with no network call; the caller decides whether calling is allowed.
        _state.value = stateValue.copy(
            sosCaseIdSelected = data.sosCaseID,
            callState = allowCall,
            doctorsPages = createPageDataFromSosCase(data),
            isShowSosCaseEmpty = false
        )
    }

    /**
     * A null type returns to the type list: Back is disabled and the case, pages and call state
     * are cleared. A non-null type enables Back and starts the matching load.
     */
    fun updateSosTypeSelected(data: SosType?) {
        if (data == null) {
            _state.value = stateValue.copy(
                backInSosCaseState = BackState.Disable,
                sosCaseIdSelected = null,
                callState = CallState.None,
                sosCases = null,
                doctorsPages = null,
                sosTypeSelected = data,
                isShowSosCaseEmpty = true
            )
        } else {
            // sosCaseIdSelected is kept here; getSosCaseBySosType keeps it only if that case is
            // still in the fetched list.
            _state.value = stateValue.copy(
                backInSosCaseState = BackState.Enable,
                sosCaseName = data.name,
                sosTypeSelected = data,
                isShowSosCaseEmpty = false
            )
            if (data.sosTypeEnum == SosTypeEnum.Proactive) {
                getDepartments()
            } else {
                getSosCaseBySosType(data.sosTypeID)
            }
        }
    }

    /**
     * Splits items into pages of MAX_ITEM_IN_SCREEN. Twelve or fewer items, including none, give
     * one page 0, so an empty input still yields one empty page.
     */
    fun createUserPagerFromListItem(data: List<ItemDisplayHome>): List<UserPageView> {
        //create page data
        val listData = mutableListOf<UserPageView>()

        return when {
            data.count() <= MAX_ITEM_IN_SCREEN -> {
                listData.add(
                    UserPageView(
                        users = data.toMutableList(),
                        page = 0
                    )
                )
                listData
            }

            else -> {
                // Float division detects a remainder. Example: 30 items give 2.5, so full pages 0
                // and 1 hold items 0 to 11 and 12 to 23. The check at 356 then adds page 2 with
                // items 24 to 29. With 24 items the value is exactly 2.0, so no extra page is
                // added.
                val numberPage: Float = data.count() / MAX_ITEM_IN_SCREEN.toFloat()
                val numOfPages: Int = numberPage.toInt()
                for (i in 1..numOfPages) {
                    val start = MAX_ITEM_IN_SCREEN * (i - 1)
                    val doctorInPage =
                        data.subList(start, (i * MAX_ITEM_IN_SCREEN)).toMutableList()
                    listData.add(UserPageView(users = doctorInPage, page = i - 1))
                }
                if (numberPage > numOfPages) {
                    val lastPage = (MAX_ITEM_IN_SCREEN * numOfPages)
                    listData.add(
                        UserPageView(
                            users = data.subList(lastPage, data.count()).toMutableList(),
                            page = numOfPages
                        )
                    )
                }
                listData
            }
        }
    }

    /**
     * Cancels the pending timed reload so it cannot refresh the pages while the call is being
     * placed. It returns silently when no type is selected or when getAPIMakeCall finds nothing to
     * call. The launched collector is not stored in any job field.
     */
    fun makeCall() {
        jobFetchData?.cancel()
        jobFetchData = null

        val sosTypeSelected = stateValue.sosTypeSelected ?: return
        val data = getAPIMakeCall(sosTypeSelected.sosTypeEnum) ?: return
        viewModelScope.launch {
            data.collect { response ->
                if (response is Resource.Loading) {
                    _state.value = stateValue.copy(isLoading = true)
                } else if (response is Resource.Success) {
                    _state.value = stateValue.copy(
                        isLoading = false,
                        backInSosCaseState = BackState.Calling,
                        callState = CallState.Calling
                    )

                    // The end-call timer starts as soon as the call request succeeds, whether or
                    // not a docId came back.
                    createJobCountTimeMakeCall()
                    val docId = response.data?.docId
                    // Without a docId no Firestore listener is attached. The call then stays in
                    // Calling until the timer grants AllowEndCall and endCall is invoked.
                    docId?.let { getDoctorStatus(docId, sosTypeSelected.sosTypeEnum) }
                } else if (response is Resource.Error) {
                    _state.value = stateValue.copy(isLoading = false)
                }
            }
        }
    }

    /**
     * The proactive type needs the user's own departmentId and at least one ticked department;
     * other types need a selected SOS case. Any missing piece returns null and makeCall does
     * nothing.
     */
    private fun getAPIMakeCall(sosTypeEnum: SosTypeEnum?): Flow<Resource<MakeCall?>>? {
        return if (sosTypeEnum == SosTypeEnum.Proactive) {
            val sourceDepartmentId = stateValue.departmentId ?: return null
            val calleeIds = getDepartmentsSelected()?.map { it.departmentId } ?: return null
            if (calleeIds.isEmpty()) return null
            // calleeIds.toString() sends the Kotlin list text, for example "[3, 7]" for
            // departments 3 and 7.
            repository.makeCallProActive(sourceDepartmentId, calleeIds.toString(), null)
        } else {
            val sosCaseId = stateValue.sosCaseIdSelected ?: return null
            repository.makeCall(sosCaseId)
        }
    }

    private fun getDepartmentIdsSelected(): List<Long>? {
        return getDepartmentsSelected()?.map {
            // The filter in getDepartmentsSelected keeps only items with a non-null departmentId,
            // so this !! never sees null.
            it.departmentId!!
        }
    }

    /**
     * Walks every page and returns the ticked items that have a departmentId. It returns null only
     * when there are no pages at all.
     */
    private fun getDepartmentsSelected(
        departmentId: Long? = null,
        isCalling: Boolean? = null
    ): List<ItemDisplayHome>? {
        val pages = stateValue.doctorsPages ?: return null
        val selectedDepartments = mutableListOf<ItemDisplayHome>()
        pages.forEach { pageView ->
            val selectedInPage = pageView.users?.filter {
                // This filter lambda also has side effects. The item matching departmentId is
                // marked departmentConfirm.
                if (departmentId != null && departmentId == it.departmentId) {
                    it.departmentConfirm = true
                }
                val isChecked = it.isSelected && it.departmentId != null
                // When isCalling is true, every visited item gets isCall, ticked or not.
                if (isCalling == true) {
                    it.isCall = true
                }
                isChecked
            }

            if (selectedInPage != null) {
                selectedDepartments.addAll(selectedInPage)
            }
        }
        return selectedDepartments
    }

    /**
     * First rewrites the pages into their calling view, then listens for confirmations. The own
     * department is pre-marked as confirmed in both branches.
     */
    fun getDoctorStatus(docId: String, sosTypeEnum: SosTypeEnum?) {

        val currentState = stateValue
        currentState.doctorsPages?.let { pages ->

            if (sosTypeEnum == SosTypeEnum.Proactive) {
                // Proactive calls keep only the ticked departments, re-paged from scratch.
                val departments = getDepartmentsSelected(currentState.departmentId, true) ?: emptyList()
                val doctorsPages = createUserPagerFromListItem(departments)
                _state.value = stateValue.copy(
                    doctorsPages = doctorsPages
                )
            } else {

                // Other types keep every page, but each item is replaced by a copy with isCall =
                // true.
                val newPage = pages.map { pageView ->
                    val userList = mutableListOf<ItemDisplayHome>()
                    pageView.users?.forEach {
                        if (currentState.departmentId != null && it.departmentId == currentState.departmentId) {
                            it.departmentConfirm = true
                        }
                        userList.add(
                            it.copy(
                                isCall = true
                            )
                        )
                    }
                    UserPageView(
                        users = userList,
                        page = pageView.page
                    )
                }
                _state.value = stateValue.copy(
                    doctorsPages = newPage
                )
            }
        }

        // The registration is stored so that endCall or onCleared can remove it.
        callStatusListener = Firebase.firestore.collection("sos_calls")
            .document(docId)
            .addSnapshotListener { value, error ->
                if (error != null) {
                    Log.d(
                        "CallSosStatusState",
                        "Listen failed. ${error.localizedMessage}"
                    )
                    return@addSnapshotListener
                }
                if (value != null && value.exists()) {
                    // A document that cannot be mapped to CallSosStatus is ignored.
                    val renneLorStatus = value.toObject(CallSosStatus::class.java) ?: return@addSnapshotListener
                    // updateDoctorFromFirebase returns null when there are no pages; the later
                    // steps then leave the pages unchanged.
                    val twilioResponse = renneLorStatus.callees?.let { updateDoctorFromFirebase(it) }
                    val departments = renneLorStatus.departments
                    if (departments != null) {
                        // all departments confirmed: the call may be ended
                        departments.find { it.isConfirm != 1 }
                            ?.let {} ?: run {
                            // An empty departments list also reaches this point, because find
                            // returns null, so it counts as fully confirmed. The switch to
                            // AllowEndCall happens only while the back state is still Calling.
                            val currentState = stateValue
                            if (currentState.backInSosCaseState == BackState.Calling) {
                                _state.value = stateValue.copy(
                                    backInSosCaseState = BackState.AllowEndCall
                                )
                            } else Unit
                        }
                    } else {
                        // A document without a departments field re-enables Back directly.
                        _state.value = stateValue.copy(
                            backInSosCaseState = BackState.Enable
                        )
                    }

                    // When department data exists, department confirmations are applied on top of
                    // the doctor confirmations before the list is re-paged.
                    if (departments != null) {
                        twilioResponse?.let {
                            val doctorWithCalls = updateDepartmentCallFromFirebase(
                                departments,
                                it
                            )
                            _state.value = stateValue.copy(
                                doctorsPages = createUserPagerFromListItem(
                                    doctorWithCalls
                                )
                            )
                        }
                    } else {
                        twilioResponse?.let { users ->
                            _state.value = stateValue.copy(
                                doctorsPages = createUserPagerFromListItem(
                                    users
                                )
                            )
                        }
                    }
                }
            }
    }

    /**
     * Flattens all pages into one list and marks doctorConfirm on the first item whose doctorId
     * equals a callee's employeeId. It replaces items with copies instead of mutating the page
     * objects. Callees without an id, or with no matching item, change nothing; isConfirm other
     * than 1 sets false.
     */
    private fun updateDoctorFromFirebase(callees: List<UserFirebase>): MutableList<ItemDisplayHome>? {
        val pages = stateValue.doctorsPages ?: return null
        val users = mutableListOf<ItemDisplayHome>()
        pages.forEach {
            it.users?.let {
                users.addAll(it)
            }
        }
        callees.forEach {
            it.employeeId?.let { doctorId ->
                val updateIndex = users.indexOfFirst {
                    it.doctorId == doctorId
                }
                if (updateIndex >= 0) {
                    val item = users[updateIndex]
                    val doctorConfirm = (it.isConfirm == 1)
                    users[updateIndex] = item.copy(
                        doctorConfirm = doctorConfirm
                    )
                }
            }
        }
        return users
    }

    private fun updateDepartmentCallFromFirebase(
        departments: List<DepartmentFirebase>,
        result: MutableList<ItemDisplayHome>
    ): MutableList<ItemDisplayHome> {
        departments.forEach {
            // Firestore stores department ids as strings; ids that do not parse as Long are
            // skipped.
            it.departmentId?.toLongOrNull()?.let { departmentId ->
                val updateIndex = result.indexOfFirst {
                    it.departmentId == departmentId
                }
                if (updateIndex >= 0) {
                    val item = result[updateIndex]
                    val isConfirmed = (it.isConfirm == 1)
                    // Replaces the item in the list passed in, which is also the list returned.
                    result[updateIndex] = item.copy(
                        departmentConfirm = isConfirmed
                    )
                }
            }
        }
        return result
    }

    fun endCall(endCall: CallState) {
        callStatusListener?.remove()
        // A call ended before the end-call timer fires must not get AllowEndCall from it later.
        jobCountTimeMakeCall?.cancel()
        // callState comes from the caller. reloadData below does nothing while callState is
        // Calling, so the caller must pass another state for the reload to run.
        _state.value = stateValue.copy(
            backInSosCaseState = BackState.Enable,
            callState = endCall
        )
        reloadData()
    }

    /**
     * Removes the listener and stops all three jobs so no callback writes state after the
     * ViewModel is cleared.
     */
    override fun onCleared() {
        super.onCleared()
        callStatusListener?.remove()
        jobFetchData?.cancel()
        jobFetchData = null
        jobCountTimeMakeCall?.cancel()
        jobCountTimeMakeCall = null
        jobLoadData?.cancel()
        jobLoadData = null
    }

    /**
     * Replaces any pending reload. Example: timeRefreshApi 5 waits 300000 ms. Each successful case
     * or department load calls this again, so reloads repeat while a type stays selected.
     */
    fun createJobReloadData() {
        jobFetchData?.cancel()
        jobFetchData = viewModelScope.launch {
            delay(TimeUnit.MINUTES.toMillis(stateValue.timeRefreshApi.toLong()))
            reloadData()
        }
    }

    /**
     * Skipped during a call. With no type selected it reloads the types, and that path does not
     * schedule another reload.
     */
    fun reloadData() {
        if (stateValue.callState == CallState.Calling) return
        val sosSelected = stateValue.sosTypeSelected
        if (sosSelected != null) {
            if (sosSelected.sosTypeEnum == SosTypeEnum.Proactive) {
                getDepartments()
            } else {
                getSosCaseBySosType(sosSelected.sosTypeID)
            }
        } else {
            getSosType()
        }
    }

    fun checkAllowCall(): Boolean {
        val sosTypeSelected = stateValue.sosTypeSelected ?: return false
        // Proactive calls need at least one ticked department. Other types always return true, and
        // makeCall then still checks for a selected case.
        if (sosTypeSelected.sosTypeEnum == SosTypeEnum.Proactive) {
            val departmentIdSelected = getDepartmentIdsSelected()
            return !(departmentIdSelected == null || departmentIdSelected.isEmpty())
        }
        return true
    }

    fun createJobCountTimeMakeCall() {
        this.jobCountTimeMakeCall?.cancel()
        this.jobCountTimeMakeCall = viewModelScope.launch {
            // Example: timeEndCal 5 waits 300000 ms, after which Back switches to AllowEndCall
            // even if nobody has confirmed.
            delay(TimeUnit.MINUTES.toMillis(stateValue.timeEndCal))
            _state.value = stateValue.copy(backInSosCaseState = BackState.AllowEndCall)
            // Clears the field once the timer has fired, so a later cancel finds nothing pending.
            this@SosCaseVM.jobCountTimeMakeCall?.cancel()
            this@SosCaseVM.jobCountTimeMakeCall = null
        }
    }

    fun resetStateNoEmergency() {
        _state.value = stateValue.copy(showTextNoEmergency = false, isShowSosCaseEmpty = false)
    }

    /**
     * Runs on the IO dispatcher and changes no state. It calls only when the type's first case has
     * an empty description, passing roomId with that case's id. Empty lists, a null first case,
     * cases with a description and errors do nothing, and the call responses are ignored.
     */
    fun makeCallViolent(sosTypeId: Int?, roomId: String?) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.getSosCaseBySosType(sosTypeId).collect {
                when (it) {
                    is Resource.Error -> {}
                    Resource.Loading -> {}
                    is Resource.Success -> {
                        val data = it.data?.data ?: emptyList()
                        if (data.isNullOrEmpty()) {
                            return@collect
                        }
                        val sosCase = data.first()
                        if (sosCase == null) {
                            return@collect
                        } else if (sosCase.description.isNullOrEmpty()) {
                            repository.makeCall(
                                sosCase.sosCaseID,
                                roomId
                            ).collect { response ->

                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Finds the sos_calls documents for the room and takes the newest by timestamp. It marks every
     * department confirmed with the current UTC time and writes the whole object back with set,
     * which replaces the stored document's fields.
     */
    fun clearMakeCallViolentByRoomId(roomId: String?) {
        roomId ?: return
        // A failed query (offline, permission denied) clears nothing.
        viewModelScope.launch(CoroutineExceptionHandler { _, _ -> }) {
            Firebase.firestore.collection("sos_calls")
                .whereEqualTo("room_id", roomId)
                .get().await()
                .map {
                    Pair(it.id, (it.toObject(CallSosStatus::class.java)))
                }.sortedByDescending {
                    it.second.timestamp
                }.firstOrNull()?.let { pair ->
                    if(pair.second.departments.isNullOrEmpty() == false) {
                        pair.second.departments?.forEach {
                            it.isConfirm = 1
                            it.confirmTime = localToUTC()
                        }
                    }
                    Firebase.firestore.collection("sos_calls")
                        .document(pair.first)
                        .set(pair.second)

            }
        }
    }

    /**
     * Formats the current UTC wall-clock time with ISO_DATE_TIME. A LocalDateTime carries no
     * offset, so the text has no zone suffix.
     */
    fun localToUTC(): String {
        val output = DateTimeFormatter.ISO_DATE_TIME
        val utc = ZoneOffset.UTC
        val utcDateTime = LocalDateTime.now(utc)
        return utcDateTime.format(output)
    }


    companion object {
        /**
         * Page size used by createUserPagerFromListItem.
         */
        private const val MAX_ITEM_IN_SCREEN = 12
    }


}
