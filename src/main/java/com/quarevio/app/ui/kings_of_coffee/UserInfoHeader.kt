/*
 * Renders the dashboard header from an optional user-info model as a centred column: a crown
 * image, the greeting, the customer name, a fixed points caption and the formatted points total.
 * Content must run inside composition because it reads string resources and theme colours. While
 * the model is null, every text falls back to an empty string and the whole column is drawn fully
 * transparent. The header still takes up its layout space, so the screen below does not shift when
 * the data arrives.
 */
package com.quarevio.app.ui.kings_of_coffee

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.quarevio.app.R
import com.quarevio.app.domain.kings_of_coffee.model.KingsCoffeeUserInfo
import com.quarevio.app.ui.theme.getBlackApp
import com.quarevio.app.ui.theme.gilroyBold
import com.quarevio.app.ui.theme.gilroyExtraBold
import com.quarevio.app.ui.theme.gilroyMedium

internal class UserInfoHeader(
    private val userInfo: KingsCoffeeUserInfo?,
) {
    @Composable
    fun Content() {
        // The empty-string fallbacks give each Text a value while the user info is missing.
        val greetings = userInfo?.greetings ?: ""
        val customerName = userInfo?.customerName ?: ""
        // The number comes first, then a space, then the localized kings_coffee_points label; for
        // example, 120 points becomes "120 " followed by that label. With no user info the text is
        // empty.
        val points = userInfo?.let { "${userInfo.points} ${stringResource(R.string.kings_coffee_points)}" } ?: ""

        // The two padding calls stack: first 80 dp on each side to narrow the text area, then 10
        // dp above and 30 dp below.
        Column(
            // The header stays invisible until the user info is available
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 80.dp)
                .padding(top = 10.dp, bottom = 30.dp)
                .alpha(if (userInfo != null) 1.0f else 0.0f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // With no content description, accessibility services skip the crown; FillWidth scales
            // it to the 100 dp width and keeps its aspect ratio.
            Image(
                modifier = Modifier.width(100.dp),
                painter = painterResource(R.drawable.kings_coffee_dashboard_crown),
                contentDescription = null,
                contentScale = ContentScale.FillWidth
            )
            Text(
                text = greetings,
                style = TextStyle(
                    color = MaterialTheme.colorScheme.getBlackApp(),
                    fontSize = 26.sp,
                    fontWeight = FontWeight.Medium,
                    fontFamily = gilroyBold,
                    textAlign = TextAlign.Center
                )
            )
            Text(
                modifier = Modifier.padding(top = 5.dp),
                text = customerName,

                style = TextStyle(
                    color = MaterialTheme.colorScheme.getBlackApp(),
                    fontSize = 26.sp,
                    fontWeight = FontWeight.Medium,
                    fontStyle = FontStyle.Italic,
                    fontFamily = gilroyMedium,
                    textAlign = TextAlign.Center
                )
            )

            // This caption comes straight from resources, so it is composed even before the user
            // info loads, though the column alpha hides it.
            Text(
                modifier = Modifier.padding(top = 20.dp),
                text = stringResource(R.string.kings_coffee_points_accumulate),

                style = TextStyle(
                    color = MaterialTheme.colorScheme.getBlackApp(),
                    fontSize = 24.sp,
                    fontWeight = FontWeight.Medium,
                    fontFamily = gilroyMedium,
                    textAlign = TextAlign.Center
                )
            )

            // At 34 sp with the extra-bold face, the points total is the largest text, above the
            // 24–26 sp lines before it.
            Text(
                modifier = Modifier.padding(top = 5.dp),
                text = points,
                style = TextStyle(
                    color = MaterialTheme.colorScheme.getBlackApp(),
                    fontSize = 34.sp,
                    fontWeight = FontWeight.Medium,
                    fontFamily = gilroyExtraBold,
                    textAlign = TextAlign.Center
                )
            )
        }
    }
}
