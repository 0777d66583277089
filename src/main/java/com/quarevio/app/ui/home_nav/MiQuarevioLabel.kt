/*
 * Shows the MiQuarevio bottom navigation caption through AutoSizeText at 10 sp, smaller than the
 * 12 sp plain Text used by the other captions in this package.
 */
package com.quarevio.app.ui.home_nav

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp

import com.quarevio.app.R
import com.quarevio.app.ui.compose.AutoSizeText
import com.quarevio.app.ui.navigation.AppRoutes
import com.quarevio.app.ui.theme.grayBottomBar
import com.quarevio.app.ui.theme.redApp

/**
 * Red only when currentRoute exactly equals MiQuarevioNavScreen's route; null or any other string
 * gives gray.
 */
@Composable
internal fun MiQuarevioLabel(currentRoute: String?) {
    // Hands AutoSizeText the full width of the item and a one-line limit. The other captions pass
    // a bare Modifier with no line limit.
    AutoSizeText(
        text = stringResource(R.string.home_menu_my_quarevio),
        modifier = Modifier.fillMaxWidth(),
        fontSize = 10.sp,
        color = if (currentRoute == AppRoutes.MiQuarevioNavScreen.route)
            MaterialTheme.colorScheme.redApp
        else
            MaterialTheme.colorScheme.grayBottomBar,
        maxLines = 1,
    )
}
