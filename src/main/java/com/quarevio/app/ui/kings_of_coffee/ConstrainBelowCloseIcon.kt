/*
 * Function object, usable as any (ConstrainScope) -> Unit lambda, that places an element directly
 * beneath the close icon with no gap.
 */
package com.quarevio.app.ui.kings_of_coffee

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.Dimension

class ConstrainBelowCloseIcon(
    private val closeIcon: ConstrainedLayoutReference,
    private val startGuideLine: ConstraintLayoutBaseScope.VerticalAnchor,
    private val endGuideLine: ConstraintLayoutBaseScope.VerticalAnchor
    ) : (ConstrainScope) -> Unit {
    override fun invoke(receiver: ConstrainScope) {
        receiver.top.linkTo(closeIcon.bottom)
        receiver.start.linkTo(startGuideLine)
        receiver.end.linkTo(endGuideLine)
        // The width spans exactly the gap between the start and end guidelines instead of the
        // content's own width.
        receiver.width = Dimension.fillToConstraints
    }
}
