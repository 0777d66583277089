/*
 * Composable content for a two-card dashboard constraint layout, passed to ConstraintLayout as its
 * content lambda. Each composition writes the content tracker so the measure policy that reads it
 * measures again. It then rebuilds the scope's references and lays out two full-width cards, whose
 * clicks are reported through onAction. After composition succeeds, a SideEffect runs
 * NestedConstraintSetCaptureAction, which snapshots the constraints recorded in this pass into the
 * shared start and end states or the channel.
 */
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
import androidx.compose.ui.node.Ref
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.RawConstraintSet

import com.quarevio.app.domain.kings_of_coffee.model.KingsCoffeeUserInfo

import kotlinx.coroutines.channels.Channel

private class DashboardConstraintContent(
    private val contentTracker: MutableState<Unit>,
    private val compositionSource: Ref<CompositionSource>,
    private val scope: ConstraintLayoutScope,
    private val channel: Channel<RawConstraintSet>,
    private val start: MutableState<RawConstraintSet?>,
    private val end: MutableState<RawConstraintSet?>,
    private val onAction: (KingsCoffeeDashboardAction) -> Unit,
    private val userInfo: KingsCoffeeUserInfo,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // DashboardMeasurePolicy reads this state while measuring, so writing it here marks the
        // layout for measuring again after each recomposition.
        contentTracker.value = Unit
        // The source is set only while it is still Unknown, so any other value already stored is
        // kept.
        if (compositionSource.value == CompositionSource.Unknown) {
            compositionSource.value = CompositionSource.Content
        }
        // Reset must come before createRefs so each composition hands out references from a
        // cleared scope instead of adding to the previous pass.
        scope.reset()
        val (customCard, littleCard) = scope.createRefs()
        with(scope) {
            Card(
                modifier = Modifier
                    .constrainAs(customCard) {
                        // Neither card is tied to the parent vertically: this card's top follows
                        // the little card's bottom, and the little card's bottom follows this
                        // card's top.
                        top.linkTo(littleCard.bottom)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                        // With start and end linked to the parent, fillToConstraints makes the
                        // card exactly as wide as the parent.
                        width = Dimension.fillToConstraints
                    }
                    .clickable {
                        onAction(KingsCoffeeDashboardAction.OnCustomCardClick)
                    },
                shape = RoundedCornerShape(10.dp),
                colors = CardDefaults.cardColors(
                    containerColor = Color.White
                ),
                elevation = CardDefaults.cardElevation(
                    defaultElevation = 4.dp
                )
            ) {
                CardContentOne(userInfo)
            }
            Card(
                modifier = Modifier
                    .heightIn(min = 115.dp)
                    .constrainAs(littleCard) {
                        bottom.linkTo(customCard.top)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                        width = Dimension.fillToConstraints
                    }
                    .clickable {
                        onAction(KingsCoffeeDashboardAction.OnUserInfoCardClick)
                    },
                shape = RoundedCornerShape(10.dp),
                colors = CardDefaults.cardColors(
                    containerColor = Color.White
                ),
                elevation = CardDefaults.cardElevation(
                    defaultElevation = 4.dp
                ),
            ) {
                SecondCardContent(userInfo)
            }
        }

        // SideEffect runs only after the composition is applied, so the capture sees the
        // constraints just recorded by both constrainAs blocks.
        SideEffect(NestedConstraintSetCaptureAction(scope, start, end, channel))
    }
}
