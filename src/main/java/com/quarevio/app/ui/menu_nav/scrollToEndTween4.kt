/*
 * Animates scrolling to the end over 500 milliseconds, returning only after the tween completes or
 * is cancelled.
 */
package com.quarevio.app.ui.menu_nav

import androidx.compose.animation.core.tween
import androidx.compose.foundation.ScrollState

suspend fun scrollToEndTween4(
    scrollState: ScrollState
) {
    scrollState.animateScrollTo(Int.MAX_VALUE, tween(500))
}
