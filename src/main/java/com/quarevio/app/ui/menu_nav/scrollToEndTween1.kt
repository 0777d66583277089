/*
 * Animates the scroll to its end over a fixed 500 millisecond tween, suspending until it finishes.
 */
package com.quarevio.app.ui.menu_nav

import androidx.compose.animation.core.tween
import androidx.compose.foundation.ScrollState

suspend fun scrollToEndTween1(
    scrollState: ScrollState
) {
    scrollState.animateScrollTo(Int.MAX_VALUE, tween(500))
}
