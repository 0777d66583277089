/*
 * Turns a tap on a classification into an OnProductPressed action carrying its id.
 */
package com.quarevio.app.ui.menu_nav

import com.quarevio.app.domain.menu_nav.model.Classification

internal fun ClassificationClickAction(item: Classification, onAction: (MenuNavViewModel.Action) -> Unit) {
    // A null clasificacionId drops the tap, so no action is sent.
    item.clasificacionId?.let {
        onAction(MenuNavViewModel.Action.OnProductPressed(it))
    }
}
