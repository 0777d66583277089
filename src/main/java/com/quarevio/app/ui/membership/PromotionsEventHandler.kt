package com.quarevio.app.ui.membership

/**
 * Forwards promotions screen events to the PromotionsViewModel
 */
internal class PromotionsEventHandler(
    private val receiver: PromotionsViewModel
) : (PromotionsViewModel.PromotionsViewModelEvent) -> Unit {

    /**
     * Lets the ViewModel be passed wherever a plain event callback is expected.
     */
    override fun invoke(event: PromotionsViewModel.PromotionsViewModelEvent) =
        receiver.onEvent(event)
}
