package com.quarevio.app.ui.menu_nav

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.quarevio.app.R
import com.quarevio.app.domain.menu_nav.model.Topping

private fun readAddFlag(state: MutableState<Boolean>): Boolean = state.value

private fun writeAddFlag(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

private fun collapseAndAdd(
    onAdd: (Topping) -> Unit,
    topping: Topping,
    isToppingsExpanded: MutableState<Boolean>
) {
    // The flag is cleared before onAdd runs, so the callback already sees the list as collapsed.
    writeAddFlag(isToppingsExpanded, false)
    onAdd(topping)
}

private fun expandAndAdd(
    onAdd: (Topping) -> Unit,
    topping: Topping,
    isToppingsExpanded: MutableState<Boolean>
) {
    // The flag is set before onAdd runs, so the callback already sees the list as expanded.
    writeAddFlag(isToppingsExpanded, true)
    onAdd(topping)
}

@Composable
fun singleAddButton(onAdd: (Topping) -> Unit, item: Topping) {
    // Padding comes first in the modifier chain, so the 8dp margin lies outside both the gray
    // circle and the clickable area. Each tap passes the same item to onAdd.
    Row(
        modifier = Modifier
            .padding(8.dp)
            .background(colorResource(id = R.color.gray_stroke_card), CircleShape)
            .border(1.dp, Color.Transparent, CircleShape)
            .clickable { onAdd(item) },
        horizontalArrangement = Arrangement.spacedBy(25.dp, Alignment.CenterHorizontally),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painter = painterResource(id = R.drawable.add),
            contentDescription = "plus",
            modifier = Modifier.size(32.dp),
            tint = Color.Black
        )
    }
}
