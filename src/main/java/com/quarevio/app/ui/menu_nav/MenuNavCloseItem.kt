/*
 * Builds a lazy-list item that clears the whole filter selection. It draws a 40dp white circle
 * with a 4dp shadow and a black close icon. Tapping it sends OnUpdateFiltersSelected with an empty
 * list.
 */
package com.quarevio.app.ui.menu_nav

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.unit.dp

import com.quarevio.app.ui.theme.blackApp
import com.quarevio.app.ui.theme.whiteApp

import kotlin.Unit
import kotlin.collections.emptyList

/**
 * The result is a LazyItemScope lambda rather than a composable function, so it can be passed
 * directly as a lazy list item's content.
 */
fun MenuNavCloseItem(
    onAction: (MenuNavViewModel.Action) -> Unit
): @Composable LazyItemScope.() -> Unit = {
    Box(
        modifier =
            Modifier
                .size(40.dp)
                .clickable { onAction(MenuNavViewModel.Action.OnUpdateFiltersSelected(emptyList())) }
                .shadow(elevation = 4.dp, shape = CircleShape)
                .background(MaterialTheme.colorScheme.whiteApp, shape = CircleShape),
        contentAlignment = Alignment.Center,
    ) {
      // With a null contentDescription, accessibility services treat the icon as decorative and
      // announce nothing for it.
      Icon(
          imageVector = Icons.Filled.Close,
          contentDescription = null,
          modifier = Modifier.size(25.dp),
          tint = MaterialTheme.colorScheme.blackApp,
      )
    }
}
