/*
 * Suspends while scrolling to the end with a 500 millisecond tween instead of the default spring.
 */
package com.quarevio.app.ui.menu_nav

import androidx.compose.animation.core.tween
import androidx.compose.foundation.ScrollState

suspend fun scrollToEndTween3(
    scrollState: ScrollState
) {
    scrollState.animateScrollTo(Int.MAX_VALUE, tween(500))
}
