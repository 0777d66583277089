/*
 * Takes a copy of a constraint layout's current constraints on each call. The first call fills
 * both the start and end states with the same copy. Once both hold values, each later copy goes to
 * the channel instead.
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
) : () -> Unit {
    override operator fun invoke() {
        val copyOfConstraintSet = RawConstraintSet(scope.containerObject.clone())
        // Once both states are set, later snapshots are sent through the channel instead
        if (start.value != null && end.value != null) {
            // trySend never suspends, so invoke stays a plain, non-suspending function.
            channel.trySend(copyOfConstraintSet)
        } else {
            start.value = copyOfConstraintSet
            end.value = start.value
        }
    }
}
