package com.quarevio.app.core.utils

import com.quarevio.app.ui.navigation.AppRoutes

/**
 * Routes of the home shell that show neither the bottom bar nor the QR button: the screens
 * reached while no venue is chosen yet.
 */
val SCREEN_WITHOUT_BOTTOM_BAR = listOf(
    AppRoutes.ChooseVenueScreen.route,
    AppRoutes.GeoPermissionHomeScreen.route,
    AppRoutes.GpsDisabledHomeScreen.route
)
