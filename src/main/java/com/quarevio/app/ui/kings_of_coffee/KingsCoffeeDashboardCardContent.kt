/*
 * Lays out the dashboard card body, with the points card at the top and the visits card beneath
 * it, both placed between guidelines 20dp in from each side. The whole layout is drawn fully
 * transparent until userInfo arrives. Its space stays reserved, so the screen does not jump when
 * the data loads.
 */
package com.quarevio.app.ui.kings_of_coffee

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import com.quarevio.app.domain.kings_of_coffee.model.KingsCoffeeUserInfo

@Composable
internal fun ColumnScope.KingsCoffeeDashboardCardContent(
    userInfo: KingsCoffeeUserInfo?
) {
    // Content stays in the layout but is hidden until the user info is loaded
    val contentAlpha = if (userInfo != null) 1f else 0f

    ConstraintLayout(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp, vertical = 5.dp)
            .alpha(contentAlpha)
    ) {
        val (
            cardVisits,
            cardPoints
        ) = createRefs()

        // These guidelines sit 20dp inside the 20dp horizontal padding, so both cards are inset
        // 40dp from the outer edges.
        val guidelineStart = createGuidelineFromStart(20.dp)
        val guidelineEnd = createGuidelineFromEnd(20.dp)

        // Start and end are both linked but no width dimension is set, so the column keeps its own
        // width and is centred between the guidelines.
        Column(modifier = Modifier.constrainAs(cardPoints) {
            top.linkTo(parent.top)
            start.linkTo(guidelineStart)
            end.linkTo(guidelineEnd)
        }) {
            // A missing user info shows 0 points. While user info is null, the alpha of 0 hides
            // this value anyway.
            CardPoints(points = userInfo?.points ?: "0")
        }

        Box(Modifier.constrainAs(cardVisits) {
            top.linkTo(cardPoints.bottom)
            start.linkTo(guidelineStart)
            end.linkTo(guidelineEnd)
        }) {
            CardVisits(userInfo = userInfo)
        }
    }
}
