/*
 * No-op callback whose Void argument, which can only be null, is ignored.
 */
package com.quarevio.app.ui.menu_nav

internal object ItemToCheckComposePreviewCallback : (Void?) -> Unit {
    override fun invoke(ignored: Void?) = Unit
}
