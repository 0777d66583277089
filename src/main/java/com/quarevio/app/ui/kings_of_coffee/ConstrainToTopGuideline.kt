/*
 * Constraint lambda that places an element's top on a horizontal guideline and its start 20 dp in
 * from the parent's start; it makes no end link.
 */
package com.quarevio.app.ui.kings_of_coffee

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope

class ConstrainToTopGuideline(private val topGuideLine: ConstraintLayoutBaseScope.HorizontalAnchor) : (ConstrainScope) -> Unit {
    override fun invoke(receiver: ConstrainScope) {
        receiver.top.linkTo(topGuideLine)
        receiver.start.linkTo(receiver.parent.start, margin = 20.dp)
    }
}
