/*
 * Builds a redeem dialog inside a ConstraintLayoutScope: a close button, image, title,
 * description, submit button and error text, stacked top to bottom between guidelines inset 30dp
 * from start and end. Each invocation first writes contentTracker so the measure policy
 * remeasures, then resets the scope before recreating references and constraints. After
 * composition commits, a SideEffect passes the scope, the start/end states and the channel to
 * updateComposeContent.
 */
package com.quarevio.app.ui.kings_of_coffee

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.size
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.node.Ref
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope

import com.quarevio.app.ui.components.CircleButton
import com.quarevio.app.ui.theme.blackApp
import com.quarevio.app.ui.theme.brandonGrotesqueBold
import com.quarevio.app.ui.theme.gilroyBold
import com.quarevio.app.ui.theme.gilroyExtraBold
import com.quarevio.app.ui.theme.redApp
import com.quarevio.app.ui.theme.whiteApp
import com.quarevio.app.ui.theme.buttonDisable

import kotlinx.coroutines.channels.Channel

internal class DialogRedeemConstraintContent(
    private val contentTracker: MutableState<Unit>,
    private val compositionSource: Ref<CompositionSource>,
    private val scope: ConstraintLayoutScope,
    private val channel: Channel<Unit>,
    private val start: MutableState<Any?>,
    private val end: MutableState<Any?>,
    private val onDismissRequest: () -> Unit,
    @param:DrawableRes private val image: Int,
    private val titleText: String,
    private val descriptionText: String,
    private val onSubmitButtonClick: () -> Unit,
    private val msjError: String,
    private val buttonText: String,
) {
    /**
     * As an operator, an instance can be invoked like a composable lambda, with its parameters
     * fixed at construction.
     */
    @Composable
    operator fun invoke() {
        // This write pairs with the contentTracker read in ConstraintLayoutMeasurePolicy.measure,
        // so a recomposition of this content invalidates measurement.
        contentTracker.value = Unit
        // The source is set to Content only while it is still Unknown, so any other value already
        // assigned is kept.
        if (compositionSource.value === CompositionSource.Unknown) {
            compositionSource.value = CompositionSource.Content
        }
        // Resetting clears state from the previous composition, so the references and guidelines
        // below are rebuilt from a clean scope on every recomposition.
        scope.reset()

        with(scope) {
            // ------------------- CREACIÓN DE REFERENCIAS -------------------
            val (imageRef, closeBtn, titleRef, descriptionRef, buttonRef, errorText) = scope.createRefs()
            // Guidelines fix the frame: 20dp from the top, and 30dp in from each side, so every
            // child is centred across the width minus 60dp.
            val topGuideline = scope.createGuidelineFromTop(20.dp)
            val endGuideline = scope.createGuidelineFromEnd(30.dp)
            val startGuideline = scope.createGuidelineFromStart(30.dp)

            // Close button
            CircleButton(
                onClick = { onDismissRequest() },
                modifier = Modifier
                    .size(40.dp)
                    .constrainAs(closeBtn) {
                        // Both links pin the close button to where the top and end guidelines
                        // meet, in the top-end corner.
                        top.linkTo(topGuideline)
                        end.linkTo(endGuideline)
                    },
                iconSize = 20.dp
            )

            // Image
            Image(
                painter = painterResource(id = image),
                contentDescription = null,
                contentScale = ContentScale.Crop,
                modifier = Modifier
                    .constrainAs(imageRef) {
                        // With no margin, the image starts directly under the close button;
                        // linking both sides centres it between the guidelines.
                        top.linkTo(closeBtn.bottom)
                        start.linkTo(startGuideline)
                        end.linkTo(endGuideline)
                    }
            )

            // Title Text
            Text(
                text = titleText,
                style = TextStyle(
                    fontWeight = FontWeight.Medium,
                    fontFamily = gilroyBold,
                    fontSize = 18.sp,
                    color = MaterialTheme.colorScheme.blackApp,
                    textAlign = TextAlign.Center
                ),
                modifier = Modifier.constrainAs(titleRef) {
                        // The title sits 20dp below the image, and TextAlign.Center centres the
                        // lines inside its own bounds.
                        top.linkTo(imageRef.bottom, margin = 20.dp)
                        start.linkTo(startGuideline)
                        end.linkTo(endGuideline)
                }
            )

            // Description Text
            Text(
                text = descriptionText,
                style = TextStyle(
                    fontWeight = FontWeight.Medium,
                    fontFamily = gilroyExtraBold,
                    fontSize = 22.sp,
                    color = MaterialTheme.colorScheme.blackApp,
                    textAlign = TextAlign.Center
                ),
                modifier = Modifier.constrainAs(descriptionRef) {
                    // The negative margin pulls the description 15dp upward, so its top overlaps
                    // the bottom of the title box.
                    top.linkTo(titleRef.bottom, margin = (-15).dp)
                    start.linkTo(startGuideline)
                    end.linkTo(endGuideline)
                }
            )

            // Submit Button
            Button(
                onClick = { onSubmitButtonClick() },
                modifier = Modifier
                    .constrainAs(buttonRef) {
                        // The button follows 15dp below the description; its zero content padding
                        // leaves the label's spacing to the button's size.
                        top.linkTo(descriptionRef.bottom, margin = 15.dp)
                        start.linkTo(startGuideline)
                        end.linkTo(endGuideline)
                    },
                contentPadding = PaddingValues(0.dp),
                colors = ButtonDefaults.buttonColors(
                    containerColor = MaterialTheme.colorScheme.blackApp,
                    contentColor = MaterialTheme.colorScheme.whiteApp,
                    disabledContainerColor = MaterialTheme.colorScheme.buttonDisable,
                    disabledContentColor = MaterialTheme.colorScheme.whiteApp
                )
            ) {
                // The label uses the default text style; its colour comes from the contentColor
                // set above.
                Text(text = buttonText)
            }

            // error text
            Text(
                text = msjError,
                style = TextStyle(
                    fontWeight = FontWeight.Medium,
                    fontFamily = brandonGrotesqueBold,
                    fontSize = 18.sp,
                    color = MaterialTheme.colorScheme.redApp,
                    textAlign = TextAlign.Center
                ),
                modifier = Modifier.constrainAs(errorText) {
                    // The error text is always composed, as the last item in the column, 20dp
                    // below the button.
                    top.linkTo(buttonRef.bottom, margin = 20.dp)
                    start.linkTo(startGuideline)
                    end.linkTo(endGuideline)
                })
        }

        // SideEffect runs only after this composition has been applied, so updateComposeContent
        // receives the scope with all the constraints declared above.
        SideEffect {
            updateComposeContent(
                scope = scope,
                start = start,
                end = end,
                channel = channel,
            )
        }
    }
}
