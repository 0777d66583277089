/*
 * Lays out two white clickable cards in one row of a ConstraintLayoutScope the caller supplies,
 * each filled by a content object that receives userInfo. The two cards are tied to each other
 * horizontally, and the left card takes the right card's height. Each card's click wraps onAction
 * in its own handler object.
 */
package com.quarevio.app.ui.kings_of_coffee

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension

import com.quarevio.app.domain.kings_of_coffee.model.KingsCoffeeUserInfo

/**
 * Builds the dashboard's two side-by-side cards (how to accumulate, movements) inside an existing
 * ConstraintLayoutScope.
 */
internal class DashboardConstraintContent(
    private val contentTracker: MutableState<Unit>,
    private val scope: ConstraintLayoutScope,
    private val onHelpersChanged: () -> Unit,
    private val onAction: (KingsCoffeeDashboardViewModel.Action) -> Unit,
    private val userInfo: KingsCoffeeUserInfo
) {
    @Composable
    operator fun invoke() {
        // Writes the shared tracker each time this runs, before the layout is rebuilt.
        contentTracker.value = Unit
        // Clears references made on earlier runs so that createRefs below starts from an empty
        // scope.
        scope.reset()
        with(scope) {
            val (cardOne, cardTwo) = createRefs()
            Card(
                shape = RoundedCornerShape(10.dp),
                colors = CardDefaults.cardColors(containerColor = Color.White),
                elevation = CardDefaults.cardElevation(defaultElevation = 4.dp),
                modifier = Modifier
                    .constrainAs(cardOne) {
                        top.linkTo(parent.top)
                        start.linkTo(parent.start)
                        // cardOne's end links to cardTwo's start, and cardTwo's start links back
                        // to cardOne's end, so the two cards sit side by side with a 10dp gap.
                        end.linkTo(cardTwo.start, 10.dp)
                        // With its height filled to constraints, cardOne stretches from the parent
                        // top down to cardTwo's bottom, so it matches cardTwo's height, which is
                        // at least 115dp.
                        bottom.linkTo(cardTwo.bottom)
                        width = Dimension.fillToConstraints
                        height = Dimension.fillToConstraints
                    }
                    .clickable(onClick = HowAccumulateClickAction(onAction))
            ) {
                // Here this is the Card's column scope, passed to the content object as its
                // receiver.
                HowAccumulateCardContent(userInfo)(this)
            }
            Card(
                shape = RoundedCornerShape(10.dp),
                colors = CardDefaults.cardColors(containerColor = Color.White),
                elevation = CardDefaults.cardElevation(defaultElevation = 4.dp),
                modifier = Modifier
                    .heightIn(min = 115.dp)
                    .constrainAs(cardTwo) {
                        top.linkTo(parent.top)
                        start.linkTo(cardOne.end)
                        end.linkTo(parent.end)
                        width = Dimension.fillToConstraints
                    }
                    .clickable(onClick = MovementsClickHandler(onAction))
            ) {
                MovementsCardContent(userInfo)(this)
            }
        }
    }
}
