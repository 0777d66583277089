/*
 * Measures the dashboard's children by passing them, the incoming constraints and the inline
 * constraint set to a Measurer. It then reports the solved size and leaves positioning to
 * DashboardConstraintPlacement. Because measure reads contentTracker and remeasureRequesterState,
 * writes from DashboardRedeemConstraintContent and DashboardRemeasureRequest schedule a new
 * measurement.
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

internal class DashboardConstraintMeasurePolicy(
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
        // Reading the states subscribes this measurement to their changes
        contentTracker.value
        // Solves the constraints and measures each child. The measurer keeps the results for the
        // later placement step.
        val measureResult = measurer.performMeasure(
            constraints,
            layoutDirection,
            constraintSet,
            measurables,
            optimizationLevel
        )

        remeasureRequesterState.value
        // Reports the size the solver found. The children are positioned only when the placement
        // block runs.
        return layout(
            width = measureResult.width,
            height = measureResult.height,
            placementBlock = DashboardConstraintPlacement(measurer, measurables)
        )
    }
}
