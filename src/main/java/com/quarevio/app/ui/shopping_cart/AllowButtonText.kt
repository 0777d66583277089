/*
 * Renders the bold 20sp allow label from string resources; as a RowScope extension it can only be
 * called from inside a Row's content lambda.
 */
package com.quarevio.app.ui.shopping_cart

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import com.quarevio.app.R
import com.quarevio.app.ui.theme.brandonGrotesqueBold

@Composable
fun RowScope.AllowButtonText(){
    // No color is passed, so the label takes LocalContentColor from its container; size, weight
    // and family are merged onto LocalTextStyle.current, so other theme text settings stay in
    // effect.
    Text(text = stringResource(id = R.string.btn_allow),
        fontSize = 20.sp,
        textAlign = TextAlign.Start,
        fontWeight = FontWeight.Bold,
        fontFamily = brandonGrotesqueBold)
}
