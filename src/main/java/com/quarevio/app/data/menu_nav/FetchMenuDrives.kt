/*
 * Returns quarevioApi's catalog menu drives for the selected location, with no mapping or error
 * handling.
 */
package com.quarevio.app.data.menu_nav

import com.quarevio.app.data.menu_nav.model.MenuDriveV2ResponseDTO

suspend fun MenuNavRepositoryImpl.fetchMenuDrives(locationGuidSelected: String): MenuDriveV2ResponseDTO{
    return quarevioApi.getCatalogMenuDrivesV2(locationGuidSelected)
}
