/*
 * The two serializable kinds an SosType can carry in sosTypeEnum.
 */
package vn.com.rennelor.data.model

import kotlinx.serialization.Serializable

@Serializable
enum class SosTypeEnum {
    Normal,
    Proactive
}
