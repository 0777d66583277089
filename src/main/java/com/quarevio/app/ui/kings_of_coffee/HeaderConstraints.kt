/*
 * Places a composable 20 dp below the header reference and spans it across the parent from its
 * start edge to its end edge.
 */
package com.quarevio.app.ui.kings_of_coffee

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

private class HeaderConstraints(private val header: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(header.bottom, margin = 20.dp)
        constrainAs.start.linkTo(constrainAs.parent.start)
        constrainAs.end.linkTo(constrainAs.parent.end)
        // With start and end linked to the parent, fillToConstraints makes the width equal to the
        // parent's width.
        constrainAs.width = Dimension.fillToConstraints
    }
}
