/*
 * Stand-in for the sheets-compose-dialogs "calendar" library (com.maxkeppeler.sheets-compose-dialogs:calendar),
 * whose published POM imports an androidx BOM that Maven Central does not serve. While its state is visible it
 * shows a material3 date picker limited to the configured boundary and hands the confirmed date to the selection.
 */
package com.maxkeppeler.sheets.calendar

import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SelectableDates
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.runtime.Composable
import com.maxkeppeker.sheets.core.models.base.UseCaseState
import com.maxkeppeler.sheets.calendar.models.CalendarConfig
import com.maxkeppeler.sheets.calendar.models.CalendarSelection
import java.time.Instant
import java.time.ZoneOffset

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CalendarDialog(state: UseCaseState, selection: CalendarSelection, config: CalendarConfig = CalendarConfig()) {
    if (!state.visible) return
    val date = selection as CalendarSelection.Date
    val first = config.boundary.start.atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli()
    val last = config.boundary.endInclusive.atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli()
    val pickerState = rememberDatePickerState(
        initialSelectedDateMillis = date.selectedDate?.atStartOfDay(ZoneOffset.UTC)?.toInstant()?.toEpochMilli(),
        selectableDates = object : SelectableDates {
            override fun isSelectableDate(utcTimeMillis: Long) = utcTimeMillis in first..last
        }
    )
    DatePickerDialog(
        onDismissRequest = { state.hide() },
        confirmButton = {
            TextButton(onClick = {
                pickerState.selectedDateMillis?.let {
                    date.onSelectDate(Instant.ofEpochMilli(it).atZone(ZoneOffset.UTC).toLocalDate())
                }
                state.hide()
            }) { Text("OK") }
        },
        dismissButton = { TextButton(onClick = { state.hide() }) { Text("Cancel") } }
    ) {
        DatePicker(state = pickerState)
    }
}
