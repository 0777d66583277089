/*
 * Draws a two-option toggle between pick-up at the car and pick-up at the counter. Three full-size
 * boxes are stacked in a rounded gray track: the two plain icons sit at the start and end, and a
 * black-circled copy of the selected icon is drawn on top. The switch keeps no state of its own. A
 * tap only calls switchChange, and the highlight moves only after the caller passes a new
 * isPickUpCar.
 */
package com.quarevio.app.ui.shopping_cart

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.quarevio.app.R
import com.quarevio.app.ui.theme.grayToggleButton

// Custom switch that toggles between two icons; the highlighted icon slides to the selected
// side and carries the pick-up label as its content description.
@Composable
fun CustomSwitchShoppingCart(
    imageVectorLeft: ImageVector,
    imageVectorRight: ImageVector,
    switchHeight: Dp = 35.dp,
    switchWidth: Dp = 90.dp,
    iconSize: Dp = 45.dp,
    roundedCornerPercentage: Int = 50,
    isPickUpCar: Boolean,
    switchChange: () -> Unit,
) {
    // Remembered so the same interaction source survives recompositions; with indication = null
    // below, taps show no ripple.
    val interactionSource = remember { MutableInteractionSource() }
    // The value is -1f when pick-up at the car is chosen and 1f otherwise. The delegated result
    // becomes the top box's content alignment, so the highlight follows isPickUpCar.
    val targetAlignment by animateAlignmentAsState(if (isPickUpCar) -1f else 1f)

    // Because the whole track is the click target, a tap anywhere reports a change.
    Box(
        modifier = Modifier
            .size(switchWidth, switchHeight)
            .background(MaterialTheme.colorScheme.grayToggleButton, RoundedCornerShape(roundedCornerPercentage))
            .clickable(
                interactionSource = interactionSource,
                indication = null
            ) {
                // The caller must flip isPickUpCar here; otherwise the highlight stays where it
                // is.
                switchChange()
            },
        contentAlignment = Alignment.Center  ){
        // The base icons have empty content descriptions, so screen readers announce only the
        // highlighted one.
        Box(
            modifier      = Modifier.fillMaxSize(),
            contentAlignment = Alignment.TopStart

        ) {
            Icon(
                imageVector = imageVectorLeft,
                contentDescription = "",
                modifier = Modifier
                    .size(iconSize)
                    .background(color = Color.Transparent, shape = CircleShape),
                tint = Color.White
            )
        }

        Box(
            modifier        = Modifier.fillMaxSize(),
            contentAlignment = Alignment.TopEnd
        ){
            Icon(
                imageVector = imageVectorRight,
                contentDescription = "",
                modifier = Modifier
                    .size(iconSize)
                    .background(color = Color.Transparent, shape = CircleShape),
                tint = Color.White
            )
        }

        // Declared last so it draws over the matching base icon and hides it behind the black
        // circle.
        Box(
            modifier      = Modifier.fillMaxSize(),
            contentAlignment = targetAlignment,
        ){
            val icon = if (isPickUpCar) imageVectorLeft else imageVectorRight
            // This describes the option currently selected, not the option a tap would switch to.
            val contentDescription = if (isPickUpCar) stringResource(R.string.shoppingcar_pick_up_car) else stringResource(R.string.shoppingcar_pick_up_counter)

            Icon(
                imageVector        = icon,
                contentDescription = contentDescription,
                modifier           = Modifier
                    .size(iconSize)
                    .background(
                        color = Color.Black,
                        shape = CircleShape
                    ),
                tint = Color.White
            )
        }
    }
}
