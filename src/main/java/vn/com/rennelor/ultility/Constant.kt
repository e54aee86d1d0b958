/*
 * Shared constants: a default wait, two root names, and the parts of a JSON history file name.
 */
package vn.com.rennelor.ultility

object Constant {
    const val DEFAULT_TIME_WAITING = 30

    const val ROOT_HOSPITALS = "hospitals"
    const val ROOT_COLLECTION = "sos_calls"

    const val FILE_NAME = "nurseCallHistory_"
    const val SYMBOL_DATE_TIME = "-"
    const val END_FILE = ".json"
}
