/*
 * Preview functions that render the shopping-cart composables with fixed view-model states and
 * empty callbacks, so the layouts can be inspected without a running view model. Each preview
 * builds a ShoppingCartViewModel.UiState inline and passes it down. The private helper animates a
 * horizontal bias and wraps it in derived state, so a new alignment is produced only when the
 * animated value changes.
 */
package com.quarevio.app.ui.shopping_cart

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.ui.BiasAlignment
import com.quarevio.app.core.utils.TabletPhonePreview
import com.quarevio.app.domain.shopping_cart.model.ShoppingProductsView
import com.vanpra.composematerialdialogs.rememberMaterialDialogState

// Animates a horizontal bias toward [target] and exposes it as an alignment.
@Composable
private fun animateAlignmentAsState(target: Float): State<BiasAlignment> =
    animateFloatAsState(targetValue = target, label = "").let { animatedBias ->
        derivedStateOf { BiasAlignment(animatedBias.value, 0f) }
    }

@TabletPhonePreview
@Composable
fun ShoppingCartScreenPreview() {
    // Colour, delivery and payment flags are all set to true, so the enabled layout is the one
    // shown; the dialog state is remembered across recompositions.
    ShoppingCartMain(
        ShoppingCartViewModel.UiState(color = true, isDelivery = true, isPaymentEnabled = true),
        {},
        rememberMaterialDialogState()
    )
}

@Composable
fun ProductItemPreview() {
    // The three trailing lambdas are all no-ops, so tapping in the preview changes nothing.
    Products(
        ShoppingCartViewModel.UiState(isDelivery = true, isPaymentEnabled = true),
        { },
        { },
        { }
    )
}

@TabletPhonePreview
@Composable
fun AddFavoritesPreview() {
    // Uses the state class's default values, so the preview shows the default state.
    AddFavorites(ShoppingCartViewModel.UiState(), { })
}

@Composable
fun ProductComboItemPreview() {
    // The trailing null and false arguments are positional and fill the last constructor
    // parameters in declaration order, so reordering those parameters would shift which field each
    // value lands in.
    val item = ShoppingProductsView(
        id = 1,
        productId = 30920,
        categoryId = 6,
        presId = 10,
        comboReceta = 8,
        personalizacion = 48,
        ingredients = 18,
        name = "Amer Espresso Almen Rf",
        price = 840,
        photoUrl = "http://cdn.example/rcp/v1/receta/amerespressocole.png",
        category = "",
        description = "Elaborado con nuestra mezcla de granos calidad Pluma Hidalgo Oaxaca, excelente aroma y sabor, endulzado a tu gusto.",
        presentation = "Mexicanos",
        style = "http://cdn.example/clss/v1/icn/prod-cafenegro.png",
        preparation = "Refill",
        size = "Refill",
        milkName = "Leche de Almendras",
        temperature = "Caliente",
        coffee = "Espresso",
        milk = "Espresso con leche",
        ingredientsFormat = "Splenda:28:0.0:0,Shot:163:9.0:0,L.Entera:166:3.0:0,L.Ligth:167:3.0:0,L.Deslac:168:3.0:0,Stevia:242:0.0:0,L.Soya:289:7.0:1,L.coco:725:10.0:1,Mascabado:731:0.0:1,Azúcar:734:0.0:0,Crema Nube:735:0.0:0,L Almendra:935:10.0:1",
        calories = 37.0,
        count = 1,
        code = "d14fdaa8-33d9-475b-bc8b-01ebaf2db080",
        recipe = "{random_id}",
        null,
        null,
        null,
        false,
        null,
    )
    // Only the removal callback is passed, and it does nothing.
    ProductComboItem(
        state = ShoppingCartViewModel.UiState(),
        product = item,
        onRemoveProductClick = { })
}
