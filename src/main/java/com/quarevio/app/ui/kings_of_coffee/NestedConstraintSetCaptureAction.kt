/*
 * Capture step that DashboardConstraintContent schedules in a SideEffect after each composition.
 * It clones the scope's container into a raw constraint set. The first capture fills both start
 * and end with the same snapshot; after that, each capture goes to the channel instead.
 */
package com.quarevio.app.ui.kings_of_coffee

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet

import kotlinx.coroutines.channels.Channel

internal class NestedConstraintSetCaptureAction(
    private val scope: ConstraintLayoutScope,
    private val start: MutableState<RawConstraintSet?>,
    private val end: MutableState<RawConstraintSet?>,
    private val channel: Channel<RawConstraintSet>,
) : () -> Unit {

    override fun invoke() {
        val snapshot = RawConstraintSet(scope.containerObject.clone())

        // The first snapshot seeds both states; once both are set, later snapshots go to the channel.
        if (start.value == null || end.value == null) {
            start.value = snapshot
            // Start and end refer to one snapshot object until later updates replace them.
            end.value = start.value
            return
        }

        // Sending without suspending keeps the side effect synchronous; when the channel cannot
        // accept the value, this snapshot is lost.
        channel.trySend(snapshot)
    }
}
