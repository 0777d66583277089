/*
 * Builds the constraints for a note that is pinned to the parent's bottom and stretched between
 * two vertical guidelines. Its visibility depends on the user's wallet amount.
 */
package com.quarevio.app.ui.kings_of_coffee

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.Visibility

import com.quarevio.app.domain.kings_of_coffee.model.KingsCoffeeUserInfo

internal class BalanceNoteConstraints(
    private val guidelineRedeemStart: ConstraintLayoutBaseScope.VerticalAnchor,
    private val guidelineRedeemEnd: ConstraintLayoutBaseScope.VerticalAnchor,
    private val userInfo: KingsCoffeeUserInfo?,
) : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.apply {
            start.linkTo(guidelineRedeemStart)
            end.linkTo(guidelineRedeemEnd)
            bottom.linkTo(parent.bottom)
            width = Dimension.fillToConstraints
            // With null user info, visibility is left unchanged. A wallet amount of 0.0 gives
            // Visible, and 12.5 gives Gone, so only a positive amount hides the note.
            userInfo?.let {
                visibility = if (it.walletAmount > 0.0) Visibility.Gone else Visibility.Visible
            }
        }
    }
}
