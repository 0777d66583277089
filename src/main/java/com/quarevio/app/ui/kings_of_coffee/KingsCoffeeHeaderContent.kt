/*
 * Composes a constraint-layout header with an image, then a title and a message taken from the
 * response, each constrained to the element before it. Each composition writes contentTracker,
 * which the measure policy reads, so new content leads to a new measure pass. The composition
 * source is marked as Content on the first run. After composition, a side effect built from the
 * scope, start, end and channel is run.
 */
package com.quarevio.app.ui.kings_of_coffee

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.node.Ref
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.quarevio.app.R
import com.quarevio.app.domain.kings_of_coffee.model.KingsCoffeeGenericResponse
import com.quarevio.app.ui.theme.getCoffeeKingMaroon
import com.quarevio.app.ui.theme.getGilroyBold
import com.quarevio.app.ui.theme.getGilroyExtraBold
import kotlinx.coroutines.channels.Channel

internal class KingsCoffeeHeaderContent(private val contentTracker: MutableState<Unit>, private val compositionSource:
Ref<CompositionSource>, private val scope: ConstraintLayoutScope, private val channel: Channel<*>, private val start:
MutableState<*>, private val end: MutableState<*>, private val response: KingsCoffeeGenericResponse) {
  @Composable
  operator fun invoke() {
    // Writing the tracker lets the measure policy observe that content was recomposed
    contentTracker.value = Unit
    // Only an Unknown source becomes Content, so a source that is already set is never overwritten
    // here.
    if (compositionSource.value == CompositionSource.Unknown) {
      compositionSource.value = CompositionSource.Content
    }
    // Resetting the scope lets createRefs start again from the same references on every
    // recomposition, so they stay stable instead of piling up.
    scope.reset()
    // Order matters: the title is constrained to headerIcon and the message to the title, so the
    // three references chain from top to bottom.
    val (headerIcon, title, message) = scope.createRefs()
    Image(painter = painterResource(R.drawable.kings_coffee_header_icon),
      contentDescription = null, with(scope) { Modifier.width(180.dp).constrainAs(headerIcon, headerIconConstraint) },
      contentScale = ContentScale.FillWidth)
    // A null title becomes an empty Text rather than no Text, so the message keeps its anchor ref.
    val responseTitle = response.title?.takeIf { it.isNotEmpty() } ?: ""
    Text(text = responseTitle,
      with(scope) { Modifier.constrainAs(title, titleConstraint(headerIcon)) }, style =
      TextStyle(
        color = getCoffeeKingMaroon(MaterialTheme.colorScheme), fontSize = 32.sp,
        fontWeight = FontWeight.Bold, fontFamily = getGilroyExtraBold(), textAlign = TextAlign.Center
      ))
    val responseMessage = response.message?.takeIf { it.isNotEmpty() } ?: ""
    Text(text = responseMessage,
      with(scope) { Modifier.constrainAs(message, messageConstraint(title)) }, style =
      TextStyle(
        color = getCoffeeKingMaroon(MaterialTheme.colorScheme), fontSize = 20.sp, fontFamily =
        getGilroyBold(), textAlign = TextAlign.Center
      ))
    // The remembered effect is keyed only on scope and channel, so a new start or end object on
    // its own does not rebuild it.
    SideEffect(remember(scope, channel) { layoutEffect(scope, start, end, channel) })
  }
}
