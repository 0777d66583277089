/*
 * Measures and places ConstraintLayout children through a Measurer. performMeasure resolves a size
 * from the incoming constraints, the layout direction, the constraint set and the optimization
 * level, then the placement block positions the children. Reading two shared states during measure
 * subscribes this policy to their changes.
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

private class ConstraintLayoutMeasurePolicy(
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
        // The value is discarded because only the read matters. ConstraintLayoutContent writes
        // this state on each composition.
        contentTracker.value
        val layoutSize = measurer.performMeasure(
            constraints,
            layoutDirection,
            constraintSet,
            measurables,
            optimizationLevel
        )
        remeasureRequesterState.value // model read for the observers to trigger a remeasure
        return layout(layoutSize.width, layoutSize.height) {
            // Placement runs inside the layout block, after measuring is done, using the same
            // measurables.
            measurer.performLayout(this, measurables)
        }
    }
}
