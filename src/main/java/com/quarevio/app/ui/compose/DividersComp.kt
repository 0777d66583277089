/*
 * Draws a dashed rectangle outline that fills whatever size the caller's modifier gives the
 * Canvas, with a Dp stroke width and a configurable dash pattern.
 */
package com.quarevio.app.ui.compose

import androidx.compose.foundation.Canvas
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.Dp

@Composable
fun DashedDivider(
    thickness: Dp,
    color: Color = MaterialTheme.colorScheme.onSurfaceVariant,
    dashPhase: Float = 10f,
    intervals: FloatArray = floatArrayOf(12f, 12f),
    modifier: Modifier,
) {
    Canvas(modifier = modifier) {
        // Corner radius stays at its zero default; intervals alternate on and off lengths in
        // pixels, so 12f, 12f gives 12px dashes and 12px gaps, shifted by dashPhase.
        drawRoundRect(
            color = color,
            style = Stroke(
                width = thickness.toPx(),
                pathEffect = PathEffect.dashPathEffect(intervals, dashPhase)
            )
        )
    }
}
