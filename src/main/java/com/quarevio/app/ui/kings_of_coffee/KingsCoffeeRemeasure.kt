/*
 * Forces a new layout pass by flipping the flag that the measure policy reads and marking the
 * constraint set dirty.
 */
package com.quarevio.app.ui.kings_of_coffee

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl

internal class KingsCoffeeRemeasure(private val remeasureRequester: MutableState<Boolean>, private val constraintSet:
    ConstraintSetForInlineDsl) : Function0<Unit> {
  override fun invoke() {
    // Flipping the flag changes its value on every call, so repeated calls each count as a state
    // write.
    remeasureRequester.value = !remeasureRequester.value
    constraintSet.knownDirty = true
  }
}
