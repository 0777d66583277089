/*
 * Measure policy for the dashboard constraint layout. It asks the measurer to solve the constraint
 * set against the incoming constraints, then sizes the layout to the result. Placement is handed
 * back to the same measurer. The two state reads subscribe measurement to changes from the content
 * composable and from ToggleRemeasureAction.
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

private class DashboardMeasurePolicy(
    private val contentTracker: MutableState<Unit>,
    private val measurer: Measurer,
    private val constraintSet: ConstraintSetForInlineDsl,
    private val optimizationLevel: Int,
    private val remeasureRequesterState: MutableState<Boolean>,
) : MeasurePolicy {

    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints,
    ): MeasureResult {
        // Read the states so that measurement is redone when they change.
        contentTracker.value
        val layoutSize = measurer.performMeasure(
            constraints = constraints,
            layoutDirection = layoutDirection,
            constraintSet = constraintSet,
            measurables = measurables,
            optimizationLevel = optimizationLevel,
        )
        // Reading this flag means that each flip by ToggleRemeasureAction reruns this measurement.
        remeasureRequesterState.value
        return layout(layoutSize.width, layoutSize.height) {
            // performLayout places children from the positions computed by the performMeasure call
            // just above, so it must follow that call.
            measurer.performLayout(this, measurables)
        }
    }
}
