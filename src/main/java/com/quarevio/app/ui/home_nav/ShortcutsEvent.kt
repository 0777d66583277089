/*
 * Events the shortcuts screen sends to the view model's onEvent.
 */
package com.quarevio.app.ui.home_nav

sealed class ShortcutsEvent {
    object SaveChanges : ShortcutsEvent()
    data class OnOrderAutomaticallyChange(val switchChange: Boolean) : ShortcutsEvent()
}
