/*
 * Runs a Compose layout pass through a Measurer: the measure step solves the constraint set
 * against the incoming constraints, the layout is sized to the solved width and height, and
 * placement goes back to the same Measurer, so performMeasure has to run before performLayout.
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
    private val contentTracker: MutableState<*>,
    private val measurer: Measurer,
    private val constraintSet: ConstraintSetForInlineDsl,
    private val optimizationLevel: Int,
    private val remeasureRequesterState: MutableState<Boolean>
) : MeasurePolicy {
    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult {
        val usedSize = run {
            // Reading the state subscribes this measurement to content changes
            contentTracker.value
            measurer.performMeasure(
                constraints,
                layoutDirection,
                constraintSet,
                measurables,
                optimizationLevel
            )
        }
        // Reading this flag, which RemeasureRequester flips, subscribes the measure block to it,
        // so every toggle makes this measurement run again.
        remeasureRequesterState.value
        return layout(usedSize.width, usedSize.height) {
            measurer.performLayout(this, measurables)
        }
    }
}
