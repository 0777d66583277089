package com.quarevio.app.data.menu_nav

import com.quarevio.app.core.network.DataResult
import com.quarevio.app.data.menu_nav.model.toEntity
import com.quarevio.app.data.menu_nav.model.toDomain
import com.quarevio.app.domain.menu_nav.model.Recipe
import kotlinx.coroutines.async
import kotlinx.coroutines.supervisorScope

suspend fun MenuNavRepositoryImpl.loadRecipes(driveId: Int): DataResult<List<Recipe>> {
    // A supervisor scope: a failed request stays in its Deferred for runCatching below instead of
    // cancelling the scope and escaping to the caller.
    return supervisorScope {
        // Both requests start before either is awaited, so they run concurrently.
        val recipesDeferred = async { quarevioApi.getRecipes() }

        val pricesDeferred = async { quarevioApi.getCatalogPriceListByDrive(driveId) }

        // Either failure returns an error result before the cache is changed.
        val recipes = runCatching { recipesDeferred.await() }.getOrElse { t ->
            return@supervisorScope responseHandler.handleException(t)
        }
        val prices = runCatching { pricesDeferred.await() }.getOrElse { t ->
            return@supervisorScope responseHandler.handleException(t)
        }

        // Keep only recipes that have a price for this drive
        val allowed = prices.map { it.recipeId }.toHashSet()
        val filtered = recipes.filter { it.recetaId in allowed }

        // The cache is fully replaced, so an empty price list leaves it empty.
        recipeDao.deleteAll()
        recipeDao.insertAll(filtered.map { it.toEntity() })

        responseHandler.handleSuccess(filtered.map { it.toDomain() })
    }
}
