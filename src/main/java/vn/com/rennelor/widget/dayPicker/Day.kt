/*
 * Enumerates the seven weekdays, Monday first, with zero-based indexes 0 to 6 and labels.
 */
package vn.com.rennelor.widget.dayPicker

enum class Day(val value: Int, val text: String) {
    Monday(0, "T2"),
    Tuesday(1, "T3"),
    Wednesday(2, "T4"),
    Thursday(3, "T5"),
    Friday(4, "T6"),
    Saturday(5, "T7"),
    Sunday(6, "CN")
}
