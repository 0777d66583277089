/*
 * Supplies the RowScope content for a top-up button, a single bold 20 sp label read from string
 * resources, for use in a Row-based slot such as a button's content.
 */
package com.quarevio.app.ui.card

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import com.quarevio.app.R
import com.quarevio.app.ui.theme.brandonGrotesqueBold

@Suppress("ktlint:standard:property-naming")
internal val topUpButtonContent: @Composable RowScope.() -> Unit =
    @Composable {
        // The color is fixed to white rather than taken from the theme, so it does not change with
        // the color scheme.
        androidx.compose.material3.Text(
            text = stringResource(id = R.string.btn_top_up), style = TextStyle(
                fontFamily = brandonGrotesqueBold, fontWeight = FontWeight.Bold, fontSize = 20.sp,
                textAlign = TextAlign.Start
            ), color = Color.White
        )
    }
