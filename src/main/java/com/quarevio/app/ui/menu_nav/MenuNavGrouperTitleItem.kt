/*
 * Adds a section heading to the menu grid that shows a grouper's description as bold 22sp
 * start-aligned text across the full width.
 */
package com.quarevio.app.ui.menu_nav

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp

import com.quarevio.app.domain.menu_nav.model.GrouperMenu
import com.quarevio.app.ui.theme.blackApp
import com.quarevio.app.ui.theme.gilroyBold

internal fun LazyGridScope.GrouperTitleItem(grouper: GrouperMenu) {
    // maxLineSpan makes the heading take the whole line whatever the column count, so the items
    // that follow start on a fresh row.
    item(
        span = { GridItemSpan(maxLineSpan) }
    ) {
        // A null description becomes an empty string, so the heading row is still added and takes
        // its place in the grid.
        grouper.description.orEmpty().let {
            Text(
                text = it,
                modifier = Modifier
                    .fillMaxWidth(),
                style = TextStyle(
                    color = MaterialTheme.colorScheme.blackApp,
                    fontSize = 22.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = gilroyBold,
                    textAlign = TextAlign.Start,
                )
            )
        }
    }
}
