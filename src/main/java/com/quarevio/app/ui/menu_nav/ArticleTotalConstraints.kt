/*
 * A constraint block for the main area: it fills the parent from the top edge and both sides, and
 * where its bottom edge sits depends on whether a bottom total is shown.
 */
package com.quarevio.app.ui.menu_nav

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

private class ArticleTotalConstraints(
    private val showBottomTotal: Boolean,
    private val bottomTotal: ConstrainedLayoutReference,
) : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.apply {
            top.linkTo(parent.top)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            // When the total is shown, ending at its top keeps the two from overlapping. Otherwise
            // the area reaches the parent's bottom, and the fillToConstraints height follows
            // whichever link was chosen.
            if (showBottomTotal) {
                bottom.linkTo(bottomTotal.top)
            } else {
                bottom.linkTo(parent.bottom)
            }
            width = Dimension.fillToConstraints
            height = Dimension.fillToConstraints
        }
    }
}
