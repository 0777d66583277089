/*
 * Checks ShoppingCartRepositoryImpl against a fresh in-memory Room database for each test, with a
 * Retrofit API aimed at a loopback address. Each test stores cart rows directly through
 * shoppingCartItemDao and then reads them back through the repository. The assertions therefore
 * cover what the repository builds from stored rows: presentation names, modifier and topping
 * lines, the replaced cart and the article count. setUp must run before any DAO or repository
 * call, and tearDown closes the database so nothing carries over to the next test.
 */
package com.quarevio.app.cart

import android.app.Application
import android.content.Context
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.quarevio.app.core.network.DataResult
import com.quarevio.app.core.network.api.ResponseHandler
import com.quarevio.app.core.utils.preferences.PreferencesManager
import com.quarevio.app.core.utils.preferences.QuarevioPreferences
import com.quarevio.app.data.local.RoomApp
import com.quarevio.app.data.menu_nav.entity.ModifierDetailEntity
import com.quarevio.app.data.network.QuarevioApi
import com.quarevio.app.data.shopping_cart.ShoppingCartRepositoryImpl
import com.quarevio.app.data.shopping_cart.entity.ShoppingCartItemEntity
import com.quarevio.app.domain.shopping_cart.model.ModifierDetailShoppingCart
import com.quarevio.app.domain.shopping_cart.model.ShoppingCartItem
import com.quarevio.app.domain.shopping_cart.model.ToppingShoppingCart
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/** The V2 cart's Room side: what the cart screen shows of the stored articles, and the validated cart written back. */
@RunWith(AndroidJUnit4::class)
@Config(sdk = [35], application = Application::class)
class ShoppingCartRepositoryTest {
    private lateinit var db: RoomApp
    private lateinit var repository: ShoppingCartRepositoryImpl

    @Before
    fun setUp() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        // Main-thread queries are allowed because the DAO calls run inside runBlocking on the test
        // thread.
        db = Room.inMemoryDatabaseBuilder(context, RoomApp::class.java).allowMainThreadQueries().build()
        val moshi = Moshi.Builder().addLast(KotlinJsonAdapterFactory()).build()
        // Retrofit needs a base URL ending in a slash before it can build the API.
        val api = Retrofit.Builder().baseUrl("http://127.0.0.1/")
            .addConverterFactory(MoshiConverterFactory.create(moshi)).build().create(QuarevioApi::class.java)
        repository = ShoppingCartRepositoryImpl(
            api, ResponseHandler(moshi), QuarevioPreferences(PreferencesManager(context)), db.recipeDao,
            db.shoppingCartDao(), db.shoppingCartItemDao, db.modifierDetailDao, db.toppingDetailDao,
        )
    }

    @After
    fun tearDown() = db.close()

    /**
     * One Latte row with modifier details 5 and 6 and two of topping 7; the total is 45.0 ×
     * quantity, so latte(3) stores 135.0.
     */
    private fun latte(quantity: Int) = ShoppingCartItemEntity(
        null, 10, "Latte", "", 1, "Latte", "", quantity, 45.0, 45.0 * quantity, false, null,
        listOf(ModifierDetailShoppingCart(5, null, null, 0.0), ModifierDetailShoppingCart(6, null, null, 0.0)),
        listOf(ToppingShoppingCart(7, null, null, 5.0, 2, 0.0)),
    )

    /**
     * Any result other than DataResult.Success fails the test here with a ClassCastException.
     */
    private suspend fun articles(): List<ShoppingCartItem> =
        (repository.getArticlesShoppingCart() as DataResult.Success).data

    @Test
    fun articlesShowTheirModifiersAndToppingQuantities() = runBlocking {
        // Details 5 and 6 match the ids in latte's modifier list, and the expected name takes
        // their descriptions from these rows.
        db.modifierDetailDao.insertAll(listOf(
            ModifierDetailEntity(5, null, 1, 1, "Tamaño grande", "Grande", null),
            ModifierDetailEntity(6, null, 2, 2, "Leche deslactosada", "Light", null),
        ))
        db.shoppingCartItemDao.insert(latte(2))

        val article = articles().single()
        assertEquals("Latte Grande Light", article.presentationName)
        assertEquals(listOf("Grande", "Light"), article.modifiersDetails?.map { it.operationDescription })
        // The topping detail table holds no name for topping 7, so only the quantity shows.
        assertEquals(listOf("2 "), article.toppingsOneRowList)
    }

    @Test
    fun theValidatedCartReplacesTheStoredOne() = runBlocking {
        db.shoppingCartItemDao.insert(latte(1))
        db.shoppingCartItemDao.insert(latte(3))
        // The validated copy asks for 4 lattes at 45.0 each, so 4 × 45.0 = 180.0.
        val validated = articles().first().copy(itemId = null, quantity = 4, totalPrice = 180.0)

        repository.updateItemsShoppingCart(listOf(validated))

        // Two rows went in and one was validated; single() passes only if the update replaced both
        // rows rather than adding to them.
        val stored = articles().single()
        assertEquals(4, stored.quantity)
        assertEquals(180.0, stored.totalPrice, 0.0)
        assertEquals(1, (repository.getShoppingCartCountV2() as DataResult.Success).data)
    }

    @Test
    fun theCartCountHoldsEveryArticle() = runBlocking {
        db.shoppingCartItemDao.insert(latte(1))
        // a combo's two articles share its id
        repeat(2) { db.shoppingCartItemDao.insert(latte(1).copy(isCombo = true, comboId = 5)) }

        // One plain row plus two combo rows sharing comboId 5 gives 3, so combo rows are counted
        // one by one, not once per combo.
        assertEquals(3, (repository.getShoppingCartCountV2() as DataResult.Success).data)
    }
}
