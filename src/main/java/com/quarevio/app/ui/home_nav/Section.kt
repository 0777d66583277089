/*
 * Holds one shortcut section's ids, display text, image and route, all defaulting to empty.
 */
package com.quarevio.app.ui.home_nav

data class Section(
    val relShortcutFavClientId: Int = 0,
    val shortcutId: Int = 0,
    val name: String = "",
    val description: String = "",
    val image: String = "",
    val route: String = ""
)
