/*
 * Draws a response screen inside a ConstraintLayoutScope supplied by the caller: a cropped
 * background image, a back button, the response message and an action button. Each call first
 * writes the shared content tracker, marks the composition source as content if it is still
 * unknown, and resets the scope. It then declares children tied to 20 dp guidelines. After
 * composition a SideEffect copies the scope's container into a RawConstraintSet and hands it back
 * through start, end or the channel. Both clicks go out as UserEvent values through events.
 */
package com.quarevio.app.ui.kings_of_coffee

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.text.BasicText
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBackIosNew
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.node.Ref
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import com.quarevio.app.R
import com.quarevio.app.domain.kings_of_coffee.model.KingsCoffeeGenericResponse
import com.quarevio.app.ui.components.ButtonImageBackground
import com.quarevio.app.ui.components.CircleButton
import kotlinx.coroutines.channels.Channel

/**
 * All state comes from the caller and is shared with it: this class only reads and writes it
 * during one composition.
 */
class KingsCoffeeGenericResponseConstraintLayout(
    private val contentTracker: MutableState<Unit>,
    private val compositionSource: Ref<CompositionSource>,
    private val scope: ConstraintLayoutScope,
    private val channel: Channel<RawConstraintSet>,
    private val start: MutableState<RawConstraintSet?>,
    private val end: MutableState<RawConstraintSet?>,
    private val events: (UserEvent) -> Unit,
    private val response: KingsCoffeeGenericResponse
) {
    @Composable
    operator fun invoke() {
        contentTracker.value = Unit
        // Only the Unknown source is changed, so any other source the caller has already set stays
        // as it is.
        if (compositionSource.value === CompositionSource.Unknown) {
            compositionSource.value = CompositionSource.Content
        }
        // Clears the previous pass's refs and helpers so the refs and guidelines below are built
        // fresh.
        scope.reset()
        with(scope) {
            // Refs in order: back button, message layout, bottom button row.
            val (lgButton1Ref, lgButton2Ref, lgButton3Ref) = createRefs()
            val startGuideline = createGuidelineFromStart(Dp(20F))
            val topGuideline = createGuidelineFromTop(Dp(20F))
            val bottomGuideline = createGuidelineFromBottom(Dp(20F))
            val endGuideline = createGuidelineFromEnd(Dp(20F))
            // Has no constraints and is declared first, so it fills the container behind the other
            // children.
            Image(
                painter = painterResource(R.drawable.kings_coffee_response_background),
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop
            )
            CircleButton(
                modifier = Modifier.size(Dp(40F)).constrainAs(lgButton1Ref) {
                    top.linkTo(topGuideline)
                },
                icon = Icons.Filled.ArrowBackIosNew,
                iconSize = Dp(15F),
                onClickListener = { events(UserEvent.OnBackClick) }
            )
            // Inner layout holding the response content, placed below the back button between the side guidelines
            ConstraintLayout(
                modifier = Modifier.constrainAs(lgButton2Ref) {
                    top.linkTo(lgButton1Ref.bottom)
                    start.linkTo(startGuideline)
                    end.linkTo(endGuideline)
                }
            ) {
                BasicText(text = response.message)
            }
            Row(
                modifier = Modifier
                    .padding(horizontal = Dp(40F))
                    .padding(bottom = Dp(40F))
                    .constrainAs(lgButton3Ref) {
                        // The padding comes before constrainAs, so the button sits 40 dp above a
                        // row bottom that lies on the 20 dp guideline, 60 dp from the container's
                        // bottom.
                        bottom.linkTo(bottomGuideline)
                    }
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.Center
            ) {
                // Fixed at 230 dp wide and centred within the row's 40 dp side padding.
                ButtonImageBackground(
                    modifier = Modifier.width(Dp(230F)).wrapContentHeight(),
                    painter = painterResource(R.drawable.kings_coffee_btn_background),
                    contentScale = ContentScale.FillBounds,
                    onClick = { events(UserEvent.OnButtonClick) }
                ) {
                    BasicText(text = response.buttonText)
                }
            }
        }
        // Publishes the freshly built constraint set: the first one seeds start and end, later ones go to the channel
        SideEffect {
            // The clone means the published set does not change when the scope is reset and
            // rebuilt on the next pass.
            val newConstraintSet = RawConstraintSet(scope.containerObject.clone())
            // On the first pass both are null, so start and end hold the same instance. trySend
            // does not suspend, and its failure result is ignored.
            if (start.value != null && end.value != null) {
                channel.trySend(newConstraintSet)
            } else {
                start.value = newConstraintSet
                end.value = start.value
            }
        }
    }
}
