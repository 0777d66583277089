/*
 * Snapshots the layout scope's current constraints as a RawConstraintSet. The first call, while
 * start or end is still null, stores that snapshot in both states; once both are set, each later
 * snapshot is sent to the channel instead.
 */
package com.quarevio.app.ui.kings_of_coffee

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import kotlinx.coroutines.channels.Channel

private class ConstraintSetSender(
    private val scope: ConstraintLayoutScope,
    private val start: MutableState<RawConstraintSet?>,
    private val end: MutableState<RawConstraintSet?>,
    private val channel: Channel<RawConstraintSet>
) : () -> Unit {
    override fun invoke() {
        val containerObject = scope.containerObject
        val current = RawConstraintSet(containerObject.clone())
        if (start.value != null && end.value != null) {
            // trySend does not suspend; if the channel cannot take the element, this snapshot is
            // dropped.
            channel.trySend(current)
            return
        }
        start.value = current
        end.value = start.value
    }
}
