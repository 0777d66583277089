/*
 * Lays out a month column and a year selector side by side in one row, so month and year can be
 * picked on a single screen. It holds no state of its own. The selected month, year and showMonths
 * flag come from the caller, and changes flow back through setMonth, setYear and setShowMonths.
 */
package com.quarevio.app.ui.components.composedatepicker

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.dt.composedatepicker.CalendarMonthViewOneColumn
import com.dt.composedatepicker.CalendarYearView
import com.dt.composedatepicker.MonthData

@Composable
fun OneScreenMonthYear(
    monthList: List<MonthData>,
    selectedMonth: MonthData,
    setMonth: (month: MonthData) -> Unit,
    rowCount: Int,
    columnCount: Int,
    yearFrom: Int,
    yearTo: Int,
    selectedYear: Int,
    setShowMonths: (showMonths: Boolean) -> Unit,
    showMonths: Boolean,
    backgroundColor: Color,
    textColor: Color,
    setYear: (year: Int) -> Unit,
    monthViewType: MonthViewType
) {
    Row(
        modifier = Modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The month column is capped at 85% of the height and half the row's width. The rest of
        // the width goes to the year view, which gets no modifier.
        CalendarMonthViewOneColumn(
            monthList,
            selectedMonth,
            setMonth, rowCount, columnCount, yearFrom, yearTo, selectedYear,
            setShowMonths, showMonths, backgroundColor, textColor,
            modifier = Modifier
                .fillMaxHeight(0.85f)
                .fillMaxWidth(0.5f)
                .padding(vertical = 10.dp),
            monthViewType
        )
        CalendarYearView(
            selectedYear,
            setYear,
            yearFrom,
            yearTo,
            backgroundColor
        )
    }
}
