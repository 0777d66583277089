/*
 * Launches a PresentationsRequest for the stored article id as an async child of the receiving
 * scope. Awaiting the Deferred yields the presentation list's DataResult.
 */
package com.quarevio.app.ui.menu_nav

import com.quarevio.app.core.network.DataResult
import com.quarevio.app.domain.menu_nav.model.PresentationV2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async

internal class PresentationsDeferred(
    private val model: ArticleViewModel,
    private val articleId: Long
) {
    operator fun CoroutineScope.invoke(): Deferred<DataResult<List<PresentationV2>>> =
        async { PresentationsRequest(model = model, articleId = articleId)() }
}
