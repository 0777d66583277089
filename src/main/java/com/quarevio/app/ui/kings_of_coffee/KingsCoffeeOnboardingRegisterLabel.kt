package com.quarevio.app.ui.kings_of_coffee

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.quarevio.app.R
import com.quarevio.app.ui.theme.brandonGrotesqueBold
import com.quarevio.app.ui.theme.getCoffeeKingBlackText

/**
 * Label per il bottone di registrazione con colore basato sul tema
 */
internal val kingsCoffeeOnboardingRegisterLabel: @Composable RowScope.() -> Unit = {
    Text(
        modifier = Modifier.padding(horizontal = 20.dp, vertical = 2.dp),
        text = stringResource(id = R.string.register),
        color = getCoffeeKingBlackText(MaterialTheme.colorScheme), // Adattivo al tema
        fontSize = 20.sp,
        textAlign = TextAlign.Center,
        fontFamily = brandonGrotesqueBold
    )
}
