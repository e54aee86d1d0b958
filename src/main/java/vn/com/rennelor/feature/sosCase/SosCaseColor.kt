/*
 * Five serializable colours, each pairing a hex colour string with an index from 0 to 4.
 */
package vn.com.rennelor.feature.sosCase

import kotlinx.serialization.Serializable

@Serializable
enum class SosCaseColor(val value: String, val index: Int) {
    Green("#1A3FF864", 0),
    Orange("#1AF8AE3F", 1),
    Red("#1AF83F52", 2),
    Blue("#1A3FBFF8", 3),
    Pink("#1AC83FF8", 4),
}
