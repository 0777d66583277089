/*
 * Builds the app's shared Compose buttons and a few modifier and coroutine helpers. Most filled
 * buttons share `buttonLogin`, so their width and side insets match. The outlined button and
 * `bounceClick` each keep their own press state and restyle or rescale while a finger is down. The
 * snackbar and corner helpers let callers show a message from plain callbacks and clip content
 * with a corner radius taken from resources.
 */
package com.quarevio.app.ui.compose

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.quarevio.app.R
import com.quarevio.app.core.utils.TabletPhonePreview
import com.quarevio.app.ui.theme.brandomMedium
import com.quarevio.app.ui.theme.buttonGreen
import com.quarevio.app.ui.theme.buttonRed
import com.quarevio.app.ui.theme.gilroyExtraBold

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Fills the width first and pads inside it. With the callers' outer 8dp padding, the button sits
 * 24dp in from each side (8 + 16).
 */
fun Modifier.buttonLogin() = this
    .fillMaxWidth()
    .padding(horizontal = 16.dp)

@Composable
fun ButtonLoginRed(onClick: () -> Unit, text: String, enabled: Boolean = true, fontSize: TextUnit = TextUnit.Unspecified) {
    // Only `containerColor` is overridden, so disabled and content colors come from
    // `ButtonDefaults`. An unspecified `fontSize` falls back to the inherited text style.
    Button(
        onClick = onClick,
        modifier = Modifier
            .padding(start = 8.dp, end = 8.dp)
            .buttonLogin(),
        enabled = enabled,
        colors = ButtonDefaults.buttonColors(
            containerColor = buttonRed
        )
    ) {
        Text(text = text, fontSize = fontSize)
    }
}

@Composable
fun ButtonLoginRedWithFont(onClick: () -> Unit, text: String, fontFamily: FontFamily, fontWeight: FontWeight? = null, enabled: Boolean = true, fontSize: TextUnit = TextUnit.Unspecified) {
    // Same layout as `ButtonLoginRed`, but the caller also picks the font family. A null
    // `fontWeight` keeps the inherited weight.
    Button(
        onClick = onClick,
        modifier = Modifier
            .padding(start = 8.dp, end = 8.dp)
            .buttonLogin(),
        enabled = enabled,
        colors = ButtonDefaults.buttonColors(
            containerColor = buttonRed
        )
    ) {
        Text(
            text = text,
            fontSize = fontSize,
            fontWeight = fontWeight,
            fontFamily = fontFamily
        )
    }
}

@Composable
fun ButtonSignUpRed(onClick: () -> Unit, text: String, modifier: Modifier) {
    // Remembered so one instance survives recomposition. Passing it to `OutlinedButton` below lets
    // `isPressed` track that button's own presses.
    val interactionSource = remember { MutableInteractionSource() }
    val isPressed by interactionSource.collectIsPressedAsState()

    // Pressed gives a red fill with white border and text. Otherwise the fill is transparent with
    // black border and text, and the colors flip back as soon as the press ends.
    val buttonColors = ButtonDefaults.buttonColors(
        containerColor = if (isPressed) buttonRed else Color.Transparent,
    )
    val borderStroke = BorderStroke(
        width = 1.dp,
        color = if (isPressed) Color.White else Color.Black
    )

    OutlinedButton(
        onClick = onClick,
        modifier = modifier,
        shape = MaterialTheme.shapes.small,
        colors = buttonColors,
        border = borderStroke,
        interactionSource = interactionSource
    ) {
        // The 20dp top and bottom padding on the text, not a fixed height, sets how tall this
        // button is.
        Text(
            text = text,
            modifier = Modifier.padding(top = 20.dp, bottom = 20.dp),
            color = if (isPressed) Color.White else Color.Black,
            fontSize = 20.sp,
            fontFamily = gilroyExtraBold
        )
    }
}

@Composable
fun ButtonMenuGreen(onClick: () -> Unit, text: String) {
    // The full-size column with bottom arrangement pushes the button to the bottom of whatever
    // space the parent gives it.
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Bottom,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Box(
            modifier = Modifier
                .padding(start = 20.dp, top = 16.dp),
            contentAlignment = Alignment.TopStart
        ) {
            // Start inset adds up to 20 + 24 + 16 = 60dp and end inset to 8 + 16 = 24dp, so the
            // button sits off-center toward the end.
            Button(
                onClick = onClick,
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .padding(start = 24.dp, end = 8.dp)
                    .buttonLogin(),
                colors = ButtonDefaults.buttonColors(
                    containerColor = buttonGreen
                )
            ) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(text = text)
                }
            }
        }
    }
}

@Composable
fun ButtonLeftDrawable(onClick: () -> Unit, text: String, color: Color, modifier: Modifier) {
    // Padding and the fixed 40dp height are applied after the caller's modifier, so they add to it
    // rather than being replaced.
    Button(
        onClick = onClick,
        modifier = modifier
            .padding(horizontal = 16.dp)
            .height(40.dp),
        colors = ButtonDefaults.buttonColors(
            containerColor = color
        )
    ) {
        Row(verticalAlignment = Alignment.Top) {
            // The drawable is fixed whatever the text. `Color.Unspecified` tint keeps the image's
            // own colors instead of the button's content color.
            Icon(
                painter = painterResource(R.drawable.nutricion),
                contentDescription = "Drawable",
                modifier = Modifier.size(24.dp),
                tint = Color.Unspecified
            )

            val mediumTextStyle = TextStyle(
                fontSize = 16.sp,
                fontFamily = brandomMedium
            )
            // The direct `fontFamily` argument overrides the style's family. Both are the same
            // font here, and the size comes from the style.
            Text(
                text = text,
                modifier = Modifier.padding(start = 8.dp),
                color = Color.Black,
                fontFamily = brandomMedium,
                style = mediumTextStyle
            )
        }
    }
}

/**
 * `composed` gives each use site its own remembered state. The scale animates to 0.98 while
 * pressed and back to 1 when released.
 */
fun Modifier.bounceClick() = composed {
    var buttonState by remember { mutableStateOf(ButtonState.Idle) }
    val scale by animateFloatAsState(if (buttonState == ButtonState.Pressed) 0.98f else 1f)
    val interactionSource = remember { MutableInteractionSource() }
    // The empty `clickable` with null indication makes the element clickable with no ripple and no
    // action of its own.
    this
        .graphicsLayer {
            scaleX = scale
            scaleY = scale
        }
        .clickable(
            interactionSource = interactionSource,
            indication = null
        ) {}
        .pointerInput(buttonState) {
            // `pointerInput` is keyed on `buttonState`, so each state change restarts this block.
            // From Idle it waits for a down and sets Pressed, then the restarted block waits for
            // up or cancel and sets Idle. `requireUnconsumed = false` lets it see downs that a
            // child already consumed.
            awaitPointerEventScope {
                buttonState = if (buttonState == ButtonState.Pressed) {
                    waitForUpOrCancellation()
                    ButtonState.Idle
                } else {
                    awaitFirstDown(requireUnconsumed = false)
                    ButtonState.Pressed
                }
            }
        }
}

/**
 * Launching in the receiver scope lets non-suspending code, such as click handlers, show a
 * snackbar. The call returns at once while the suspend call waits in the coroutine until the
 * snackbar is dismissed or times out.
 */
fun CoroutineScope.showSnackbar(
    snackbarHostState: SnackbarHostState,
    message: String,
    duration: SnackbarDuration
) {
    this.launch{
        snackbarHostState.showSnackbar(
            message = message,
            duration = duration
        )
    }
}

/**
 * `cornerRadius` is a dimension resource ID, not a dp value. `composed` is needed because
 * `dimensionResource` can only be read during composition.
 */
fun Modifier.roundedCorners(
    cornerRadius: Int = R.dimen.button_bg_component_corner_radius
) = composed {
    clip(RoundedCornerShape(dimensionResource(id = cornerRadius)))
}

@TabletPhonePreview
@Composable
fun ComposeButtonPreview() {
    // Renders the red login button with default font size for the tablet and phone previews.
    ButtonLoginRed({}, "Bjutton ")
}
