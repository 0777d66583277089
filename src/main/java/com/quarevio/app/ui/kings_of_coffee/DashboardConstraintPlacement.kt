/*
 * Positions the children at the places the Measurer worked out. This depends on performMeasure
 * having already run for the same measurables in the measure pass.
 */
package com.quarevio.app.ui.kings_of_coffee

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer

import kotlin.Unit
import kotlin.jvm.internal.Lambda

internal class DashboardConstraintPlacement(
    private val measurer: Measurer,
    private val measurables: List<Measurable>
) : Lambda<Unit>(1), (Placeable.PlacementScope) -> Unit {
    override operator fun invoke(scope: Placeable.PlacementScope) {
        measurer.performLayout(scope, measurables)
    }
}
