/*
 * A selection callback for a modifier detail. It starts an animated scroll to the end of the
 * scroll state and then reports the detail as selected through the events function.
 */
package com.quarevio.app.ui.menu_nav

import androidx.compose.animation.core.tween
import androidx.compose.foundation.ScrollState
import com.quarevio.app.domain.menu_nav.model.ModifierDetail
import com.quarevio.app.ui.menu_nav.ArticleViewModel.ArticleViewModelEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private class ModifierDetailSelected(
    private val scope: CoroutineScope,
    private val events: (ArticleViewModelEvent) -> Unit,
    private val detail: ModifierDetail,
    private val scrollState: ScrollState,
) : Function1<ModifierDetail, Unit> {
    override fun invoke(it: ModifierDetail) {
        // The scroll runs in a launched coroutine, so the event below goes out at once instead of
        // after the 500 ms animation.
        scope.launch {
            // The scroll state clamps Int.MAX_VALUE to its maximum, so this reaches the bottom
            // whatever the content height is.
            scrollState.animateScrollTo(
                value = Int.MAX_VALUE,
                animationSpec = tween(durationMillis = 500),
            )
        }
        events(ArticleViewModelEvent.OnModifierDetailSelected(detail))
    }
}
