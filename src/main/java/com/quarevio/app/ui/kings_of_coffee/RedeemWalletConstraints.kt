/*
 * Places an element at the start redeem guideline, vertically between the top of amounWallet and
 * the bottom of amountWalletDesc.
 */
package com.quarevio.app.ui.kings_of_coffee

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope

class RedeemWalletConstraints(
    private val amounWallet: ConstrainedLayoutReference,
    private val guidelineRedeemStart: ConstraintLayoutBaseScope.VerticalAnchor,
    private val amountWalletDesc: ConstrainedLayoutReference
) : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(amounWallet.top)
        constrainAs.start.linkTo(guidelineRedeemStart)
        // With no end link and no width setting, the element keeps its own size and is centred
        // vertically in that span.
        constrainAs.bottom.linkTo(amountWalletDesc.bottom)

    }
}
