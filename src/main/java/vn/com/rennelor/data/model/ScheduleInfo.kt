/*
 * Holds one employee's schedule as serializable data, storing each weekday's repeat as an Int flag
 * where 1 means that day repeats. dayRepeat and updateRepeat convert between these flags and a
 * list of Day values. textDayRepeat, textTime and textDate turn the fields into display strings.
 * copy fills the object in place from a ScheduleRQ, and the companion diff lets list adapters
 * match items by scheduleID.
 */
package vn.com.rennelor.data.model

import androidx.recyclerview.widget.DiffUtil
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import vn.com.rennelor.data.model.request.ScheduleRQ
import vn.com.rennelor.widget.dayPicker.Day

@Serializable
data class ScheduleInfo(
    @SerialName("scheduleId") var scheduleID : Long? = null,
    @SerialName("employeeId") var employeeID : Long? = null,
    var startTime : String? = null,
    var startDate : String? = null,
    var endTime : String? = null,
    var endDate : String? = null,
    var everyMonday : Int? = null,
    var everyTuesday : Int? = null,
    var everyWednesday : Int? = null,
    var everyThursday : Int? = null,
    var everyFriday : Int? = null,
    var everySaturday : Int? = null,
    var everySunday : Int? = null
){

    /**
     * Only a flag exactly equal to 1 counts, so null, 0 or any other value leaves that day out;
     * the result is always in Monday-to-Sunday order, whatever order the flags were set in.
     */
    fun dayRepeat() : List<Day>{
        val list = mutableListOf<Day>()
        if (everyMonday == 1) list.add(Day.Monday)
        if (everyTuesday == 1) list.add(Day.Tuesday)
        if (everyWednesday == 1) list.add(Day.Wednesday)
        if (everyThursday == 1) list.add(Day.Thursday)
        if (everyFriday == 1) list.add(Day.Friday)
        if (everySaturday == 1) list.add(Day.Saturday)
        if (everySunday == 1) list.add(Day.Sunday)
        return list
    }

    fun textDayRepeat() : String{
        val listDayRepeat = dayRepeat()
        // An empty list shows a placeholder; Monday and Friday would join as their text with a
        // bare comma between them.
        return if (listDayRepeat.isEmpty()) "_ _ _"
        else listDayRepeat.joinToString(",") { it.text }
    }

    /**
     * Every flag is reset to 0 first, so days absent from the list are cleared rather than left at
     * old values; a duplicate day just sets the same flag again.
     */
    fun updateRepeat(days: List<Day>){
        everyMonday = 0
        everyTuesday = 0
        everyWednesday = 0
        everyThursday = 0
        everyFriday = 0
        everySaturday = 0
        everySunday = 0

        days.forEach {
            when(it){
                Day.Monday -> everyMonday = 1
                Day.Tuesday -> everyTuesday = 1
                Day.Wednesday -> everyWednesday = 1
                Day.Thursday -> everyThursday = 1
                Day.Friday -> everyFriday = 1
                Day.Saturday -> everySaturday = 1
                Day.Sunday -> everySunday = 1
                else -> {}
            }
        }
    }


    /**
     * Keeps only the first two colon-separated parts, so "08:30:00" and "17:00:00" give "08:30 -
     * 17:00"; a null endTime or a value without a colon throws and falls back to the placeholder.
     */
    fun textTime() : String {
        return try {
            if (startTime != null){
                val listStartTime = startTime!!.split(":")
                val listEndTime = endTime!!.split(":")
                "${listStartTime[0]}:${listStartTime[1]} - ${listEndTime[0]}:${listEndTime[1]}"
            }else "_ _ _ _ _ _ _ _"
        }catch (e : Exception){
            "_ _ _ _ _ _ _ _"
        }
    }

    /**
     * Reads each date as year-month-day and reverses the parts into day/month/year; a value with
     * fewer than three parts throws and yields the placeholder.
     */
    fun textDate() : String {
        return try {
            if (startDate != null && endDate != null){
                val listStartDate = startDate!!.split("-")
                val listEndDate = endDate!!.split("-")
                "${listStartDate[2]}/${listStartDate[1]}/${listStartDate[0]} - ${listEndDate[2]}/${listEndDate[1]}/${listEndDate[0]}"
            }else "_ _ _ "
        }catch (e : Exception){
            "_ _ _ "
        }
    }

    /**
     * Overwrites every field in place, turning absent repeat flags into 0 rather than null.
     */
    fun copy(data: ScheduleRQ){
        employeeID = data.employeeID
        scheduleID = data.scheduleID
        startTime = data.startTime
        startDate = data.startDate
        endTime = data.endTime
        endDate = data.endDate
        everyMonday = data.everyMonday?.toInt() ?: 0
        everyTuesday = data.everyTuesday?.toInt() ?: 0
        everyWednesday = data.everyWednesday?.toInt() ?: 0
        everyThursday = data.everyThursday?.toInt() ?: 0
        everyFriday = data.everyFriday?.toInt() ?: 0
        everySaturday = data.everySaturday?.toInt() ?: 0
        everySunday = data.everySunday?.toInt() ?: 0
    }

    companion object{
        val diff = object : DiffUtil.ItemCallback<ScheduleInfo>(){

            override fun areItemsTheSame(oldItem: ScheduleInfo, newItem: ScheduleInfo): Boolean {
                // Two items with null scheduleID are treated as the same item.
                return oldItem.scheduleID == newItem.scheduleID
            }

            override fun areContentsTheSame(oldItem: ScheduleInfo, newItem: ScheduleInfo): Boolean {
                // Relies on the data-class equals, which compares all thirteen constructor
                // properties.
                return oldItem == newItem
            }

        }
    }

}
