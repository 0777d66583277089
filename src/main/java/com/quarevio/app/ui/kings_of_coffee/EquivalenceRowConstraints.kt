/*
 * Constraint block that puts a layout in the horizontal gap between equivalenceContent and
 * pointsContent, 10dp below titleBuyPoints and down to the parent's bottom.
 */
package com.quarevio.app.ui.kings_of_coffee

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class EquivalenceRowConstraints(
    private val titleBuyPoints: ConstrainedLayoutReference,
    private val equivalenceContent: ConstrainedLayoutReference,
    private val pointsContent: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(titleBuyPoints.bottom, margin = 10.dp)
        // No width is set, so the element wraps its content and is centred between the two
        // neighbouring references.
        constrainAs.start.linkTo(equivalenceContent.end)
        constrainAs.end.linkTo(pointsContent.start)
        constrainAs.bottom.linkTo(constrainAs.parent.bottom)
    }
}
