/*
 * Sends a caller-built SuscriptionRedeemAvailableRequestDTO to menuNavRepository and returns the
 * repository's result as is.
 */
package com.quarevio.app.ui.shopping_cart

import com.quarevio.app.data.menu_nav.model.quarevio.SuscriptionRedeemAvailableRequestDTO

suspend fun ShoppingCartViewModel.fetchSuscriptionsRedeemAvailable(
    dto: SuscriptionRedeemAvailableRequestDTO
) = menuNavRepository.getSuscriptionsRedeemAvailable(dto)
