package vn.com.rennelor.data.model

import java.util.Comparator

class CompareCallModel {
    companion object : Comparator<CallModel> {
        override fun compare(item1: CallModel, item2: CallModel): Int {
            return when {
                // Any item in Call state sorts ahead of other states, regardless of priority; the other
                // states rank alike.
                (item1.state == CallNurseState.Call) != (item2.state == CallNurseState.Call) -> if(item1.state == CallNurseState.Call) -1 else 1
                item1.priority == item2.priority -> {
                    // Same priority: earliest receipt first.
                    item1.timeReceipt.compareTo(item2.timeReceipt)
                }
                item1.priority == true -> -1//item 1 priority
                else -> 1
            }
        }
    }
}
