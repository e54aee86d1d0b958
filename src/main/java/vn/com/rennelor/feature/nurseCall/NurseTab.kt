/*
 * The five nurse-call tabs, which render maps to pager pages 0 to 4.
 */
package vn.com.rennelor.feature.nurseCall

enum class NurseTab {
    Home, Setting, Register, MissCall, History
}
