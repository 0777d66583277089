/*
 * Lays out a subscription screen inside a ConstraintLayoutScope the caller supplies: a background
 * image, a close button near the top end, a scrollable column holding the subscription content in
 * its own ConstraintLayout, and a centred terms line at the bottom. Content() first writes
 * contentTracker and settles compositionSource, then resets the scope, creates the references and
 * builds the children against it. After each successful composition it hands the scope, the start
 * and end flags and the channel to ConstraintLayoutEffect. The close button and the nested content
 * both report through onAction; the close button passes null instead of an event.
 */
package com.quarevio.app.ui.kings_of_coffee

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.node.Ref
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintLayoutScope
import java.util.Locale
import com.quarevio.app.R
import com.quarevio.app.ui.components.CircleButton
import com.quarevio.app.ui.theme.blackApp
import com.quarevio.app.ui.theme.BrandonGrotesqueBold
import kotlinx.coroutines.channels.Channel

class KingsCoffeeSubscribeConstraintLayoutContent(
    private val contentTracker: MutableState<Unit>,
    private val compositionSource: Ref<CompositionSource>,
    private val scope: ConstraintLayoutScope,
    private val channel: Channel<*>,
    private val start: MutableState<Boolean>,
    private val end: MutableState<Boolean>,
    private val onAction: (SubscribeSubEvent?) -> Unit,
    private val data: KingsCoffeeSubscribeViewModel.UiState.Data,
    private val locale: Locale
    ) {
@Composable
fun Content() {
    // Written on every call, so each composition of Content writes this state.
    contentTracker.value = Unit
    // Only Unknown is replaced, so a source that is already set stays as it is.
    if (compositionSource.value == CompositionSource.Unknown) {
        compositionSource.value = CompositionSource.Content
    }
    // Clears the references and constraints from the previous pass, so createRefs and the
    // guidelines below start fresh on each recomposition.
    scope.reset()
    with(scope) {
    val (
        img_background,
        btn_close,
        container_constraint_layout,
        container_row,
    ) = createRefs()

    // These two guidelines sit 20.dp below the top and 30.dp in from the end, and the close button
    // is anchored to both.
    val refs_create_guideline_from_top = createGuidelineFromTop((20.dp))
    val refs_create_guideline_from_end = createGuidelineFromEnd((30.dp))

    // The empty constrain block leaves the image at the layout's default position; the column is
    // linked to its bottom edge.
    Image(
        painter = painterResource(id = R.drawable.kings_coffee_subscribe_background),
        contentDescription = null,
        modifier = Modifier.constrainAs(img_background) {
        },
        contentScale = ContentScale.FillWidth
    )
    // The button is 40.dp, and 20.dp goes to CircleButton as its own size; a tap sends null
    // through onAction.
    CircleButton(
        modifier = Modifier.size((40.dp))
        .constrainAs(btn_close) {
            top.linkTo(refs_create_guideline_from_top)
            end.linkTo(refs_create_guideline_from_end)
        },
        size = (20.dp),
        onClick = { onAction(null) }
    )

    val scroll = rememberScrollState()
    // The column runs from the image's bottom to the row's top, and the row runs from the column's
    // bottom to the parent's bottom. The two links between them form a vertical chain, and only
    // the column scrolls.
    Column(
        modifier = Modifier.verticalScroll(scroll).constrainAs(container_constraint_layout) {
            top.linkTo(img_background.bottom)
            bottom.linkTo(container_row.top)
        },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    )  {
        // The nested layout gives KingsCoffeeSubscribeContent its own constraint scope, separate
        // from the outer one.
        ConstraintLayout(
            modifier = Modifier.fillMaxWidth()
        ) {
            KingsCoffeeSubscribeContent(
                onAction = onAction,
                data = data,
                locale = locale
            )
        }
    }

    Row(
        modifier = Modifier.constrainAs(container_row) {
            top.linkTo(container_constraint_layout.bottom)
            bottom.linkTo(parent.bottom)
        },
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = buildAnnotatedString {
                withStyle(style = SpanStyle(
                    color = MaterialTheme.colorScheme.blackApp,
                    fontSize = 15.sp,
                    fontWeight = FontWeight.Medium,
                    fontFamily = BrandonGrotesqueBold
                )) {
                    // The trailing space keeps the first string apart from the underlined second
                    // part; both spans use the same colour, size and font.
                    append(stringResource(R.string.accept_terms_condition_1) + " ")
                }
                withStyle(style = SpanStyle(
                    color = MaterialTheme.colorScheme.blackApp,
                    fontSize = 15.sp,
                    fontWeight = FontWeight.Medium,
                    fontFamily = BrandonGrotesqueBold,
                    textDecoration = TextDecoration.Underline
                )) {
                    append(stringResource(R.string.accept_terms_condition_2))
                }
            },
            textAlign = TextAlign.Center
        )
    }
    }
    // SideEffect runs after each successful composition, so the effect gets the scope once the
    // references and constraints above have been built.
    SideEffect {
        ConstraintLayoutEffect(
            scope,
            start,
            end,
            channel
        )
    }
}}
