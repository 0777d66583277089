/*
 * Wraps a RecommendedViewModel as a one-argument function that forwards each event to its onEvent.
 */
package com.quarevio.app.ui.mi_quarevio_nav

internal class RecommendedOnEventFunction(private val viewModel: RecommendedViewModel) :
    Function1<RecommendedViewModel.RecommendedViewModelEvent, kotlin.Unit> {
    override fun invoke(event: RecommendedViewModel.RecommendedViewModelEvent) {
        viewModel.onEvent(event)
    }
}
