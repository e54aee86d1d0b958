/*
 * Serializable SOS type model with mutable colour, selection flag and kind; its DiffUtil callback
 * matches items by sosTypeID and compares contents by data-class equality.
 */
package vn.com.rennelor.data.model

import androidx.recyclerview.widget.DiffUtil
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import vn.com.rennelor.feature.sosCase.SosCaseColor

@Serializable
data class SosType(
    @SerialName("sosTypeId") val sosTypeID: Int? = null,
    val name: String? = null,
    val nameEng: String? = null,
    var color: String = SosCaseColor.Green.value,
    var isSelected: Boolean = false,
    var sosTypeEnum: SosTypeEnum? = null
) {
    companion object {
        val diff: DiffUtil.ItemCallback<SosType> = object : DiffUtil.ItemCallback<SosType>() {
            override fun areItemsTheSame(oldItem: SosType, newItem: SosType): Boolean {
                // Two entries whose IDs are both null count as the same item.
                return oldItem.sosTypeID == newItem.sosTypeID
            }

            override fun areContentsTheSame(oldItem: SosType, newItem: SosType): Boolean {
                // Equality covers every constructor property, so a change to isSelected or color
                // marks the row as changed.
                return oldItem == newItem
            }
        }
    }
}

const val OUTSIDE_HOSPITAL = 4L
