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

/**
 * Each method has two separate catches. A throw from the remote call returns early. A throw while
 * converting the result to models is also passed to handleException.
 */
class MenuRepositoryImpl @Inject constructor(
    private val menuRemoteDataSource: MenuRemoteDataSource,
    private val responseHandler: ResponseHandler
) : MenuRepository {
    override suspend fun fetchMenu(): DataResult<List<MenuItemList>?> {
        val httpCallResult = try {
            menuRemoteDataSource.getBundlers()
        } catch (exception: Exception) {
            return responseHandler.handleException(exception)
        }

        val dataResult = try {
            // If getOrNull gives null, handleSuccess receives null data instead of an error.
            val data: List<MenuItemList>?  = httpCallResult.getOrNull()?.map { it.toModel() }
            responseHandler.handleSuccess(data)
        } catch (exception: Exception) {
            responseHandler.handleException(exception)
        }
        return dataResult
    }

    override suspend fun getDrinksByBundler(idBundler: String): DataResult<List<Article>?> {
        val httpCallResult = try {
            menuRemoteDataSource.getBundlerById(idBundler = idBundler)
        } catch (exception: Exception) {
            return responseHandler.handleException(exception)
        }

        val dataResult = try {
            val data: List<Article>?  = httpCallResult.getOrNull()?.map { it.toModel() }
            responseHandler.handleSuccess(data)
        } catch (exception: Exception) {
            responseHandler.handleException(exception)
        }
        return dataResult
    }

    override suspend fun getArticleById(idArticle: String): DataResult<ArticleDetail?> {
        val httpCallResult = try {
            menuRemoteDataSource.getArticleDetailById(idArticle = idArticle)
        } catch (exception: Exception) {
            return responseHandler.handleException(exception)
        }

        val dataResult = try {
            // A null detail from getOrNull is passed to handleSuccess as null, not turned into an
            // error.
            val data: ArticleDetail? = httpCallResult.getOrNull()?.toModel()
            responseHandler.handleSuccess(data)
        } catch (exception: Exception) {
            responseHandler.handleException(exception)
        }

        return dataResult
    }
}
