/*
 * A stateless constrainAs block that anchors an element to the parent's top-start corner; being a
 * singleton, it takes no guidelines.
 */
package com.quarevio.app.ui.kings_of_coffee

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

private object ConstrainToParent : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.apply {
            top.linkTo(parent.top)
            start.linkTo(parent.start)
            width = Dimension.fillToConstraints
        }
    }
}
