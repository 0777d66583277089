/*
 * Shows a Material3 Text that starts at the range's max font size and drops by its step on each
 * layout that overflows the height, until the text fits or reaches the min. Nothing is drawn until
 * a size is settled, so larger trial sizes never show, and the final size goes to the caller at
 * draw time.
 */
package com.quarevio.app.ui.compose

import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

@Composable
fun AutoResizeText(
    text: String,
    fontSizeRange: FontSizeRange,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    fontStyle: FontStyle? = null,
    fontWeight: FontWeight? = null,
    fontFamily: FontFamily? = null,
    letterSpacing: TextUnit = TextUnit.Unspecified,
    textDecoration: TextDecoration? = null,
    textAlign: TextAlign? = null,
    lineHeight: TextUnit = TextUnit.Unspecified,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    style: TextStyle = LocalTextStyle.current,
    onTakeValue: (fontSize: Float) -> Unit,
) {
    // Because this state survives recomposition, each shrink triggers a new layout with the
    // smaller font.
    val fontSizeValue = remember { mutableStateOf(fontSizeRange.max.value) }
    // It only ever turns true, so once settled the text never shrinks again, even if the text
    // changes.
    val readyToDraw = remember { mutableStateOf(false) }

    return Text(
        modifier =
            modifier.drawWithContent {
                if (readyToDraw.value) {
                    // This runs on every draw pass after settling, so callers may get the same
                    // size many times.
                    onTakeValue(fontSizeValue.value)
                    drawContent()
                }
            },
        text = text,
        color = color,
        fontSize = fontSizeValue.value.sp,
        fontStyle = fontStyle,
        fontWeight = fontWeight,
        fontFamily = fontFamily,
        letterSpacing = letterSpacing,
        textDecoration = textDecoration,
        textAlign = textAlign,
        lineHeight = lineHeight,
        overflow = overflow,
        softWrap = softWrap,
        maxLines = maxLines,
        // Shrinks the font step by step until the text fits or the minimum size is reached
        onTextLayout = { textLayoutResult ->
            if (textLayoutResult.didOverflowHeight && !readyToDraw.value) {
                val nextFontSizeValue = fontSizeValue.value - fontSizeRange.step.value
                // With max 20, step 3 and min 12, sizes go 20, 17, 14, then 11 is clamped to 12
                // and drawing starts even if the text still overflows.
                if (nextFontSizeValue <= fontSizeRange.min.value) {
                    fontSizeValue.value = fontSizeRange.min.value
                    readyToDraw.value = true
                } else {
                    fontSizeValue.value = nextFontSizeValue
                }
            } else {
                readyToDraw.value = true
            }
        },
        style = style,
    )
}
