/*
 * Shows Material's filled close icon with a localized content description, so accessibility
 * services can announce it.
 */
package com.quarevio.app.ui.shopping_cart

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.quarevio.app.R

@Composable
internal fun OrderCloseIcon() {
    // Icon's default size and tint apply, with the tint taken from LocalContentColor.
    Icon(
        imageVector = Icons.Filled.Close,
        contentDescription = stringResource(R.string.desc_ic_close)
    )
}
