/*
 * Snapshots the layout scope's constraints as a RawConstraintSet on each call; while either state
 * is null the snapshot seeds both, and once both are set each snapshot goes to the channel.
 */
package com.quarevio.app.ui.kings_of_coffee

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import kotlinx.coroutines.channels.Channel

class ConstraintSnapshotSender(
    private val scope: ConstraintLayoutScope,
    private val start: MutableState<RawConstraintSet?>,
    private val end: MutableState<RawConstraintSet?>,
    private val channel: Channel<RawConstraintSet>
    ) : () -> Unit {
    override fun invoke() {
        val rawSet = RawConstraintSet(scope.containerObject.clone())
        // Example: both states are null, so start and end get snapshot one; the next call sends
        // snapshot two and leaves the states untouched.
        if (start.value != null && end.value != null) {
            channel.trySend(rawSet)
            return
        }
        // First snapshot initialises both states
        start.value = rawSet
        end.value = start.value
    }
}
