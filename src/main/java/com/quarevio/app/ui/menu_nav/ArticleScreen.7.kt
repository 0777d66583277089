package com.quarevio.app.ui.menu_nav

import androidx.compose.animation.ContentTransform
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.with
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import com.quarevio.app.domain.menu_nav.model.ToppingDetail

// Slides the new content in vertically while fading it in, and the old content out the opposite way;
// upOrDown picks which way the content moves.
fun AddAnimation(duration: Int = 500, upOrDown: Boolean): ContentTransform =
    slideInVertically(animationSpec = tween(durationMillis = duration)) { height ->
        if (upOrDown) height else -height
    } + fadeIn(animationSpec = tween(durationMillis = duration)) with
        /**
         * With upOrDown true the new content starts one full height below and the old ends one
         * height above, so both move upward together; false reverses this. Every part shares one
         * duration so slide and fade stay in step.
         */
        slideOutVertically(animationSpec = tween(durationMillis = duration)) { height ->
            if (upOrDown) -height else height
        } + fadeOut(animationSpec = tween(durationMillis = duration))

@Composable
fun ArticleDetailScreenComposePreview() {
    ArticleScreenCompose(null, {})
}

@Composable
fun ItemToCheckComposePreview() {
    // The type argument is given explicitly because the trailing null argument alone gives nothing
    // to infer it from.
    ItemToCheckCompose<String?>(false, "text", "$7", "USD", {}, null)
}

@Composable
fun ItemAddToppingComposePreview() {
    val topping = ToppingDetail(
        toppingId = 1L, categoryId= 1L, menuArticlesId = 1L, name = "Chocolate", imagePath = "",
        basePrice =3.0, maxCount= 1.0, countable = 1, enableTax = 1,
        currency= "", enablestate = 1, tax = 10.0
    )
    ItemAddToppingCompose({}, "$7", {}, topping, "USD")
}

@Composable
fun SingleAddButtonArticlePreview() {
    val topping = ToppingDetail(
        toppingId = 1L, categoryId= 1L, menuArticlesId = 1L, name = "Chocolate", imagePath = "",
        basePrice =3.0, maxCount= 1.0, countable = 1, enableTax = 1,
        currency= "", enablestate = 1, tax = 10.0
    )
    SingleAddButtonArticle({}, topping)
}

@Composable
fun TotalComposePreview() {
    TotalCompose(null, {}, {}, {}, {})
}
