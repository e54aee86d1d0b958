/*
 * Names the two kinds of entry shown: Doctor or Department.
 */
package vn.com.rennelor.data.model

enum class TypeDisplay {
    Doctor,
    Department
}
