/*
 * Integer constants numbering three schedule operations from one to three.
 */
package vn.com.rennelor.data.model.request

object ScheduleType {
    const val New = 1
    const val Edit = 2
    const val Delete = 3
}
