/*
 * A constraint block that pins an element to the parent's bottom edge and stretches it across the
 * parent's width, with a height that fits its own content.
 */
package com.quarevio.app.ui.menu_nav

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

private object ArticleFooterConstraints : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.apply {
            bottom.linkTo(parent.bottom)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            // fillToConstraints makes the width equal the start-to-end span, which here is the
            // parent's full width.
            width = Dimension.fillToConstraints
            height = Dimension.wrapContent
        }
    }
}
