package com.quarevio.app.ui.kings_of_coffee

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp

import com.quarevio.app.R
import com.quarevio.app.ui.theme.brandonGrotesqueBold
import com.quarevio.app.ui.theme.getWhiteApp

/**
 * Testo informativo per consultazione regole con colore basato sul tema
 */
internal val kingsCoffeeSubscribeConsultRulesText: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(R.string.kings_coffee_consult_rules),
        fontSize = 20.sp,
        color = getWhiteApp(MaterialTheme.colorScheme), // Adattivo al tema
        fontFamily = brandonGrotesqueBold
    )
}
