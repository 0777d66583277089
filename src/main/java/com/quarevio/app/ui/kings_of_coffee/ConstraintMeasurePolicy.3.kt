/*
 * Measure policy that hands child measurement and placement to a constraint layout measurer.
 * Measuring first asks the measurer for a size under the incoming constraints and layout
 * direction. It then reports that size and places the children with the same measurer, so
 * performMeasure must run before performLayout.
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

class ConstraintMeasurePolicy(
    private val contentTracker: MutableState<Any?>,
    private val measurer: Measurer,
    private val constraintSet: ConstraintSetForInlineDsl,
    private val optimizationLevel: Int,
    private val remeasureRequesterState: MutableState<Boolean>,
) : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints,
    ): MeasureResult {
        // Read so that changes to these states trigger a new measurement
        contentTracker.value
        val size = measurer.performMeasure(
            constraints = constraints,
            layoutDirection = layoutDirection,
            constraintSet = constraintSet,
            measurables = measurables,
            optimizationLevel = optimizationLevel,
        )
        // Reading this flag inside measure means any toggle of it, such as the one
        // RemeasureRequest performs, schedules another measurement.
        remeasureRequesterState.value
        return layout(size.width, size.height) {
            with(receiver = measurer) {
                performLayout(measurables = measurables)
            }
        }
    }
}
