package com.quarevio.app.ui.menu_nav

import androidx.compose.animation.ContentTransform
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.with
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.quarevio.app.domain.menu_nav.model.Topping

// Vertical slide plus fade; upOrDown picks the direction content enters and leaves.
fun addAnimation(duration: Int = 500, upOrDown: Boolean): ContentTransform{
    // The offset lambdas receive the full content height. With true, new content starts one height
    // below and old content leaves one height above; false mirrors this. All four parts share
    // duration, so enter and exit finish together.
    return slideInVertically(tween(duration), {if (upOrDown) it else -it}) + fadeIn(tween(duration)) with
            slideOutVertically(tween(duration), {if (upOrDown) -it else it}) + fadeOut(tween(duration))
}

@Preview (showBackground = true,)
@Composable
fun ProductDetailScreenComposePreview() {
    ProductDetailScreenCompose(null, {})
}

@Preview(showBackground = true)
@Composable
fun itemToCheckPreview() {
    // onChecked ignores its argument because a preview only renders and never handles input.
    itemToCheck(checked = false, title = "text", subtitle = "$7", onChecked = {_: Any? -> }, item = null, )
}

@Preview(showBackground = true)
@Composable
fun itemAddToppingPreview() {
    itemAddTopping(onAdd = {}, label = "$7", onRemove = {}, topping = Topping(true, 1, 123, "Chocolate", 2, 5, 4, 10f))
}

@Preview(showBackground = true)
@Composable
fun singleAddButtonPreview() {
    singleAddButton(onAdd = {}, topping = Topping(true, 1, 123, "Chocolate", 2, 5, 4, 10f))
}

@Preview(showBackground = true)
@Composable
fun TotalAmountComposePreview() {
    TotalAmountCompose(null, {}, {}, {}, {})
}
