/*
 * Renders the bold 20sp label for declining the order confirmation, colored with the theme's
 * blackApp value; the RowScope receiver limits calls to a Row's content.
 */
package com.quarevio.app.ui.shopping_cart

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import com.quarevio.app.R
import com.quarevio.app.ui.theme.blackApp
import com.quarevio.app.ui.theme.brandonGrotesqueBold

@Composable
fun RowScope.ConfirmOrderNoButtonText() {
    // Passing a new TextStyle replaces LocalTextStyle.current instead of merging with it, so theme
    // settings such as line height are not inherited; the explicit color argument takes precedence
    // over the style's color, and Modifier adds nothing.
    Text(
        text = stringResource(id = R.string.confirm_order_no_go_back),
        modifier = Modifier,
        color = MaterialTheme.colorScheme.blackApp,
        textAlign = TextAlign.Start,
        style = TextStyle(
            fontSize = 20.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = brandonGrotesqueBold
        )
    )
}
