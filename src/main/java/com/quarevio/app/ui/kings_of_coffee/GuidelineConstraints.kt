/*
 * Anchors an element's top to topGuideLine and its end to endGuideLine; its size is left to the
 * scope's defaults.
 */
package com.quarevio.app.ui.kings_of_coffee

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope

internal class GuidelineConstraints(
    private val topGuideLine: ConstraintLayoutBaseScope.HorizontalAnchor,
    private val endGuideLine: ConstraintLayoutBaseScope.VerticalAnchor
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(topGuideLine)
        scope.end.linkTo(endGuideLine)
    }
}
