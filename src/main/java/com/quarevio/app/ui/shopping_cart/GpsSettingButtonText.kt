/*
 * Renders the bold 20sp label for the GPS settings button; it can be used only within a Row.
 */
package com.quarevio.app.ui.shopping_cart

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.quarevio.app.R
import com.quarevio.app.ui.theme.brandonGrotesqueBold

@Composable
fun RowScope.GpsSettingButtonText() {
    // With no textAlign or color given, alignment falls back to LocalTextStyle.current and color
    // to LocalContentColor, so both follow the surrounding theme and container.
    Text(
        text = stringResource(id = R.string.btn_gps_setting),
        fontSize = 20.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = brandonGrotesqueBold
    )
}
