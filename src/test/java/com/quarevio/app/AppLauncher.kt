package com.quarevio.app

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.quarevio.backend.Backend
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import java.io.File
import kotlin.system.exitProcess

/**
 * Starts the app outside the test suite: starts the backend stand-in on 127.0.0.1 (which points the app at it),
 * boots SuperApp + MainActivity under Robolectric as on a first run and writes screenshots:
 *   mvn -B test-compile exec:exec@run     (target/app.png: what shows after the splash, the onboarding on a
 *                                          first run; target/app-2.png: after pressing its start button)
 * Not picked up by Surefire (the class name does not end in Test).
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class AppLauncher {
    private val backend = Backend()
    private val compose = createEmptyComposeRule()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(object : ExternalResource() {
        override fun before() { backend.start() }
        override fun after() { backend.shutdown() }
    }).around(compose)

    @Test
    fun launch() {
        val out = File(System.getProperty("app.screenshot", "target/app.png")).absoluteFile
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            val start = ApplicationProvider.getApplicationContext<SuperApp>().getString(R.string.btn_start)
            // The splash waits for the config and the session check, then shows the next screen.
            runCatching { compose.waitUntil(20_000) { compose.onAllNodesWithText(start).fetchSemanticsNodes().isNotEmpty() } }
            screenshot(scenario, out)
            if (compose.onAllNodesWithText(start).fetchSemanticsNodes().isNotEmpty()) {
                compose.onNodeWithText(start).performClick()
                val startSession = ApplicationProvider.getApplicationContext<SuperApp>().getString(R.string.login_entry_title)
                runCatching { compose.waitUntil(20_000) { compose.onAllNodesWithText(startSession).fetchSemanticsNodes().isNotEmpty() } }
                screenshot(scenario, File(out.parentFile, out.nameWithoutExtension + "-2.png"))
            }
        }
    }

    private fun screenshot(scenario: ActivityScenario<MainActivity>, file: File) {
        scenario.onActivity { activity ->
            val root = activity.window.decorView
            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            file.parentFile.mkdirs()
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("[app] ${activity.javaClass.simpleName} of ${activity.application.javaClass.simpleName}, " +
                "${root.width}x${root.height}; screenshot: $file")
        }
    }

    companion object {
        @JvmStatic
        fun main(args: Array<String>) {
            val result = JUnitCore.runClasses(AppLauncher::class.java)
            result.failures.forEach { println(it.trace) }
            exitProcess(if (result.wasSuccessful()) 0 else 1)
        }
    }
}
