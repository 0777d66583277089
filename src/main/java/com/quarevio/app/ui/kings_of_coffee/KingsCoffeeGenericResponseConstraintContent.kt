/*
 * Lays out a centred header icon, then a title, then a message from a KingsCoffeeGenericResponse
 * inside a caller-supplied ConstraintLayoutScope. Invoking the instance resets the scope and
 * rebuilds its constraints on every composition. It compares the scope's helper hash from before
 * and after the rebuild, and calls onHelpersChanged after composition when the two differ. The
 * caller owns the scope, the tracker state and the callback, and reacts to that signal.
 */
package com.quarevio.app.ui.kings_of_coffee

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayoutScope

import com.quarevio.app.R
import com.quarevio.app.domain.kings_of_coffee.model.KingsCoffeeGenericResponse
import com.quarevio.app.ui.theme.getCoffeeKingMaroon
import com.quarevio.app.ui.theme.getGilroyBold
import com.quarevio.app.ui.theme.getGilroyExtraBold

/**
 * The scope is shared with the caller's layout, so invoke must run inside that layout's
 * composition for the refs and constraints it creates to apply.
 */
class KingsCoffeeGenericResponseConstraintContent(
    private val contentTracker: MutableState<Unit>, private val scope: ConstraintLayoutScope, private val onHelpersChanged: () -> Unit,
    private val response: KingsCoffeeGenericResponse
) {
    @Composable
    operator fun invoke() {
        // Writing the tracker during composition ties this content to the caller's state, so the
        // caller can observe that the content was run.
        contentTracker.value = Unit
        // The hash is read before reset so the later comparison is against the helpers from the
        // previous pass.
        val helpersHashCode = scope.helpersHashCode
        // Reset clears earlier refs and constraints so that recomposing does not pile up duplicate
        // ones.
        scope.reset()

        with(scope) {
            // createRefs yields three fresh references, which give the vertical order icon, title,
            // message.
            val (iconRef, titleRef, messageRef) = createRefs()

            Image(
                modifier = Modifier
                    .width(180.dp)
                    .constrainAs(iconRef) {
                        top.linkTo(parent.top)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                    },
                painter = painterResource(R.drawable.kings_coffee_header_icon),
                contentDescription = null,
                contentScale = ContentScale.FillWidth
            )

            Text(
                modifier = Modifier.constrainAs(titleRef) {
                    // Linking both start and end to the parent centres each text horizontally, and
                    // each top is tied to the bottom of the element above it.
                    top.linkTo(iconRef.bottom)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                },
                text = response.title.orEmpty(),
                style = TextStyle(
                    color = MaterialTheme.colorScheme.getCoffeeKingMaroon(),
                    fontSize = 32.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = getGilroyExtraBold(),
                    textAlign = TextAlign.Center
                )
            )

            Text(
                modifier = Modifier.constrainAs(messageRef) {
                    top.linkTo(titleRef.bottom)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                },
                text = response.message.orEmpty(),
                style = TextStyle(
                    color = MaterialTheme.colorScheme.getCoffeeKingMaroon(),
                    fontSize = 20.sp,
                    fontFamily = getGilroyBold(),
                    textAlign = TextAlign.Center
                )
            )
        }

        if (scope.helpersHashCode != helpersHashCode) {
            // SideEffect runs the callback only after this composition is applied, not during
            // composition itself.
            SideEffect(onHelpersChanged)
        }
    }
}
