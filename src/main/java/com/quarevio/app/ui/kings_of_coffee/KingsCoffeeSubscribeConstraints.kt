/*
 * Renders the Kings of Coffee subscribe screen from a UiState.Data snapshot and turns taps into
 * Action values passed to the caller's onAction handler. One ConstraintLayout stacks a three-part
 * headline, a terms checkbox row, a plain button and an image-backed button from top to bottom,
 * between guidelines inset 30dp from each edge. The checkbox shows only
 * data.acceptTermsAndConditions and keeps no local state, so a toggle appears only after the
 * caller handles the action and recomposes with new data. Both buttons send the same subscribe
 * action.
 */
package com.quarevio.app.ui.kings_of_coffee

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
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
import androidx.constraintlayout.compose.ConstraintLayout

import com.quarevio.app.R
import com.quarevio.app.ui.components.ButtonImageBackground
import com.quarevio.app.ui.kings_of_coffee.KingsCoffeeSubscribeViewModel.Action
import com.quarevio.app.ui.kings_of_coffee.KingsCoffeeSubscribeViewModel.UiState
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
 * The locale is read only to pick headline fonts. A null locale makes locale?.language null, which
 * is not "es", so it gets the non-Spanish fonts.
 */
@Composable
internal fun Content(
    data: UiState.Data,
    locale: Locale?,
    onAction: (Action) -> Unit
) {
    ConstraintLayout {
        val (textRef, text2Ref, text3Ref, text4Ref, text5Ref, rowRef, buttonRef, buttonImageRef) = createRefs()
        // These four guidelines give the 30dp margin on every side. Each child links its start and
        // end to the side guidelines, so each is centered horizontally in the space between them.
        val topGuideLine = createGuidelineFromTop(30.dp)
        val startGuideLine = createGuidelineFromStart(30.dp)
        val endGuideLine = createGuidelineFromEnd(30.dp)
        val bottomGuideLine = createGuidelineFromBottom(30.dp)
        // The TextStyle below sets the base size, color and centered alignment. Each span's
        // fontFamily overrides the base gilroyBold for its own segment only.
        Text(
            text = buildAnnotatedString {
                withStyle(
                    style = SpanStyle(
                        color = MaterialTheme.colorScheme.blackApp,
                        fontSize = 20.sp,
                        fontFamily = gilroyBold
                    )
                ) {
                    append(stringResource(id = R.string.kings_coffee_subscribe_text_1))
                    // This space sits inside the first span, so it uses part one's font. Part
                    // three instead carries its own leading space inside its span.
                    append(" ")
                }
                // The emphasized font swaps between the second and third parts for Spanish
                withStyle(
                    style = SpanStyle(
                        color = MaterialTheme.colorScheme.blackApp,
                        fontSize = 20.sp,
                        fontFamily = if (locale?.language == "es") gilroyExtraBold else gilroyBold
                    )
                ) {
                    append(stringResource(id = R.string.kings_coffee_subscribe_text_2))
                }
                // Worked case: with language "es", part two is gilroyExtraBold and part three is
                // gilroyBold. With "en" or a null locale, part two is gilroyBold and part three is
                // gilroyExtraBold.
                withStyle(
                    style = SpanStyle(
                        color = MaterialTheme.colorScheme.blackApp,
                        fontSize = 20.sp,
                        fontFamily = if (locale?.language == "es") gilroyBold else gilroyExtraBold
                    )
                ) {
                    append(" " + stringResource(id = R.string.kings_coffee_subscribe_text_3))
                }
            },
            modifier = Modifier.constrainAs(textRef) {
                // Only the headline links to the top guideline. Every later child hangs below the
                // one before it, so changing this link shifts the whole stack.
                top.linkTo(topGuideLine)
                start.linkTo(startGuideLine)
                end.linkTo(endGuideLine)
            },
            style = TextStyle(
                color = MaterialTheme.colorScheme.blackApp,
                fontSize = 20.sp,
                fontFamily = gilroyBold,
                textAlign = TextAlign.Center
            )
        )
        Row(
            Modifier.constrainAs(rowRef) {
                // The row sits directly under the headline with no extra margin.
                top.linkTo(textRef.bottom)
                start.linkTo(startGuideLine)
                end.linkTo(endGuideLine)
            },
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Center
        ) {
            // The new checked value from onCheckedChange is ignored. The component sends a toggle
            // action, and the caller decides the next value of acceptTermsAndConditions.
            Checkbox(
                checked = data.acceptTermsAndConditions,
                modifier = Modifier.scale(1.6f),
                enabled = true,
                onCheckedChange = {
                    onAction(Action.OnCheckTermsAndConditionsChange)
                },
                colors = CheckboxDefaults.colors(
                    checkedColor = MaterialTheme.colorScheme.blackApp,
                    uncheckedColor = MaterialTheme.colorScheme.loadingBackground,
                    checkmarkColor = MaterialTheme.colorScheme.whiteApp,
                    disabledUncheckedColor = MaterialTheme.colorScheme.loadingBackground
                )
            )
            // Tapping anywhere on the label sends the same toggle action as the checkbox. This
            // includes the underlined part, so a tap there does not open anything separate.
            Text(
                modifier = Modifier.clickable {
                    onAction(Action.OnCheckTermsAndConditionsChange)
                },
                text = buildAnnotatedString {
                    withStyle(
                        style = SpanStyle(
                            color = MaterialTheme.colorScheme.blackApp,
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Medium,
                            fontFamily = brandonGrotesqueBold
                        )
                    ) {
                        append(stringResource(id = R.string.accept_terms_1) + " ")
                    }
                    withStyle(
                        style = SpanStyle(
                            color = MaterialTheme.colorScheme.blackApp,
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Medium,
                            fontFamily = brandonGrotesqueBold,
                            textDecoration = TextDecoration.Underline
                        )
                    ) {
                        // Kotlin's lowercase() uses locale-invariant rules, not the locale
                        // parameter. The second terms string is lowercased that way, and the first
                        // string keeps its case.
                        append(stringResource(id = R.string.accept_terms_2).lowercase())
                    }
                }
            )
        }
        // This button passes no enabled flag, so Material3 keeps it enabled whatever the checkbox
        // state. It sends the same OnClickSubscribe action as the image button below.
        Button(
            onClick = {
                onAction(Action.OnClickSubscribe)
            },
            colors = ButtonDefaults.buttonColors(
                containerColor = MaterialTheme.colorScheme.coffeeKingGreen,
                contentColor = MaterialTheme.colorScheme.whiteApp
            ),
            content = {
                Text(
                    text = stringResource(id = R.string.kings_coffee_subscribe_text_5),
                    style = TextStyle(
                        fontSize = 18.sp,
                        fontFamily = gilroyBold,
                        fontWeight = FontWeight.Bold
                    )
                )
            },
            modifier = Modifier.constrainAs(buttonRef) {
                // The button is placed under the checkbox row.
                top.linkTo(rowRef.bottom)
                start.linkTo(startGuideLine)
                end.linkTo(endGuideLine)
            }
        )
        // This image-backed button is the only control gated by acceptTermsAndConditions. While
        // that is false, it shows the buttonDisable and coffeeKingDisabledText colors.
        ButtonImageBackground(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .constrainAs(buttonImageRef) {
                    top.linkTo(buttonRef.bottom)
                    start.linkTo(startGuideLine)
                    end.linkTo(endGuideLine)
                    // This is the only child linked to the bottom guideline. That link closes the
                    // vertical chain from the top guideline through all four children, so the
                    // layout's height follows their stacked content plus the 30dp margins.
                    bottom.linkTo(bottomGuideLine)
                },
            enabled = data.acceptTermsAndConditions,
            painter = painterResource(id = R.drawable.kings_coffee_btn_background_large),
            scale = ContentScale.FillBounds,
            colors = ButtonDefaults.buttonColors(
                contentColor = MaterialTheme.colorScheme.coffeeKingBlackText,
                disabledContainerColor = MaterialTheme.colorScheme.buttonDisable,
                disabledContentColor = MaterialTheme.colorScheme.coffeeKingDisabledText
            ),
            onClick = {
                onAction(Action.OnClickSubscribe)
            },
            content = {
                Text(
                    text = stringResource(id = R.string.kings_coffee_subscribe_text_5),
                    style = TextStyle(
                        fontSize = 18.sp,
                        fontFamily = gilroyBold,
                        fontWeight = FontWeight.Bold
                    )
                )
            }
        )
    }
}
