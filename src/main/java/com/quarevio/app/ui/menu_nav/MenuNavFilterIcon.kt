/*
 * Supplies a filter chip's trailing close icon as a composable lambda, labelled with the filter's
 * description.
 */
package com.quarevio.app.ui.menu_nav

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp

import com.quarevio.app.R
import com.quarevio.app.domain.menu_nav.model.GrouperFilter

import kotlin.Unit

/**
 * A null description becomes an empty label. The icon is 25dp and tinted with the white color
 * resource.
 */
fun MenuNavFilterIcon(
    item: GrouperFilter
): @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Filled.Close,
        contentDescription = item.description ?: "",
        modifier = Modifier.size(25.dp),
        tint = colorResource(R.color.white),
    )
}
