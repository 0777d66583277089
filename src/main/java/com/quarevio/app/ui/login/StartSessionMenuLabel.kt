/*
 * Supplies the menu button label as one RowScope composable: 18sp bold black text from btn_menu,
 * held in an object so the same lambda instance is reused.
 */
package com.quarevio.app.ui.login

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp

import com.quarevio.app.R
import com.quarevio.app.ui.theme.brandonGrotesqueBold

internal object StartSessionMenuLabel {
    val Content: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.btn_menu),
            color = Color.Black,
            fontSize = 18.sp,
            fontFamily = brandonGrotesqueBold
        )
    }
}
