/*
 * Fetches the drive through the view model's homeRepository.
 */
package com.quarevio.app.ui.menu_nav

internal suspend fun fetchDrive(model: MenuNavViewModel) = model.homeRepository.getDrive()
