package com.quarevio.app.data.source

import com.quarevio.app.data.menu.model.ArticleDTO
import com.quarevio.app.data.menu.model.ArticleDetailDTO
import com.quarevio.app.data.menu.model.MenuItemListDTO
import com.quarevio.app.data.network.QuarevioApi
import javax.inject.Inject

class MenuRemoteDataSource @Inject constructor(
    private val apiService: QuarevioApi
) {

    suspend fun getBundlers(): Result<List<MenuItemListDTO>> = apiService.getMenu()

    /**
     * Fetches menu bundlers, the articles under one bundler, and one article's detail. Each is a
     * single QuarevioApi call whose Result is returned unchanged. The ID goes to
     * getDrinksByBundler as given, with no check for empty or blank values.
     */
    suspend fun getBundlerById(bunderId: String): Result<List<ArticleDTO>> = apiService.getDrinksByBundler(bunderId)

    suspend fun getArticleDetailById(articleId: String): Result<ArticleDetailDTO> = apiService.getArticleDetailById(articleId)

}
