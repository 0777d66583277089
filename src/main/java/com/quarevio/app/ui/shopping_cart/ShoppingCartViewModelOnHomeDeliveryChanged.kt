package com.quarevio.app.ui.shopping_cart

internal suspend fun ShoppingCartViewModel.onHomeDeliveryChanged(homeDelivery: Boolean) {
        // The total is recomputed with or without the delivery line.
        setUiState {
            copy(
                isHomeDeliveryEnable = homeDelivery,
            )
        }
        reCalculateTotal()
        initShoppingCartValidate()
    }
