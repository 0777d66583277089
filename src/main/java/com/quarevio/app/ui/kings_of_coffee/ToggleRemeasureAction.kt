/*
 * Forces the constraint layout to measure again by flipping a boolean state that
 * DashboardMeasurePolicy reads. It also marks the inline constraint set as known dirty.
 */
package com.quarevio.app.ui.kings_of_coffee

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl

private class ToggleRemeasureAction(
    private val remeasureRequesterState: MutableState<Boolean>,
    private val constraintSet: ConstraintSetForInlineDsl,
) : () -> Unit {

    override fun invoke() {
        // Only the change matters, not the value: any flip invalidates readers of the state.
        remeasureRequesterState.value = !remeasureRequesterState.value
        constraintSet.knownDirty = true
    }
}
