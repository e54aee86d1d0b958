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
                // Identity is doctorId alone; entries whose doctorId is null all match each other.
                return oldItem.doctorId == newItem.doctorId
            }

            override fun areContentsTheSame(
                oldItem: ItemDisplayHome,
                newItem: ItemDisplayHome
            ): Boolean {
                // Data-class equality covers every constructor field, including the var flags, so
                // a copy with a toggled flag rebinds.
                return oldItem == newItem
            }

        }
    }
}
