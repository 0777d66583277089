/*
 * Stand-in for the sheets-compose-dialogs "calendar" library models (see CalendarDialog.kt): the selection,
 * configuration and style the app passes.
 */
package com.maxkeppeler.sheets.calendar.models

import java.time.LocalDate

enum class CalendarStyle { MONTH, WEEK }

class CalendarConfig(
    val monthSelection: Boolean = false,
    val style: CalendarStyle = CalendarStyle.MONTH,
    val yearSelection: Boolean = false,
    val boundary: ClosedRange<LocalDate> = LocalDate.now().minusYears(100)..LocalDate.now().plusYears(100),
)

sealed class CalendarSelection {
    class Date(val selectedDate: LocalDate? = null, val onSelectDate: (LocalDate) -> Unit) : CalendarSelection()
}
