/*
 * Lays out a subscribe screen in a ConstraintLayout scope: a styled title, a terms checkbox row, a
 * green subscribe button and a large image button, stacked top to bottom between four guidelines.
 * The class holds the scope, the UI state, the locale and the callbacks, and invoke rebuilds every
 * reference and constraint on each composition. Clicks and checkbox changes are handed to onAction
 * through remembered lambdas. The image button is enabled only while data.acceptTermsAndConditions
 * is true. After building, the helper hash is compared with its value from before the reset, and
 * onHelpersChanged is scheduled when they differ.
 */
package com.quarevio.app.ui.kings_of_coffee

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension
import com.quarevio.app.R
import com.quarevio.app.ui.components.ButtonImageBackground
import com.quarevio.app.ui.theme.blackApp
import com.quarevio.app.ui.theme.brandonGrotesqueBold
import com.quarevio.app.ui.theme.buttonDisable
import com.quarevio.app.ui.theme.coffeeKingBlackText
import com.quarevio.app.ui.theme.coffeeKingDisabledText
import com.quarevio.app.ui.theme.coffeeKingGreen
import com.quarevio.app.ui.theme.gilroyBold
import com.quarevio.app.ui.theme.gilroyExtraBold
import com.quarevio.app.ui.theme.loadingBackground
import com.quarevio.app.ui.theme.whiteApp
import java.util.Locale

/**
 * Composes one pass of the layout inside the given scope; the callbacks let the content report
 * user actions and changes to the scope's helpers.
 */
private class KingsCoffeeSubscribeConstraintContent(
    private val contentTracker: MutableState<Unit>,
    private val scope: ConstraintLayoutScope,
    private val onHelpersChanged: () -> Unit,
    private val onAction: (Any) -> Unit,
    private val data: KingsCoffeeSubscribeViewModel.UiState.Data,
    private val locale: Locale?
) {

    @Composable
    operator fun invoke() = with(scope) {
        contentTracker.value = Unit
        // The hash is read before reset so the check at the end can tell whether this pass
        // produced different guidelines or helpers.
        val helpersHashCode = scope.helpersHashCode
        // Clearing the scope first means references and guidelines from the previous composition
        // are not reused or added twice.
        scope.reset()
        // Positions are destructured with component1 to component8, so this call must yield at
        // least eight references.
        val refs = scope.createRefs()
        val title = refs.component1()
        // The unused references are still created so the later ones keep their order.
        refs.component2()
        refs.component3()
        refs.component4()
        refs.component5()
        val checkBoxAcceptTermsConditions = refs.component6()
        val subscribeButton = refs.component7()
        val imageBackground = refs.component8()
        // All four guidelines sit 30 dp in from their edge, and every child uses fillToConstraints
        // width, so each child spans the width less 60 dp.
        val guideTop = scope.createGuidelineFromTop(30.dp)
        val guideStart = scope.createGuidelineFromStart(30.dp)
        val guideEnd = scope.createGuidelineFromEnd(30.dp)
        val guideBottom = scope.createGuidelineFromBottom(30.dp)
        // The title is three spans of equal size and color that differ only in font family, chosen
        // by locale.
        val textTitle = buildAnnotatedString {
            withStyle(
                style = SpanStyle(
                    fontSize = 20.sp,
                    color = MaterialTheme.colorScheme.blackApp,
                    fontFamily = gilroyBold
                )
            ) {
                append(stringResource(id = R.string.kings_coffee_subscribe_text_1))
                append(" ")
            }
            withStyle(
                style = SpanStyle(
                    fontSize = 20.sp,
                    color = MaterialTheme.colorScheme.blackApp,
                    fontFamily = if (locale != null && locale.language == "es") gilroyExtraBold else gilroyBold
                )
            ) {
                append(stringResource(id = R.string.kings_coffee_subscribe_text_2))
            }
            withStyle(
                style = SpanStyle(
                    fontSize = 20.sp,
                    color = MaterialTheme.colorScheme.blackApp,
                    fontFamily = if (locale != null && locale.language == "es") gilroyBold else gilroyExtraBold
                )
            ) {
                // The space goes inside this span so it takes the third span's font rather than
                // the second's.
                append(" " + stringResource(id = R.string.kings_coffee_subscribe_text_3))
            }
        }
        // The TextStyle here supplies the centering, while the spans set the font for each part of
        // the text.
        Text(
            text = textTitle,
            modifier = Modifier.constrainAs(title) {
                top.linkTo(guideTop)
                start.linkTo(guideStart)
                end.linkTo(guideEnd)
                width = Dimension.fillToConstraints
            },
            style = TextStyle(
                fontSize = 20.sp,
                color = MaterialTheme.colorScheme.blackApp,
                fontFamily = gilroyBold,
                textAlign = TextAlign.Center
            )
        )
        Row(
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier.constrainAs(checkBoxAcceptTermsConditions) {
                // The checkbox row starts 60 dp under the bottom of the title, whatever height the
                // wrapped title ends up with.
                top.linkTo(title.bottom, 60.dp)
                start.linkTo(guideStart)
                end.linkTo(guideEnd)
                width = Dimension.fillToConstraints
            }
        ) {
            // Modifier.scale only enlarges the drawn checkbox by 1.6 times; its measured size in
            // the row stays the same.
            Checkbox(
                modifier = Modifier.scale(1.6f),
                checked = data.acceptTermsAndConditions,
                onCheckedChange = remember(onAction) { onAcceptTermsChanged(onAction) },
                enabled = true,
                colors = CheckboxDefaults.colors(
                    checkedColor = MaterialTheme.colorScheme.blackApp,
                    uncheckedColor = MaterialTheme.colorScheme.loadingBackground,
                    checkmarkColor = MaterialTheme.colorScheme.whiteApp,
                    disabledUncheckedColor = MaterialTheme.colorScheme.loadingBackground
                )
            )
            Text(
                text = buildAnnotatedString {
                    withStyle(
                        style = SpanStyle(
                            color = MaterialTheme.colorScheme.blackApp,
                            fontWeight = FontWeight.Medium,
                            fontSize = 16.sp,
                            fontFamily = brandonGrotesqueBold,
                        )
                    ) {
                        append(stringResource(id = R.string.accept_terms_1) + " ")
                    }
                    withStyle(
                        style = SpanStyle(
                            color = MaterialTheme.colorScheme.blackApp,
                            fontWeight = FontWeight.Medium,
                            fontSize = 16.sp,
                            fontFamily = brandonGrotesqueBold,
                            textDecoration = TextDecoration.Underline
                        )
                    ) {
                        // lowercase() uses the root locale, not the locale field, so the second
                        // part of the terms text is always lowercased the same way.
                        append(stringResource(id = R.string.accept_terms_2).lowercase())
                    }
                },
                modifier = Modifier.clickable(onClick = remember(onAction) { onTermsClick(onAction) })
            )
        }
        val buttonColors = ButtonDefaults.buttonColors(
            containerColor = MaterialTheme.colorScheme.coffeeKingGreen,
            contentColor = MaterialTheme.colorScheme.whiteApp
        )
        Button(
            modifier = Modifier.constrainAs(subscribeButton) {
                start.linkTo(guideStart)
                end.linkTo(guideEnd)
                // The subscribe button sits 20 dp below the checkbox row.
                top.linkTo(checkBoxAcceptTermsConditions.bottom, 20.dp)
                width = Dimension.fillToConstraints
            },
            colors = buttonColors,
            onClick = remember(onAction) { onSubscribeClick(onAction) }
        ) {
            subscribeButtonText()
        }
        // The fillMaxWidth and wrapContentHeight modifiers are followed by constraints that set
        // both width and height from the guidelines and the button above.
        ButtonImageBackground(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .constrainAs(imageBackground) {
                    start.linkTo(guideStart)
                    end.linkTo(guideEnd)
                    // Its height is whatever remains between 60 dp below the subscribe button and
                    // 20 dp above the bottom guideline; for example, if that button's bottom lies
                    // 300 dp down a 700 dp tall layout, the span runs from 360 dp to 650 dp,
                    // giving 290 dp.
                    top.linkTo(subscribeButton.bottom, 60.dp)
                    bottom.linkTo(guideBottom, 20.dp)
                    width = Dimension.fillToConstraints
                    height = Dimension.fillToConstraints
                },
            enabled = data.acceptTermsAndConditions,
            backgroundImage = painterResource(id = R.drawable.kings_coffee_btn_background_large),
            contentScale = ContentScale.FillBounds,
            colors = ButtonDefaults.buttonColors(
                contentColor = MaterialTheme.colorScheme.coffeeKingBlackText,
                disabledContainerColor = MaterialTheme.colorScheme.buttonDisable,
                disabledContentColor = MaterialTheme.colorScheme.coffeeKingDisabledText
            ),
            onClick = remember(onAction) { onBackgroundClick(onAction) },
            content = { imageButtonContent() }
        )
        // A changed hash means this pass changed the helpers; SideEffect runs the callback only
        // after the composition is applied.
        if (scope.helpersHashCode != helpersHashCode) {
            SideEffect(onHelpersChanged)
        }
    }
}
