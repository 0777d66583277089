/*
 * Supplies the sign-up button label as a RowScope composable. With no colour argument, the text
 * takes the content colour of the slot it is placed in.
 */
package com.quarevio.app.ui.login

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp

import com.quarevio.app.R
import com.quarevio.app.ui.theme.brandonGrotesqueBold

internal object StartSessionSignUpLabel {
    val Content: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.btn_sign_up),
            fontSize = 18.sp,
            fontFamily = brandonGrotesqueBold
        )
    }
}
