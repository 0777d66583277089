package com.quarevio.app.start

import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.quarevio.app.MainActivity
import com.quarevio.app.R
import com.quarevio.app.SuperApp
import com.quarevio.app.core.utils.preferences.PreferencesManager
import com.quarevio.app.core.utils.preferences.QuarevioPreferences
import com.google.common.util.concurrent.MoreExecutors
import com.quarevio.app.core.network.api.Resource
import com.quarevio.app.data.di.NetworkModule
import com.quarevio.app.data.onboarding.OnboardingRepositoryImpl
import com.quarevio.backend.Backend
import com.quarevio.backend.Store
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.runBlocking
import okhttp3.Dispatcher
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The start from MainActivity against the backend stand-in. The application is created lazily, after the
 * stand-in is up, because Hilt reads the API base URL once when SuperApp is injected.
 */
@RunWith(AndroidJUnit4::class)
@Config(sdk = [35])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class StartTest {
    private val backend = Backend()
    /** Closed after the test: the test classes share one JVM, and an open activity keeps its screens running. */
    private var opened: ActivityScenario<MainActivity>? = null
    private val compose = createEmptyComposeRule()

    @get:Rule
    val rules: RuleChain = RuleChain
        .outerRule(object : ExternalResource() {
            override fun before() { backend.start() }
            override fun after() { opened?.close(); backend.shutdown() }
        })
        .around(compose)

    private val context get() = ApplicationProvider.getApplicationContext<SuperApp>()
    private fun launch() = ActivityScenario.launch(MainActivity::class.java).also { opened = it }
    private fun prefs() = QuarevioPreferences(PreferencesManager(ApplicationProvider.getApplicationContext()))

    private fun waitForText(text: String) = compose.waitUntil(15_000) {
        compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()
    }

    /** Paths only the home graph asks for (not the splash or the start-up sync). */

    private fun served(path: String) = backend.requests.any { it.path.endsWith(path) }

    @Test
    fun firstRunShowsOnboardingThenStartSession() {
        launch()
        waitForText("Pide desde tu auto")
        // The page's title and description show below its image (an image it cannot load takes no more than the rest).
        compose.onNodeWithText("Pide desde tu auto").assertIsDisplayed()
        compose.onNodeWithText("Elige tu sucursal y recoge sin bajarte.").assertIsDisplayed()
        assertTrue(served("/nspv/v2/Config/"))
        assertTrue(served("/nspv/v2/ValidateSession"))
        assertEquals(context.getString(R.string.app_version), prefs().appVersion)

        compose.onNodeWithText(context.getString(R.string.btn_start)).performClick()
        waitForText(context.getString(R.string.login_entry_title))
        assertTrue(compose.onAllNodesWithText("Pide desde tu auto").fetchSemanticsNodes().isEmpty())
        // SuperApp's start-up sync stored the catalog version (and the catalogs) in Room.
        compose.waitUntil(15_000) { runBlocking { context.roomApp.versionAppDao.getVersionApp() }.isNotEmpty() }
    }

    @Test
    fun aRefusedTokenIsDroppedAndASeenVersionGoesStraightToStartSession() {
        prefs().setUUID("device-1") // a device's ANDROID_ID (null under Robolectric): ValidateSession requires it
        prefs().headerAuthToken = "revoked"
        prefs().appVersion = context.getString(R.string.app_version)
        launch()
        waitForText(context.getString(R.string.login_entry_title))
        assertTrue(prefs().headerAuthToken.isNullOrEmpty())
        assertTrue(compose.onAllNodesWithText("Pide desde tu auto").fetchSemanticsNodes().isEmpty())
    }

    @Test
    fun aReplyThatComesBeforeTheCallSuspendsReadsAsItsResult() {
        // OkHttp runs the call on the calling thread, so the reply is in before Retrofit's await can suspend.
        val network = NetworkModule()
        val client = network.provideOkHttpClient(network.provideApiInterceptor(prefs())).newBuilder()
            .dispatcher(Dispatcher(MoreExecutors.newDirectExecutorService())).build()
        val api = network.provideLoginApi(network.provideRetrofitQuarevio(network.provideMoshi(), client))
        val onboarding = runBlocking { OnboardingRepositoryImpl(api, context.roomApp.onboardingDao, prefs()).getOnboarding().last() }
        assertEquals("Pide desde tu auto", (onboarding as Resource.Success).data.first().title)
    }
}
