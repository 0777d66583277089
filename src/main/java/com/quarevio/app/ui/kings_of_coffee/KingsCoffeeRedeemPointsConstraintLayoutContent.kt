/*
 * Lays out the redeem-points screen in a ConstraintLayout and publishes the constraints it
 * declares. Each composition writes the content tracker and tags an Unknown composition source as
 * Content. It then resets the scope and declares four references and four 30dp guidelines. The
 * children are linked in one vertical chain: top guide, summary card, terms card, spacer, link
 * row, bottom guide. After composition, the constraint set just built either seeds the start and
 * end states or is sent to the channel.
 */
package com.quarevio.app.ui.kings_of_coffee

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.Ref
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import com.quarevio.app.R
import com.quarevio.app.ui.components.provider.CurrencyFormatter
import com.quarevio.app.ui.theme.BrandonGrotesqueBold
import com.quarevio.app.ui.theme.whiteApp
import kotlinx.coroutines.channels.Channel

/**
 * Content lambda for the redeem-points ConstraintLayout. It places the points summary card, the
 * terms card, a spacer and the terms link row inside a 30dp inset, then publishes the constraint
 * set it built after composition.
 */
private class KingsCoffeeRedeemPointsConstraintLayoutContent(
    val contentTracker: MutableState<Unit>,
    val compositionSource: Ref<CompositionSource>,
    val scope: ConstraintLayoutScope,
    val channel: Channel<Any>,
    val start: MutableState<Any?>,
    val end: MutableState<Any?>,
    val data: KingsCoffeeRedeemPointsViewModel.UiState.Data,
    val currencyFormatter: CurrencyFormatter,
    val onAction: (KingsCoffeeRedeemPointsViewModel.Action) -> Unit
) : @Composable() (() -> Unit) {
    @Composable
    override operator fun invoke() {
        // The tracker is written at the start of every composition of this content, not only the
        // first one.
        contentTracker.value = Unit
        // Only an Unknown source is moved to Content; a source that was already set keeps its
        // value.
        if (compositionSource.value == CompositionSource.Unknown) {
            compositionSource.value = CompositionSource.Content
        }
        // Reset runs before any refs or guidelines are created, so this pass declares its
        // constraints from scratch.
        scope.reset()
        val localscope = scope
        // Destructuring gives four references in declaration order: summary card, terms card,
        // spacer, then link row.
        val (pointsSummaryCard, termsCard, spacer, termsRow) = localscope.createRefs()

        // Every horizontal link below uses startGuide and endGuide, so each child shares a band
        // 60dp narrower than the container; a 360dp-wide container leaves a 300dp band.
        val topGuide = localscope.createGuidelineFromTop(30.dp)
        val startGuide = localscope.createGuidelineFromStart(30.dp)
        val endGuide = localscope.createGuidelineFromEnd(30.dp)
        val bottomGuide = localscope.createGuidelineFromBottom(30.dp)

        Card(
            modifier =
                with(localscope) {
                    // The summary card has no bottom link, so only the top guide fixes its
                    // vertical position.
                    Modifier.constrainAs(pointsSummaryCard) {
                        top.linkTo(topGuide)
                        start.linkTo(startGuide)
                        end.linkTo(endGuide)
                    }
                },
            shape =
                androidx.compose.foundation.shape.RoundedCornerShape(topStart = 10.0.dp, topEnd = 10.0.dp, bottomStart = 10.0.dp, bottomEnd = 10.0.dp),
            colors = androidx.compose.material3.CardDefaults.cardColors(containerColor = androidx.compose.ui.graphics.Color.White),
            elevation =
                androidx.compose.material3.CardDefaults.cardElevation(
                    defaultElevation = 4.0.dp
                )
        ) {
            // The summary body gets the state data and the currency formatter, but not onAction.
            pointsSummaryContent(data, currencyFormatter)
        }
        Card(
            modifier =
                with(localscope) {
                    // The terms card is linked on both sides, to the summary bottom and the spacer
                    // top, so opposing constraints place it between those two anchors.
                    Modifier.constrainAs(termsCard) {
                        top.linkTo(pointsSummaryCard.bottom)
                        start.linkTo(startGuide)
                        end.linkTo(endGuide)
                        bottom.linkTo(spacer.top)
                    }
                },
            shape =
                androidx.compose.foundation.shape.RoundedCornerShape(topStart = 10.0.dp, topEnd = 10.0.dp, bottomStart = 10.0.dp, bottomEnd = 10.0.dp),
            colors = androidx.compose.material3.CardDefaults.cardColors(containerColor = androidx.compose.ui.graphics.Color.White),
            elevation =
                androidx.compose.material3.CardDefaults.cardElevation(
                    defaultElevation = 4.0.dp
                )
        ) {
            // This card's content and the underlined link are the only places in this layout that
            // receive onAction.
            pointsTermsContent(data, onAction)
        }
        // The spacer has no size or horizontal links; it only joins the terms card to the link row
        // in the vertical chain.
        Spacer(modifier = with(localscope) {
            Modifier.constrainAs(spacer) {
                top.linkTo(termsCard.bottom)
                bottom.linkTo(termsRow.top)
            }
        })
        Row(
            modifier = with(localscope) {
                // The row is the only child tied to bottomGuide, which ends the chain 30dp above
                // the container bottom.
                Modifier.constrainAs(termsRow) {
                    top.linkTo(spacer.bottom)
                    start.linkTo(startGuide)
                    end.linkTo(endGuide)
                    bottom.linkTo(bottomGuide)
                }
            },
            verticalAlignment = androidx.compose.ui.Alignment.CenterVertically,
            horizontalArrangement = androidx.compose.foundation.layout.Arrangement.Center
        ) {
            // A trailing space is appended to the consult text so it reads as one phrase with the
            // link text after it.
            Text(
                text = stringResource(id = R.string.consult).plus(" "),
                style = TextStyle(
                    color = MaterialTheme.colorScheme.whiteApp,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Medium,
                    fontFamily = BrandonGrotesqueBold
                )
            )
            // The link text is lowercased before display, and tapping it sends OnTermsClick
            // through onAction.
            Text(
                modifier = Modifier.clickable(onClick = {
                    onAction(KingsCoffeeRedeemPointsViewModel.Action.OnTermsClick)
                }),
                text = stringResource(id = R.string.accept_terms_2).lowercase(),
                style = TextStyle(
                    color = MaterialTheme.colorScheme.whiteApp,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Medium,
                    fontFamily = BrandonGrotesqueBold,
                    textDecoration = TextDecoration.Underline
                )
            )
        }
        // Runs after each successful composition and publishes the set just built: the first one
        // seeds start and end, later ones go to the channel (trySend never suspends).
        SideEffect {
            // The set wraps a clone of the scope's container object, not the container object
            // itself.
            val newConstraintSet = RawConstraintSet(scope.containerObject.clone())
            // A set goes to the channel only once both start and end hold one; if either is still
            // null, the set seeds them instead.
            if (start.value != null && end.value != null) {
                channel.trySend(newConstraintSet)
            } else {
                start.value = newConstraintSet
                // End takes the value just stored in start, so on the first pass both hold the
                // same set instance.
                end.value = start.value
            }
        }
    }
}
