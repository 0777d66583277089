/*
 * Captures the layout's current constraints each time it is invoked. The first capture seeds both
 * the start and end states with the same set, and every later capture is offered to the channel
 * for its consumer.
 */
package com.quarevio.app.ui.kings_of_coffee

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet

import kotlinx.coroutines.channels.Channel

internal class ConstraintSetCapture(
    private val scope: ConstraintLayoutScope,
    private val start: MutableState<RawConstraintSet?>,
    private val end: MutableState<RawConstraintSet?>,
    private val channel: Channel<RawConstraintSet>,
) : Function0<Unit> {
    override fun invoke() {
        val currentState = RawConstraintSet(scope.containerObject.clone())

        // The first snapshot fills both states; later snapshots go to the channel.
        if (start.value == null || end.value == null) {
            start.value = currentState
            end.value = start.value
            return
        }

        // trySend does not suspend, so this works from a plain callback, and its result is not
        // checked.
        channel.trySend(currentState)
    }
}
