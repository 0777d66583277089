package com.quarevio.app.ui.shopping_cart

internal suspend fun ShoppingCartViewModel.onHomeDeliveryChanged(homeDelivery: Boolean) {
        // Both directions clear floor, code and delivery price before the total is recomputed.
        setUiState {
            copy(
                addressFloor = null,
                addressCode = null,
                addressDeliveryPrice = null,
                deliveryActive = homeDelivery,
            )
        }
        reCalculateTotal()
        initShoppingCartValidate()
    }
