/*
 * Each call snapshots the current constraint state of a ConstraintLayoutScope into a
 * RawConstraintSet, which it shares with its caller through the start and end states and a
 * channel.
 */
package com.quarevio.app.ui.kings_of_coffee

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import kotlinx.coroutines.channels.Channel

internal class CaptureConstraintSet(
    private val scope: ConstraintLayoutScope,
    private val start: MutableState<RawConstraintSet?>,
    private val end: MutableState<RawConstraintSet?>,
    private val channel: Channel<RawConstraintSet>
) : () -> Unit {

    override fun invoke() {
        val newin = RawConstraintSet(scope.containerObject.clone())
        // The first snapshot seeds both states; later snapshots go through the channel.
        if (start.value != null && end.value != null) {
            // trySend does not suspend, so invoke can be called from plain code outside any
            // coroutine.
            channel.trySend(newin)
        } else {
            start.value = newin
            end.value = start.value
        }
    }
}
