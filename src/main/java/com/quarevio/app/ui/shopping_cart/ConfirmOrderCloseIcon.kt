/*
 * Draws the filled Close icon with a localized content description that accessibility services can
 * announce.
 */
package com.quarevio.app.ui.shopping_cart

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.quarevio.app.R

@Composable
fun ConfirmOrderCloseIcon() {
    // No tint is given, so Icon colors itself from LocalContentColor.
    Icon(
        imageVector = Icons.Filled.Close,
        contentDescription = stringResource(id = R.string.desc_ic_close)
    )
}
