/*
 * Draws a light-gray dashed horizontal line across the available width, inset at both ends.
 */
package com.quarevio.app.ui.components

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.DrawScope

@Composable
fun DrawDashLineComp() {
    val strokeWidth = 4f
    // extraC is the inset in pixels at each end. On a 300 px canvas the line runs from x=20 to
    // x=280.
    val extraC = 20f

    // Each 30 px cycle draws a 20 px dash and then a 10 px gap, starting at the cycle's beginning.
    val pathEffect = PathEffect.dashPathEffect(
        intervals = floatArrayOf(20f, 10f),
        phase = 0f
    )
    val modifier = Modifier.fillMaxWidth()
    // The lambda reads size when drawing, so the line follows the canvas width.
    val onDraw: DrawScope.() -> Unit = remember(pathEffect) {
        {
            drawLine(
                color = Color.LightGray,
                start = Offset(x = extraC, y = 0f),
                end = Offset(x = size.width - extraC, y = 0f),
                strokeWidth = strokeWidth,
                pathEffect = pathEffect
            )
        }
    }

    // No height is set, so the canvas is zero tall and the 4 px stroke is centered on its top
    // edge.
    Canvas(
        modifier = modifier,
        onDraw = onDraw
    )
}
