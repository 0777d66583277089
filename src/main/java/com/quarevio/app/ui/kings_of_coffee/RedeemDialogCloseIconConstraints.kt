/*
 * Supplies a constraint block that places an element directly under the close icon and stretches
 * it between two vertical guidelines. An instance can be passed wherever a ConstrainScope lambda
 * is expected.
 */
package com.quarevio.app.ui.kings_of_coffee

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope.VerticalAnchor
import androidx.constraintlayout.compose.Dimension

/**
 * Constraints for the element placed below the close icon.
 */
private class RedeemDialogCloseIconConstraints(
    private val closeIcon: ConstrainedLayoutReference,
    private val startGuideline: VerticalAnchor,
    private val endGuideLine: VerticalAnchor,
) : (ConstrainScope) -> Unit {

    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.apply {
            // There is no margin, so the element's top meets the close icon's bottom edge.
            top.linkTo(closeIcon.bottom)
            start.linkTo(startGuideline)
            end.linkTo(endGuideLine)
            width = Dimension.fillToConstraints
        }
    }
}
