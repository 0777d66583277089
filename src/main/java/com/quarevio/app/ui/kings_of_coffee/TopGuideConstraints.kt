/*
 * Puts a composable's top on the given horizontal guideline and its start 20 dp in from the
 * parent's start, leaving its end and width unconstrained.
 */
package com.quarevio.app.ui.kings_of_coffee

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope

private class TopGuideConstraints(private val topGuideLine: ConstraintLayoutBaseScope.HorizontalAnchor) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(topGuideLine)
        constrainAs.start.linkTo(constrainAs.parent.start, margin = 20.dp)
    }
}
