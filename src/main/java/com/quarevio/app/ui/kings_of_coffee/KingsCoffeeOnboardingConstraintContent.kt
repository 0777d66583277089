/*
 * Lays out a static onboarding screen: a header image and five upper-cased text lines in a
 * ConstraintLayout. Each element is pinned below the one above it, so resizing any element shifts
 * everything under it. All elements share one horizontal center.
 */
package com.quarevio.app.ui.kings_of_coffee

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import com.quarevio.app.R
import com.quarevio.app.ui.theme.coffeeKingMaroon
import com.quarevio.app.ui.theme.gilroyBold
import com.quarevio.app.ui.theme.gilroyExtraBold

@Composable
fun KingsCoffeeOnboardingConstraintContent(modifier: Modifier) {
    ConstraintLayout(modifier = modifier) {
        // One ref per child; the texts link to one another through these, forming a single
        // vertical chain that starts at headerIcon.
        val (headerIcon, text1, text2, text3, text4, text5) = createRefs()

        // A null content description marks the image as decorative for accessibility. FillWidth
        // scales it to the fixed 180dp width and takes its height from the drawable's aspect
        // ratio, which decides where the texts begin.
        Image(
            painter = painterResource(R.drawable.kings_coffee_header_icon),
            contentDescription = null,
            modifier = Modifier
                .width(180.dp)
                .constrainAs(headerIcon) {
                    // Linking both start and end centers the image horizontally.
                    top.linkTo(parent.top, margin = 116.dp)
                    linkTo(parent.start, parent.end)
                },
            contentScale = ContentScale.FillWidth,
        )
        // Kotlin's uppercase() uses locale-independent rules, so localized strings are upper-cased
        // the same way in every locale.
        Text(
            text = stringResource(R.string.kings_coffee_onboarding_text_1).uppercase(),
            modifier = Modifier.constrainAs(text1) {
                // Centered between the icon's edges rather than the parent's. Because the icon is
                // centered too, this line shares the other texts' center. A line wider than 180dp
                // stays centered and overflows both icon edges equally.
                linkTo(headerIcon.start, headerIcon.end, 0.dp, 0.dp)
                // For example, a 60dp-tall icon puts this text's top at 116 + 60 + 90 = 266dp.
                top.linkTo(headerIcon.bottom, 90.dp)
            },
            style = TextStyle(
                fontFamily = gilroyExtraBold,
                textAlign = TextAlign.Center,
                fontSize = 26.sp,
                fontWeight = FontWeight.Bold,
                color = MaterialTheme.colorScheme.coffeeKingMaroon,
            ),
        )
        Text(
            text = stringResource(R.string.kings_coffee_onboarding_text_2).uppercase(),
            modifier = Modifier.constrainAs(text2) {
                // Each later text sits 34dp below the previous one's bottom, so a line that wraps
                // pushes every following line down.
                top.linkTo(text1.bottom, 34.dp)
                linkTo(parent.start, parent.end)
            },
            style = TextStyle(
                fontFamily = gilroyExtraBold,
                textAlign = TextAlign.Center,
                fontSize = 42.sp,
                color = MaterialTheme.colorScheme.coffeeKingMaroon,
            ),
        )
        // This is the only line that uses gilroyBold instead of gilroyExtraBold.
        Text(
            text = stringResource(R.string.kings_coffee_onboarding_text_3).uppercase(),
            modifier = Modifier.constrainAs(text3) {
                top.linkTo(text2.bottom, 34.dp)
                linkTo(parent.start, parent.end)
            },
            style = TextStyle(
                fontFamily = gilroyBold,
                textAlign = TextAlign.Center,
                fontSize = 26.sp,
                color = MaterialTheme.colorScheme.coffeeKingMaroon,
            ),
        )
        Text(
            text = stringResource(R.string.kings_coffee_onboarding_text_4).uppercase(),
            modifier = Modifier.constrainAs(text4) {
                top.linkTo(text3.bottom, 34.dp)
                linkTo(parent.start, parent.end)
            },
            style = TextStyle(
                fontFamily = gilroyExtraBold,
                textAlign = TextAlign.Center,
                fontSize = 26.sp,
                color = MaterialTheme.colorScheme.coffeeKingMaroon,
            ),
        )
        Text(
            text = stringResource(R.string.kings_coffee_onboarding_text_5).uppercase(),
            modifier = Modifier.constrainAs(text5) {
                top.linkTo(text4.bottom, 34.dp)
                linkTo(parent.start, parent.end)
            },
            style = TextStyle(
                fontFamily = gilroyExtraBold,
                textAlign = TextAlign.Center,
                fontSize = 26.sp,
                color = MaterialTheme.colorScheme.coffeeKingMaroon,
            ),
        )
    }
}
