/*
 * Syncs the catalogs through MenuNavRepositoryImpl, built from NetworkModule's own providers
 * (Moshi, an OkHttp client with the API interceptor, Retrofit) and a fresh in-memory Room
 * database. The same preferences object, set to VENUE, goes to both the interceptor and the
 * repository. The test runs loadCatalogs twice. After the first run it reads the stored tables
 * back; after the second it counts the requests the Backend recorded, to see what the second run
 * fetched again.
 */
package com.quarevio.app.catalog

import android.app.Application
import android.content.Context
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.quarevio.app.core.utils.preferences.PreferencesManager
import com.quarevio.app.core.utils.preferences.QuarevioPreferences
import com.quarevio.app.data.cache.CacheReferenceRepository
import com.quarevio.app.data.di.NetworkModule
import com.quarevio.app.data.local.RoomApp
import com.quarevio.app.data.menu_nav.MenuNavRepositoryImpl
import com.quarevio.backend.Backend
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/**
 * The catalog sync (MenuNavRepository.loadCatalogs) against the backend stand-in: both catalog versions are
 * compared with the stored ones, the catalogs land in Room and are read back; an unchanged version reloads nothing.
 */
@RunWith(AndroidJUnit4::class)
@Config(sdk = [35], application = Application::class)
class CatalogSyncTest {
    private lateinit var backend: Backend
    private lateinit var db: RoomApp
    private lateinit var repository: MenuNavRepositoryImpl

    @Before
    fun setUp() {
        backend = Backend().start()
        val context = ApplicationProvider.getApplicationContext<Context>()
        db = Room.inMemoryDatabaseBuilder(context, RoomApp::class.java).allowMainThreadQueries().build()
        val network = NetworkModule()
        // driveId is set before prefs is handed on, so the interceptor and repository receive
        // preferences that already hold VENUE.
        val prefs = QuarevioPreferences(PreferencesManager(context)).apply { driveId = VENUE }
        val moshi = network.provideMoshi()
        val api = network.provideLoginApi(
            network.provideRetrofitQuarevio(moshi, network.provideOkHttpClient(network.provideApiInterceptor(prefs)))
        )
        // with(db) lets every DAO be named bare; the arguments are positional, so their order must
        // follow the constructor's.
        repository = with(db) {
            MenuNavRepositoryImpl(
                api, network.provideResponseHandler(moshi), prefs, versionAppDao, classificationDao, venueDriveDao,
                presentationDao, flavorDao, toppingDao, milkDao, recipeDao, recipeTypeDao, grainDao, venueStatusDao,
                menuDriveDao, priceListDriveDao, toppingPriceDriveDao, shoppingCartDao(), articleDao, grouperDao,
                modifierDao, modifierDetailDao, presentationV2Dao, menuDriveV2Dao, articleMenuDao, presentationMenuDao,
                modifierMenuDao, modifierDetailMenuDao, toppingMenuDao, toppingDetailDao, pricePresentationDao,
                priceExtraDao, shoppingCartItemDao, recommendedProductsDao, featureProductsDao,
                CacheReferenceRepository(cacheReferenceDao),
            )
        }
    }

    private companion object {
        /** The chosen venue (seed-catalog.json): the recipes are reloaded against its price list. */
        const val VENUE = 10
    }

    @After
    fun tearDown() {
        db.close()
        backend.shutdown()
    }

    /**
     * Counts recorded requests whose path ends with path, across both loadCatalogs calls, since
     * the request log is not reset between them.
     */
    private fun served(path: String) = backend.requests.count { it.path.endsWith(path) }

    @Test
    fun bothCatalogsAreStoredAndAnUnchangedVersionReloadsNothing() = runBlocking {
        repository.loadCatalogs()

        // The stored versions 3 and 2 are what the second call compares against.
        assertEquals(listOf(3L), db.versionAppDao.getVersionApp().map { it.version })
        assertEquals(listOf(2L), db.versionAppDao.getVersionAppV2().map { it.version })
        assertEquals(setOf("Americano", "Frappé"), db.classificationDao.getClassifications().map { it.nombre }.toSet())
        assertEquals(setOf("Centro", "Norte"), db.venueDriveDao.getVenueDrives().map { it.driveName }.toSet())
        assertEquals(listOf("Arábica", "Robusta"), db.grainDao.getGrains().map { it.description })
        assertEquals(listOf("Latte", "Pastel de chocolate"), db.articleDao.getAll().map { it.description })
        assertEquals(setOf(70L, 71L, 72L), db.grouperDao.getAll().map { it.grouperId }.toSet())

        // On the second sync, classifications and Article still total 1 request each while Version
        // totals 2, one per call. So the unchanged version numbers stopped the reload.
        repository.loadCatalogs()
        assertEquals(1, served("/nspv/v2/classifications"))
        assertEquals(1, served("/nspv/v1/Article"))
        assertEquals(2, served("/nspv/v1/Version"))
    }
}
