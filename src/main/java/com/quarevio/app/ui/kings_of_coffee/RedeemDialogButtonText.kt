/*
 * Wraps one label string so it can later be drawn as button content in the brandonGrotesqueBold
 * font family at 16 sp.
 */
package com.quarevio.app.ui.kings_of_coffee

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp
import com.quarevio.app.ui.theme.brandonGrotesqueBold

/**
 * Button content: [buttonText] in 16 sp bold type.
 */
private class RedeemDialogButtonText(
    private val buttonText: String,
) {

    @Composable
    operator fun invoke(rowScope: RowScope) {
        // Only text, size and font family are set, so every other style value comes from Text's
        // defaults.
        Text(
            text = buttonText,
            fontSize = 16.sp,
            fontFamily = brandonGrotesqueBold,
        )
    }
}
