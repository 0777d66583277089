/*
 * Placement step passed to layout(): it asks the Measurer to place the measurables it has just
 * measured, so it relies on performMeasure having run first.
 */
package com.quarevio.app.ui.kings_of_coffee

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer

class ConstraintLayoutPlacementBlock(
    private val measurer: Measurer,
    private val measurables: List<Measurable>
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) {
        measurer.performLayout(scope, measurables)
    }
}
