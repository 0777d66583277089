/*
 * Constraint lambda that places an element 30 dp below the second text, a wider gap than the 5 dp
 * used after the first and third texts, and gives it the full parent width.
 */
package com.quarevio.app.ui.kings_of_coffee

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class ConstrainBelowText2(private val text2: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(receiver: ConstrainScope) {
        receiver.top.linkTo(text2.bottom, margin = 30.dp)
        receiver.start.linkTo(receiver.parent.start)
        receiver.end.linkTo(receiver.parent.end)
        receiver.width = Dimension.fillToConstraints
    }
}
