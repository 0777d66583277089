/*
 * Declares, without implementing, the menu-navigation data operations: catalog loading, menu and
 * article lookups, drink customization choices, cart inserts, favorites and subscription queries.
 * Every suspend method except loadCatalogs and the two local catalog-version getters returns a
 * DataResult, so callers must handle a wrapped result rather than a bare value. The customization
 * lookups form a narrowing chain: the id-returning variants add one prior choice per step (recipe
 * type, presentation, flavor, grain), ending at milks, so a caller needs each earlier selection
 * before it can query the next. Catalog getters cover whole tables, while the ...ByIds methods
 * take lists of ids.
 */
package com.quarevio.app.domain.menu_nav

import com.quarevio.app.core.network.DataResult
import com.quarevio.app.data.menu_nav.model.quarevio.SuscriptionRedeemAvailableRequestDTO
import com.quarevio.app.data.network.model.GeneralResponse
import com.quarevio.app.domain.menu_nav.model.ArticleMenu
import com.quarevio.app.domain.menu_nav.model.Classification
import com.quarevio.app.domain.menu_nav.model.Combo
import com.quarevio.app.domain.menu_nav.model.Favorite
import com.quarevio.app.domain.menu_nav.model.FeatureProducts
import com.quarevio.app.domain.menu_nav.model.Flavor
import com.quarevio.app.domain.menu_nav.model.Grain
import com.quarevio.app.domain.menu_nav.model.Grouper
import com.quarevio.app.domain.menu_nav.model.Menu
import com.quarevio.app.domain.menu_nav.model.MenuDrive
import com.quarevio.app.domain.menu_nav.model.MenuDriveV2
import com.quarevio.app.domain.menu_nav.model.Milk
import com.quarevio.app.domain.menu_nav.model.Modifier
import com.quarevio.app.domain.menu_nav.model.ModifierDetail
import com.quarevio.app.domain.menu_nav.model.OtherMenu
import com.quarevio.app.domain.menu_nav.model.Presentation
import com.quarevio.app.domain.menu_nav.model.PresentationV2
import com.quarevio.app.domain.menu_nav.model.PriceListDrive
import com.quarevio.app.domain.menu_nav.model.Recipe
import com.quarevio.app.domain.menu_nav.model.RecipeType
import com.quarevio.app.domain.menu_nav.model.RecommendedProducts
import com.quarevio.app.domain.menu_nav.model.ShoppingCart
import com.quarevio.app.domain.menu_nav.model.Topping
import com.quarevio.app.domain.menu_nav.model.ToppingDetail
import com.quarevio.app.domain.menu_nav.model.ToppingPriceDrive
import com.quarevio.app.domain.menu_nav.model.VenueDrive
import com.quarevio.app.domain.menu_nav.model.VenueStatus
import com.quarevio.app.domain.menu_nav.model.quarevio.SuscriptionPlanRecipes
import com.quarevio.app.domain.menu_nav.model.quarevio.SuscriptionRedeemAvailable
import com.quarevio.app.domain.menu_nav.model.combos.ComboDetail
import com.quarevio.app.domain.shopping_cart.model.ShoppingCartItem

interface MenuNavRepository {

    /*
    * Articles Functions
    */

    suspend fun getArticleById(articleId : Long): DataResult<ArticleMenu> 

    /*
    * Flavor Functions
    */

    suspend fun getFlavorsByClassificationIdMenuDriveRecipeId(value: Long): DataResult<List<Int>>

    /**
     * Both flavor lookups keyed by classification take a Long and return bare Int ids, so names or
     * details need a separate call such as getFlavorsByIds.
     */
    suspend fun getFlavorsByClassificationId(value: Long): DataResult<List<Int>>

    /**
     * Last step of the Recipe-returning chain: it takes every earlier selection and returns whole
     * Recipe rows rather than ids.
     */
    suspend fun getMilksByRecipeParams(
        id: Long,
        recipeId: Int,
        presentationId: Int,
        flavorId: Int,
        grainId: Int,
    ): DataResult<List<Recipe>>

    /**
     * One step before milks: it needs recipe, presentation and flavor but no grain yet.
     */
    suspend fun getGrainsByClassRecipePresentFlavor(  
        value: Long,
        recipeId: Int,
        presentationId: Int,
        flavorId: Int,
    ): DataResult<List<Recipe>>

    /**
     * Keyed by recipe type rather than recipe, like getFlavorsIds.
     */
    suspend fun getFlavorsByClassRecipePresentation(
        value: Long,
        recipeTypeId: Int,
        presentationId: Int,
    ): DataResult<List<Recipe>>

    /**
     * First id step after the classification: only a recipe id is needed.
     */
    suspend fun getPresentationIds(
        value: Long,
        recipeId: Int,
    ): DataResult<List<Int>>

    /**
     * The id-returning steps take the classification as Int, while the Recipe-returning ones take
     * Long, so a caller holding a Long must narrow it.
     */
    suspend fun getGrainsIds(
        value: Int,
        recipeId: Int,
        presentationIds: Int,
        flavorId: Int,
    ): DataResult<List<Int>>

    /**
     * Needs all four earlier selections: recipe, presentation, flavor and graindId.
     */
    suspend fun getMilksIds(
        value: Int,
        recipeId: Int,
        presentationIds: Int,
        flavorId: Int,
        graindId: Int,
    ): DataResult<List<Int>>

    suspend fun getFlavorsIds(
        value: Int,
        recipeTypeId: Int,
        presentationIds: Int,
    ): DataResult<List<Int>>

    /**
     * Gives the recipe-type ids that start the chain for a classification.
     */
    suspend fun getRecipeTypeByClassificationId(value: Long): DataResult<List<Int>>
    /**
     * Both extras lookups are keyed by the article and the chosen presentation together, each as
     * Long.
     */
    suspend fun getToppingsByPresentationId(articleId: Long, presentationId: Long): DataResult<List<ToppingDetail>>
    suspend fun getModifiersByPresentationId(articleId: Long, presentationId: Long): DataResult<List<Modifier>>

    /**
     * Takes the menu-side ShoppingCart model, while addShoppingCartItem takes the ShoppingCartItem
     * from the shopping_cart package; both report back as DataResult<String>.
     */
    suspend fun insertShoppingCartItem(shoppingCartItem: ShoppingCart): DataResult<String>

    /*
    * Shopping Cart Functions
    */

    suspend fun addShoppingCartItem(shoppingCartItem: ShoppingCartItem): DataResult<String>
    
    suspend fun getCurrencyMenu(): DataResult<String>

    /*
    * Catalogs
    */

    suspend fun getCatalogVersionApp(version: Int = 1): DataResult<Long>
    /**
     * Local versions return a bare Long, not a DataResult, so this call has no wrapped failure
     * path; only the remote version from getCatalogVersionApp needs unwrapping before the two are
     * compared.
     */
    suspend fun getCatalogVersionLocalApp(): Long
    suspend fun getCatalogVersionLocalAppV2(): Long
    suspend fun getCatalogArticles(): DataResult<List<ArticleMenu>>
    suspend fun getCatalogClassifications(): DataResult<List<Classification>>
    suspend fun getCatalogClassificationsByDrive(): DataResult<List<Classification>>
    suspend fun getCatalogGroupers(): DataResult<List<Grouper>>
    suspend fun getCatalogModifiers(): DataResult<List<Modifier>>
    suspend fun getCatalogModifiersDetails(): DataResult<List<ModifierDetail>>
    suspend fun getCatalogPresentations(): DataResult<List<PresentationV2>>
    suspend fun getCatalogToppingsDetails(): DataResult<List<ToppingDetail>>
    suspend fun getCatalogToppingsPrices(): DataResult<List<ToppingPriceDrive>>
    
    /**
     * Returns Unit, so the outcome of loading catalogs reaches the caller only through a thrown
     * exception, not through a DataResult.
     */
    suspend fun loadCatalogs()
    suspend fun getCatalogMenusDrives(): DataResult<List<MenuDrive>>
    suspend fun getInfoMenuByDrive(): DataResult<MenuDriveV2>

    suspend fun getCatalogPriceListDrives(): DataResult<List<PriceListDrive>>
    suspend fun getCatalogVenuesDrives(): DataResult<List<VenueDrive>>
    suspend fun getCatalogVenuesStatus(): DataResult<List<VenueStatus>>
    suspend fun getCatalogVenuesStatusById(): DataResult<VenueStatus>

    /**
     * The parameter is nullable yet defaults to 0L, so an omitted argument gives 0L, while null
     * can still be passed explicitly; an implementation sees null, zero and real ids as separate
     * cases. Kotlin forbids overrides from declaring their own default, so 0L holds for every
     * implementation.
     */
    suspend fun getMenu(grouperId: Long? = 0L): DataResult<Menu>

    suspend fun getToppings(): DataResult<List<Topping>>
    suspend fun getOtherMenu(): DataResult<List<OtherMenu>>
    suspend fun getClassificationsById(classificationId: Long): DataResult<Classification>
    suspend fun getComboDetail(comboId: Int): DataResult<ComboDetail>
    suspend fun getFlavors(): DataResult<List<Flavor>>
    suspend fun getPresentations(): DataResult<List<Presentation>>
    suspend fun getGrains(): DataResult<List<Grain>>
    suspend fun getMilks(): DataResult<List<Milk>>
    suspend fun getRecipes(): DataResult<List<Recipe>>
    suspend fun getRecipeTypes(): DataResult<List<RecipeType>>
    /**
     * Takes a list for each dimension, so several choices can be matched in one query; the
     * classification stays a single Long.
     */
    suspend fun getRecipesByIds(
        classificationId: Long,
        recipeTypeIds: List<Int>,
        presentation: List<Int>,
        milksIds: List<Int>,
        flavorIds: List<Int>,
        grainIds: List<Int>,
    ): DataResult<List<Recipe>>
    suspend fun getCombos(): DataResult<List<Combo>>

    suspend fun getRecipeTypeByClassification(value: Long): DataResult<List<Int>>

    /**
     * The by-ids lookups all take List<Int>, matching the Int ids returned by the chain methods.
     */
    suspend fun getToppingsByIds(values: List<Int>): DataResult<List<Topping>>
    suspend fun getFlavorsByIds(values: List<Int>): DataResult<List<Flavor>>
    suspend fun getPresentationsByIds(values: List<Int>): DataResult<List<Presentation>>
    suspend fun getRecipesByRecipeTypeIds(values: List<Int>): DataResult<List<RecipeType>>
    suspend fun getGrainByIds(values: List<Int>): DataResult<List<Grain>>
    suspend fun getMilksByIds(values: List<Int>): DataResult<List<Milk>>

    suspend fun getRecommendedProducts(): DataResult<List<RecommendedProducts>>
    suspend fun getFeatureProducts(): DataResult<List<FeatureProducts>>

    suspend fun getFavorites(): DataResult<List<Favorite>>
    /**
     * Unlike the list getters, a delete result is the generic GeneralResponse.
     */
    suspend fun deleteFavorites(favId: Int): DataResult<GeneralResponse>

    suspend fun getMilksByClassificationId(value: Long): DataResult<List<Int>>
    suspend fun getGrainsByClassificationId(value: Long): DataResult<List<Int>>
    suspend fun getPresentationsByArticleId(articleId: Long): DataResult<List<PresentationV2>>
    suspend fun getPresentationsByClassificationId(value: Long): DataResult<List<Int>>
    suspend fun getRecipeIds( classificationId: Long, recipeId: Int): DataResult<List<Int>>
    suspend fun getRecipesByClassificationIdAndRecipeTypeId( classificationId: Long, recipeTypeId: Int): DataResult<List<Recipe>>
    suspend fun getRecipePrice(recipeId: Int): DataResult<Double>
    /**
     * The signature does not tie the order or length of the returned prices to toppingIds, so a
     * caller pairing them by index relies on the implementation.
     */
    suspend fun getToppingPrices(toppingIds: List<Int>): DataResult<List<Double>>


    suspend fun getSuscriptionsPlanRecipes(planId: Int):DataResult<SuscriptionPlanRecipes>
    /**
     * Takes the request DTO from the data layer directly, unlike the other methods, which take
     * plain ids.
     */
    suspend fun getSuscriptionsRedeemAvailable(suscriptionRedeemAvailableRequestDTO: SuscriptionRedeemAvailableRequestDTO):DataResult<List<SuscriptionRedeemAvailable>>
}
