/*
 * Constraint block that places a layout 10dp below the parent's top and matches the horizontal
 * edges of equivalenceContent.
 */
package com.quarevio.app.ui.kings_of_coffee

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class EquivalenceContentConstraints(
    private val equivalenceContent: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(constrainAs.parent.top, margin = 10.dp)
        // Both edges follow equivalenceContent, so with fillToConstraints this element's width
        // equals that reference's width.
        constrainAs.start.linkTo(equivalenceContent.start)
        constrainAs.end.linkTo(equivalenceContent.end)
        constrainAs.width = Dimension.fillToConstraints
    }
}
