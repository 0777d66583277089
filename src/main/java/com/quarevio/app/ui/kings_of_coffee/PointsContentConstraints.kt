/*
 * Constraint block that places a layout 10dp below the parent's top, reaching from pointsContent's
 * start edge to the parent's end.
 */
package com.quarevio.app.ui.kings_of_coffee

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class PointsContentConstraints(
    private val pointsContent: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(constrainAs.parent.top, margin = 10.dp)
        // With fillToConstraints, the width is the distance from pointsContent's start to the
        // parent's end, so it follows that reference's left edge.
        constrainAs.start.linkTo(pointsContent.start)
        constrainAs.end.linkTo(constrainAs.parent.end)
        constrainAs.width = Dimension.fillToConstraints
    }
}
