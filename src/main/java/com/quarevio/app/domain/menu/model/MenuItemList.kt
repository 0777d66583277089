/*
 * A menu section tagged with a language id, holding its bundlers.
 */
package com.quarevio.app.domain.menu.model

data class MenuItemList(
    val idLanguage: Int,
    val name: String,
    val title: String,
    val image: String,
    val bundlers: List<Bundler>
)
