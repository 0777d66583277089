package com.quarevio.app.ui.home_nav

// Reenvía los eventos de la pantalla al ViewModel
internal class ShortcutsEventHandler(private val viewModel: ShorcutsViewModel) : (ShortcutsEvent) -> Unit {
    /**
     * Every event goes straight to the ViewModel, unfiltered and unchanged.
     */
    override fun invoke(event: ShortcutsEvent) = viewModel.onEvent(event)
}
