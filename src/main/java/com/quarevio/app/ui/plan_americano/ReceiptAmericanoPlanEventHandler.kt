/*
 * Wraps the view model as a plain event function, forwarding each event unchanged to onEvent.
 */
package com.quarevio.app.ui.plan_americano

class ReceiptAmericanoPlanEventHandler(
    private val viewModel: ReceiptAmericanoPlanViewModel,
) : (ReceiptAmericanoPlanUIEvent) -> Unit {
    override fun invoke(event: ReceiptAmericanoPlanUIEvent) {
        viewModel.onEvent(event)
    }
}
