/*
 * Slides a ScrollState to its end with a 500 ms tween, suspending until the scroll finishes.
 */
package com.quarevio.app.ui.menu_nav

import androidx.compose.animation.core.tween
import androidx.compose.foundation.ScrollState

/**
 * Int.MAX_VALUE is used because the scroll stops at the last reachable position.
 */
private suspend fun comboEditScrollToEnd(s: ScrollState) { s.animateScrollTo(Int.MAX_VALUE, tween(500)) }
