/*
 * Runtime-retained marker for Int values holding Calendar month numbers.
 */
package vn.com.rennelor.widget.datePicker.data

@Retention(AnnotationRetention.RUNTIME)
annotation class Months
