/*
 * Produces indexed lazy-list content for the filter chips. Each chip shows a filter's description
 * and a close icon, and a click removes that filter through MenuNavFilterRemove.
 */
package com.quarevio.app.ui.menu_nav

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.quarevio.app.R
import com.quarevio.app.domain.menu_nav.model.GrouperFilter
import com.quarevio.app.ui.components.ButtonChip

import kotlin.Unit

/**
 * The first chip gets 15dp start padding and the others 10dp. End padding is 10dp only when index
 * equals filtersSelected.size - 1, so it is measured against the state's list, not items. For
 * example, with three selected filters, index 2 gets the 10dp end padding.
 */
fun MenuNavFilterItem(
    items: List<GrouperFilter>,
    state: MenuNavViewModel.UiState.Content.Data,
    onAction: (MenuNavViewModel.Action) -> Unit
): @Composable LazyItemScope.(Int) -> Unit = { index ->
    val item = items[index]
    Box(
        modifier =
            Modifier.padding(
                start = if (index == 0) 15.dp else 10.dp,
                end = if (index == state.filtersSelected.size - 1) 10.dp else 0.dp,
            ),
        contentAlignment = Alignment.TopStart,
    ) {
      ButtonChip(
          text = item.description ?: "",
          trailingIcon =
              MenuNavFilterIcon(item),
          containerColor = colorResource(R.color.black_filter),
          contentColor = colorResource(R.color.white),
          fontSize = 16.sp,
          onClick =
              remember(state, item, onAction) {
                // Keying remember on state, item and onAction reuses one click object across
                // recompositions until one of them changes.
                MenuNavFilterRemove(state, onAction, item)
              },
      )
    }
}
