/*
 * Draws a dashed horizontal rule on a Canvas. Every Dp argument is converted to pixels at draw
 * time, so the dash pattern follows the screen density.
 */
package com.quarevio.app.ui.components

import androidx.compose.foundation.Canvas
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.unit.Dp

/**
 * A horizontal dashed line across the modifier's width: dashes of const_normalEnd separated by
 * gaps of const_normalSkip, const_normalStroke thick.
 */
@Composable
fun HorizontalStrokeDivider(
    modifier: Modifier = Modifier,
    const_normalEnd: Dp,
    const_normalStroke: Dp,
    const_normalSkip: Dp,
    const_normalColor: Color
) {
    Canvas(modifier = modifier) {
        // The line sits half a stroke below the top, so its full thickness stays inside the
        // canvas. For example, a 2.dp stroke at density 2 is 4px thick and centred at y = 2px.
        val y = const_normalStroke.toPx() / 2
        // The dash array alternates between one dash length and one gap length. The pattern
        // repeats until the line reaches the canvas width.
        drawLine(
            color = const_normalColor,
            start = Offset(0f, y),
            end = Offset(size.width, y),
            strokeWidth = const_normalStroke.toPx(),
            pathEffect = PathEffect.dashPathEffect(floatArrayOf(const_normalEnd.toPx(), const_normalSkip.toPx()))
        )
    }
}
