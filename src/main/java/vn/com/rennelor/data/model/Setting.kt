/*
 * Holds one settings record as an immutable serializable value whose fields each fall back to a
 * named constant, so a bare constructor call yields a complete setting.
 */
package vn.com.rennelor.data.model

import kotlinx.serialization.Serializable

/**
 * Since every property has a default, kotlinx.serialization treats each as optional when decoding,
 * so missing keys take the constants below.
 */
@Serializable
data class Setting(
    val callSoundIndex: Int = DEFAULT_CALL,
    val clearSoundIndex: Int = DEFAULT_CLEAR,
    val presentSoundIndex: Int = DEFAULT_PRESENT,
    val priorityIndex: Int = DEFAULT_PRIORITY,
    val displayNumberIndex: Int = DEFAULT_DISPLAY_NUMBER,
    val displayCallsNumber: Int = DEFAULT_DISPLAY_CALLS,
    val displayTime: Int = DEFAULT_DISPLAY_TIME,
    val responseTimeLimit: Int = DEFAULT_DISPLAY_RESPONSE_TIME,
) {
    /**
     * Changing one of these constants also changes the value decoded for any stored form that
     * lacks that key.
     */
    companion object {
        const val DEFAULT_CALL = 4
        const val DEFAULT_CLEAR = 0
        const val DEFAULT_PRESENT = 3

        const val DEFAULT_PRIORITY = 5
        const val DEFAULT_DISPLAY_NUMBER = 0

        const val DEFAULT_DISPLAY_CALLS = 10
        const val DEFAULT_DISPLAY_TIME = 30
        const val DEFAULT_DISPLAY_RESPONSE_TIME = 0
    }
}
