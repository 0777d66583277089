/*
 * Side effect that copies the layout scope's current constraints into a RawConstraintSet. While
 * either state is still null, it stores the copy as both start and end. Once both are set, each
 * later copy is offered to the channel instead.
 */
package com.quarevio.app.ui.kings_of_coffee

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet

import kotlinx.coroutines.channels.Channel

class ConstraintSetSnapshot(
    private val scope: ConstraintLayoutScope,
    private val start: MutableState<RawConstraintSet?>,
    private val end: MutableState<RawConstraintSet?>,
    private val channel: Channel<RawConstraintSet>,
) : Function0<Unit> {
    override fun invoke() {
        val c = RawConstraintSet(scope.containerObject.clone())
        when {
            // trySend does not suspend; if the channel refuses the element, this copy is dropped.
            start.value != null && end.value != null -> channel.trySend(element = c)
            else -> {
                start.value = c
                end.value = start.value
            }
        }
    }
}
