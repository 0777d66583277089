/*
 * Handles a chosen presentation. It animates the scroll state to its end and emits
 * OnPresentationSelected carrying that same presentation.
 */
package com.quarevio.app.ui.menu_nav

import androidx.compose.animation.core.tween
import androidx.compose.foundation.ScrollState
import com.quarevio.app.domain.menu_nav.model.PresentationV2
import com.quarevio.app.ui.menu_nav.ArticleViewModel.ArticleViewModelEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private class PresentationSelected(
    private val scope: CoroutineScope,
    private val events: (ArticleViewModelEvent) -> Unit,
    private val scrollState: ScrollState,
) : Function1<PresentationV2, Unit> {
    override fun invoke(it: PresentationV2) {
        // Because the scroll is launched, the event is emitted in this same call, and the
        // animation stops if the scope is cancelled.
        scope.launch {
            scrollState.animateScrollTo(
                value = Int.MAX_VALUE,
                animationSpec = tween(durationMillis = 500),
            )
        }
        events(ArticleViewModelEvent.OnPresentationSelected(it))
    }
}
