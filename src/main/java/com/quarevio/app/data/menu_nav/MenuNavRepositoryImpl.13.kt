package com.quarevio.app.data.menu_nav

import com.quarevio.app.core.network.DataResult
import com.quarevio.app.core.network.api.ResponseHandler
import com.quarevio.app.data.local.dao.ArticleDao
import com.quarevio.app.data.local.dao.GrouperDao
import com.quarevio.app.data.local.dao.ModifierDao
import com.quarevio.app.data.local.dao.VersionAppDao
import com.quarevio.app.data.menu_nav.model.toDomain
import com.quarevio.app.data.menu_nav.model.toEntity
import com.quarevio.app.data.network.QuarevioApi
import com.quarevio.app.domain.menu_nav.MenuNavRepository
import com.quarevio.app.domain.menu_nav.model.ArticleMenu
import com.quarevio.app.domain.menu_nav.model.Grouper
import com.quarevio.app.domain.menu_nav.model.Modifier
import javax.inject.Inject

// Catalog methods: they read the locally stored version numbers and refresh
// articles, groupers and modifiers from the network into the local database.
class MenuNavRepositoryImpl @Inject constructor(
    private val quarevioApi: QuarevioApi,
    private val responseHandler: ResponseHandler,
    private val versionAppDao: VersionAppDao,
    private val articleDao: ArticleDao,
    private val grouperDao: GrouperDao,
    private val modifierDao: ModifierDao,
) : MenuNavRepository {

    /**
     * Returns 0 when no version row is stored; otherwise the version of the first row returned.
     */
    override suspend fun getCatalogVersionLocalApp(): Long {
        return if (versionAppDao.getVersionApp().isEmpty()) {
            0
        } else {
            versionAppDao.getVersionApp().first().version
        }
    }

    /**
     * Same rule as getCatalogVersionLocalApp, read through getVersionAppV2.
     */
    override suspend fun getCatalogVersionLocalAppV2(): Long {
        return if (versionAppDao.getVersionAppV2().isEmpty()) {
            0
        } else {
            versionAppDao.getVersionAppV2().first().version
        }
    }

    override suspend fun getCatalogArticles(): DataResult<List<ArticleMenu>> {
        // Fetching before deleting means a failed request leaves the stored articles untouched.
        val listArticle = try {
            quarevioApi.getCatalogArticles()
        } catch (ex: Exception) {
            return responseHandler.handleException(ex)
        }
        try {
            // Replaces the whole table, so an empty network list leaves it empty. An exception
            // here is returned as the result, and the fetched list is not passed on.
            articleDao.deleteAll()
            articleDao.insertAll(listArticle.map{ it.toEntity() })
        } catch (ex: Exception) {
            return responseHandler.handleException(ex)
        }
        // Mapping to domain is also guarded, so a mapping exception becomes a handled result
        // instead of being thrown.
        return try {
            responseHandler.handleSuccess(listArticle.map{ article-> article.toDomain() })
        } catch (ex: Exception) {
            responseHandler.handleException(ex)
        }
    }

    override suspend fun getCatalogGroupers(): DataResult<List<Grouper>> {
        // Same fetch, replace and map order as getCatalogArticles, for groupers.
        val listGrouper = try {
            quarevioApi.getCatalogGroupers()
        } catch (ex: Exception) {
            return responseHandler.handleException(ex)
        }
        try {
            grouperDao.deleteAll()
            grouperDao.insertAll(listGrouper.map{ it.toEntity() })
        } catch (ex: Exception) {
            return responseHandler.handleException(ex)
        }
        return try {
            responseHandler.handleSuccess(listGrouper.map{ grouper -> grouper.toDomain() })
        } catch (ex: Exception) {
            responseHandler.handleException(ex)
        }
    }

    override suspend fun getCatalogModifiers(): DataResult<List<Modifier>> {
        // Same fetch, replace and map order as getCatalogArticles, for modifiers.
        val listModifier = try {
            quarevioApi.getCatalogModifiers()
        } catch (ex: Exception) {
            return responseHandler.handleException(ex)
        }
        try {
            modifierDao.deleteAll()
            modifierDao.insertAll(listModifier.map{ it.toEntity() })
        } catch (ex: Exception) {
            return responseHandler.handleException(ex)
        }
        return try {
            responseHandler.handleSuccess(listModifier.map{ modifier -> modifier.toDomain() })
        } catch (ex: Exception) {
            responseHandler.handleException(ex)
        }
    }
}
