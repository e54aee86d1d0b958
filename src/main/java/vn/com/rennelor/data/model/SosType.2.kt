package vn.com.rennelor.data.model

/**
 * Declared Long so it compares directly with the nullable SosTypeInfo.sosTypeID.
 */
const val OUTSIDE_HOSPITAL = 4L
