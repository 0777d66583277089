/*
 * Builds a full-screen onboarding layout in a ConstraintLayout: a cropped background image, a
 * circular close button, a center region and a bottom-centered image button. Both callbacks go
 * straight to the buttons, so the caller handles closing and subscribing. Placement comes from
 * guidelines 20 dp in from each edge rather than from padding.
 */
package com.quarevio.app.ui.kings_of_coffee

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBackIosNew
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import com.quarevio.app.R
import com.quarevio.app.ui.components.ButtonImageBackground
import com.quarevio.app.ui.components.CircleButton

@Composable
fun KingsCoffeeOnboarding(
    onCloseAction: () -> Unit,
    onSubscribeAction: () -> Unit,
) {
    // Children are drawn in declaration order, so the background image, declared first, lies under
    // everything else.
    ConstraintLayout {
        // Create constraint references
        val (closeBtnRef, centerContentRef, bottomRef) = createRefs()

        // Create guidelines
        val topMargin = createGuidelineFromStart(20.dp)
        // The four guidelines share one 20 dp inset, so changing one value moves only that edge.
        val topMarginY = createGuidelineFromTop(20.dp)
        val bottomMargin = createGuidelineFromBottom(20.dp)
        val endMargin = createGuidelineFromEnd(20.dp)

        // Background Image
        Image(
            painter = painterResource(R.drawable.kings_coffee_onboarding_background),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop
        )

        // Close Button
        CircleButton(
            modifier = Modifier
                .size(40.dp)
                .constrainAs(closeBtnRef) {
                    // Only the top is linked, so the button sits 20 dp below the top and has no
                    // horizontal constraint.
                    top.linkTo(topMarginY)
                },
            icon = Icons.Filled.ArrowBackIosNew,
            iconSize = 15.dp,
            onClick = onCloseAction
        )

        // Center content, placed below the close button between the side guidelines
        ConstraintLayout(
            modifier = Modifier.constrainAs(centerContentRef) {
                // The region follows the close button, so resizing that button shifts it down.
                top.linkTo(closeBtnRef.bottom)
                // topMargin is a start guideline, so this and the next line inset the region 20 dp
                // on each side.
                start.linkTo(topMargin)
                end.linkTo(endMargin)
            }
        ) {
        }

        // Bottom Content
        Row(
            modifier = Modifier
                .constrainAs(bottomRef) {
                    // fillMaxWidth plus Center arrangement centers the 230 dp button horizontally.
                    bottom.linkTo(bottomMargin)
                }
                .fillMaxWidth(),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Center
        ) {
            // FillBounds stretches the drawable to 230 dp wide by the wrapped height, ignoring its
            // aspect ratio.
            ButtonImageBackground(
                painter = painterResource(id = R.drawable.kings_coffee_btn_background),
                onClick = onSubscribeAction,
                contentScale = ContentScale.FillBounds,
                modifier = Modifier
                    .width(230.dp)
                    .wrapContentHeight()
            ) {
            }
        }
    }
}
