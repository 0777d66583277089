/*
 * Constraint block that places a layout 10dp below the titleBuyPoints reference and spans the
 * width between two vertical guidelines.
 */
package com.quarevio.app.ui.kings_of_coffee

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope.VerticalAnchor
import androidx.constraintlayout.compose.Dimension

internal class BuyPointsTitleConstraints(
    private val titleBuyPoints: ConstrainedLayoutReference,
    private val guidelineBuyPointsStart: VerticalAnchor,
    private val guidelineBuyPointsEnd: VerticalAnchor
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        // titleBuyPoints must be a reference in the same ConstraintLayout, and the 10dp margin is
        // the gap between its bottom and this element's top.
        constrainAs.top.linkTo(titleBuyPoints.bottom, margin = 10.dp)
        constrainAs.start.linkTo(guidelineBuyPointsStart)
        constrainAs.end.linkTo(guidelineBuyPointsEnd)
        // The width fills the space between the guidelines, so moving either guideline resizes
        // this element.
        constrainAs.width = Dimension.fillToConstraints
    }
}
