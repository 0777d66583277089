/*
 * Wraps FavoriteViewModel.onEvent as a one-argument function bound to a receiver, so the UI can
 * pass a single event callback.
 */
package com.quarevio.app.ui.menu_nav

import kotlin.Unit
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

internal class FavoriteOnEventReference(boundReceiver: Any?) : FunctionReferenceImpl(
    1,
    boundReceiver,
    FavoriteViewModel::class.java,
    "onEvent",
    "onEvent(Lcom/quarevio/app/ui/menu_nav/FavoriteViewModel\$FavoriteViewModelEvent;)V",
    0
), Function1<FavoriteViewModel.FavoriteViewModelEvent, Any?> {
    /**
     * The receiver must be a FavoriteViewModel, or the cast throws.
     */
    override fun invoke(event: FavoriteViewModel.FavoriteViewModelEvent): Any? =
        (receiver as FavoriteViewModel).onEvent(event)
}
