/*
 * Defines the home list row model and its DiffUtil callback, plus mappers that build rows from a
 * Department, a Profile or an Info. Each mapper fills doctorId from a different doctor, and
 * DiffUtil uses that as row identity.
 */
package vn.com.rennelor.data.model

import androidx.recyclerview.widget.DiffUtil

data class ItemDisplayHome(
    val doctorId: Long? = null,
    val doctor: String? = null,
    val departmentName: String? = null,
    val departmentId: Long? = null,
    var departmentConfirm: Boolean = false,
    var doctorConfirm: Boolean = false,
    val type: TypeDisplay = TypeDisplay.Doctor,
    var isCall: Boolean = false,
    var isSelected: Boolean = false,
) {
    companion object {
        val diff = object : DiffUtil.ItemCallback<ItemDisplayHome>() {
            override fun areItemsTheSame(
                oldItem: ItemDisplayHome,
                newItem: ItemDisplayHome
            ): Boolean {
                // Rows with a null doctorId all match each other, so doctorless department rows
                // count as the same item.
                return oldItem.doctorId == newItem.doctorId
            }

            override fun areContentsTheSame(
                oldItem: ItemDisplayHome,
                newItem: ItemDisplayHome
            ): Boolean {
                // Data class equality includes the var flags, so isSelected or isCall differences
                // count as changed contents.
                return oldItem == newItem
            }

        }
    }
}

fun Department.createItemDisplayHome(): ItemDisplayHome{
    return ItemDisplayHome(
        doctorId = employeeOnDuty?.firstOrNull()?.employeeID,
        doctor = employeeOnDuty?.firstOrNull()?.name,
        departmentName = name,
        departmentId = departmentId,
        type = TypeDisplay.Department
    )
}
fun Profile.createItemDisplayHome(
    isOutsideHospital :Boolean = false
): ItemDisplayHome{
    return ItemDisplayHome(
        doctorId = employeeID,
        doctor = name,
        departmentId = departmentInfo?.departmentID,
        type = TypeDisplay.Doctor,
        departmentName = if (isOutsideHospital){
            titleDisplay
        }else{
            departmentInfo?.name
        }?: departmentInfo?.name
    )
}
fun Info.createItemDisplayHome(): ItemDisplayHome {
    // Takes the first on-duty employee whose mainOnDuty is "1"; when none matches, doctorId and
    // doctor stay null.
    val docOnline = employeeOnDuty?.firstOrNull { it.mainOnDuty == "1" }
    return ItemDisplayHome(
        doctorId = docOnline?.employeeID,
        doctor = docOnline?.name,
        departmentName = hospital?.name ?: name,
        departmentId = departmentID,
        type = TypeDisplay.Doctor
    )

}
