/*
 * Draws a Material3 button whose background is an image, with the caller's row content centered on
 * top. When enabled, the painter fills the whole button behind the content. When disabled, the
 * caller's colors apply and no image is drawn. Content color and label text style reach the row
 * through composition locals, so text inside picks them up.
 */
package com.quarevio.app.ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.quarevio.app.R

@Composable
fun ButtonImageBackground(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,

    painter : Painter,
    scale : ContentScale = ContentScale.Fit,
    values: PaddingValues = PaddingValues(0.dp),
    colors: ButtonColors = ButtonDefaults.buttonColors(),

    onClick: () -> Unit,
    content: @Composable RowScope.() -> Unit
){

    // When enabled, the button container is transparent so the image shows through
    val colorsTransparent = if (enabled) ButtonDefaults.buttonColors(
        containerColor = Color.Transparent
    ) else colors

    // Content padding is zeroed so the image reaches the button edges; the values parameter pads
    // only the row.
    Button(
        modifier = modifier,
        onClick = onClick,
        enabled = enabled,
        colors = colorsTransparent,
        contentPadding = PaddingValues(0.dp),
    ) {
        Box(modifier= Modifier.background(Color.Transparent),
        ) {
            if (enabled) {
                // matchParentSize takes the Box's size after the content box is measured, so the
                // painter's intrinsic size does not change the button's size.
                Image(
                    painter = painter,
                    contentDescription = null,
                    contentScale = scale,
                    modifier = Modifier.matchParentSize()
                )
            }

            Box(
                Modifier
                    .fillMaxWidth()
                    .wrapContentHeight(),
                contentAlignment = Alignment.Center

            ) {
                // Button's own content color comes from colorsTransparent, which when enabled only
                // sets the container and keeps default content colors; reading from colors here
                // applies the caller's content color in both states.
                val contentColor = if (enabled) colors.contentColor else colors.disabledContentColor
                // Properties set in labelLarge override those of the current style.
                val textStyle = LocalTextStyle.current.merge(MaterialTheme.typography.labelLarge)

                CompositionLocalProvider(
                    LocalContentColor provides contentColor,
                    LocalTextStyle provides textStyle
                ) {
                    Row(
                        modifier = Modifier.padding(values),
                        content = content
                    )
                }

            }
        }
    }
}


/**
 * Passes enabled = false and empty content, so only the disabled colors render at a fixed 200 dp
 * width.
 */
@Composable
fun ButtonImageBackgroundPreview() {
    val fakePainter = painterResource (R.drawable.kings_coffee_btn_background)

    ButtonImageBackground(
        modifier = Modifier
            .width(200.dp)
            .wrapContentHeight(),
        enabled = false,
        painter = fakePainter ,
        scale = ContentScale.FillBounds,
        onClick = {}
    ) {

    }

}
