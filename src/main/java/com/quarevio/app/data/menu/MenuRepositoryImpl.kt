/*
 * Fetches menu data from the remote source and turns it into DataResult values for the domain
 * layer. Each of the three methods runs the same two stages. First, the remote call runs, and any
 * exception it throws is returned at once through the response handler. Then the returned result
 * is unwrapped and mapped to domain models. A failure result and a mapping exception both go to
 * handleException, and a successful mapping goes to handleSuccess.
 */
package com.quarevio.app.data.menu

import com.quarevio.app.core.network.DataResult
import com.quarevio.app.core.network.api.ResponseHandler
import com.quarevio.app.data.converter.toModel
import com.quarevio.app.data.source.MenuRemoteDataSource
import com.quarevio.app.domain.menu.MenuRepository
import com.quarevio.app.domain.menu.model.Article
import com.quarevio.app.domain.menu.model.ArticleDetail
import com.quarevio.app.domain.menu.model.MenuItemList
import javax.inject.Inject

class MenuRepositoryImpl @Inject constructor(
    private val menuRemoteDataSource: MenuRemoteDataSource,
    private val responseHandler: ResponseHandler
) : MenuRepository {
    override suspend fun fetchMenu(): DataResult<List<MenuItemList>> {
        val httpCallResult = try {
            menuRemoteDataSource.getBundlers()
        } catch (exception: Exception) {
            // The early return skips the mapping stage entirely, so an exception from the call
            // itself never reaches handleSuccess.
            return responseHandler.handleException(exception)
        }

        val dataResult = try {
            // A failed call is an error result.
            val data: List<MenuItemList> = httpCallResult.getOrThrow().map { it.toModel() }
            responseHandler.handleSuccess(data)
        } catch (exception: Exception) {
            responseHandler.handleException(exception)
        }
        return dataResult
    }

    override suspend fun getDrinksByBundler(idBundler: String): DataResult<List<Article>> {
        val httpCallResult = try {
            menuRemoteDataSource.getBundlerById(bunderId = idBundler)
        } catch (exception: Exception) {
            return responseHandler.handleException(exception)
        }

        val dataResult = try {
            // An empty response maps to an empty list, which is still passed to handleSuccess
            // rather than treated as an error.
            val data: List<Article> = httpCallResult.getOrThrow().map { it.toModel() }
            responseHandler.handleSuccess(data)
        } catch (exception: Exception) {
            responseHandler.handleException(exception)
        }
        return dataResult
    }

    override suspend fun getArticleById(idArticle: String): DataResult<ArticleDetail> {
        val httpCallResult = try {
            menuRemoteDataSource.getArticleDetailById(articleId = idArticle)
        } catch (exception: Exception) {
            return responseHandler.handleException(exception)
        }

        val dataResult = try {
            // Unlike the other two methods, this one maps a single object rather than a list.
            val data: ArticleDetail = httpCallResult.getOrThrow().toModel()
            responseHandler.handleSuccess(data)
        } catch (exception: Exception) {
            responseHandler.handleException(exception)
        }

        return dataResult
    }
}
