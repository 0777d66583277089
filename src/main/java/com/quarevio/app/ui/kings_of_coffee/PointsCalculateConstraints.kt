/*
 * Constraint block that places a layout 10dp below pointsTitle, from 10dp after calculate to the
 * parent's end, with its bottom on the parent's bottom.
 */
package com.quarevio.app.ui.kings_of_coffee

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class PointsCalculateConstraints(
    private val pointsTitle: ConstrainedLayoutReference,
    private val calculate: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(pointsTitle.bottom, margin = 10.dp)
        // This mirrors EquivalenceAmountConstraints: that block ends 10dp before calculate, and
        // this one starts 10dp after it.
        constrainAs.start.linkTo(calculate.end, margin = 10.dp)
        constrainAs.end.linkTo(constrainAs.parent.end)
        constrainAs.bottom.linkTo(constrainAs.parent.bottom)
        // The width fills the span from calculate to the parent's end.
        constrainAs.width = Dimension.fillToConstraints
    }
}
