package com.quarevio.app.ui.menu_nav

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.SizeTransform
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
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
import com.quarevio.app.R

// Shows a minus and a plus control around an animated count.
@Composable
fun AddRemoveItemCompose(
	onRemoveItem: () -> Unit,
	onAddItem: () -> Unit,
	count: Int,
){
	// Whether the last change was an add; picks the direction of the count animation.
	var isAdd by remember { mutableStateOf (false) }
	Column (
		modifier = Modifier.padding(start = 8.dp),
		verticalArrangement = Arrangement.Top,
		horizontalAlignment = Alignment.CenterHorizontally
	) {
		Row(modifier = Modifier
			.align(Alignment.CenterHorizontally)
			.padding(start = 10.dp, top = 8.dp, end = 8.dp, bottom = 8.dp)
			.background(
				color = colorResource(R.color.gray_stroke_card),
				shape = CircleShape
			)
			.border(
				width = 1.dp,
				color = Color.Transparent,
				shape = CircleShape
			)
			.clickable { },
			horizontalArrangement = Arrangement.spacedBy(25.dp, alignment = Alignment.CenterHorizontally),
			verticalAlignment = Alignment.CenterVertically
		){
			Icon(
				painter = painterResource(R.drawable.min),
				contentDescription = "minus",
				modifier = Modifier
					.size(32.dp)
					.clickable {
						// Set before the callback changes count, so the next transition uses the
						// remove direction.
						isAdd = false
						onRemoveItem()
					},
				tint = Color.Gray
			)
			// The animation runs only when count changes, so a callback that leaves count
			// unchanged shows no transition. Clipping keeps the moving numbers inside the row
			// while it resizes.
			AnimatedContent(
				targetState = count,
				transitionSpec = { AddAnimation(visible = isAdd).using(SizeTransform(clip = true)) }
			) {
				// Uses the lambda's value rather than count, so the outgoing and incoming numbers
				// each show their own value.
				OrderCountCompose(count = it)
			}
			Icon(
				painter = painterResource(R.drawable.add),
				contentDescription = "plus",
				modifier = Modifier
					.size(32.dp)
					.clickable {
						// Set before the callback changes count, so the next transition uses the
						// add direction.
						isAdd = true
						onAddItem()
					},
				tint = Color.Black
			)
		}
	}
}
