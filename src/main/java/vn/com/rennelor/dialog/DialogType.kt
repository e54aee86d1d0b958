/*
 * Int constants that choose whether NetworkDialog shows its Cancel button.
 */
package vn.com.rennelor.dialog

@Retention(AnnotationRetention.RUNTIME)
annotation class DialogType {
    companion object {
        const val OneConfirm = 0
        const val TwoConfirm = 1
    }
}
