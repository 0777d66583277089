package com.quarevio.app.ui.kings_of_coffee

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl

/**
 * Callback with no arguments that forces a new measure pass by flipping a state the measure policy
 * reads.
 */
internal class ConstraintRemeasureAction(
    private val remeasureRequesterState: MutableState<Boolean>,
    private val constraintSet: ConstraintSetForInlineDsl
) : () -> Unit {
    override fun invoke() {
        // When the remeasure is requested, we tell the Layout Modifier Node
        // that constraints read state has changed by changing
        // remeasureRequesterState.value -> invalidating the measure pass.
        // Additionally, we mark the constraintSet as dirty, for other
        // helpers or barriers to remeasure appropriately.
        remeasureRequesterState.value = !remeasureRequesterState.value
        constraintSet.knownDirty = true
    }
}
