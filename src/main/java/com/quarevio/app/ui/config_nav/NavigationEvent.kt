/*
 * Defines the navigation targets this screen can emit; its objects are singletons, so the view
 * tells them apart by type when it consumes pushed events.
 */
package com.quarevio.app.ui.config_nav

/********************************************************************
 *                                                                  *
 * NAVIGATION EVENT                                                 *
 *                                                                  *
 ********************************************************************/

sealed class NavigationEvent {
    object Exit : NavigationEvent()
    object TermsWebView : NavigationEvent()
    object QuarevioWebView : NavigationEvent()
}
