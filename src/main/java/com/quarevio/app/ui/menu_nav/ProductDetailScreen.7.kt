package com.quarevio.app.ui.menu_nav

import androidx.compose.animation.ContentTransform
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.with
import androidx.compose.animation.core.tween

// Vertical slide plus fade; upOrDown picks the direction content enters and leaves.
@OptIn(ExperimentalAnimationApi::class)
fun addAnimation(duration: Int = 500, upOrDown: Boolean): ContentTransform{
    // The offset lambdas receive the full content height. With true, new content starts one height
    // below and old content leaves one height above; false mirrors this. All four parts share
    // duration, so enter and exit finish together.
    return slideInVertically(tween(duration), {if (upOrDown) it else -it}) + fadeIn(tween(duration)) with
            slideOutVertically(tween(duration), {if (upOrDown) -it else it}) + fadeOut(tween(duration))
}
