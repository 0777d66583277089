/*
 * Data holder for a shortcut; only relDetailShortcutClientId is non-null, and it defaults to zero.
 */
package com.quarevio.app.domain.home.model

data class Shortcuts(
    val relDetailShortcutClientId: Int = 0,
    val description: String?,
    val image: String?,
    val name: String?,
    val route: String?,
    val shortcutId: Int?
)
