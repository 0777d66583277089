/*
 * Constraint lambda that stacks an element 5 dp under the first text and spans the parent from its
 * start edge to its end edge.
 */
package com.quarevio.app.ui.kings_of_coffee

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class ConstrainBelowText1(private val text1: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(receiver: ConstrainScope) {
        receiver.top.linkTo(text1.bottom, margin = 5.dp)
        receiver.start.linkTo(receiver.parent.start)
        receiver.end.linkTo(receiver.parent.end)
        // Limiting the width to the parent makes long text wrap inside the parent rather than run
        // past it.
        receiver.width = Dimension.fillToConstraints
    }
}
