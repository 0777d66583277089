/*
 * Two more RowScope text labels in the same bold 20sp brand font, reading their wording from
 * string resources. Unlike the permission labels, they set no text alignment.
 */
package com.quarevio.app.ui.geo_permission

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
fun RowScope.SettingsButtonLabel() {
    // Color is left unspecified, so it follows the enclosing content color.
    Text(
        text = stringResource(R.string.btn_gps_setting),
        fontSize = 20.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = brandonGrotesqueBold
    )
}

@Composable
fun RowScope.NoThanksButtonLabel() {
    // Fixed black overrides any content color from the caller.
    Text(
        text = stringResource(R.string.btn_no_thanks),
        color = Color.Black,
        fontSize = 20.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = brandonGrotesqueBold
    )
}
