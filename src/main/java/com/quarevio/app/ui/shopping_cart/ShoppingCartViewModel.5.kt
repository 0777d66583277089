/*
 * Reconciles the cart products stored locally against the server validation result held in
 * uiState.validateOrder. Each cart line or combo group is matched to a validation item. Matched
 * lines get that item's data saved through saveToppingValidateOrderToLocal, and unmatched
 * non-combo lines are deleted. Validation items left unmatched lead to combo deletions. The cart
 * view is then reloaded into UiState, or an exit event is sent when the cart is empty, and totals
 * are recalculated afterwards.
 */
package com.quarevio.app.ui.shopping_cart

import com.quarevio.app.core.network.DataResult
import com.quarevio.app.domain.shopping_cart.ShoppingCartRepository
import com.quarevio.app.domain.shopping_cart.model.Item
import com.quarevio.app.domain.shopping_cart.model.ShoppingProductsView
import com.quarevio.app.domain.shopping_cart.model.ValidateOrder
import com.quarevio.app.ui.base.BaseStateViewModel

/**
 * Holds cart UiState and emits NavigationEvent values through BaseStateViewModel's setUiState and
 * pushNavigationEvent.
 */
class ShoppingCartViewModel(
	private val shoppingCartRepository: ShoppingCartRepository,
	private val menuRepository: MenuRepository,
	private val profileRepository: ProfileRepository
) : BaseStateViewModel<ShoppingCartViewModel.UiState, ShoppingCartViewModel.NavigationEvent>() {

	sealed class NavigationEvent() {
		data object Back : NavigationEvent()
		data object NavigateMenu : NavigationEvent()
		data object NavigateShoppingCart : NavigationEvent()
		data object NavigateNotification : NavigationEvent()
		data object NavigateDeleteShoppingCart : NavigationEvent()
		data object NavigateAddLote : NavigationEvent()
		data object ExitShoppingCartEmpty : NavigationEvent()
		data object Loading: NavigationEvent()
	}

	/**
	 * Null lists and validateOrder mean the data has not been loaded yet. validateProducts treats
	 * them as empty, or as having no matches.
	 */
	data class UiState(
		val cartParameters: CartParameters? = null,
		val shoppingCartProducts: List<ShoppingProductsView>? = null,
		val shoppingCartProductsCombos: List<ShoppingProductsView>? = null,
		val validateOrder: ValidateOrder? = null,
		val isFreeDelivery: Boolean? = null,
		val isFreeDeliveryMailScreenTouched: Boolean = false,
		val shownAddLote: Boolean = false,
		val shownDeleteShoppingCart: Boolean = false,
		val shownDeleteLoteScreen: Boolean = false,
		val shownProductDetail: Boolean = false,
		val isCheckBoxValueDialogVisible: Boolean = false
	)

	suspend fun validateProducts() {
		val shoppingCartItem = uiState.shoppingCartProducts ?: listOf()
		/**
		 * This is a mutable copy so each matched validation item can be removed and used at most
		 * once. For example, cart lines with recipe 5, 5, 5 and items A(5), B(5) give A to the
		 * first line and B to the second, and the third line is deleted.
		 */
		val validateOrderItems = uiState.validateOrder?.items?.toMutableList()

		/**
		 * Records combo group ids already reconciled, so the other lines of the same group fall
		 * into the do-nothing branch.
		 */
		val lotesValidados = mutableListOf<String>()

		shoppingCartItem.forEach { product ->
			if (product.randomIdCombo == null) {
				val validateProduct = validateOrderItems?.firstOrNull { it.recipeId == product.recetaId }
				if (validateProduct != null) {
					saveToppingValidateOrderToLocal(
						shoppingCartItem = product,
						getValidateOrderItem = validateProduct
					)
					validateOrderItems?.remove(validateProduct)
				} else {
					//delete product
					shoppingCartRepository.deleteProductShoppingCart(product.recetaId.toString(), product.randomId.toString())
				}
			} else if (product.randomIdCombo == "{random_id}") {
				// Lines carrying this fixed marker string also need non-zero planClientId and
				// planProductId to match.
				val validateProduct = validateOrderItems?.firstOrNull { it.recipeId == product.recetaId && it.planClientId != 0 && it.planProductId != 0 }
				if (validateProduct != null) {
					saveToppingValidateOrderToLocal(
						shoppingCartItem = product,
						getValidateOrderItem = validateProduct,
						isCombo = true
					)
					validateOrderItems?.remove(validateProduct)
				} else {
					//delete product
					shoppingCartRepository.deleteProductShoppingCart(product.recetaId.toString(), product.randomId.toString())
				}
			} else if (lotesValidados.contains(product.randomIdCombo.toString())) {
				// do nothing, we already validated this lote
			} else {
				val shoppingCartCombo =
					uiState.shoppingCartProductsCombos?.filter { it.randomIdCombo == product.randomIdCombo }

				// Takes the first combo validation item whose recipe ids and idrel ids are all
				// contained in this group's lists. Containment, not equality, means extra cart
				// lines in the group still match. A null group always fails the check.
				val validateCombo =
					validateOrderItems?.filter { it.isCombo == true }?.firstOrNull { validateItem ->
						val validateItemRecetas = validateItem.comboRecipes?.map { validateRecipe -> validateRecipe.recipeId } ?: listOf()
						val validateItemRecetasIds = validateItem.comboRecipes?.map { validateRecipe -> validateRecipe.idrelComboRecipe } ?: listOf()

						val validateShoppingRecetas = shoppingCartCombo?.map { shoppingItem -> shoppingItem.recetaId }
						val validateShoppingRecetasIds = shoppingCartCombo?.map { shoppingItem -> shoppingItem.idrelComboReceta }
						
						validateShoppingRecetas?.containsAll(validateItemRecetas) == true && validateShoppingRecetasIds?.containsAll(validateItemRecetasIds) == true
					}

				if (validateCombo != null) {
					lotesValidados.add(product.randomIdCombo.toString())
					validateOrderItems?.remove(validateCombo)
				}

				// Combo products are saved even when no validated combo matched
				shoppingCartCombo?.forEachIndexed { index, comboProduct ->
					val validateProduct =
						validateCombo?.comboRecipes?.firstOrNull { it.recipeId == comboProduct.recetaId }
					saveToppingValidateOrderToLocal(
						shoppingCartItem = comboProduct,
						getValidateOrderItem = validateProduct,
						isCombo = true,
						comboPrice = if (index == 0) validateCombo?.price else 0.0
					)
				}
			}
		}

		/**
		 * Every validation item still unmatched here has deleteProductComboShoppingCart called
		 * with its randomIdCombo.
		 */
		validateOrderItems?.forEach { combo ->
			shoppingCartRepository.deleteProductComboShoppingCart(combo.randomIdCombo.toString())
		}

		/**
		 * Reloads the cart from storage after the deletions. On Error the old state is kept but
		 * totals are still recalculated. Any other result returns without recalculating.
		 */
		when (val listProductsResult =
			shoppingCartRepository.getProductShoppingCartView()) {
			is DataResult.Success -> {
				if (listProductsResult.data().isNullOrEmpty()) {
					pushNavigationEvent(NavigationEvent.ExitShoppingCartEmpty)
					return
				} else {
					setUiState {
						copy(
							shoppingCartProducts = listProductsResult.data(),
							shoppingCartProductsCombos = listProductsResult.data()?.filter { it.randomIdCombo != null }
						)
					}
				}
			}

			is DataResult.Error -> {
			}

			else -> {
				return
			}
		}

		/**
		 * Runs only after setUiState, so totals use the reloaded product lists.
		 */
		reCalculateTotal()
		initShoppingCartValidate()
	}

}
