/*
 * Defines a sealed navigation event type whose only case, Exit, signals leaving the screen.
 */
package com.quarevio.app.ui.home_nav

sealed class NavigationEvent {
    object Exit : NavigationEvent()
}
