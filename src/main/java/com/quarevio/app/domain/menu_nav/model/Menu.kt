/*
 * Pairs a required filter list with a menu list that may be null.
 */
package com.quarevio.app.domain.menu_nav.model

data class Menu(
    val filters: List<GrouperFilter>,
    val menu: List<GrouperMenu>?
)
