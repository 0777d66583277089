/*
 * Shows a date picker that runs from the first day of the current month to the first day of
 * January 2099 and opens on the current month. It builds three Calendar values, then centres
 * ComposeCalendar in a full-screen box with 70dp padding above and below. The picker uses the
 * one-screen month-and-year layout with single-column numeric months. Its listener passes a chosen
 * Date to onDateSelected as toString text and forwards a cancel to onCancelPressed.
 */
package com.quarevio.app.ui.components.composedatepicker

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dt.composedatepicker.SelectDateListener
import java.util.Calendar
import java.util.Date
import java.util.Locale

@Composable
fun CardCalendarCompose(
    title: String,
    text:String,
    onCancelPressed: () -> Unit,
    onDateSelected: (String) -> Unit,
) {

    // Only the day is reset. Hour, minute and second keep the current clock time, so the lower
    // bound is day 1 of this month at the present time of day.
    val fromDate = Calendar.getInstance()
    fromDate.set(Calendar.YEAR, Calendar.getInstance().get(Calendar.YEAR))
    fromDate.set(Calendar.MONTH, Calendar.getInstance().get(Calendar.MONTH))
    fromDate.set(Calendar.DAY_OF_MONTH, 1)

    val toDate = Calendar.getInstance()
    toDate.set(Calendar.YEAR, 2099)
    // Calendar months start at 0, so this is January.
    toDate.set(Calendar.MONTH, 0)
    toDate.set(Calendar.DAY_OF_MONTH, 1)

    val selectedDate = Calendar.getInstance()
    selectedDate.set(Calendar.YEAR, Calendar.getInstance().get(Calendar.YEAR))
    selectedDate.set(Calendar.MONTH, Calendar.getInstance().get(Calendar.MONTH))
    selectedDate.set(Calendar.DAY_OF_MONTH, 1)

    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight()
                .padding(top = 70.dp, bottom = 70.dp),
            contentAlignment = Alignment.TopStart
        ) {
            ComposeCalendar(fromDate.time,
                toDate.time,
                selectedDate.time,
                Locale("en"),
                title,
                object : SelectDateListener {
                    override fun onDateSelected(date: Date) {
                        // Date.toString uses the JVM's default format and time zone, not the
                        // English locale passed above.
                        onDateSelected(date.toString())
                    }

                    override fun onCanceled() {
                        onCancelPressed()
                    }
                }, type = CalendarType.ONE_SCREEN_MONTH_AND_YEAR, fontSize = (15).sp, monthViewType = MonthViewType.ONLY_NUMBER_ONE_COLUMN)
        }
    }

}
