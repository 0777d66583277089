/*
 * Shows the 12 sp settings caption of a bottom navigation item, red on the config screen route and
 * gray otherwise.
 */
package com.quarevio.app.ui.home_nav

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp

import com.quarevio.app.R
import com.quarevio.app.ui.navigation.AppRoutes
import com.quarevio.app.ui.theme.grayBottomBar
import com.quarevio.app.ui.theme.redApp

@Composable
internal fun ConfigLabel(currentRoute: String?) {
    // Uses the same exact route test as ConfigIcon, so label and icon highlight together when
    // given the same currentRoute; null gives gray.
    Text(
        text = stringResource(R.string.home_menu_config),
        modifier = Modifier,
        fontSize = 12.sp,
        color = if (currentRoute == AppRoutes.ConfigNavScreen.route)
            MaterialTheme.colorScheme.redApp
        else
            MaterialTheme.colorScheme.grayBottomBar,
    )
}
