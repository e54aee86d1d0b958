/*
 * Integer action codes that schedule callbacks receive as actionType.
 */
package vn.com.rennelor.feature.doctorSchedule

@Retention(AnnotationRetention.RUNTIME)
annotation class ScheduleUpdateType {
    companion object {
        const val NEW = 1
        const val EDIT = 2
        const val DELETE = 3
    }
}
