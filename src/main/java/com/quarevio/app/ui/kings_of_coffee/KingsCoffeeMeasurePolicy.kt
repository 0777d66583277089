/*
 * Measures and places the children of a constraint layout by passing the work to the Measurer and
 * sizing the layout to the result. Two snapshot states are read during measure, so writes from the
 * header content and from the remeasure callback each start a new pass.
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

internal class KingsCoffeeMeasurePolicy(private val contentTracker: MutableState<Unit>, private val measurer: Measurer,
    private val constraintSet: ConstraintSetForInlineDsl, private val optimizationLevel: Int, private val
    remeasureRequester: MutableState<Boolean>) : MeasurePolicy {
  override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult {
    // Read so that a content recomposition triggers a new measure pass
    contentTracker.value
    // The Measurer solves the constraint set against the incoming constraints and layout
    // direction, and the size it returns becomes this layout's size.
    val result = measurer.performMeasure(constraints, this.layoutDirection, constraintSet, measurables,
      optimizationLevel)
    // Read so that a remeasure request triggers a new measure pass
    remeasureRequester.value
    // Children are placed only in the placement block, at the positions the Measurer worked out
    // during performMeasure.
    return layout(result.width, result.height) {
      measurer.performLayout(this, measurables)
    }
  }
}
