/*
 * Renders the bold 20sp label for sending the confirmed order; it can be called only inside a Row.
 */
package com.quarevio.app.ui.shopping_cart

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import com.quarevio.app.R
import com.quarevio.app.ui.theme.brandonGrotesqueBold

@Composable
fun RowScope.ConfirmOrderYesButtonText() {
    // Neither the call nor the fresh TextStyle sets a color, so it comes from LocalContentColor;
    // that TextStyle replaces LocalTextStyle.current rather than merging with it, and
    // TextAlign.Start shows only when the label wraps, since Text measures to its content width.
    Text(
        text = stringResource(id = R.string.confirm_order_yes_send_order),
        modifier = Modifier,
        textAlign = TextAlign.Start,
        style = TextStyle(
            fontSize = 20.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = brandonGrotesqueBold
        )
    )
}
