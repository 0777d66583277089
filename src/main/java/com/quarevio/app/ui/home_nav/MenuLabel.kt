/*
 * Shows the 12 sp menu caption of a bottom navigation item, red on the menu screen route and gray
 * otherwise.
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
internal fun MenuLabel(currentRoute: String?) {
    // Uses the same exact route test as MenuIcon, so label and icon highlight together when given
    // the same currentRoute; null gives gray.
    Text(
        text = stringResource(R.string.home_menu_menu),
        modifier = Modifier,
        fontSize = 12.sp,
        color = if (currentRoute == AppRoutes.MenuNavScreen.route)
            MaterialTheme.colorScheme.redApp
        else
            MaterialTheme.colorScheme.grayBottomBar,
    )
}
