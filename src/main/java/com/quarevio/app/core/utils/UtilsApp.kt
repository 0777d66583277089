/*
 * Builds and compares clock times with Calendar. Two formatters render the current time plus five
 * minutes as 12-hour or 24-hour text. Two parsers turn the leading hour:minute of a string into a
 * Calendar on today's date, and the second also applies an AM/PM marker. Two helpers give whole
 * minutes between calendars, and one of them raises any result below five to five.
 */
package com.quarevio.app.core.utils

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

object UtilsApp {
    fun formatTime(): String {
        val calendar: Calendar = Calendar.getInstance()
        calendar.add(Calendar.MINUTE, 5)
        val simpleDateFormat = SimpleDateFormat("hh:mm a", Locale.getDefault())
        return simpleDateFormat.format(calendar.time).toUpperCase(Locale.ROOT)
    }

    fun formatTimehmm(): String {
        val calendar: Calendar = Calendar.getInstance()
        calendar.add(Calendar.MINUTE, 5)
        val simpleDateFormat = SimpleDateFormat("HH:mm", Locale.getDefault())
        return simpleDateFormat.format(calendar.time).toUpperCase(Locale.ROOT)
    }

    fun convertTimeToCalendar(arriveTime: String): Calendar {
        // The first five characters must hold hour:minute, such as "08:40" or "8:40 " (trim
        // removes the trailing space); a shorter string makes subSequence throw.
        val hourMinute = arriveTime.subSequence(0, 5).split(":")
        // Only hour and minute are set, so the seconds and milliseconds keep the current moment's
        // values.
        return Calendar.getInstance().apply {
            this[Calendar.HOUR_OF_DAY] = hourMinute[0].trim().toInt()
            this[Calendar.MINUTE] = hourMinute[1].trim().toInt()
        }
    }

    fun convertArriveTimePmAmToCalendar(arriveTime: String): Calendar {
        return Calendar.getInstance().apply {
            // Any capital A anywhere in the string selects this branch; otherwise the time is read
            // as PM, so "03:15 PM" becomes 15:15 and "12:30 PM" stays at hour 12.
            if (arriveTime.contains("A")) {
                val hourMinute = arriveTime.subSequence(0, 5).split(":")
                // 12 AM is hour 0 of the day
                this[Calendar.HOUR_OF_DAY] = hourMinute[0].trim().toInt() % 12
                this[Calendar.MINUTE] = hourMinute[1].trim().toInt()
            } else {
                val hourMinute = arriveTime.subSequence(0, 5).split(":")
                this[Calendar.HOUR_OF_DAY] = if (hourMinute[0].trim().toInt() == 12)
                    hourMinute[0].trim().toInt() else hourMinute[0].trim().toInt() + 12
                this[Calendar.MINUTE] = hourMinute[1].trim().toInt()
            }
        }
    }

    fun getDiffTime(initTime: Calendar, arriveTime: Calendar): String {
        // Integer division truncates toward zero, so 90 seconds gives 1 and an arrival before the
        // start stays negative.
        val minute = (arriveTime.timeInMillis - initTime.timeInMillis) / (1000 * 60)
        return if (minute >= 5) minute.toString() else 5.toString()
    }

    fun getDiffTimeMin(initTime: Calendar, arriveTime: Calendar): Long {
        return (arriveTime.timeInMillis - initTime.timeInMillis) / (1000 * 60)
    }
}
