/*
 * Animates the scroll to its end over a 500 millisecond tween; the oversized target stops at the
 * maximum.
 */
package com.quarevio.app.ui.menu_nav

import androidx.compose.animation.core.tween
import androidx.compose.foundation.ScrollState

suspend fun scrollToEndTween2(
    scrollState: ScrollState
) {
    scrollState.animateScrollTo(Int.MAX_VALUE, tween(500))
}
