/*
 * Converts between Compose units (dp, sp, and pixels as Float or Int) and their size and offset
 * pairs. Most conversions come in two forms: a Density extension that does the math, and a
 * @Composable receiver extension that reads LocalDensity.current and delegates to it. The
 * composable form can only be called during composition; the Density form works wherever a Density
 * is in scope, such as in layout or drawing code. Unspecified, NaN or infinite inputs skip the
 * math: float and unit results become Unspecified or NaN, while Int results become 0 or Zero.
 */
package com.quarevio.app.core.utils

import androidx.compose.runtime.Composable
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.geometry.isSpecified
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.isUnspecified
import kotlin.math.roundToInt

/**
 * Dp.Unspecified has a NaN value, so this check also catches the Unspecified sentinel. The sp
 * result depends on both density and fontScale.
 */
fun Density.dpToSp(dp: Dp): TextUnit = if (!dp.value.isNaN()) dp.toSp() else TextUnit.Unspecified

fun Density.dpToFloatPx(dp: Dp): Float = if (!dp.value.isNaN()) dp.toPx() else Float.NaN

/**
 * toInt truncates toward zero. At density 2, 10.3.dp is 20.6 px, which gives 20 here, while
 * dpRoundToPx below gives 21.
 */
fun Density.dpToIntPx(dp: Dp): Int = if (!dp.value.isNaN()) dp.toPx().toInt() else 0

fun Density.dpRoundToPx(dp: Dp): Int = if (!dp.value.isNaN()) dp.roundToPx() else 0

@Composable
fun Dp.toSp(): TextUnit = LocalDensity.current.dpToSp(this)

@Composable
fun Dp.toFloatPx(): Float = LocalDensity.current.dpToFloatPx(this)

@Composable
fun Dp.toIntPx(): Int = LocalDensity.current.dpToIntPx(this)

@Composable
fun Dp.roundToPx(): Int = LocalDensity.current.dpRoundToPx(this)

/**
 * Builds a square, with one dp value used for both width and height. The offset form does the same
 * for x and y.
 */
fun Dp.toRecDpSize(): DpSize = if (!this.value.isNaN()) DpSize(this, this) else DpSize.Unspecified

fun Dp.toRecDpOffset(): DpOffset =
    if (!this.value.isNaN()) DpOffset(this, this) else DpOffset.Unspecified

fun Density.spToDp(sp: TextUnit): Dp = if (!sp.isUnspecified) sp.toDp() else Dp.Unspecified

fun Density.spToFloatPx(sp: TextUnit): Float = if (!sp.isUnspecified) sp.toPx() else Float.NaN

fun Density.spToIntPx(sp: TextUnit): Int = if (!sp.isUnspecified) sp.toPx().toInt() else 0

fun Density.spRoundToPx(sp: TextUnit): Int = if (!sp.isUnspecified) sp.roundToPx() else 0

@Composable
fun TextUnit.toDp(): Dp = LocalDensity.current.spToDp(this)

@Composable
fun TextUnit.toFloatPx(): Float = LocalDensity.current.spToFloatPx(this)

@Composable
fun TextUnit.toIntPx(): Int = LocalDensity.current.spToIntPx(this)

@Composable
fun TextUnit.roundToPx(): Int = LocalDensity.current.spRoundToPx(this)

/**
 * Infinite pixel values are rejected along with NaN, so the result is Unspecified rather than an
 * infinite Dp or sp.
 */
fun Density.floatPxToDp(px: Float): Dp = if (!px.isInfinite() && !px.isNaN()) px.toDp() else Dp.Unspecified

fun Density.floatPxToSp(px: Float): TextUnit = if (!px.isInfinite() && !px.isNaN()) px.toSp() else TextUnit.Unspecified

@Composable
fun Float.toDp(): Dp = LocalDensity.current.floatPxToDp(this)

@Composable
fun Float.toSp(): TextUnit = LocalDensity.current.floatPxToSp(this)

/**
 * Needs no density, because the Float is already a pixel count. Truncation maps -1.7f to -1, while
 * roundToPx maps it to -2.
 */
fun Float.toIntPx(): Int = if (!this.isInfinite() && !this.isNaN()) this.toInt() else 0

fun Float.roundToPx(): Int = if (!this.isInfinite() && !this.isNaN()) this.roundToInt() else 0

fun Float.toRecSize(): Size = if (!this.isInfinite() && !this.isNaN()) Size(this, this) else Size.Unspecified

fun Float.toRecOffset(): Offset =
    if (!this.isInfinite() && !this.isNaN()) {
        Offset(
            this,
            this
        )
    } else Offset.Unspecified

/**
 * No guard is needed, because every Int is finite. The result is px divided by density, so 3 px at
 * density 2 gives 1.5.dp.
 */
fun Density.intPxToDp(px: Int): Dp = px.toDp()

fun Density.intPxToSp(px: Int): TextUnit = px.toSp()

@Composable
fun Int.toDp(): Dp = LocalDensity.current.intPxToDp(this)

@Composable
fun Int.toSp(): TextUnit = LocalDensity.current.intPxToSp(this)

fun Int.toRecIntSize(): IntSize = IntSize(this, this)

fun Int.toRecIntOffset(): IntOffset = IntOffset(this, this)

/**
 * An unspecified size falls back to IntSize.Zero, so callers cannot tell an unspecified size from
 * a real zero size. Each side is truncated separately.
 */
fun Density.dpSizeToIntSize(dpSize: DpSize): IntSize =
    if (dpSize != DpSize.Unspecified) {
        IntSize(
            dpSize.width.toPx().toInt(),
            dpSize.height.toPx().toInt()
        )
    } else IntSize.Zero

fun Density.dpSizeRoundToIntSize(dpSize: DpSize): IntSize =
    if (dpSize != DpSize.Unspecified) {
        IntSize(
            dpSize.width.roundToPx(),
            dpSize.height.roundToPx()
        )
    } else IntSize.Zero

fun Density.dpSizeToSize(dpSize: DpSize): Size =
    if (dpSize != DpSize.Unspecified) {
        Size(
            dpSize.width.toPx(),
            dpSize.height.toPx()
        )
    } else Size.Unspecified

@Composable
fun DpSize.toIntSize(): IntSize = LocalDensity.current.dpSizeToIntSize(this)

@Composable
fun DpSize.roundToIntSize(): IntSize = LocalDensity.current.dpSizeRoundToIntSize(this)

@Composable
fun DpSize.toSize(): Size = LocalDensity.current.dpSizeToSize(this)

/**
 * True only when the size is specified and both sides are strictly positive. A 0.dp or negative
 * side returns false.
 */
fun DpSize.isSpaced(): Boolean = this != DpSize.Unspecified && this.width > 0.dp && this.height > 0.dp

fun Density.sizeToDpSize(size: Size): DpSize =
    if (size != Size.Unspecified) {
        DpSize(size.width.toDp(), size.height.toDp())
    } else DpSize.Unspecified

@Composable
fun Size.toDpSize(): DpSize = if (this != Size.Unspecified) LocalDensity.current.sizeToDpSize(this) else DpSize.Unspecified

/**
 * The Size is treated as pixels already, so no density is applied. Each side is truncated toward
 * zero.
 */
fun Size.toIntSize(): IntSize = if (this != Size.Unspecified) IntSize(this.width.toInt(), this.height.toInt()) else IntSize.Zero

fun Size.isSpaced(): Boolean = this != Size.Unspecified && this.width > 0f && this.height > 0f

fun Density.intSizeToDpSize(intSize: IntSize): DpSize = DpSize(intSize.width.toDp(), intSize.height.toDp())

@Composable
fun IntSize.toDpSize(): DpSize = LocalDensity.current.intSizeToDpSize(this)

@Composable
fun IntSize.toSize() = Size(this.width.toFloat(), this.height.toFloat())

/**
 * IntSize has no unspecified state, so only the signs of the two sides are checked.
 */
fun IntSize.isSpaced(): Boolean = this.width > 0 && this.height > 0

fun Density.dpOffsetToIntOffset(dpOffset: DpOffset): IntOffset =
    if (dpOffset != DpOffset.Unspecified) {
        IntOffset(
            dpOffset.x.toPx().toInt(),
            dpOffset.y.toPx().toInt()
        )
    } else IntOffset.Zero

fun Density.dpOffsetRoundToIntOffset(dpOffset: DpOffset): IntOffset =
    if (dpOffset != DpOffset.Unspecified) {
        IntOffset(
            dpOffset.x.roundToPx(),
            dpOffset.y.roundToPx()
        )
    } else IntOffset.Zero

fun Density.dpOffsetToOffset(dpOffset: DpOffset): Offset =
    if (dpOffset != DpOffset.Unspecified) {
        Offset(
            dpOffset.x.toPx(),
            dpOffset.y.toPx()
        )
    } else Offset.Unspecified

@Composable
fun DpOffset.toIntOffset(): IntOffset = LocalDensity.current.dpOffsetToIntOffset(this)

@Composable
fun DpOffset.roundToIntOffset(): IntOffset = LocalDensity.current.dpOffsetRoundToIntOffset(this)

@Composable
fun DpOffset.toOffset(): Offset = LocalDensity.current.dpOffsetToOffset(this)

/**
 * Uses isSpecified rather than equality with the sentinel.
 */
fun Density.offsetToDpOffset(offset: Offset): DpOffset =
    if (offset.isSpecified) {
        DpOffset(offset.x.toDp(), offset.y.toDp())
    } else DpOffset.Unspecified

@Composable
fun Offset.toDpOffset(): DpOffset = LocalDensity.current.offsetToDpOffset(this)

/**
 * Pixel coordinates are truncated toward zero. Any unspecified offset maps to IntOffset.Zero.
 */
fun Offset.toIntOffset(): IntOffset =
    if (this.isSpecified) {
        IntOffset(
            x.toInt(),
            y.toInt()
        )
    } else IntOffset.Zero

fun Density.intOffsetToDpOffset(intOffset: IntOffset): DpOffset =
    DpOffset(intOffset.x.toDp(), intOffset.y.toDp())

@Composable
fun IntOffset.toDpOffset(): DpOffset = LocalDensity.current.intOffsetToDpOffset(this)

fun IntOffset.toOffset(): Offset = Offset(x.toFloat(), y.toFloat())

/**
 * Only widens the Int to Float. The value is taken as pixels, so no density is applied.
 */
fun Int.toFloatPx() = this.toFloat()
