/*
 * Fetches one article's menu data by passing the stored id to the view model's repository and
 * returning its DataResult unchanged.
 */
package com.quarevio.app.ui.menu_nav

import com.quarevio.app.core.network.DataResult
import com.quarevio.app.domain.menu_nav.model.ArticleMenu

internal class ArticleInfoRequest(
    private val model: ArticleViewModel,
    private val articleId: Long
) {
    suspend operator fun invoke(): DataResult<ArticleMenu> =
        model.menuNavRepository.getArticleById(articleId = articleId)
}
