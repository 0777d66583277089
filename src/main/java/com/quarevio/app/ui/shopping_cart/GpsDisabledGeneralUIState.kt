package com.quarevio.app.ui.shopping_cart

/**
 * Both flags start false. The view model only sets comeFromMiQuarevioNav, from navigation args.
 */
data class GpsDisabledGeneralUIState(
    val isEnableDontAskAgain: Boolean = false,
    val comeFromMiQuarevioNav: Boolean = false
)
