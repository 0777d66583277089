/*
 * Forces a new measurement by flipping the Boolean state that ConstraintMeasurePolicy reads, and
 * sets knownDirty on the constraint set.
 */
package com.quarevio.app.ui.kings_of_coffee

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl

class RemeasureRequester(
    private val remeasureRequesterState: MutableState<Boolean>,
    private val constraintSet: ConstraintSetForInlineDsl
) : Function0<Unit> {
    override fun invoke() {
        remeasureRequesterState.run {
            value = !value
        }
        constraintSet.knownDirty = true
    }
}
