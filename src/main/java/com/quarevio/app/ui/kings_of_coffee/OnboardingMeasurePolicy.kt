package com.quarevio.app.ui.kings_of_coffee

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer

/**
 * Measure policy which should be passed as an argument to the layout composable.
 *
 * Measures the children with the given constraint set and places them through the measurer.
 */
class OnboardingMeasurePolicy(
    private val contentTracker: MutableState<*>,
    private val measurer: Measurer,
    private val constraintSet: ConstraintSetForInlineDsl,
    private val optimizationLevel: Int,
    private val remeasureRequesterState: MutableState<Boolean>,
) : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        // Reading the states subscribes this measurement to their changes
        contentTracker.value
        with(measurer) {
            performMeasure(
                constraints,
                layoutDirection,
                constraintSet,
                measurables,
                optimizationLevel
            ).apply {
                // Reading this after measuring means a change to the flag also triggers a fresh
                // measure pass; the value itself is unused.
                remeasureRequesterState.value
                return layout(width, height) {
                    // Placement runs in the placement phase and reuses the sizes from
                    // performMeasure above, so it must stay inside this block.
                    with(measurer) { performLayout(measurables) }
                }
            }
        }
    }
}
