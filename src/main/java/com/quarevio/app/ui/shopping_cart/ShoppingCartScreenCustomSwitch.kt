/*
 * Renders a two-position toggle: a gray rounded track, one white icon fixed at each top corner,
 * and a black circular knob drawn over them that shows the icon of the side it sits on. A tap
 * anywhere on the track only calls switchChange. The composable keeps no checked state of its own,
 * so the knob moves only when the caller passes a new checked value. The knob's position comes
 * from animateAlignmentAsState, which is given 1f or -1f depending on checked.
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

// Draws a two-icon toggle switch whose knob slides between the left and right positions.
@Composable
fun CustomSwitch(
    imageVectorLeft: ImageVector,
    imageVectorRight: ImageVector,
    height: Dp = 35.dp,
    width: Dp = 90.dp,
    iconSize: Dp = 45.dp,
    cornerPercent: Int = 50,
    checked: Boolean,
    switchChange: (() -> Unit)
)
{


    // Remembered so the same source survives recomposition; together with indication = null below,
    // a tap draws no ripple.
    val interactionSource = remember { MutableInteractionSource() }
    // Knob sits on the right when unchecked, on the left when checked
    val alignment by animateAlignmentAsState(if (!checked) 1f else -1f)
    // The outer box fixes the overall size; with the default cornerPercent of 50, the short sides
    // become full semicircles, for example a 17.5dp radius at the default 35dp height.
    Box(
        contentAlignment = Alignment.Center,

        modifier = Modifier
            .size(width = width, height = height)
            .background(
                color = MaterialTheme.colorScheme.grayToggleButton,
                shape = RoundedCornerShape(percent = cornerPercent)
            ).clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = {
                    switchChange()
                }
            )
    ) {

        // The left icon stays pinned to the top-start corner; its transparent circle lets the gray
        // track show through.
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
            Icon(
                imageVector = imageVectorLeft,
                contentDescription = "",
                modifier = Modifier
                    .size(iconSize)
                    .background(
                        color = Color.Transparent,
                        shape = CircleShape
                    ),
                tint = Color.White
            )
        }

        // This mirrors the left icon at the top-end corner.
        Box(
            modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopEnd
        ) {
            Icon(
                imageVector = imageVectorRight,
                contentDescription = "",
                modifier = Modifier
                    .size(iconSize)
                    .background(
                        color = Color.Transparent,
                        shape = CircleShape
                    ),
                tint = Color.White
            )
        }

        // The knob is declared last, so it is drawn above both fixed icons and covers the one on
        // its side.
        Box(
            modifier = Modifier.fillMaxSize(), contentAlignment = alignment
        ) {
            // For example, checked = false targets 1f (right), so imageVectorRight is used and the
            // knob matches the icon it covers.
            val imageVector = if(!checked)
                imageVectorRight
            else
                imageVectorLeft

            // Only the knob gets a content description; both fixed icons pass an empty string.
            val contentDesc = if(!checked)
                stringResource(R.string.shoppingcar_pick_up_counter)
            else
                stringResource(R.string.shoppingcar_pick_up_car)

            // The black circle is what visually sets the knob apart from the track.
            Icon(
                imageVector = imageVector,
                contentDescription = contentDesc,
                modifier = Modifier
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
