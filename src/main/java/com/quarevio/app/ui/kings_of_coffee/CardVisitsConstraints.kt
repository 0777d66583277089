/*
 * Places one element 35dp under either the visits card or the points card, chosen from the user
 * info, and stretches it between two vertical guidelines. An instance is a plain function of
 * ConstrainScope, so it can be passed where a constrainAs block is expected.
 */
package com.quarevio.app.ui.kings_of_coffee

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.Dimension
import com.quarevio.app.domain.kings_of_coffee.model.KingsCoffeeUserInfo

class CardVisitsConstraints(
    private val guidelineStart: ConstraintLayoutBaseScope.VerticalAnchor,
    private val userInfo: KingsCoffeeUserInfo?,
    private val cardVisits: ConstrainedLayoutReference,
    private val cardPoints: ConstrainedLayoutReference,
    private val guidelineEnd: ConstraintLayoutBaseScope.VerticalAnchor
    ) : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainAs: ConstrainScope) {
        // Placed below the visits card when progress is shown, otherwise below the points card
        constrainAs.top.linkTo((if(userInfo?.counterInfo?.showProgress == true) cardVisits.bottom else cardPoints.bottom), margin = 35.dp)
        constrainAs.start.linkTo(guidelineStart)
        constrainAs.end.linkTo(guidelineEnd)
        constrainAs.width = Dimension.fillToConstraints
    }
}
