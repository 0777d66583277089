/*
 * Supplies a constrainAs block that hangs an element from a horizontal guideline and stretches it
 * between two vertical guidelines.
 */
package com.quarevio.app.ui.kings_of_coffee

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.Dimension

private class ConstrainTopStartEnd(
    private val guidelineStart: ConstraintLayoutBaseScope.VerticalAnchor,
    private val guidelineTop: ConstraintLayoutBaseScope.HorizontalAnchor,
    private val guidelineEnd: ConstraintLayoutBaseScope.VerticalAnchor,
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.apply {
            start.linkTo(guidelineStart)
            top.linkTo(guidelineTop)
            end.linkTo(guidelineEnd)
            // The width follows the distance between guidelineStart and guidelineEnd, so moving
            // either guideline resizes the element.
            width = Dimension.fillToConstraints
        }
    }
}
