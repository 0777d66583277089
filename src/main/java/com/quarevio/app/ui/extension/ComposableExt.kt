/*
 * Composable helpers that read the current LocalDensity: one converts pixels to dp, the other
 * reports whether the soft keyboard occupies bottom inset space.
 */
package com.quarevio.app.ui.extension

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.ime
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp

@Composable
fun pxToDp(px: Int): Dp {
    // toDp divides by the density, so 300 px at density 3.0 gives 100.dp.
    return with(LocalDensity.current) { px.toDp() }
}

@Composable
fun isKeyboardVisible(): Boolean {
    val imeInsets = WindowInsets.ime // Obtiene los insets del teclado
    val density = LocalDensity.current
    val imeBottomPadding = imeInsets.getBottom(density) // Obtiene el bottom padding del teclado
    // Any positive keyboard inset counts as visible.
    return imeBottomPadding > 0
}
