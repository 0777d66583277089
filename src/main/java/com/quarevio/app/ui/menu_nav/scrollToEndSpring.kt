/*
 * Suspends while animating the scroll to its end with the default spring; the oversized target
 * stops at the scroll maximum.
 */
package com.quarevio.app.ui.menu_nav

import androidx.compose.foundation.ScrollState

suspend fun scrollToEndSpring(
    scrollState: ScrollState
) {
    scrollState.animateScrollTo(Int.MAX_VALUE)
}
