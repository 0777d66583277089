/*
 * Draws the header row of the menu grid: the menu title fills the free width, and a filter chip
 * sits at the row's end. The chip and its trailing icon send the same action, so either tap asks
 * the view model to show the filter bottom sheet. The row keeps no state and only forwards to
 * onAction.
 */
package com.quarevio.app.ui.menu_nav

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.quarevio.app.R
import com.quarevio.app.ui.components.ButtonChip
import com.quarevio.app.ui.menu_nav.MenuNavViewModel.Action
import com.quarevio.app.ui.theme.blackApp
import com.quarevio.app.ui.theme.gilroyExtraBold

@Composable
internal fun LazyGridItemScope.FilterRowItem(onAction: (Action) -> Unit) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = stringResource(R.string.menu_menu_header),
            modifier = Modifier.weight(weight = 1f),
            style = TextStyle(
                color = MaterialTheme.colorScheme.blackApp,
                fontSize = 26.sp,
                fontWeight = FontWeight.ExtraBold,
                fontFamily = gilroyExtraBold,
                textAlign = TextAlign.Start,
            ),
        )

        // Keeps a small fixed gap so the title and chip never touch, even when the title fills its
        // whole share.
        Spacer(modifier = Modifier.width(3.dp))

        ButtonChip(
            text = stringResource(R.string.menu_filter),
            trailingIcon = {
                Icon(
                    painter = painterResource(R.drawable.ic_filter),
                    contentDescription = null,
                )
            },
            containerColor = colorResource(R.color.red_filter),
            contentColor = colorResource(R.color.white),
            fontSize = 16.sp,
            modifier = Modifier.wrapContentSize(),
            onClick = { onAction(Action.OnShowFilterBottomSheet(true)) },
            onTrailingIconClick = { onAction(Action.OnShowFilterBottomSheet(true)) },
        )
    }
}
