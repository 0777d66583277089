/*
 * Places an element between two vertical guidelines and picks its top anchor from the redeem state
 * in data, so the element follows the error message only when that message applies.
 */
package com.quarevio.app.ui.kings_of_coffee

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.Dimension

class ContentPointsWithErrorConstraints(
    private val data: KingsCoffeeRedeemPointsViewModel.UiState.Data,
    private val msjError: ConstrainedLayoutReference,
    private val contentPoints: ConstrainedLayoutReference,
    private val guidelineBuyPointsStart: ConstraintLayoutBaseScope.VerticalAnchor,
    private val guidelineBuyPointsEnd: ConstraintLayoutBaseScope.VerticalAnchor
) : Function1<ConstrainScope, Unit> {

    override fun invoke(constrainScope: ConstrainScope) {
        with(constrainScope) {
            // Below the error message when redeeming is unavailable, otherwise directly below the points
            if (data.redeemInfo != null && !data.redeemInfo.available) {
                top.linkTo(msjError.bottom, margin = 10.dp)
            } else {
                top.linkTo(contentPoints.bottom)
            }
            start.linkTo(guidelineBuyPointsStart)
            end.linkTo(guidelineBuyPointsEnd)
            width = Dimension.fillToConstraints
        }
    }
}
