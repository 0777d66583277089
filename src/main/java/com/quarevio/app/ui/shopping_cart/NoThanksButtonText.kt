/*
 * Renders the bold 20sp no-thanks label in fixed black; it can be called only inside a Row.
 */
package com.quarevio.app.ui.shopping_cart

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.quarevio.app.R
import com.quarevio.app.ui.theme.brandonGrotesqueBold

@Composable
fun RowScope.NoThanksButtonText(){
    // Color.Black overrides LocalContentColor, so the label stays black whatever the container's
    // or theme's colors are; alignment comes from LocalTextStyle.current because none is given.
    Text(text = stringResource(id = R.string.btn_no_thanks),
        color = Color.Black,
        fontSize = 20.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = brandonGrotesqueBold)
}
