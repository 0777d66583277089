/*
 * Supplies a reusable constrainAs block that pins an element's bottom to a horizontal guideline
 * and its sides to two vertical guidelines.
 */
package com.quarevio.app.ui.kings_of_coffee

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.Dimension

private class ConstrainStartEndBottom(
    private val guidelineStart: ConstraintLayoutBaseScope.VerticalAnchor,
    private val guidelineEnd: ConstraintLayoutBaseScope.VerticalAnchor,
    private val guidelineBottom: ConstraintLayoutBaseScope.HorizontalAnchor,
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.apply {
            start.linkTo(guidelineStart)
            end.linkTo(guidelineEnd)
            bottom.linkTo(guidelineBottom)
            // fillToConstraints makes the width match the span between the start and end
            // guidelines, not the content's own width.
            width = Dimension.fillToConstraints
        }
    }
}
