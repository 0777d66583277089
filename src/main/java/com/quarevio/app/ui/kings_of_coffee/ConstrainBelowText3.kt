/*
 * Constraint lambda that positions an element 5 dp under the third text and fills the parent's
 * width; it matches the first-text variant except for the anchor it links to.
 */
package com.quarevio.app.ui.kings_of_coffee

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class ConstrainBelowText3(private val text3: ConstrainedLayoutReference) :
    (ConstrainScope) -> Unit {
    override fun invoke(receiver: ConstrainScope) {
        receiver.top.linkTo(text3.bottom, margin = 5.dp)
        receiver.start.linkTo(receiver.parent.start)
        receiver.end.linkTo(receiver.parent.end)
        receiver.width = Dimension.fillToConstraints
    }
}
