/*
 * Declares the suspend calls that load the menu, the articles under one bundler and one article's
 * detail, each result wrapped in a DataResult.
 */
package com.quarevio.app.domain.menu

import com.quarevio.app.core.network.DataResult
import com.quarevio.app.domain.menu.model.Article
import com.quarevio.app.domain.menu.model.ArticleDetail
import com.quarevio.app.domain.menu.model.MenuItemList

interface MenuRepository {
    suspend fun fetchMenu(): DataResult<List<MenuItemList>>
    suspend fun getDrinksByBundler(idBundler: String): DataResult<List<Article>>
    suspend fun getArticleById(idArticle: String): DataResult<ArticleDetail>
}
