/*
 * Constraint lambda that places an element 20 dp below the header and stretches it across the full
 * parent width.
 */
package com.quarevio.app.ui.kings_of_coffee

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class ConstrainBelowHeader(private val header: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(receiver: ConstrainScope) {
        receiver.top.linkTo(header.bottom, margin = 20.dp)
        receiver.start.linkTo(receiver.parent.start)
        receiver.end.linkTo(receiver.parent.end)
        // Without fillToConstraints the element would keep its measured width between the two
        // parent edges.
        receiver.width = Dimension.fillToConstraints
    }
}
