/*
 * Draws the continue label of the email signup step as bold 20 sp text, through one shared
 * INSTANCE whose invoke fits a RowScope content slot.
 */
package com.quarevio.app.ui.signup

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

import com.quarevio.app.R
import com.quarevio.app.ui.theme.brandonGrotesqueBold

internal class SignupEmailContinueLabel private constructor() {
    /**
     * The RowScope argument is never read and only matches row content lambdas; no color is set,
     * so the text keeps the default from its surroundings.
     */
    @Composable
    fun invoke(@Suppress("unused") rowScope: RowScope) {
        Text(
            text = stringResource(R.string.continue_register_sign_up_email),
            fontSize = 20.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = brandonGrotesqueBold
        )
    }

    companion object {
        @JvmField
        val INSTANCE: SignupEmailContinueLabel = SignupEmailContinueLabel()
    }
}
