package com.quarevio.app.ui.kings_of_coffee

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope.HorizontalAnchor
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope.VerticalAnchor

/**
 * Links the top and end of an element to the top and end guidelines.
 */
private class RedeemDialogTopGuideConstraints(
    private val topGuideLine: HorizontalAnchor,
    private val endGuideLine: VerticalAnchor,
) : (ConstrainScope) -> Unit {

    /**
     * Only top and end are linked. Start and bottom stay free, so the element sits in the corner
     * where the two guidelines meet.
     */
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.apply {
            top.linkTo(topGuideLine)
            end.linkTo(endGuideLine)
        }
    }
}
