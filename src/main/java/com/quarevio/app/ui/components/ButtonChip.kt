/*
 * Draws a pill-shaped chip: ButtonChip wraps an OutlinedButton with a 24dp rounded shape and the
 * given container color, and passes its text, icons and click handlers to ButtonChipContent.
 * ButtonChipContent lays out the leading icon, the text and the trailing icon. The preview renders
 * one chip with app color resources.
 */
package com.quarevio.app.ui.components

import androidx.compose.material3.Text
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.clickable
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.quarevio.app.R

@Composable
fun ButtonChip(
    text: String,
    leadingIcon: (@Composable () -> Unit)? = null,
    trailingIcon: (@Composable () -> Unit)? = null,
    containerColor: Color,
    contentColor: Color,
    fontSize: TextUnit,
    border: BorderStroke? = null,
    modifier: Modifier = Modifier.wrapContentSize(),
    onClick: () -> Unit = {},
    onTrailingIconClick: () -> Unit = {},
    onLeadingIconClick: () -> Unit = {},
    contentPadding: PaddingValues = PaddingValues(
        horizontal = 20.dp,
        vertical = 4.dp
    )
) {
    // The zero padding adds no space. The 1dp defaultMinSize replaces the button's own larger
    // default minimum, so the chip's size comes from its content plus contentPadding. A null
    // border draws no outline.
    OutlinedButton(
        onClick = onClick,
        modifier = modifier
            .padding(
                vertical = 0.dp,
                horizontal = 0.dp
            )
            .defaultMinSize(
                minWidth = 1.dp,
                minHeight = 1.dp
            ),
        shape = RoundedCornerShape(24.dp),
        colors = ButtonDefaults.buttonColors(
            containerColor = containerColor
        ),
        border = border,
        contentPadding = contentPadding
    ) {
        // The button lays its content out in a row, so the pieces appear in the order the content
        // function emits them.
        ButtonChipContent(
            leadingIcon,
            onLeadingIconClick,
            trailingIcon,
            onTrailingIconClick,
            text,
            contentColor,
            fontSize
        )
    }
}

/**
 * The chip's row content: the optional leading icon, the text, then the optional trailing icon.
 * Each icon takes its own click, apart from the chip's onClick.
 */
@Composable
private fun ButtonChipContent(
    leadingIcon: (@Composable () -> Unit)?,
    onLeadingIconClick: () -> Unit,
    trailingIcon: (@Composable () -> Unit)?,
    onTrailingIconClick: () -> Unit,
    text: String,
    contentColor: Color,
    fontSize: TextUnit
) {
    // Taps inside the icon's Box go to its own clickable, which runs onLeadingIconClick instead of
    // the chip's onClick. When leadingIcon is null, no Box is emitted at all.
    leadingIcon?.let { Box(Modifier.clickable { onLeadingIconClick() }) { it() } }
    // contentColor is applied only to this Text. The icon lambdas are not given it, and
    // buttonColors sets only the container color.
    Text(text = text, color = contentColor, fontSize = fontSize)
    // This mirrors the leading icon: taps go to onTrailingIconClick, and a null trailingIcon emits
    // nothing.
    trailingIcon?.let { Box(Modifier.clickable { onTrailingIconClick() }) { it() } }
}

@Preview(showBackground = true)

@Composable
private fun buttonChippreview() {
    // The leading icon is an empty lambda, so its clickable Box is emitted but has no visible
    // content.
    ButtonChip(
        text = "Filtros",
        leadingIcon = {  },
        containerColor = colorResource(id = R.color.red_filter),
        contentColor = colorResource(id = R.color.white),
        fontSize = 16.sp,
        border = BorderStroke(1.dp, colorResource(id = R.color.black_app)),
        modifier = Modifier.wrapContentSize(),
    )
}
