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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.quarevio.app.R
import com.quarevio.app.domain.menu_nav.model.ToppingDetail

/**
 * Stateless: each tap calls onAdd with the same item, so repeated taps add it repeatedly.
 */
@Composable
fun SingleAddButtonArticle(
    onAdd:  (ToppingDetail) -> Unit,
    item: ToppingDetail
) {

    // Padding comes first, so the 8dp margin sits outside both the circle and the tap target;
    // putting clickable before padding would make the margin tappable.
    Row(
        modifier = Modifier
            .padding(8.dp)
            .background(
                colorResource(R.color.gray_stroke_card),
                shape = CircleShape
            )
            .border(1.dp, Color.Transparent, CircleShape)
            .clickable { onAdd(item) },
        horizontalArrangement = Arrangement.spacedBy(25.dp, Alignment.CenterHorizontally),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // With no inner padding, this 32dp icon sets the circle's size; screen readers announce
        // "plus".
        Icon(
            painter = painterResource(id = R.drawable.add),
            contentDescription = "plus",
            modifier = Modifier.size(32.dp),
            tint = Color.Black
        )

    }
}
