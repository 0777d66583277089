/*
 * Shows a month-and-year chooser and reports the choice as a Date. The year range comes from the
 * years of minDate and maxDate, each defaulting to the current date. The chosen month, the chosen
 * year and which list is showing live in remembered state, which OneScreenMonthYear changes
 * through the setters passed to it. The cancel and OK buttons hand the outcome to the listener.
 */
package com.quarevio.app.ui.components.composedatepicker

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.TextUnit
import com.dt.composedatepicker.MonthData
import com.dt.composedatepicker.SelectDateListener
import java.text.DateFormatSymbols
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * The picker CardCalendarCompose opens: the title, the month and year lists side by side
 * (OneScreenMonthYear) and cancel / OK; OK hands the first day of the picked month and year to the listener.
 */
@Composable
fun ComposeCalendar(
    minDate: Date?,
    maxDate: Date?,
    initialDate: Date?,
    locale: Locale,
    title: String,
    listener: SelectDateListener,
    type: CalendarType = CalendarType.MONTH_AND_YEAR,
    fontSize: TextUnit = TextUnit.Unspecified,
    monthViewType: MonthViewType = MonthViewType.ONLY_MONTH,
) {
    // When initialDate is null, the picker opens on today's month and year.
    val start = Calendar.getInstance().apply { time = initialDate ?: Date() }
    // Only the years of the bounds are used; their months and days play no part in the range.
    val from = Calendar.getInstance().apply { time = minDate ?: Date() }.get(Calendar.YEAR)
    val to = Calendar.getInstance().apply { time = maxDate ?: Date() }.get(Calendar.YEAR)
    // DateFormatSymbols.months has a thirteenth, empty entry for lunar calendars. Dropping empty
    // names leaves twelve months, indexed 0 to 11 to match Calendar.MONTH.
    val months = DateFormatSymbols(locale).months.filter { it.isNotEmpty() }.mapIndexed { i, n -> MonthData(n, i) }
    // Remembered without keys, so a later change of initialDate does not move the selection.
    var month by remember { mutableStateOf(months[start.get(Calendar.MONTH)]) }
    var year by remember { mutableIntStateOf(start.get(Calendar.YEAR)) }
    var showMonths by remember { mutableStateOf(true) }
    Column(Modifier.background(Color.White)) {
        Text(title, fontSize = fontSize)
        // The month and year setters and the showMonths flag let the child change this
        // composable's state. Every change recomposes this composable with the new values.
        OneScreenMonthYear(months, month, { month = it }, 4, 3, from, to, year, { showMonths = it }, showMonths,
            Color.White, Color.Black, { year = it }, monthViewType)
        Row {
            TextButton(onClick = { listener.onCanceled() }) { Text("Cancel") }
            // OK builds the 1st of the chosen month: year Y with month index 2 gives the 1st of
            // March of Y. The time of day stays the current one, since only year, month and day
            // are set.
            TextButton(onClick = {
                val picked = Calendar.getInstance()
                picked.set(year, month.index, 1)
                listener.onDateSelected(picked.time)
            }) { Text("OK") }
        }
    }
}
