/*
 * Renders a full-screen filter picker in Compose: a header with a close button and title, a row
 * with a clear action, a flowing set of toggleable chips, and an apply button. On first
 * composition the incoming options are copied into a local list of ObjectLocalFilter, and each
 * item is marked selected when its id appears in filterSelected. Each chip click and the clear
 * action replace that list with an edited copy, which triggers recomposition. Selections leave the
 * screen only when apply passes the selected ids to onAplyFilter, while onDismiss is called with
 * no ids at all.
 */
package com.quarevio.app.ui.menu_nav

import androidx.compose.foundation.layout.ExperimentalLayoutApi

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.quarevio.app.R
import com.quarevio.app.domain.menu_nav.model.FilterItem
import com.quarevio.app.ui.components.ButtonChip
import com.quarevio.app.ui.theme.blackApp
import com.quarevio.app.ui.theme.brandonGrotesqueBold
import com.quarevio.app.ui.theme.gilroyBold
import com.quarevio.app.ui.theme.gilroyExtraBold
import com.quarevio.app.ui.theme.whiteApp

/**
 * Keeps its own selection state, seeded from filterOptions and filterSelected, and reports the
 * chosen ids only through onAplyFilter.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun MenuFilterScreen(
    filterOptions: List<FilterItem>,
    filterSelected: List<Long>,
    onAplyFilter: (List<Long>) -> Unit,
    onDismiss: () -> Unit
) {
    // Caps the FlowRow at this many chips per row. It is held as state, so a change would lay the
    // chips out again.
    val numberOfColumns = remember {
        mutableIntStateOf(2)
    }

    // Working copy of the options with a selection flag per item. It stays empty until the effect
    // below fills it, so the first frame shows no chips.
    var filterOptionsList by remember {
        mutableStateOf<List<ObjectLocalFilter>>(emptyList())
    }

    // Keyed on Unit, so this runs once when the screen enters composition, and later changes to
    // filterOptions or filterSelected do not rebuild the list. Example: options with ids 1, 2 and
    // 3 plus filterSelected [3] give selected flags false, false, true.
    LaunchedEffect(Unit) {
        numberOfColumns.intValue = 2
        filterOptionsList = filterOptions.map { filter ->
            ObjectLocalFilter(
                id = filter.id,
                text = filter.text,
                selected = filterSelected.contains(filter.id)
            )
        }
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
    ) {
        Row(
            modifier = Modifier
                .padding(start = 15.dp, top = 15.dp, end = 20.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Circular close button. Clicking it calls onDismiss, and any chip changes not yet
            // applied are not reported.
            Box(
                modifier = Modifier
                    .size(40.dp)
                    .clickable {
                        onDismiss.invoke()
                    }
                    .shadow(elevation = 4.dp, shape = CircleShape)
                    .background(color = MaterialTheme.colorScheme.whiteApp, shape = CircleShape),
                contentAlignment = Alignment.Center
            ) {
                Icon(
                    modifier = Modifier
                        .size(25.dp),
                    imageVector = Icons.Default.Close,
                    contentDescription = null,
                    tint = MaterialTheme.colorScheme.blackApp
                )
            }
            // The weight gives the title all the width between the two 40dp boxes, and the center
            // alignment places the text in that space.
            Text(
                modifier = Modifier
                    .weight(1f)
                    .padding(horizontal = 10.dp),
                text = stringResource(id = R.string.filter_title),
                style = TextStyle(
                    color = MaterialTheme.colorScheme.blackApp,
                    fontSize = 20.sp,
                    fontWeight = FontWeight.ExtraBold,
                    fontFamily = gilroyExtraBold,
                    textAlign = TextAlign.Center
                )
            )
            // Empty box as wide as the close button, which keeps the weighted title centred across
            // the row.
            Box(
                modifier = Modifier
                    .size(40.dp)
            )
        }
        // Bottom alignment lines up the lower edges of the 20sp label and the 18sp clear link.
        Row(
            modifier = Modifier
                .padding(horizontal = 40.dp, vertical = 15.dp),
            verticalAlignment = Alignment.Bottom,
        ) {
            Text(
                modifier = Modifier
                    .weight(1f),
                text = stringResource(id = R.string.filter_by),
                style = TextStyle(
                    color = MaterialTheme.colorScheme.blackApp,
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = gilroyBold,
                    textAlign = TextAlign.Start
                )
            )
            // Clear action that unselects every option in local state only. The caller hears
            // nothing until apply is pressed.
            Text(
                modifier = Modifier
                    .wrapContentWidth()
                    .clickable {
                        filterOptionsList = filterOptionsList.map {
                            it.copy(selected = false)
                        }
                    },
                text = stringResource(id = R.string.filter_clean),
                style = TextStyle(
                    color = Color(0xFF3657A3),
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = brandonGrotesqueBold,
                    textDecoration = TextDecoration.Underline,
                    textAlign = TextAlign.End
                )
            )
        }
        // The weight gives the chips all the leftover height, which keeps the apply row pinned to
        // the bottom.
        FlowRow(
            modifier = Modifier
                .padding(start = 40.dp, end = 40.dp, top = 15.dp)
                .weight(1f)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp),
            maxItemsInEachRow = numberOfColumns.intValue
        ) {
            // Selected chips are drawn filled red, and unselected ones are white with a black
            // border. Both branches flip the same item, matched by id.
            filterOptionsList.forEach { filter ->
                if (filter.selected){
                    ButtonChip(
                        modifier = Modifier
                            .wrapContentWidth(),
                        text = filter.text,
                        containerColor = colorResource(id = R.color.red_filter),
                        contentColor = colorResource(id = R.color.white),
                        fontSize = 20.sp,
                        onClick = remember(filter) {
                            {
                                // The lambda is remembered per filter value, and it reads
                                // filterOptionsList through the state delegate when clicked. It
                                // therefore edits the current list, not the list from when the
                                // lambda was created. Every item with a matching id is flipped.
                                filterOptionsList = filterOptionsList.map {
                                    if (it.id == filter.id) {
                                        it.copy(selected = false)
                                    } else {
                                        it
                                    }
                                }
                            }
                        }
                    )
                }else {
                    ButtonChip(
                        modifier = Modifier
                            .wrapContentWidth(),
                        text = filter.text,
                        containerColor = colorResource(id = R.color.white),
                        contentColor = colorResource(id = R.color.black_app),
                        fontSize = 20.sp,
                        border = BorderStroke(1.dp, colorResource(id = R.color.black_app)),
                        onClick = remember(filter) {
                            {
                                // Mirror of the branch above, setting selected to true. Other
                                // items are passed through unchanged, so their order and flags
                                // stay as they were.
                                filterOptionsList = filterOptionsList.map {
                                    if (it.id == filter.id) {
                                        it.copy(selected = true)
                                    } else {
                                        it
                                    }
                                }
                            }
                        }
                    )
                }
            }
        }
        Row(
            modifier = Modifier
                .padding(start = 45.dp, end = 45.dp, bottom = 20.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Apply sends the ids of the selected items in list order, and it sends an empty list
            // when nothing is selected. Example: ids 1, 2 and 3 with 2 and 3 selected sends [2,
            // 3].
            ButtonChip(
                modifier = Modifier
                    .fillMaxWidth(),
                text = stringResource(id = R.string.filter_aply),
                containerColor = colorResource(id = R.color.red_filter),
                contentColor = colorResource(id = R.color.white),
                fontSize = 20.sp,
                onClick = {
                    val selectedIds = filterOptionsList.filter { it.selected }.map { it.id }
                    onAplyFilter.invoke(selectedIds)
                },
                contentPadding = PaddingValues(horizontal = 20.dp, vertical = 7.dp)
            )
        }
    }
}

/**
 * With no options, this preview shows only the header, the clear row and the apply button.
 */
@Preview
@Composable
private fun preview(){
    MenuFilterScreen(
        filterOptions = emptyList(),
        filterSelected = emptyList(),
        onAplyFilter = {},
        onDismiss = {}
    )
}
