/*
 * Two bold 20sp text labels in the brand font, each reading its wording from a string resource.
 * They are declared as RowScope extensions, so they can only be called inside a row-shaped content
 * slot.
 */
package com.quarevio.app.ui.geo_permission

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import com.quarevio.app.R
import com.quarevio.app.ui.theme.brandonGrotesqueBold

@Composable
fun RowScope.AllowButtonLabel() {
    // No color is passed, so Material3 Text takes its color from the surrounding content color.
    Text(
        text = stringResource(R.string.btn_allow),
        fontSize = 20.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = brandonGrotesqueBold,
        textAlign = TextAlign.Start
    )
}

@Composable
fun RowScope.DenyButtonLabel() {
    // Black is fixed here, so this label ignores the enclosing content color.
    Text(
        text = stringResource(R.string.btn_deny),
        color = Color.Black,
        fontSize = 20.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = brandonGrotesqueBold,
        textAlign = TextAlign.Start
    )
}
