/*
 * Draws a round, shadowed button holding one tinted icon and reports taps through a callback. A
 * preview shows it with all defaults.
 */
package com.quarevio.app.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.quarevio.app.ui.theme.blackApp
import com.quarevio.app.ui.theme.whiteApp

/**
 * The default modifier fixes the button at 40 dp. A caller's modifier replaces it entirely, so
 * without its own size the box shrinks to the icon.
 */
@Composable
fun CircleButton(
    modifier: Modifier = Modifier.wrapContentSize().size(40.dp),
    icon: ImageVector = Icons.Filled.Close,
    backgroundColor: Color = MaterialTheme.colorScheme.whiteApp,
    iconSize: Dp = 20.dp,
    elevation: Dp = 4.dp,
    iconColor: Color = MaterialTheme.colorScheme.blackApp,
    onClick: () -> Unit,
) {

    // Shadow comes first. With a nonzero elevation it also clips what follows to the circle, so
    // the background and click ripple stay round.
    Box(
        modifier = modifier
            .shadow(elevation, CircleShape)
            .background(color = backgroundColor, shape = CircleShape)
            .clickable { onClick() },
        contentAlignment = Alignment.Center
    ) {
        // With a null contentDescription, accessibility services get no label for this button.
        Icon(
            imageVector = icon,
            contentDescription = null,
            modifier = Modifier.size(iconSize),
            tint = iconColor
        )
    }
}

@Preview(showBackground = true)
@Composable
fun CircleButtonPreview(){
    // Only onClick is required, so every other parameter takes its default here.
    CircleButton (
        onClick = {}
    )
}
