/*
 * Constraint lambda that puts an element flush against the bottom of the fourth text, with no
 * margin, and stretches it across the parent width.
 */
package com.quarevio.app.ui.kings_of_coffee

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class ConstrainBelowText4(private val text4: ConstrainedLayoutReference) :
    (ConstrainScope) -> Unit {
    override fun invoke(receiver: ConstrainScope) {
        receiver.top.linkTo(text4.bottom)
        receiver.start.linkTo(receiver.parent.start)
        receiver.end.linkTo(receiver.parent.end)
        receiver.width = Dimension.fillToConstraints
    }
}
