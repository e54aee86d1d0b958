package vn.com.rennelor.data.model

/**
 * Takes the first on-duty employee, null when the list is null or empty.
 */
fun Department.createItemDisplayHome(): ItemDisplayHome{
    return ItemDisplayHome(
        docId = employeeOnDuty?.firstOrNull()?.employeeID,
        title = employeeOnDuty?.firstOrNull()?.name,
        subTitle = name,
        departmentId = departmentId,
        typeDisplay = TypeDisplay.Department
    )
}
/**
 * Outside the hospital, a null titleDisplay falls back to the department name.
 */
fun Profile.createItemDisplayHome(
    isOutsideHospital :Boolean = false
): ItemDisplayHome{
    return ItemDisplayHome(
        docId = employeeID,
        title = name,
        departmentId = departmentInfo?.departmentID,
        typeDisplay = TypeDisplay.Doctor,
        subTitle = if (isOutsideHospital){
            titleDisplay
        }else{
            departmentInfo?.name
        }?: departmentInfo?.name
    )
}
fun Info.createItemDisplayHome(): ItemDisplayHome {
    // Only an entry whose mainOnDuty is exactly "1" is picked; with none, docId and title stay
    // null.
    val docOnline = employeeOnDuty?.firstOrNull { it.mainOnDuty == "1" }
    return ItemDisplayHome(
        docId = docOnline?.employeeID,
        title = docOnline?.name,
        subTitle = hospital?.name ?: name,
        departmentId = departmentID,
        typeDisplay = TypeDisplay.Doctor
    )

}
