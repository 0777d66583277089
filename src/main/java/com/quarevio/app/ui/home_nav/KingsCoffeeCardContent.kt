/*
 * Draws a home card as a padded column with a full-width banner image above a full-width yellow
 * button. The USA flag picks the image, and together with the subscription flag it is handed to
 * the button content. A press calls the supplied callback.
 */
package com.quarevio.app.ui.home_nav

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.quarevio.app.R
import com.quarevio.app.ui.theme.blackApp
import com.quarevio.app.ui.theme.coffeeKingYellow

/**
 * Holds only the read-only inputs used while composing and no state of its own, so changing what
 * is drawn needs a new instance with different flags.
 */
class KingsCoffeeCardContent(
    val showKingsCoffeeUSA: Boolean,
    val onPressed: () -> Unit,
    val isSubscribed: Boolean
) {
    @Composable
    fun ColumnScope.Content() {
        Column (
            modifier = Modifier.padding(15.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(10.dp)
        ) {
            // A null content description marks the image as decorative for accessibility services,
            // and FillWidth scales it to the column width while keeping its aspect ratio.
            Image(
                painter = painterResource(id = if (showKingsCoffeeUSA) R.drawable.kings_coffee_home_card_usa else R.drawable.kings_coffee_home_card),
                contentDescription = null,
                modifier = Modifier.Companion.fillMaxWidth(),
                contentScale = ContentScale.FillWidth,
            )

            Row (
                modifier = Modifier.Companion.padding(horizontal = 20.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ){
                Button(
                    onClick = { onPressed() },
                    modifier = Modifier.Companion.fillMaxWidth().wrapContentHeight(),
                    colors = ButtonDefaults.buttonColors(
                        contentColor = MaterialTheme.colorScheme.blackApp,
                        containerColor = MaterialTheme.colorScheme.coffeeKingYellow
                    )

                ) {
                    KingsCoffeeButtonContent(showKingsCoffeeUSA, isSubscribed)
                }
            }

        }
    }
}
