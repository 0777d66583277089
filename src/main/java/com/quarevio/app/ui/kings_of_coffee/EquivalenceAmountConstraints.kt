/*
 * Constraint block that places a layout below equivalenceTitle, from the parent's start to 10dp
 * before calculate, with its bottom on the parent's bottom.
 */
package com.quarevio.app.ui.kings_of_coffee

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class EquivalenceAmountConstraints(
    private val equivalenceTitle: ConstrainedLayoutReference,
    private val calculate: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(equivalenceTitle.bottom, margin = 10.dp)
        constrainAs.start.linkTo(constrainAs.parent.start)
        // No width is set, so the element keeps its own width and is centred in the span between
        // the parent's start and calculate.
        constrainAs.end.linkTo(calculate.start, margin = 10.dp)
        constrainAs.bottom.linkTo(constrainAs.parent.bottom)
    }
}
