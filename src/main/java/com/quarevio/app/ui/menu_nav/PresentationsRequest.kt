/*
 * Fetches the presentations for the stored article id from the view model's repository and returns
 * its DataResult without mapping it.
 */
package com.quarevio.app.ui.menu_nav

import com.quarevio.app.core.network.DataResult
import com.quarevio.app.domain.menu_nav.model.PresentationV2

internal class PresentationsRequest(
    private val model: ArticleViewModel,
    private val articleId: Long
) {
    suspend operator fun invoke(): DataResult<List<PresentationV2>> =
        model.menuNavRepository.getPresentationsByArticleId(articleId = articleId)
}
