/*
 * Wraps a Quarevio Plus view model so that calling the wrapper with an event forwards it straight
 * to onEvent.
 */
package com.quarevio.app.ui.membership.quarevio_plus

private class QuarevioPlusOnEventReference(
    private val receiver: QuarevioPlusViewModel
) {
    operator fun invoke(event: QuarevioPlusViewModel.QuarevioPlusEvent) {
        receiver.onEvent(event)
    }
}
