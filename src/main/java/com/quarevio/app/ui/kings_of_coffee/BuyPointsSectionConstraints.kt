/*
 * Constraint block that pins a layout to its parent's top and stretches it horizontally between
 * two vertical guidelines.
 */
package com.quarevio.app.ui.kings_of_coffee

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope.VerticalAnchor
import androidx.constraintlayout.compose.Dimension

internal class BuyPointsSectionConstraints(
    private val guidelineBuyPointsStart: VerticalAnchor,
    private val guidelineBuyPointsEnd: VerticalAnchor
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(constrainAs.parent.top)
        constrainAs.start.linkTo(guidelineBuyPointsStart)
        constrainAs.end.linkTo(guidelineBuyPointsEnd)
        // fillToConstraints makes the width match the gap between the two guidelines instead of
        // wrapping the content.
        constrainAs.width = Dimension.fillToConstraints
    }
}
