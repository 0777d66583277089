package com.quarevio.app.ui.menu_nav

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.SizeTransform
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.quarevio.app.R
import com.quarevio.app.domain.menu_nav.model.ToppingDetail
import com.quarevio.app.ui.components.provider.LocalCurrencyFormatter
import com.quarevio.app.ui.theme.BrandomMedium
import com.quarevio.app.ui.theme.GilroyBold
import java.math.RoundingMode

/*
 * One topping row: its description, the extra price once the free amount is
 * exceeded, and either a single add button or the minus/quantity/plus controls.
 */
@Composable
fun ItemAddToppingCompose(
    onAddItem: (ToppingDetail) -> Unit,
    priceResult: String?,
    onRemoveItem: (ToppingDetail) -> Unit,
    item: ToppingDetail,
    currencyCode: String?,
) {

    val currencyFormatter = LocalCurrencyFormatter.current
    // Both click handlers receive this remembered flag, and the quantity transition reads it to
    // choose its direction. It survives recomposition but not leaving the composition.
    val isAddAnimating = remember { mutableStateOf(false) }

    Column {
        Row(
            modifier = Modifier.fillMaxHeight().padding(end = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            // A null description renders as empty text, so the row layout stays the same.
            Text(
                text = item.description ?: "",
                fontFamily = BrandomMedium,
                fontSize = 16.sp,
                maxLines = 1,
                modifier = Modifier
                    .padding(start = 8.dp)
            )
            // Takes the free width, pushing the price label and the controls to the trailing edge.
            Spacer(Modifier.weight(1f))
            if (item.quantity > 0){
                val priceInt = priceResult?.toDoubleOrNull()
                // The extra price appears only once the quantity passes the free amount and the
                // price is positive. With maximumFree 2, quantity 2 shows nothing and quantity 3
                // shows the label.
                if (priceInt != null && priceInt > 0.0 && item.quantity > item.maximumFree){
                    // HALF_EVEN rounds a tie to the even neighbour, so repeated ties don't drift
                    // upward.
                    Text(
                        "+$${currencyFormatter.formatDecimal(priceInt, RoundingMode.HALF_EVEN)} $currencyCode",
                        fontFamily = GilroyBold,
                        fontSize = 18.sp,
                        maxLines = 1,
                        modifier = Modifier
                            .padding(start = 8.dp)
                    )
                }
            }
            // Zero quantity shows the single add button. Any other value shows the minus, quantity
            // and plus controls.
            if (item.quantity == 0) {
                Spacer(Modifier.weight(1f))
                SingleAddButtonArticle(
                    onAdd = { onAddItem(item) },
                    detail = item
                )
            }
            else {
                Column (
                    modifier = Modifier.padding(start = 8.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Row(
                        modifier = Modifier
                            .align(Alignment.CenterHorizontally)
                            .padding(start = 35.dp, end = 8.dp, top = 8.dp, bottom = 8.dp)
                            .background(color = colorResource(R.color.gray_stroke_card), CircleShape)
                            .border(1.dp, color = Color.Transparent, CircleShape)
                            .clickable { },
                        horizontalArrangement = Arrangement.spacedBy(25.dp, Alignment.CenterHorizontally),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Icon(
                            painter = painterResource(id = R.drawable.min),
                            contentDescription = "minus",
                            tint = Color.Gray,
                            modifier = Modifier
                                .size(32.dp)
                                .clickable { onMinusClicked(onRemoveItem, item, isAddAnimating) }
                        )
                        // Re-runs the transition whenever item.quantity changes. Clipping keeps
                        // the outgoing and incoming numbers inside the pill while they slide.
                        AnimatedContent(
                            targetState = item.quantity,
                            transitionSpec = {
                                AddAnimation(
                                    forward = isAddAnimating(isAddAnimating)
                                ) using SizeTransform(clip = true)
                            }
                        ) { quantity ->
                            Text(
                                text = "$quantity",
                                fontFamily = GilroyBold,
                                fontSize = 22.sp,
                            )
                        }
                        Icon(
                            painter = painterResource(id = R.drawable.add),
                            contentDescription = "plus",
                            tint = Color.Black,
                            modifier = Modifier
                                .size(32.dp)
                                .clickable { onPlusClicked(onAddItem, item, isAddAnimating) }
                        )
                    }
                }
            }
        }
    }
}
