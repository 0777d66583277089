package com.quarevio.app.ui.kings_of_coffee

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp

import com.quarevio.app.R
import com.quarevio.app.ui.theme.brandonGrotesqueBold

/**
 * Label per il bottone di riscatto punti
 */
internal val kingsCoffeeRedeemPointsRedeemLabel: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(id = R.string.kings_coffee_redeem_2),
        fontSize = 20.sp,
        textAlign = TextAlign.Center,
        fontFamily = brandonGrotesqueBold
    )
}
