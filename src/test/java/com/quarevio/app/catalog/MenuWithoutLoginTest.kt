/*
 * Checks the menu reachable without logging in. Each test stores the app version before launch,
 * waits for start session, taps the menu button and opens the "Calientes" bundler. The first test
 * goes on to an article's detail, asserting which backend paths were requested and that an article
 * outside the bundler is absent. The second adds fifteen articles to that bundler and checks that
 * the green FAB appears only after the list is scrolled. Both share the backend lifecycle rule and
 * a 15 s wait on visible texts.
 */
package com.quarevio.app.catalog

import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToIndex
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.quarevio.app.MainActivity
import com.quarevio.app.R
import com.quarevio.app.SuperApp
import com.quarevio.app.core.utils.preferences.PreferencesManager
import com.quarevio.app.core.utils.preferences.QuarevioPreferences
import com.quarevio.backend.Backend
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
 * The menu without login from MainActivity against the backend stand-in: start session → bundlers → the
 * bundler's articles → an article's detail, each screen showing the names seeded in seed-catalog.json.
 */
@RunWith(AndroidJUnit4::class)
@Config(sdk = [35])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class MenuWithoutLoginTest {
    /**
     * The second test edits its store before launch, and the served helper reads its recorded
     * requests.
     */
    private val backend = Backend()
    /** Closed after the test: the test classes share one JVM, and an open activity keeps its screens running. */
    private var opened: ActivityScenario<MainActivity>? = null
    private val compose = createEmptyComposeRule()

    /**
     * The backend runs outside the Compose rule. It starts first and shuts down after the activity
     * has been closed.
     */
    @get:Rule
    val rules: RuleChain = RuleChain
        .outerRule(object : ExternalResource() {
            override fun before() { backend.start() }
            override fun after() { opened?.close(); backend.shutdown() }
        })
        .around(compose)

    private val context get() = ApplicationProvider.getApplicationContext<SuperApp>()

    /**
     * Polls until some node has exactly this text, and fails the test after 15 s.
     */
    private fun waitForText(text: String) = compose.waitUntil(15_000) {
        compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()
    }

    /**
     * True when any recorded request's path ends with the given suffix, so the part of the path
     * before it is ignored.
     */
    private fun served(path: String) = backend.requests.any { it.path.endsWith(path) }

    @Test
    fun bundlersThenArticlesThenArticleDetail() {
        // The onboarding was seen: the splash goes straight to start session.
        QuarevioPreferences(PreferencesManager(ApplicationProvider.getApplicationContext())).appVersion =
            context.getString(R.string.app_version)
        ActivityScenario.launch(MainActivity::class.java).also { opened = it }
        waitForText(context.getString(R.string.login_entry_title))

        // The menu button on start session opens the bundlers without any token stored.
        compose.onNodeWithText(context.getString(R.string.btn_menu)).performClick()
        waitForText("Calientes")
        assertTrue(compose.onAllNodesWithText("Frías").fetchSemanticsNodes().isNotEmpty())

        compose.onNodeWithText("Calientes").performClick()
        waitForText("Americano")
        // The articles were requested for bundler 1, the one just tapped.
        assertTrue(served("/nspv/v1/Menus/Unlogged/Articles/1"))
        // "Frappé" must be absent, so the screen shows only this bundler's articles rather than
        // the whole catalog.
        assertTrue(compose.onAllNodesWithText("Frappé").fetchSemanticsNodes().isEmpty())

        compose.onNodeWithText("Americano").performClick()
        waitForText("Café americano de grano arábica")
        // The detail comes from the classification endpoint with id 11, and it lists an option
        // named "Chico".
        assertTrue(served("/nspv/v1/Classifications/Super/11"))
        assertTrue(compose.onAllNodesWithText("Chico").fetchSemanticsNodes().isNotEmpty())
    }

    @Test
    fun aLongBundlerShowsTheFabOnlyAtItsEnd() {
        QuarevioPreferences(PreferencesManager(ApplicationProvider.getApplicationContext())).appVersion =
            context.getString(R.string.app_version)
        (1..15).forEach { backend.store.table("unloggedArticles") += mutableMapOf<String, Any?>("bundler" to 1, "IdArticle" to 100 + it,
            "Name" to "Extra $it", "Image" to "", "ImagePlaceholder" to "", "ImageBackground" to "", "Main" to false) }
        // Launch happens only after the fifteen rows (bundler 1, IdArticle 101 to 115) are in the
        // table, so the first articles request already returns them.
        ActivityScenario.launch(MainActivity::class.java).also { opened = it }
        waitForText(context.getString(R.string.login_entry_title))
        compose.onNodeWithText(context.getString(R.string.btn_menu)).performClick()
        waitForText("Calientes")
        compose.onNodeWithText("Calientes").performClick()
        waitForText("Americano")
        // the top of the list is on screen, its end is not: no FAB yet; scrolled to the end, it shows
        assertTrue(compose.onAllNodesWithText(context.getString(R.string.green_fab)).fetchSemanticsNodes().isEmpty())
        // onNode requires exactly one node with a scroll-to-index action, and fails the test if
        // there are none or several.
        compose.onNode(hasScrollToIndexAction()).performScrollToIndex(15)
        // The FAB text must appear once the scroll reaches index 15.
        waitForText(context.getString(R.string.green_fab))
    }
}
