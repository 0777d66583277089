/*
 * Measures and places ConstraintLayout children through a shared Measurer. It reads two Compose
 * states while measuring, so a change to either one triggers a new measurement. performMeasure
 * must run first, because children are placed only in the layout block that follows it.
 */
package com.quarevio.app.ui.kings_of_coffee

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer

internal class ConstraintLayoutMeasurePolicy(
    private val contentTracker: MutableState<Any?>,
    private val measurer: Measurer,
    private val constraintSet: ConstraintSetForInlineDsl,
    private val optimizationLevel: Int,
    private val remeasureRequesterState: MutableState<Any?>
) : MeasurePolicy {

    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        // Reading contentTracker.value here subscribes this measure pass to that state; the empty
        // also block does nothing with the value.
        contentTracker.value.also {}
        val size = measurer.performMeasure(
            constraints = constraints,
            layoutDirection = layoutDirection,
            constraintSet = constraintSet,
            measurables = measurables,
            optimizationLevel = optimizationLevel
        )

        // For the same reason, a change to remeasureRequesterState invalidates this measurement.
        remeasureRequesterState.value
        // The layout size is exactly what performMeasure computed for the incoming constraints.
        return layout(size.width, size.height) {
            with(measurer) { performLayout(measurables) }
        }
    }
}
