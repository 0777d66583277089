package com.quarevio.app.ui.kings_of_coffee

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope

import com.quarevio.app.domain.kings_of_coffee.model.KingsCoffeeUserInfo

/**
 * Builds two cross-constrained cards inside an existing ConstraintLayoutScope and reports when the
 * scope's helper set changes.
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
        contentTracker.value = Unit
        // Captured before reset so that helper changes made during this composition can be
        // detected afterwards.
        val attachedHelpersHashCode = scope.helpersHashCode
        // Clears refs and helpers from the previous composition so createRefs starts fresh each
        // time.
        scope.reset()
        with(scope) {
            // Each card's constraints name the other card's ref, so both refs must exist before
            // either card is placed.
            val (cardOne, cardTwo) = createRefs()
            Card(
                shape = RoundedCornerShape(10.dp),
                colors = CardDefaults.cardColors(containerColor = Color.White),
                elevation = CardDefaults.cardElevation(defaultElevation = 4.dp),
                modifier = Modifier
                    .constrainAs(cardOne) {
                        cardOneConstraints(cardTwo)
                    }
                    .clickable(onClick = onAction.cardOnClick())
            ) {
                cardOneContent(userInfo)
            }
            // The second card is never shorter than 115 dp.
            Card(
                shape = RoundedCornerShape(10.dp),
                colors = CardDefaults.cardColors(containerColor = Color.White),
                elevation = CardDefaults.cardElevation(defaultElevation = 4.dp),
                modifier = Modifier
                    .heightIn(min = 115.dp)
                    .constrainAs(cardTwo) {
                        cardTwoConstraints(cardOne)
                    }
                    .clickable(onClick = onAction.cardTwoOnClick())
            ) {
                cardTwoContent(userInfo)
            }
        }
        // Notify the layout when the set of helpers changed during this composition
        if (scope.helpersHashCode != attachedHelpersHashCode) {
            // SideEffect defers the callback until this composition is applied.
            SideEffect(onHelpersChanged)
        }
    }
}
