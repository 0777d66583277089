/*
 * Snapshots the layout scope's current container object as a RawConstraintSet and routes it. The
 * first snapshot seeds both the start and end states, and later snapshots go to the channel.
 */
package com.quarevio.app.ui.menu_nav

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import kotlinx.coroutines.channels.Channel

private class ConstraintSetUpdater(
    private val scope: ConstraintLayoutScope,
    private val start: MutableState<RawConstraintSet?>,
    private val end: MutableState<RawConstraintSet?>,
    private val channel: Channel<RawConstraintSet>,
) : Function0<Unit> {
    override fun invoke() {
        val newConstraintSet = RawConstraintSet(scope.containerObject.clone())
        // If either state is still null, both are set to the same snapshot, so start and end begin
        // identical.
        if (start.value == null || end.value == null) {
            start.value = newConstraintSet
            end.value = start.value
        } else {
            // trySend does not suspend. If the channel cannot accept the element right now, the
            // failed result is ignored and this snapshot is dropped.
            channel.trySend(newConstraintSet)
        }
    }
}
