/*
 * Bundles an optional promo detail, a loading flag and an error message.
 */
package com.quarevio.app.ui.membership

import com.quarevio.app.ui.navigation.NavigationData

data class QrUiState (
    var promoDetailObj: NavigationData.PromoDetail? = null,
    val isLoading : Boolean = false,
    val error : String = ""
)
