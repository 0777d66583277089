/*
 * Placement callback that forwards the placement scope to the measurer, so the listed measurables
 * are positioned from the measurer's last solved layout.
 */
package com.quarevio.app.ui.kings_of_coffee

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer

private class PerformLayoutAction(
    private val measurer: Measurer,
    private val measurables: List<Measurable>,
) : (Placeable.PlacementScope) -> Unit {

    override fun invoke(scope: Placeable.PlacementScope) {
        measurer.performLayout(scope, measurables)
    }
}
