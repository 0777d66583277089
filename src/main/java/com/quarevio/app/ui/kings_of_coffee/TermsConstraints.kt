/*
 * Supplies constraints for an element that spans the two vertical guidelines and sits above the
 * terms-and-conditions reference. As a function object, it can be passed directly as a
 * ConstrainScope block.
 */
package com.quarevio.app.ui.kings_of_coffee

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class TermsConstraints(
    private val guidelineStart: ConstraintLayoutBaseScope.VerticalAnchor,
    private val guidelineEnd: ConstraintLayoutBaseScope.VerticalAnchor,
    private val termsAndConditions: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.apply {
            start.linkTo(guidelineStart)
            end.linkTo(guidelineEnd)
            // There is no top link, so the element is anchored from below and keeps its own
            // height, ending 20dp above the top of the terms reference.
            bottom.linkTo(termsAndConditions.top, margin = 20.dp)
            // The width is set by the guidelines rather than by the content.
            width = Dimension.fillToConstraints
        }
    }
}
