/*
 * Runs ShoppingCartViewModel over a ShoppingCartRepositoryImpl built on the app's own Room
 * database and preferences. Retrofit is aimed at the local Backend through the quarevio.api.url
 * system property. Tests push events through onEvent, set uiState directly where a screen would,
 * and read the outcome from uiState or fetchStateFlow.
 */
package com.quarevio.app.cart

import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.quarevio.app.R
import com.quarevio.app.SuperApp
import com.quarevio.app.core.network.api.ResponseHandler
import com.quarevio.app.data.network.QuarevioApi
import com.quarevio.app.data.shopping_cart.ShoppingCartRepositoryImpl
import com.quarevio.app.ui.base.BaseStateViewModel.FetchState
import com.quarevio.app.ui.shopping_cart.ShoppingCartViewModel
import com.quarevio.app.ui.shopping_cart.ShoppingCartViewModel.ShoppingCartEvent
import com.quarevio.backend.Backend
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/** Cart V1 rules checked by the view model before anything is sent: the note length and the order's checks. */
@RunWith(AndroidJUnit4::class)
@Config(sdk = [35])
@LazyApplication(LazyApplication.LazyLoad.ON)
class ShoppingCartRulesTest {
    private lateinit var backend: Backend
    private lateinit var app: SuperApp
    private lateinit var vm: ShoppingCartViewModel

    @Before
    fun setUp() {
        backend = Backend().start()
        app = ApplicationProvider.getApplicationContext()
        val moshi = Moshi.Builder().addLast(KotlinJsonAdapterFactory()).build()
        // The !! makes setUp fail at once when the system property is unset.
        val api = Retrofit.Builder().baseUrl(System.getProperty("quarevio.api.url")!!)
            .addConverterFactory(MoshiConverterFactory.create(moshi)).build().create(QuarevioApi::class.java)
        val db = app.roomApp
        val repository = ShoppingCartRepositoryImpl(
            api, ResponseHandler(moshi), app.quarevioPreferences, db.recipeDao,
            db.shoppingCartDao(), db.shoppingCartItemDao, db.modifierDetailDao, db.toppingDetailDao,
        )
        vm = ShoppingCartViewModel(repository, app.menuNavRepository, app.homeRepository, app.quarevioPreferences, app)
    }

    @After
    fun tearDown() = backend.shutdown()

    @Test
    fun aNoteOf255CharactersIsRefused() {
        vm.onEvent(ShoppingCartEvent.OnNoteChanged("a".repeat(254)))
        // The 254-character note is kept and the 255-character one leaves it unchanged, so 254 is
        // the longest note seen accepted.
        vm.onEvent(ShoppingCartEvent.OnNoteChanged("b".repeat(255)))
        assertEquals("a".repeat(254), vm.uiState.note)
    }

    @Test
    fun theOrderIsHeldForAMissingFloorAndForAPickupUnderFiveMinutesAhead() {
        // Home delivery with no floor chosen is enough for the send click to report the floor
        // error.
        vm.setUiState { it.copy(isHomeDeliveryEnable = true, selectedFloorLevel = null) }
        vm.onEvent(ShoppingCartEvent.OnSendOrderClick)
        assertEquals(FetchState.Error(app.getString(R.string.shoppingcar_validate_home_service_floor)), vm.fetchStateFlow.value)

        val inTwoMinutes = Calendar.getInstance().apply { add(Calendar.MINUTE, 2) }.time
        // The time is formatted as hours, minutes and marker in US form, e.g. 3:07 PM becomes
        // "03:07 PM". Two minutes ahead falls under the five-minute lead the test name gives, so
        // sending reports the schedule error.
        val arriveTime = SimpleDateFormat("hh:mm a", Locale.US).format(inTwoMinutes).uppercase(Locale.ROOT)
        vm.setUiState { it.copy(isHomeDeliveryEnable = false, isArriveTimeGPS = false, arriveTime = arriveTime) }
        vm.onEvent(ShoppingCartEvent.OnSendOrderClick)
        assertEquals(FetchState.Error(app.getString(R.string.shoppingcar_error_schedule_order)), vm.fetchStateFlow.value)
    }
}
