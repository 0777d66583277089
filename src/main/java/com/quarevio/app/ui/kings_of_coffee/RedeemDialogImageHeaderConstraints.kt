/*
 * Supplies a constraint block that places an element directly under the image header, with no gap,
 * and stretches it across the space between two vertical guidelines.
 */
package com.quarevio.app.ui.kings_of_coffee

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope.VerticalAnchor
import androidx.constraintlayout.compose.Dimension

/**
 * Constraints for the element placed below the image header.
 */
private class RedeemDialogImageHeaderConstraints(
    private val imageHeader: ConstrainedLayoutReference,
    private val startGuideline: VerticalAnchor,
    private val endGuideLine: VerticalAnchor,
) : (ConstrainScope) -> Unit {

    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.apply {
            top.linkTo(imageHeader.bottom)
            start.linkTo(startGuideline)
            end.linkTo(endGuideLine)
            // Without fillToConstraints, the start and end links would only center the element and
            // would not set its width.
            width = Dimension.fillToConstraints
        }
    }
}
