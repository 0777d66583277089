/*
 * Measure policy that hands the sizing of a ConstraintLayout's children to a Measurer using one
 * fixed constraint set, then reports the solved width and height as the layout's size. Placement
 * is left to ConstraintLayoutPlacementBlock, which uses the same Measurer and measurables, so
 * performMeasure must run before performLayout in each pass.
 */
package com.quarevio.app.ui.kings_of_coffee

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.constraintlayout.compose.ConstraintSet
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer

class ConstraintLayoutMeasurePolicy(
    private val contentTracker: MutableState<Int>,
    private val measurer: Measurer,
    private val constraintSet: ConstraintSetForInlineDsl,
    private val optimizationLevel: Int,
    private val remeasureRequesterState: MutableState<Boolean>,
) : MeasurePolicy {
    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult {
        // Reading the states subscribes this measure pass to their changes
        contentTracker.value
        // Solves the whole constraint set against the incoming constraints and layout direction,
        // measuring every child, and returns the container size it computed.
        val measuredSize = measurer.performMeasure(
            constraintSet = constraintSet as ConstraintSet,
            constraints = constraints,
            layoutDirection = layoutDirection,
            measurables = measurables,
            optimizationLevel = optimizationLevel
        )
        // This second read lets a change to remeasureRequesterState force a new measure pass even
        // when contentTracker has not changed.
        remeasureRequesterState.value
        return layout(
            width = measuredSize.width,
            height = measuredSize.height,
            placementBlock = ConstraintLayoutPlacementBlock(
                measurer = measurer,
                measurables = measurables
            )
        )
    }
}
