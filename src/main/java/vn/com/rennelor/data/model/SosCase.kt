/*
 * Models an SOS case decoded from JSON and supplies a DiffUtil callback that matches list items by
 * ID and detects changed contents.
 */
package vn.com.rennelor.data.model

import androidx.recyclerview.widget.DiffUtil
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SosCase(
    @SerialName("sosCaseId")
    val sosCaseID: Long? = null,
    val source: String? = null,
    val sourceInfo: Info? = null,
    val targetsInfo: List<Info>? = null,
    val description: String? = null,
    val sosTypeInfo: SosTypeInfo? = null,
    @SerialName("sosTypeId")
    val sosTypeID: Long? = null,
    var isSelected: Boolean = false,
) {
    companion object {
        val diff: DiffUtil.ItemCallback<SosCase> = object : DiffUtil.ItemCallback<SosCase>() {
            override fun areItemsTheSame(oldItem: SosCase, newItem: SosCase): Boolean {
                // Identity rests on sosCaseID alone, so two cases whose IDs are both null count as
                // the same item.
                return oldItem.sosCaseID == newItem.sosCaseID
            }

            override fun areContentsTheSame(oldItem: SosCase, newItem: SosCase): Boolean {
                // Data-class equality compares every constructor property, isSelected included, so
                // a selection change counts as changed content.
                return oldItem == newItem
            }
        }
    }
}
