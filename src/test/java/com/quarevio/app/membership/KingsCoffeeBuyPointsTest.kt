/*
 * Tests the points-buying view model directly, without UI, wired to an in-process backend through
 * the app's own network module, so its requests go over HTTP carrying the issued token. setUp
 * starts a fresh backend, marks the first seeded user as subscribed, stores that user's token, and
 * builds the repository and view model by hand. tearDown shuts the backend down. Each test first
 * waits for the redeem info to load, then sends amount changes and checks the formatted text and
 * the numeric amount the state keeps.
 */
package com.quarevio.app.membership

import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.quarevio.app.core.utils.preferences.PreferencesManager
import com.quarevio.app.core.utils.preferences.QuarevioPreferences
import com.quarevio.app.data.di.NetworkModule
import com.quarevio.app.data.kings_of_coffee.KingsCoffeeRepositoryImpl
import com.quarevio.app.ui.kings_of_coffee.KingsCoffeeRedeemPointsViewModel
import com.quarevio.app.ui.kings_of_coffee.KingsCoffeeRedeemPointsViewModel.Action
import com.quarevio.app.ui.kings_of_coffee.KingsCoffeeRedeemPointsViewModel.UiState
import com.quarevio.backend.Backend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Buying Kings of Coffee points: the typed amount stays within the wallet, and the validated amount is what is bought. */
@RunWith(AndroidJUnit4::class)
@Config(sdk = [35], application = Application::class)
class KingsCoffeeBuyPointsTest {
    /**
     * lateinit because a new backend is started in setUp for every test.
     */
    private lateinit var backend: Backend
    private lateinit var vm: KingsCoffeeRedeemPointsViewModel

    @Before
    fun setUp() {
        backend = Backend().start()
        val user = backend.store.users.first()
        user.data["kings"] = true
        val context = ApplicationProvider.getApplicationContext<Context>()
        val prefs = QuarevioPreferences(PreferencesManager(context))
        // The token goes into the same preferences the API interceptor below is built from.
        prefs.headerAuthToken = backend.store.issueToken(user)
        val network = NetworkModule()
        val moshi = network.provideMoshi()
        // Mirrors the DI graph: one Moshi feeds both Retrofit and the response handler, and the
        // interceptor feeds OkHttp, which feeds Retrofit.
        val api = network.provideLoginApi(network.provideRetrofitQuarevio(moshi, network.provideOkHttpClient(network.provideApiInterceptor(prefs))))
        vm = KingsCoffeeRedeemPointsViewModel(KingsCoffeeRepositoryImpl(api, network.provideResponseHandler(moshi)), context)
    }

    @After
    fun tearDown() = backend.shutdown()

    /**
     * Polls the state within a 10 s deadline. Each round idles the main looper so coroutines
     * posted there resume, then sleeps 20 ms so backend responses can arrive. Returns the state
     * that satisfied the check.
     */
    private fun awaitState(check: (UiState) -> Boolean): UiState {
        val end = System.currentTimeMillis() + 10_000
        while (!check(vm.uiState.value)) {
            check(System.currentTimeMillis() < end) { "timed out in ${vm.uiState.value}" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return vm.uiState.value
    }

    @Test
    fun anAmountOverTheWalletIsRefusedAndTheValidatedOneIsBought() {
        // The seeded wallet holds 150.
        awaitState { it.data.redeemInfo != null }
        // With 150 in the wallet, "$1200" is over it and is dropped, so the state keeps the
        // earlier "$120" and 120.
        vm.onAction(Action.OnBuyAmountChange("$120"))
        vm.onAction(Action.OnBuyAmountChange("$1200"))
        assertEquals("$120", vm.uiState.value.data.pointsChangeBuyFormat.text)
        assertEquals(120L, vm.uiState.value.data.walletAmountBuy)

        // Accept is sent only after validateWalletInfo is set, because the validated amount is the
        // one bought.
        vm.onAction(Action.OnClickValitateWallet)
        awaitState { it.data.validateWalletInfo != null }
        vm.onAction(Action.OnClickAcceptReedemPoints)
        awaitState { it.dialog == UiState.Dialog.ShowSuccessDialog }

        val user = backend.store.users.first()
        // 150 − 120 leaves 30. These store entries hold Doubles, so the expected values are
        // Doubles too.
        assertEquals(30.0, user.data["wallet"])
        assertEquals(1200.0, user.data["kingsPoints"])
    }

    @Test
    fun deletingDownToAZeroClearsTheShownAmount() {
        awaitState { it.data.redeemInfo != null }
        vm.onAction(Action.OnBuyAmountChange("$50"))
        // the 5 deleted: "$0" is no amount, and the field shows none either
        vm.onAction(Action.OnBuyAmountChange("$0"))
        // A pair checks text and amount in one assertion: "$0" leaves just the "$" prefix and an
        // amount of 0.
        assertEquals("$" to 0L, vm.uiState.value.data.pointsChangeBuyFormat.text to vm.uiState.value.data.walletAmountBuy)
    }
}
