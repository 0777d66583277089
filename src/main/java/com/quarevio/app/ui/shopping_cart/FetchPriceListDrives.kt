/*
 * Passes the price-list-drive fetch straight to menuNavRepository, result unchanged.
 */
package com.quarevio.app.ui.shopping_cart

suspend fun ShoppingCartViewModel.fetchPriceListDrives() =
    menuNavRepository.getCatalogPriceListDrives()
