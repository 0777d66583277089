/*
 * Places the subscribe button 10dp below the referenced rules element, horizontally between two
 * vertical guidelines, with its bottom on a horizontal guideline.
 */
package com.quarevio.app.ui.kings_of_coffee

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.Dimension

internal class SubscribeButtonConstraints(
    private val buttonRules: ConstrainedLayoutReference,
    private val startGuidelineBody: ConstraintLayoutBaseScope.VerticalAnchor,
    private val endGuidelineBody: ConstraintLayoutBaseScope.VerticalAnchor,
    private val bottomGuidelineBody: ConstraintLayoutBaseScope.HorizontalAnchor,
) : Function1<ConstrainScope, Unit> {
    override operator fun invoke(subscribeButtonBody: ConstrainScope) {
        subscribeButtonBody.apply {
            top.linkTo(buttonRules.bottom, margin = 10.dp)
            start.linkTo(startGuidelineBody)
            end.linkTo(endGuidelineBody)
            bottom.linkTo(bottomGuidelineBody)
            // The width fills the space between the start and end guidelines instead of wrapping
            // the button's content.
            width = Dimension.fillToConstraints
        }
    }
}
