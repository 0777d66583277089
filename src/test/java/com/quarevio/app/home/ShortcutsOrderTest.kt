/*
 * Tests the shortcut-edit view model without any UI. The NetworkModule providers build the API
 * client, which sends the token stored in the preferences, and HomeRepositoryImpl and
 * ShorcutsViewModel run against a Backend started when the test instance is made. A moved row is
 * saved to the store. A second view model over the same repository then shows the saved order with
 * the automatic switch off, and the id order with it on. waitFor runs the main looper so that the
 * view models' loads finish between checks.
 */
package com.quarevio.app.home

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.quarevio.app.SuperApp
import com.quarevio.app.core.network.api.ResponseHandler
import com.quarevio.app.core.utils.preferences.PreferencesManager
import com.quarevio.app.core.utils.preferences.QuarevioPreferences
import com.quarevio.app.data.di.NetworkModule
import com.quarevio.app.data.home.HomeRepositoryImpl
import com.quarevio.app.data.local.dao.VenueDriveDao
import com.quarevio.app.ui.home_nav.ShorcutsViewModel
import com.quarevio.app.ui.home_nav.ShortcutsEvent
import com.quarevio.backend.Backend
import org.burnoutcrew.reorderable.ItemPosition
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.lang.reflect.Proxy

/** Edit shortcuts through its view model against the backend stand-in: a moved row is saved, the switch reloads. */
@RunWith(AndroidJUnit4::class)
@Config(sdk = [35], application = Application::class)
class ShortcutsOrderTest {
    /**
     * Started in the initializer, so the server is up before the test body builds its Retrofit
     * client; tearDown shuts it down.
     */
    private val backend = Backend().start()

    @After
    fun tearDown() = backend.shutdown()

    /**
     * Idles the main looper and checks up to 250 times with 20 ms sleeps, about 5 s plus the
     * idling. It then asserts the condition once more, so a timeout fails with its message.
     */
    private fun waitFor(condition: () -> Boolean) {
        repeat(250) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(20)
        }
        assertTrue("timed out", condition())
    }

    @Test
    fun movedShortcutIsSavedAndAutomaticSwitchReloadsTheOrder() {
        val prefs = QuarevioPreferences(PreferencesManager(ApplicationProvider.getApplicationContext<Application>()))
        // A user the store already holds; !! fails the test at once if that user is absent.
        val user = backend.store.findUser("ana@quarevio.example")!!
        prefs.headerAuthToken = backend.store.issueToken(user)
        val network = NetworkModule()
        val moshi = network.provideMoshi()
        // Builds the client through the app's own providers, in order: interceptor over prefs,
        // OkHttp, Retrofit, then the API.
        val api = network.provideLoginApi(
            network.provideRetrofitQuarevio(moshi, network.provideOkHttpClient(network.provideApiInterceptor(prefs)))
        )
        // A dynamic proxy whose every method throws, so any use of the DAO in these paths fails
        // the test and names the method.
        val dao = Proxy.newProxyInstance(VenueDriveDao::class.java.classLoader, arrayOf(VenueDriveDao::class.java)) { _, m, _ ->
            error("unexpected ${m.name}")
        } as VenueDriveDao
        val repository = HomeRepositoryImpl(api, prefs, dao, ResponseHandler(moshi))
        val vm = ShorcutsViewModel(repository, SuperApp())
        // Reads the shortcut ids in their current display order.
        val ids = { model: ShorcutsViewModel -> model.uiState.shorcutsList.map { it.shortcutId } }
        // The first load, with automatic order on, gives ids 1, 2, 3.
        waitFor { ids(vm) == listOf(1, 2, 3) }
        assertTrue(vm.uiState.isOrderAutomaticallyEnable)

        // Moves the row at index 0 (key 1) to index 2 (key 3), so [1, 2, 3] becomes [2, 3, 1] at
        // once, with no wait needed.
        vm.moveShortcuts(ItemPosition(0, 1), ItemPosition(2, 3))
        assertEquals(listOf(2, 3, 1), ids(vm))
        vm.onEvent(ShortcutsEvent.SaveChanges)
        waitFor { vm.uiState.isOrderSaved }
        // Saving stores the moved order in the store, while its automatic flag stays true.
        assertEquals(listOf(2, 3, 1), user.data["shortcutsOrder"])
        assertEquals(true, user.data["shortcutsAutomatic"])

        // Switched off, the screen opened again shows the saved order; switched on, the automatic one.
        vm.onEvent(ShortcutsEvent.OnOrderAutomaticallyChange(false))
        // A new view model loads again through the same repository, as reopening the screen would.
        val reopened = ShorcutsViewModel(repository, SuperApp())
        waitFor { ids(reopened) == listOf(2, 3, 1) }
        reopened.onEvent(ShortcutsEvent.OnOrderAutomaticallyChange(true))
        waitFor { ids(reopened) == listOf(1, 2, 3) }
        // Turning the switch back on also leaves the stored shortcuts-order preference true.
        assertTrue(prefs.getShortcutsOrder())
    }
}
