/*
 * Fetches subscription plan recipes through menuNavRepository, always passing the fixed argument
 * 4.
 */
package com.quarevio.app.ui.shopping_cart

suspend fun ShoppingCartViewModel.fetchSuscriptionsPlanRecipes() =
    menuNavRepository.getSuscriptionsPlanRecipes(4)
