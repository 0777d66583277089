/*
 * Asks for a fresh layout by changing remeasureRequesterState and marking the constraint set
 * dirty.
 */
package com.quarevio.app.ui.kings_of_coffee

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl

import kotlin.Unit
import kotlin.jvm.internal.Lambda

internal class DashboardRemeasureRequest(
    private val remeasureRequesterState: MutableState<Boolean>,
    private val constraintSet: ConstraintSetForInlineDsl
) : Lambda<Unit>(0), () -> Unit {
    override operator fun invoke() {
        // Flipping instead of setting true makes every call a real change, true to false or back,
        // so any measure that read the state runs again.
        remeasureRequesterState.value = !remeasureRequesterState.value
        // Marked dirty so the constraint set is rebuilt, not reused, on the next measure.
        constraintSet.knownDirty = true
    }
}
