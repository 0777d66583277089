/*
 * Supplies a constrainAs block that places an element beneath the points card and stretches it
 * between two vertical guidelines.
 */
package com.quarevio.app.ui.kings_of_coffee

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.Dimension

private class ConstrainBelowPoints(
    private val guidelineStart: ConstraintLayoutBaseScope.VerticalAnchor,
    private val cardPoints: ConstrainedLayoutReference,
    private val guidelineEnd: ConstraintLayoutBaseScope.VerticalAnchor,
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.apply {
            start.linkTo(guidelineStart)
            // The 20 dp margin keeps a fixed gap below the points card's bottom edge.
            top.linkTo(cardPoints.bottom, margin = 20.dp)
            end.linkTo(guidelineEnd)
            width = Dimension.fillToConstraints
        }
    }
}
