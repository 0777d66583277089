/*
 * Draws the settings icon of a bottom navigation item, red when the current route is the config
 * screen and gray otherwise.
 */
package com.quarevio.app.ui.home_nav

import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

import com.quarevio.app.R
import com.quarevio.app.ui.navigation.AppRoutes
import com.quarevio.app.ui.theme.grayBottomBar
import com.quarevio.app.ui.theme.redApp

@Composable
internal fun ConfigIcon(currentRoute: String?) {
    // Highlighting uses exact string equality, so a null route or any different string gives gray.
    Icon(
        painter = painterResource(R.drawable.ic_ajustes),
        contentDescription = stringResource(R.string.home_menu_desc_icon_config),
        tint = if (currentRoute == AppRoutes.ConfigNavScreen.route)
            MaterialTheme.colorScheme.redApp
        else
            MaterialTheme.colorScheme.grayBottomBar,
    )
}
