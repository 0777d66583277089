/*
 * Places the children by calling Measurer.performLayout. ConstraintMeasurePolicy creates it only
 * after performMeasure has run on the same measurer and measurables.
 */
package com.quarevio.app.ui.kings_of_coffee

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer

class ConstraintPlacement(
    private val measurer: Measurer,
    private val measurables: List<Measurable>
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) {
        measurer.performLayout(scope, measurables)
    }
}
