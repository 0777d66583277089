/*
 * Wraps the view model as a plain function, forwarding each received event unchanged to its
 * onEvent handler.
 */
package com.quarevio.app.ui.menu_nav

private class ProductDetailEventHandler(
    private val viewModel: ProductDetailViewModel
) : (ProductDetailViewModel.ProductDetailViewModelEvent) -> Unit {
    override fun invoke(event: ProductDetailViewModel.ProductDetailViewModelEvent) {
        viewModel.onEvent(event)
    }
}
