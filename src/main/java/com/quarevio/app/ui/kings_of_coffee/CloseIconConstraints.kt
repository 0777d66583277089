/*
 * Places a composable 30 dp below the close icon reference and stretches it horizontally between a
 * start and an end vertical guideline.
 */
package com.quarevio.app.ui.kings_of_coffee

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.Dimension

private class CloseIconConstraints(
    private val closeIcon: ConstrainedLayoutReference,
    private val startGuideLine: ConstraintLayoutBaseScope.VerticalAnchor,
    private val endGuideLine: ConstraintLayoutBaseScope.VerticalAnchor,
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(closeIcon.bottom, margin = 30.dp)
        constrainAs.start.linkTo(startGuideLine)
        constrainAs.end.linkTo(endGuideLine)
        // fillToConstraints makes the width the space between the two guidelines, so moving either
        // guideline changes this item's width.
        constrainAs.width = Dimension.fillToConstraints
    }
}
