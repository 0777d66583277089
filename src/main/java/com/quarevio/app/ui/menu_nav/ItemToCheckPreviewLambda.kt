package com.quarevio.app.ui.menu_nav

/**
 * A Void? parameter can only ever receive null, so callers pass null.
 */
private object ItemToCheckPreviewLambda : (Void?) -> Unit {
    // No-op callback used by the preview.
    override fun invoke(ignored: Void?) {
    }
}
