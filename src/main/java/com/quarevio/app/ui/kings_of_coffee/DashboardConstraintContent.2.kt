/*
 * Shows the dashboard's four cards in a full-width ConstraintLayout and serves as a ColumnScope
 * content lambda. userInfo and onAction are handed down to the cards. The position of each card
 * comes from a constraint object that is built here from shared layout references and guidelines.
 * The references must come from createRefs inside this ConstraintLayout scope before any
 * constrainAs call uses them.
 */
package com.quarevio.app.ui.kings_of_coffee

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout

import com.quarevio.app.domain.kings_of_coffee.model.KingsCoffeeUserInfo

internal class DashboardConstraintContent(
    private val userInfo: KingsCoffeeUserInfo?,
    private val onAction: (KingsCoffeeDashboardViewModel.Action) -> Unit,
) : (@Composable ColumnScope.() -> Unit) {
    @Composable
    override fun invoke(p1: ColumnScope) {
        // When userInfo is null the alpha is 0, so the layout is still composed and measured and
        // keeps its space but draws nothing; the padding is 35dp vertically only.
        ConstraintLayout(modifier = Modifier
            .fillMaxWidth()
            .padding(
                horizontal = 0.dp,
                vertical = 35.dp
            )
            .alpha(alpha = if (userInfo != null) 1f else 0f)) {
            // Destructuring createRefs gives four distinct references, and they are passed into
            // the constraint objects so a card can anchor to the edges of another card.
            val (cardRedeemPoints, cardChartAccumulatePoints, cardMovements, privacy) = createRefs()
            CardRedeemPoints(
                userInfo,
                onAction,
                Modifier.constrainAs(cardRedeemPoints, CardRedeemPointsConstraints())
            )
            // Guidelines at 0.0625 of the width inset this card on both sides, which is 22.5dp per
            // side on a 360dp-wide layout; statistics is null whenever userInfo is.
            CardChartAccumulatePoints(
                Modifier.constrainAs(cardChartAccumulatePoints, CardChartAccumulatePointsConstraints(
                    guidelineStart = createGuidelineFromStart(0.0625f),
                    cardRedeemPoints = cardRedeemPoints,
                    guidelineEnd = createGuidelineFromEnd(0.0625f),
                    cardMovements = cardMovements,)
                ),
                userInfo?.statistics,
                onAction,
            )
            CardMovements(
                userInfo,
                onAction,
                Modifier.constrainAs(cardMovements, MovementsConstraints(cardMovements = cardMovements))
            )
            // New guidelines are created at the same fractions, so the privacy card lines up with
            // the chart card's horizontal bounds.
            CardPrivacy(
                Modifier.constrainAs(privacy, PrivacyConstraints(
                    guidelineStart =createGuidelineFromStart(0.0625f),
                    cardRedeemPoints =cardRedeemPoints,
                    guidelineEnd = createGuidelineFromEnd(0.0625f),
                    privacy = privacy,)
                ),
                onAction
            )
        }
    }
}
