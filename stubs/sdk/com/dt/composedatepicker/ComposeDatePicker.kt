/*
 * Stand-in for the compose-date-picker library (com.dt.composedatepicker; not served here): the members the
 * app calls: the listener, the month item, the month column and the year column.
 */
package com.dt.composedatepicker

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.quarevio.app.ui.components.composedatepicker.MonthViewType
import java.util.Date

/**
 * Month and year columns are plain lazy lists here; the selected entry is drawn red.
 */
interface SelectDateListener {
    fun onDateSelected(date: Date)
    fun onCanceled()
}

data class MonthData(val name: String, val index: Int)

@Composable
fun CalendarMonthViewOneColumn(
    monthList: List<MonthData>, selectedMonth: MonthData, setMonth: (MonthData) -> Unit, rowCount: Int,
    columnCount: Int, yearFrom: Int, yearTo: Int, selectedYear: Int, setShowMonths: (Boolean) -> Unit,
    showMonths: Boolean, backgroundColor: Color, textColor: Color, modifier: Modifier, monthViewType: MonthViewType,
) {
    LazyColumn(modifier.background(backgroundColor)) {
        items(monthList) { m ->
            val label = if (monthViewType == MonthViewType.ONLY_MONTH) m.name else (m.index + 1).toString().padStart(2, '0')
            Text(label, color = if (m == selectedMonth) Color.Red else textColor, modifier = Modifier.clickable { setMonth(m) })
        }
    }
}

@Composable
fun CalendarYearView(selectedYear: Int, setYear: (Int) -> Unit, yearFrom: Int, yearTo: Int, backgroundColor: Color) {
    LazyColumn(Modifier.background(backgroundColor)) {
        items((yearFrom..yearTo).toList()) { y ->
            Text(y.toString(), color = if (y == selectedYear) Color.Red else Color.Black, modifier = Modifier.clickable { setYear(y) })
        }
    }
}
