package com.quarevio.app.data.menu_nav

import com.quarevio.app.core.network.DataResult
import com.quarevio.app.core.network.api.ResponseHandler
import com.quarevio.app.data.converter.toModel
import com.quarevio.app.data.local.dao.FlavorDao
import com.quarevio.app.data.local.dao.GrainDao
import com.quarevio.app.data.local.dao.MenuDriveDao
import com.quarevio.app.data.local.dao.MilkDao
import com.quarevio.app.data.local.dao.PresentationDao
import com.quarevio.app.data.local.dao.RecipeTypeDao
import com.quarevio.app.data.menu_nav.model.toDomain
import com.quarevio.app.domain.menu_nav.MenuNavRepository
import com.quarevio.app.domain.menu_nav.model.Flavor
import com.quarevio.app.domain.menu_nav.model.Grain
import com.quarevio.app.domain.menu_nav.model.Milk
import com.quarevio.app.domain.menu_nav.model.Presentation
import com.quarevio.app.domain.menu_nav.model.RecipeType

/**
 * Fetches menu, recipe type, presentation, flavor, milk and grain data
 * through the DAOs and wraps each outcome in a DataResult.
 */
class MenuNavRepositoryImpl(
    private val responseHandler: ResponseHandler,
    private val presentationDao: PresentationDao,
    private val flavorDao: FlavorDao,
    private val milkDao: MilkDao,
    private val recipeTypeDao: RecipeTypeDao,
    private val grainDao: GrainDao,
    private val menuDriveDao: MenuDriveDao
) : MenuNavRepository {

    /**
     * Exceptions from the query are caught here and handed to handleException instead of
     * propagating to the caller.
     */
    override suspend fun getRecipesByRecipeTypeIds(values: List<Int>): DataResult<List<RecipeType>> {
        return try {
            // Mapping runs inside the try, so a conversion failure is routed through
            // handleException just like a failing query.
            val result = recipeTypeDao.getRecipesByRecipeTypeIds(values).map { it.toModel() }
            responseHandler.handleSuccess(result)
        } catch (e: Exception) {
            responseHandler.handleException(e)
        }
    }

    override suspend fun getMilksByClassificationId(value: Long): DataResult<List<Int>?> {
        return try {
            // When no menu matches the classification, the safe call yields null and this still
            // reports success with a null payload, so callers must handle null as a normal result
            // rather than an error.
            val result = menuDriveDao.getMenuByClassificationId(value)?.milkTypes
            responseHandler.handleSuccess(result)
        } catch (e: Exception) {
            responseHandler.handleException(e)
        }
    }

    /**
     * Same contract as the recipe type lookup: the ids go to the DAO unchanged, and any failure in
     * query or mapping goes to handleException.
     */
    override suspend fun getPresentationsByIds(values: List<Int>): DataResult<List<Presentation>> {
        return try {
            val result = presentationDao.getPresentationsByIds(values).map { it.toDomain() }
            responseHandler.handleSuccess(result)
        } catch (e: Exception) {
            responseHandler.handleException(e)
        }
    }

    override suspend fun getFlavorsByIds(values: List<Int>): DataResult<List<Flavor>> {
        return try {
            val result = flavorDao.getFlavorsByIds(values).map { it.toDomain() }
            responseHandler.handleSuccess(result)
        } catch (e: Exception) {
            responseHandler.handleException(e)
        }
    }

    override suspend fun getMilksByIds(values: List<Int>): DataResult<List<Milk>> {
        return try {
            val result = milkDao.getMilksByIds(values).map { it.toDomain() }
            responseHandler.handleSuccess(result)
        } catch (e: Exception) {
            responseHandler.handleException(e)
        }
    }

    override suspend fun getGrainByIds(values: List<Int>): DataResult<List<Grain>> {
        return try {
            val result = grainDao.getGrainByIds(values).map { it.toDomain() }
            responseHandler.handleSuccess(result)
        } catch (e: Exception) {
            responseHandler.handleException(e)
        }
    }

}
