package com.quarevio.app.ui.menu_nav

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.SizeTransform
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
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
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.quarevio.app.R

/**
 * The caller owns the count and changes it only through the two callbacks. Only the direction of
 * the last tap is kept here, and it resets when this leaves composition.
 */
@Composable
fun AddRemoveItem(onRemoveItem: () -> Unit, onAddItem: () -> Unit, count: Int){
    // True after the last tap was on plus; selects the count's animation
   val expand = remember { mutableStateOf(false) }

    Column(
        modifier = Modifier
            .padding(start = 8.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ){
        Row(
            modifier = Modifier
                .align(alignment = Alignment.CenterHorizontally)
                .padding(start = 10.dp, top = 8.dp, end = 8.dp, bottom = 8.dp)
                .background(color = colorResource(id = R.color.gray_stroke_card), shape = CircleShape)
                .border(width = 1.dp, color = Color.Transparent, shape = CircleShape)
                .clickable {  },
            horizontalArrangement = Arrangement.spacedBy(25.dp, alignment = Alignment.CenterHorizontally),
            verticalAlignment = Alignment.CenterVertically

        ){
            //Minus button
            Icon(
                painter = painterResource(R.drawable.min),
                contentDescription = "minus",
                tint = Color.Gray,
                modifier = Modifier
                    .size(32.dp)
                    .clickable {
                        // Set before onRemoveItem so the transition started by the new count reads
                        // this tap's direction, not the previous one.
                        expand.value = false
                        onRemoveItem()
                    }
            )

            // Runs a transition only when count changes, and transitionSpec reads expand at that
            // moment. With clip = true the entering and leaving numbers stay inside the 32 dp
            // cell.
            AnimatedContent(
                targetState = count,
                transitionSpec = {
                    addAnimation(visible = expand.value) using
                            SizeTransform(clip = true)
                }
            ) { count -> Text(text = "$count",
                    color = Color.Black,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.SemiBold,
                    textAlign = TextAlign.Center,
                    modifier = Modifier.width(32.dp).height(32.dp)
                )
            }

            // Plus button
            Icon(
                painter = painterResource(R.drawable.add),
                contentDescription = "plus",
                tint = Color.Black,
                modifier = Modifier
                    .size(32.dp)
                    .clickable {
                        // Must be true before onAddItem changes count, or the first increment
                        // after a decrement would animate with the decrement's setting.
                        expand.value = true
                        onAddItem()
                    }
            )
        }
    }
}
