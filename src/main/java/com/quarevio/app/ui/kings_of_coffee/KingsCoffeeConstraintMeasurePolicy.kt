/*
 * Measures and places the constrained children by delegating to a Measurer. It reads
 * contentTracker before measuring and remeasureRequesterState afterwards, so a change to either
 * state re-runs measure.
 */
package com.quarevio.app.ui.kings_of_coffee

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntSize
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer

internal class KingsCoffeeConstraintMeasurePolicy(
    private val contentTracker: MutableState<Unit>,
    private val measurer: Measurer,
    private val constraintSet: ConstraintSetForInlineDsl,
    private val optimizationLevel: Int,
    private val remeasureRequesterState: MutableState<Boolean>
) : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        // Reading these states subscribes the measurement to their changes
        contentTracker.value
        // The constraint set is solved against the incoming constraints and layout direction. The
        // resulting size becomes this layout's own size.
        val size: IntSize = measurer.performMeasure(
            constraints,
            layoutDirection,
            constraintSet,
            measurables,
            optimizationLevel
        )
        // This state is toggled by the remeasure action, which forces a fresh measure.
        remeasureRequesterState.value

        return layout(size.width, size.height) {
            with(measurer) {
                // The positions from performMeasure are applied to the measurables.
                performLayout(measurables)
            }
        }
    }
}
