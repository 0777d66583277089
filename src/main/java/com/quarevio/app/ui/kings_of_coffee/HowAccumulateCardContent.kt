/*
 * Renders the content of a points-accumulation card: a decorative 70dp-high image above a centred
 * caption, in a full-width column with 20dp side padding and 5dp top and bottom padding. The
 * nullable user info is the only state the class holds, and it sets just the column's opacity, not
 * what is drawn.
 */
package com.quarevio.app.ui.kings_of_coffee

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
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
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.quarevio.app.R
import com.quarevio.app.domain.kings_of_coffee.model.KingsCoffeeUserInfo
import com.quarevio.app.ui.theme.blackApp
import com.quarevio.app.ui.theme.gilroyBold

/**
 * Drawn from a card's ColumnScope content as HowAccumulateCardContent(userInfo)(this). A null userInfo
 * hides the card's content but keeps its size.
 */
class HowAccumulateCardContent(private val userInfo: KingsCoffeeUserInfo?) {
    @Composable
    operator fun invoke(column: ColumnScope) {
        // Alpha is the last modifier, so the padded column is still measured and placed when alpha
        // is 0f. Only its drawing is suppressed, which is why the layout space stays taken.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp)
                .padding(top = 5.dp, bottom = 5.dp)
                .alpha(if (userInfo != null) 1f else 0f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // FillHeight scales the drawable so its height matches the 70dp bound, and the width
            // follows the aspect ratio. The null content description leaves the image out of
            // accessibility services.
            Image(
                painter = painterResource(R.drawable.kings_coffee_redeem),
                contentDescription = null,
                modifier = Modifier.height(70.dp),
                contentScale = ContentScale.FillHeight,
            )
            // Full width together with centre alignment centres each wrapped line of the caption
            // across the padded column, not only the text block as a whole.
            Text(
                text = stringResource(R.string.kings_coffee_how_accumulate_points),
                modifier = Modifier.fillMaxWidth(),
                style = TextStyle(
                    color = MaterialTheme.colorScheme.blackApp,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Medium,
                    fontFamily = gilroyBold,
                    textAlign = TextAlign.Center
                ),
            )
        }
    }
}
