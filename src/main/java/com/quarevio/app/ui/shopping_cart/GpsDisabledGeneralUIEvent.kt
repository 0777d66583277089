/*
 * Sealed set of three singleton events that the GPS-disabled screen sends to onEvent.
 */
package com.quarevio.app.ui.shopping_cart

sealed class GpsDisabledGeneralUIEvent {
    object OnDontAskAgainClick : GpsDisabledGeneralUIEvent()
    object SaveDontAskAgain : GpsDisabledGeneralUIEvent()
    object SaveDontAskAgainQuarevioNav : GpsDisabledGeneralUIEvent()
}
