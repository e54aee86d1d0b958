/*
 * Groups optional source, SOS type, SOS case, time and room identifier values into one
 * serializable record.
 */
package vn.com.rennelor.data.model

import kotlinx.serialization.Serializable

/**
 * Each field defaults to null, so decoding succeeds when any of them is absent.
 */
@Serializable
data class MakeCallDetail(
    val sourceInfo: SourceInfo? = null,
    val sosTypeInfo: SosTypeInfo? = null,
    val sosCaseInfo: SosCaseInfo? = null,
    val time: Time? = null,
    val roomId: String? = null
)
