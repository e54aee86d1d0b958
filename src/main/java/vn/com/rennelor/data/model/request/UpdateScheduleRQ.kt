/*
 * Serializable request body with an optional employee list; an omitted field decodes as null.
 */
package vn.com.rennelor.data.model.request

import kotlinx.serialization.Serializable

@Serializable
data class UpdateScheduleRQ(
    val employees: List<Employee>? = null
)
