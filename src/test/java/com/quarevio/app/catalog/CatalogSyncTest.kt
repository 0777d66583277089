package com.quarevio.app.catalog

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.quarevio.app.MainActivity
import com.quarevio.app.data.local.RoomApp
import com.quarevio.backend.Backend
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The start-up catalog sync (SuperApp → MenuNavRepository.loadCatalogs) against the backend stand-in: both catalog
 * versions are compared with the stored ones and the catalogs land in Room, where they are read back.
 */
@RunWith(AndroidJUnit4::class)
@Config(sdk = [35])
@LazyApplication(LazyApplication.LazyLoad.ON)
class CatalogSyncTest {
    private val backend = Backend()
    private val compose = createEmptyComposeRule()

    @get:Rule
    val rules: RuleChain = RuleChain
        .outerRule(object : ExternalResource() {
            override fun before() { backend.start() }
            override fun after() { backend.shutdown() }
        })
        .around(compose)

    private fun served(path: String) = backend.requests.count { it.path.endsWith(path) }

    @Test
    fun startUpStoresBothCatalogVersionsInRoom() {
        ActivityScenario.launch(MainActivity::class.java)
        val db = RoomApp.getInstance(ApplicationProvider.getApplicationContext())
        compose.waitUntil(20_000) { runBlocking { db.toppingDetailDao.getAll().isNotEmpty() } }

        runBlocking {
            assertEquals(listOf(3L), db.versionAppDao.getVersionApp().map { it.version })
            assertEquals(listOf(2L), db.versionAppDao.getVersionAppV2().map { it.version })
            assertEquals(setOf("Americano", "Frappé"), db.classificationDao.getClassifications().map { it.nombre }.toSet())
            assertEquals(setOf("Centro", "Norte"), db.venueDriveDao.getVenueDrives().map { it.driveName }.toSet())
            assertEquals(listOf("Arábica"), db.grainDao.getGrains().map { it.description })
            assertEquals(listOf("Latte"), db.articleDao.getAll().map { it.description })
            assertEquals(setOf(70L, 71L), db.grouperDao.getAll().map { it.grouperId }.toSet())
        }
        assertEquals(1, served("/nspv/v2/classifications"))
        assertEquals(1, served("/nspv/v1/Article"))
        db.close()
    }
}
