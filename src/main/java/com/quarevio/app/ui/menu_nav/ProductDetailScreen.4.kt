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
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.quarevio.app.R
import com.quarevio.app.domain.menu_nav.model.Topping
import com.quarevio.app.ui.theme.brandomMedium
import com.quarevio.app.ui.theme.gilroyBold

/**
 * Fila de un topping: nombre, precio extra y botones para sumar o quitar unidades.
 */
@Composable
fun itemAddTopping(onAddItem: (Topping) -> Unit, price: String?,
                   onRemoveItem: (Topping) -> Unit, item: Topping) {
    // Direction of the last count change: true after plus, false after minus. It picks which way
    // the count animation slides.
    var scrollDirection by remember { mutableStateOf(false) }
    Column( modifier = Modifier
    ){


            Row (
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.SpaceBetween,
                modifier = Modifier
                    .fillMaxHeight().padding(end = 8.dp)
            ) {
                Text (
                    text = item.nombreCorto?:"",
                    fontFamily = brandomMedium,
                    fontSize = 16.sp,
                    maxLines = 1,
                    modifier = Modifier.padding(start = 8.dp)
                )
                // Weighted spacer that pushes the price and the controls to the row's end.
                Spacer(modifier = Modifier.weight(1f))
                // An extra price is only considered once at least one unit is selected.
                if(item.selectedQty!= null && item.selectedQty!! > 0){
                    // A null or non-numeric price gives null here, so no price label is shown.
                    val priceDouble = price?.toDoubleOrNull()
                // Elvis binds tighter than '>', so this is selectedQty > (cantidad ?: 0). The
                // charge shows only for units beyond cantidad: with cantidad 1, qty 1 shows
                // nothing and qty 2 shows "+$0.50" for price "0.50".
                if(priceDouble!= null && priceDouble > 0 && item.selectedQty!! > item.cantidad?:0) {
                    Text(
                        text = "+$$price",
                        fontFamily = gilroyBold,
                        fontSize = 18.sp,
                        maxLines = 1,
                        modifier = Modifier.padding(start = 8.dp))
                }
                    }

                // Only an exact 0 shows the single add button. Any other value, null included,
                // shows the stepper.
                if (item.selectedQty == 0) {
                    Spacer(modifier = Modifier.weight(1f))
                    singleAddButton(onAdd = {onAddItem(item)}, topping = item)

                }
                else {
                    Column(modifier = Modifier.padding(start = 8.dp), horizontalAlignment = Alignment.CenterHorizontally) {
                        Row(
                            horizontalArrangement = Arrangement.spacedBy(25.dp, Alignment.CenterHorizontally),
                            verticalAlignment = Alignment.CenterVertically,
                            modifier = Modifier
                                .align(Alignment.CenterHorizontally)
                                .padding(start = 35.dp, top = 8.dp, end = 8.dp, bottom = 8.dp)
                                .background(colorResource(R.color.gray_stroke_card), CircleShape)
                                .border(1.dp, Color.Transparent, CircleShape)
                                .clickable { }
                        ) {
                            Icon(//Minus
                                painter = painterResource(id = R.drawable.min),
                                contentDescription = "minus",
                                tint = Color.Gray,
                                modifier = Modifier
                                    .size(32.dp)
                                    .clickable {
                                        // Set before the callback so the transition started by the
                                        // new count reads the minus direction.
                                        scrollDirection = false
                                        onRemoveItem(item)
                                    }
                            )

                            // Keyed on selectedQty, so each new count swaps the text with the
                            // slide from addAnimation. Clipping keeps the sliding digits inside
                            // the pill.
                            AnimatedContent(
                                targetState = item.selectedQty,
                                transitionSpec = {
                                    addAnimation(direction = scrollDirection)using SizeTransform(clip = true)
                                }
                            ) { targetCount ->
                                Text(
                                    text = targetCount.toString(),
                                    fontSize = 16.sp,
                                    fontFamily = brandomMedium)
                            }

                            Icon(//Plus
                                painter = painterResource(id = R.drawable.add),
                                contentDescription = "plus",
                                tint = Color.Black,
                                modifier = Modifier
                                    .size(32.dp)
                                    .clickable {
                                        // Set before the callback so the transition started by the
                                        // new count reads the plus direction.
                                        scrollDirection = true
                                        onAddItem(item)
                                    }
                            )
                        }
                    }
                }
            }
        }

}
