package com.quarevio.app.ui.kings_of_coffee

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.quarevio.app.R
import com.quarevio.app.ui.theme.brandonGrotesqueBold

/**
 * Label per il bottone di calcolo punti riscatto
 */
internal val kingsCoffeeRedeemPointsCalculateLabel: @Composable RowScope.() -> Unit = {
    Text(
        modifier = Modifier.padding(3.dp),
        text = stringResource(id = R.string.calculate),
        fontSize = 14.sp,
        textAlign = TextAlign.Center,
        fontFamily = brandonGrotesqueBold
    )
}
