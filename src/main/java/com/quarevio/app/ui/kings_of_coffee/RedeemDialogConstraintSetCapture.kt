package com.quarevio.app.ui.kings_of_coffee

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import kotlinx.coroutines.channels.Channel

/**
 * Snapshots the scope's current constraints. The first snapshot sets the start and end
 * states; once both are set, later snapshots are sent to the channel.
 */
class RedeemDialogConstraintSetCapture(
    private val scope: ConstraintLayoutScope,
    private val start: MutableState<RawConstraintSet?>,
    private val end: MutableState<RawConstraintSet?>,
    private val channel: Channel<RawConstraintSet>,
) : () -> Unit {

    override fun invoke() {
        val set = RawConstraintSet(scope.containerObject.clone())
        // Both states must be set before anything is sent. If either is null, both are
        // overwritten.
        if (start.value != null && end.value != null) {
            // trySend never suspends. If the channel cannot take the set, it is dropped.
            channel.trySend(set)
        } else {
            start.value = set
            // Start and end both hold the same first snapshot.
            end.value = start.value
        }
    }
}
