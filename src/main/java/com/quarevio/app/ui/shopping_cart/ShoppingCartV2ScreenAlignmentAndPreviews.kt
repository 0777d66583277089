/*
 * Provides an animated alignment helper and previews for the V2 shopping cart: the helper turns a
 * target bias into a smoothly moving alignment, and the previews render the cart screen and its
 * article list from a default UiState.
 */
package com.quarevio.app.ui.shopping_cart

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.ui.BiasAlignment
import com.quarevio.app.core.utils.TabletPhonePreview
import com.quarevio.app.domain.shopping_cart.model.ShoppingCartItem
import com.vanpra.composematerialdialogs.MaterialDialogState
import com.vanpra.composematerialdialogs.rememberMaterialDialogState

// Animates the horizontal bias and exposes it as a vertically centered alignment.
@Composable
internal fun animateAlignmentAsState(targetBiasValue: Float): State<BiasAlignment> {
    // The bias eases toward each new target, so a change from -1 to 1 slides content from the
    // start edge to the end edge.
    val bias by animateFloatAsState(targetBiasValue, label = "")
    // Reading bias inside derivedStateOf creates a new alignment only when the animated value
    // changes.
    return derivedStateOf { BiasAlignment(horizontalBias = bias, verticalBias = 0f) }
}

@TabletPhonePreview
@Composable
fun ShoppingCartScreenPreviewV2() {
    // The default state; events are ignored.
    ShoppingCartMainV2(
        state = ShoppingCartV2ViewModel.UiState(),
        events = {},
        timePicker = rememberMaterialDialogState()
    )
}

@Composable
fun ArticleItemPreviewShoppingCart() {
    val state = ShoppingCartV2ViewModel.UiState()
    // Add and remove clicks are no-ops, so the list renders only the default state.
    Articles(
        state = state,
        onAddArticleClick = {},
        onRemoveArticleClick = {}
    )
}
