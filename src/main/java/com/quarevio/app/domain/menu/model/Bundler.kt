/*
 * A bundler nested in MenuItemList; its id is numeric here.
 */
package com.quarevio.app.domain.menu.model

data class Bundler(
    val idBundler: Int,
    val name: String,
    val description: String,
    val image: String
)
