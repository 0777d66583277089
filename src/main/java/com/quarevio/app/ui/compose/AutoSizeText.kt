/*
 * Shrinks text until it fits. AutoSizeText keeps its font size in remembered state and lowers it
 * once for each layout result that reports overflow. The text stays hidden until a layout fits or
 * the minimum size is reached. The String overload wraps its text in an AnnotatedString and
 * forwards every argument, and FontSizeRange checks its own bounds when it is created.
 */
package com.quarevio.app.ui.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.isSpecified
import androidx.compose.ui.unit.sp

/** The sizes AutoResizeText may take: from max down to min in steps. */
data class FontSizeRange(val min: TextUnit, val max: TextUnit, val step: TextUnit = 1.sp) {
    /**
     * Construction throws IllegalArgumentException when min is above max or step is not positive,
     * for example FontSizeRange(12.sp, 10.sp).
     */
    init {
        require(min <= max) { "min should be less than or equal to max, $this" }
        require(step.value > 0) { "step should be greater than 0, $this" }
    }
}

/**
 * Text that starts at its largest size (maxTextSize / maxFontSize, else fontSize, else the style's)
 * and shrinks by 1.sp per layout pass until it fits its bounds and lines; it is drawn only once it fits.
 */
@Composable
fun AutoSizeText(
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    fontSize: TextUnit = TextUnit.Unspecified,
    fontWeight: FontWeight? = null,
    fontFamily: FontFamily? = null,
    textAlign: TextAlign? = null,
    maxTextSize: TextUnit = TextUnit.Unspecified,
    maxFontSize: TextUnit = TextUnit.Unspecified,
    minTextSize: TextUnit = 6.sp,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip,
    fontScale: Float = 1f,
    alignment: Alignment = Alignment.TopStart,
    contentAlignment: Alignment = alignment,
    style: TextStyle = LocalTextStyle.current,
    textStyle: TextStyle = style,
) {
    // The first specified size in this order wins, and 14.sp is used when none is specified. For
    // example, with only fontSize = 18.sp set, start is 18.sp.
    val start = listOf(maxTextSize, maxFontSize, fontSize, textStyle.fontSize).firstOrNull { it.isSpecified } ?: 14.sp
    // Both states reset when text or start changes, so new text is measured again from the largest
    // size. fontScale scales only the starting size: a start of 20.sp with scale 0.8 begins at 16.
    var size by remember(text, start) { mutableStateOf(start.value * fontScale) }
    var ready by remember(text, start) { mutableStateOf(false) }
    Box(modifier, contentAlignment = contentAlignment) {
        // Each overflowing layout lowers size by 1, which recomposes and lays out again.
        // drawWithContent skips drawing until ready, so the larger trial sizes never show. From 16
        // with minTextSize 6, at most ten shrinks happen; after that, ready is set even if the
        // text still overflows.
        Text(
            text = text,
            modifier = Modifier.drawWithContent { if (ready) drawContent() },
            color = color,
            fontWeight = fontWeight,
            fontFamily = fontFamily,
            textAlign = textAlign,
            maxLines = maxLines,
            overflow = overflow,
            style = textStyle.copy(fontSize = size.sp),
            onTextLayout = {
                if ((it.didOverflowHeight || it.didOverflowWidth) && size > minTextSize.value) size -= 1f
                else ready = true
            }
        )
    }
}

/**
 * Behaves like the AnnotatedString version: it wraps the plain string and passes every parameter
 * through in the same order.
 */
@Composable
fun AutoSizeText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    fontSize: TextUnit = TextUnit.Unspecified,
    fontWeight: FontWeight? = null,
    fontFamily: FontFamily? = null,
    textAlign: TextAlign? = null,
    maxTextSize: TextUnit = TextUnit.Unspecified,
    maxFontSize: TextUnit = TextUnit.Unspecified,
    minTextSize: TextUnit = 6.sp,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip,
    fontScale: Float = 1f,
    alignment: Alignment = Alignment.TopStart,
    contentAlignment: Alignment = alignment,
    style: TextStyle = LocalTextStyle.current,
    textStyle: TextStyle = style,
) = AutoSizeText(AnnotatedString(text), modifier, color, fontSize, fontWeight, fontFamily, textAlign, maxTextSize,
    maxFontSize, minTextSize, maxLines, overflow, fontScale, alignment, contentAlignment, style, textStyle)
