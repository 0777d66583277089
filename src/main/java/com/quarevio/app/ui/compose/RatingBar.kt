/*
 * Shows a row of five star icons whose fill follows a locally held rating, and reports taps to the
 * caller. The rating starts at initialRating and is replaced when a star gets a touch-down, which
 * recomposes the icons and tints. A pressed flag, set on down and cleared on up, feeds the
 * animated icon size.
 */
package com.quarevio.app.ui.compose

import android.view.MotionEvent
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.spring
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInteropFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.quarevio.app.R

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun RatingBar(
    modifier: Modifier = Modifier,
    initialRating: Int,
    onStarPressed: (rating: Int) -> Unit
) {
    // remember has no key, so a later initialRating from the caller does not reset this value
    // while the composable stays in the composition.
    var rating by remember { mutableStateOf(initialRating) }
    var isPressed by remember { mutableStateOf(false) }

    val animatedSize by animateDpAsState(
        targetValue = if(isPressed) 42.dp else 42.dp,
        animationSpec = spring(
            dampingRatio = Spring.DampingRatioNoBouncy
        )
    )

    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Center,
    ) {
        // Star i is filled when i <= rating: with rating 3, stars 1 to 3 use the filled orange
        // icon and stars 4 and 5 the empty grey one, and a rating of 0 leaves all five empty.
        for(i in 1..5) {
            Icon(
                painter = painterResource(
                    id = if(i <= rating) R.drawable.ic_star else R.drawable.ic_star_empty
                ),
                contentDescription = "star",
                tint = if(i <= rating) Color(0xFFFF9100) else Color(0xFFA2ADB1),
                modifier = Modifier
                    .width(animatedSize)
                    .height(animatedSize)
                    .padding(horizontal = 8.dp)
                    .pointerInteropFilter {
                        when (it.action) {
                            // The rating and callback change on touch-down, not on release, and
                            // use the star's 1-based index.
                            MotionEvent.ACTION_DOWN -> {
                                isPressed = true
                                rating = i
                                onStarPressed(i)
                            }
                            MotionEvent.ACTION_UP -> {
                                isPressed = false
                            }
                        }
                        // Returning true consumes every event, including actions not matched
                        // above, so this star keeps the whole gesture.
                        true
                    }
            )
        }
    }
}
