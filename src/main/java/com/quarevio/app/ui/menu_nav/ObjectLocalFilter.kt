/*
 * A filter option with a fixed id and text but a mutable selected flag.
 */
package com.quarevio.app.ui.menu_nav

data class ObjectLocalFilter(
    val id: Long,
    val text: String,
    var selected: Boolean = false
)
