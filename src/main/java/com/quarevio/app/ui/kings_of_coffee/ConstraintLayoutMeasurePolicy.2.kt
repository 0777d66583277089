/*
 * Measures ConstraintLayout children by passing the incoming constraints, layout direction, inline
 * constraint set and optimization level to a Measurer, then places them through that same
 * Measurer. Two state reads during measure subscribe this pass to content writes and to remeasure
 * requests.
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
        // Reading contentTracker here ties this pass to writes such as
        // DialogRedeemConstraintContent's, so new content triggers a remeasure.
        contentTracker.value
        val size =
            measurer.performMeasure(
                constraints = constraints,
                layoutDirection = layoutDirection,
                constraintSet = constraintSet,
                measurables = measurables,
                optimizationLevel = optimizationLevel
            )
        remeasureRequesterState.value // State read, invalidating measure
        // The reported size comes from performMeasure, and placement is handed back to the
        // measurer that just solved the constraints.
        return layout(size.width, size.height) { measurer.performLayout(this, measurables) }
    }
}
