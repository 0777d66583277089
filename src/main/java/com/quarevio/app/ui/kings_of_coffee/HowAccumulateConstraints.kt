/*
 * Supplies constraints for an element placed to the right of the card reference. It is a function
 * object, so it can be handed directly where a ConstrainScope block is expected.
 */
package com.quarevio.app.ui.kings_of_coffee

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class HowAccumulateConstraints(private val cardHowAccumulate: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.apply {
            start.linkTo(cardHowAccumulate.end, margin = 10.dp)
            top.linkTo(parent.top)
            end.linkTo(parent.end)
            // The width stretches from 10dp past the card's end to the parent's end.
            width = Dimension.fillToConstraints
        }
    }
}
