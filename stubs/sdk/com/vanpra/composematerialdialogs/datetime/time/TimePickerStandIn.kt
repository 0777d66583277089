/*
 * Stand-in for compose-material-dialogs' timepicker (0.6+ API, see MaterialDialogStandIn.kt): shows the time that
 * will be picked, the initial time kept within the range, with minute steps; the dialog's positive button
 * confirms it.
 */
package com.vanpra.composematerialdialogs.datetime.time

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import com.vanpra.composematerialdialogs.MaterialDialogScope
import java.time.LocalTime

@Composable
fun MaterialDialogScope.timepicker(
    initialTime: LocalTime = LocalTime.now(),
    title: String = "",
    timeRange: ClosedRange<LocalTime> = LocalTime.MIN..LocalTime.MAX,
    onTimeChange: (LocalTime) -> Unit = {},
) {
    var time by remember { mutableStateOf(initialTime.coerceIn(timeRange).withSecond(0).withNano(0)) }
    onPositive { onTimeChange(time) }
    Column {
        Text(title)
        Row {
            TextButton(onClick = { time = time.minusMinutes(1).coerceIn(timeRange) }) { Text("-") }
            Text("%02d:%02d".format(time.hour, time.minute))
            TextButton(onClick = { time = time.plusMinutes(1).coerceIn(timeRange) }) { Text("+") }
        }
    }
}
