/*
 * Supplies a constraint block for the last element in the stack: 20 dp under the confirm button,
 * 30 dp above the parent's bottom, and as wide as the space between two vertical guidelines.
 */
package com.quarevio.app.ui.kings_of_coffee

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope.VerticalAnchor
import androidx.constraintlayout.compose.Dimension

/**
 * Constraints for the element placed below the confirm button, at the bottom of the parent.
 */
private class RedeemDialogConfirmButtonConstraints(
    private val confirmButton: ConstrainedLayoutReference,
    private val startGuideline: VerticalAnchor,
    private val endGuideLine: VerticalAnchor,
) : (ConstrainScope) -> Unit {

    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.apply {
            top.linkTo(confirmButton.bottom, 20.dp)
            start.linkTo(startGuideline)
            end.linkTo(endGuideLine)
            // With both top and bottom linked, the element sits between the button and the
            // parent's bottom and keeps these margins.
            bottom.linkTo(parent.bottom, 30.dp)
            width = Dimension.fillToConstraints
        }
    }
}
