/*
 * Places a card by linking its start, top and bottom to the parent and its end 10dp before the
 * start of the supplied reference.
 */
package com.quarevio.app.ui.kings_of_coffee

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class MovementsConstraints(
    private val cardMovements: ConstrainedLayoutReference,
) : (ConstrainScope.() -> Unit) {
    override fun invoke(p1: ConstrainScope) {
        p1.start.linkTo(p1.parent.start)
        p1.top.linkTo(p1.parent.top)
        p1.end.linkTo(cardMovements.start, 10.dp)
        p1.bottom.linkTo(p1.parent.bottom)
        // fillToConstraints stretches the width from the parent's start to that end anchor, less
        // the 10dp margin.
        p1.width = Dimension.fillToConstraints
    }
}
