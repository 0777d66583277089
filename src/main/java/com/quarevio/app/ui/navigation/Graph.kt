/*
 * Holds the name string of the menu navigation graph.
 */
package com.quarevio.app.ui.navigation

object Graph {
  const val MENU = "menu_graph"
}
