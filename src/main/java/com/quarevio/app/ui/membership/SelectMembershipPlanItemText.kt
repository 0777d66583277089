/*
 * Renders one membership type's short name as a single line of medium-weight 16sp text, cut off
 * with an ellipsis when it is too long. The text is white when the pager's current page equals
 * this item's index and black otherwise, and that colour is read from pagerState.
 */
package com.quarevio.app.ui.membership

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp
import com.quarevio.app.domain.membership.model.MembershipTypes
import com.quarevio.app.ui.theme.brandomMedium
import com.google.accompanist.pager.PagerState

@Composable
fun SelectMembershipPlanItemText(
    item: MembershipTypes,
    pagerState: PagerState,
    index: Int
) {
    Text(
        text = item.shortName,
        color = if (pagerState.currentPage == index)
            Color.White
        else
            Color.Black,
        fontSize = 16.sp,
        fontWeight = FontWeight.Medium,
        fontFamily = brandomMedium,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1
    )
}
