/*
 * Shows the label of a city picker button inside a row. It displays the selected city from the UI
 * state, or a localized all-cities text when none is set, followed by an expand icon. The text and
 * the icon share the same theme red.
 */
package com.quarevio.app.ui.plan_americano

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.ExpandMore
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

import com.quarevio.app.R
import com.quarevio.app.ui.theme.brandonGrotesqueReg
import com.quarevio.app.ui.theme.getRedApp

private class GiftLocationCityButtonContent(
    private val stateUi: GiftLocationUIState
) {
    @Composable
    fun RowScope.Content() {

        // An empty city string means no city is chosen. For example, "" shows the all_cities text,
        // while "Lima" shows unchanged.
        val citySelected = stateUi.citySelected.ifEmpty {
            stringResource(id = R.string.all_cities)
        }
        Text(
            text = citySelected,
            color = MaterialTheme.colorScheme.getRedApp(),
            style = TextStyle(
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = brandonGrotesqueReg,
            )
        )
        Icon(
            imageVector = Icons.Outlined.ExpandMore,
            contentDescription = stringResource(id = R.string.expand_icon_gift),
            tint = MaterialTheme.colorScheme.getRedApp()
        )
    }
}
