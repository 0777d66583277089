/*
 * Renders the label of the response screen's button as a centred, bold, 20 sp Text. The string
 * resource is chosen from whether the response reports success, and the instance is called like a
 * composable from inside a row.
 */
package com.quarevio.app.ui.kings_of_coffee

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.quarevio.app.R
import com.quarevio.app.domain.kings_of_coffee.model.KingsCoffeeGenericResponse
import com.quarevio.app.ui.theme.brandonGrotesqueBold
import com.quarevio.app.ui.theme.coffeeKingBlackText

internal class ResponseTextContent(
    private val response: KingsCoffeeGenericResponse,
) {
    /**
     * Declared as a composable operator so an instance can be called like a function, with the
     * caller's RowScope passed in as an argument.
     */
    @Composable
    operator fun invoke(buttonImageBackground: RowScope) {
        Text(
            modifier = Modifier.padding(horizontal = 20.dp, vertical = 2.dp),
            text = stringResource(id = if (response.isSuccess == true) R.string.kings_coffee_see_my_points
                    else R.string.desc_arrow_back),
            color = MaterialTheme.colorScheme.coffeeKingBlackText,
            fontSize = 20.sp,
            fontFamily = brandonGrotesqueBold,
            textAlign = TextAlign.Center
        )
    }
}
