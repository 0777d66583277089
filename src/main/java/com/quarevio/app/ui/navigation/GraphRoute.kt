/*
 * Names the root, splash, auth and main graphs as kotlinx-serializable, type-safe route objects.
 */
package com.quarevio.app.ui.navigation

import kotlinx.serialization.Serializable

@Serializable
sealed interface GraphRoute {
  @Serializable
  object Root : GraphRoute

  @Serializable
  object Splash : GraphRoute

  @Serializable
  object Auth : GraphRoute

  @Serializable
  object Main : GraphRoute
}
