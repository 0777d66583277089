/*
 * Declares a Room database: its entity tables, one view, the schema version, a shared type
 * converter and an accessor for each DAO. Room implements the abstract members, so callers reach
 * DAOs only through an instance built by getInstance. That builder opens the file
 * quarevio_super_app_db and applies the one hand-written step from schema 33 to 34. For any other
 * version gap it rebuilds the schema from scratch. A change to the entity list needs a version
 * bump here, and it needs a matching Migration if stored rows are to survive.
 */
package com.quarevio.app.data.local

import android.content.Context
import androidx.room.Room
import androidx.room.Database
import androidx.room.TypeConverters
import com.quarevio.app.data.converter.IntTypeConverter
import com.quarevio.app.data.shopping_cart.entity.ShoppingProductsDatabaseView
import com.quarevio.app.data.login.entity.UserEntity
import com.quarevio.app.data.onboarding.entity.OnboardingDetailEntity
import com.quarevio.app.data.venues.entity.VenueEntity
import com.quarevio.app.data.card.entity.CardEntity
import com.quarevio.app.data.menu_nav.entity.ClassificationEntity
import com.quarevio.app.data.menu_nav.entity.MenuDriveEntity
import com.quarevio.app.data.menu_nav.entity.PriceListDriveEntity
import com.quarevio.app.data.menu_nav.entity.ToppingPriceDriveEntity
import com.quarevio.app.data.menu_nav.entity.VenueDriveEntity
import com.quarevio.app.data.menu_nav.entity.VenueStatusEntity
import com.quarevio.app.data.menu_nav.entity.VersionAppEntity
import com.quarevio.app.data.menu_nav.entity.MilkEntity
import com.quarevio.app.data.menu_nav.entity.PresentationEntity
import com.quarevio.app.data.menu_nav.entity.GrainEntity
import com.quarevio.app.data.menu_nav.entity.RecipeTypeEntity
import com.quarevio.app.data.menu_nav.entity.ToppingEntity
import com.quarevio.app.data.menu_nav.entity.FlavorEntity
import com.quarevio.app.data.menu_nav.entity.RecipeEntity
import com.quarevio.app.data.menu_nav.entity.ShoppingCartEntity
import com.quarevio.app.data.menu_nav.entity.ArticleEntity
import com.quarevio.app.data.menu_nav.entity.ModifierEntity
import com.quarevio.app.data.menu_nav.entity.ModifierDetailEntity
import com.quarevio.app.data.menu_nav.entity.GrouperEntity
import com.quarevio.app.data.menu_nav.entity.PresentationV2Entity
import com.quarevio.app.data.menu_nav.entity.MeasurementUnitsEntity
import com.quarevio.app.data.menu_nav.entity.MenuDriveV2Entity
import com.quarevio.app.data.menu_nav.entity.ArticleMenuEntity
import com.quarevio.app.data.menu_nav.entity.PresentationMenuEntity
import com.quarevio.app.data.menu_nav.entity.ModifierMenuEntity
import com.quarevio.app.data.menu_nav.entity.ModifierDetailMenuEntity
import com.quarevio.app.data.menu_nav.entity.ToppingMenuEntity
import com.quarevio.app.data.menu_nav.entity.ToppingDetailEntity
import com.quarevio.app.data.menu_nav.entity.PricePresentationEntity
import com.quarevio.app.data.menu_nav.entity.PriceExtraEntity
import com.quarevio.app.data.shopping_cart.entity.ShoppingCartItemEntity
import com.quarevio.app.data.menu_nav.entity.VersionAppEntityV2
import com.quarevio.app.data.menu_nav.entity.RecommendedProductEntity
import com.quarevio.app.data.menu_nav.entity.FeatureProductEntity
import com.quarevio.app.data.cache.entity.CacheReferenceEntity
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import com.quarevio.app.data.cache.CacheReferenceDao
import com.quarevio.app.data.local.dao.ArticleDao
import com.quarevio.app.data.local.dao.ArticleMenuDao
import com.quarevio.app.data.local.dao.CardDao
import com.quarevio.app.data.local.dao.ClassificationDao
import com.quarevio.app.data.local.dao.FeatureProductsDao
import com.quarevio.app.data.local.dao.FlavorDao
import com.quarevio.app.data.local.dao.GrainDao
import com.quarevio.app.data.local.dao.GrouperDao
import com.quarevio.app.data.local.dao.MeasurementUnitsDao
import com.quarevio.app.data.local.dao.MenuDriveDao
import com.quarevio.app.data.local.dao.MenuDriveV2Dao
import com.quarevio.app.data.local.dao.MilkDao
import com.quarevio.app.data.local.dao.ModifierDao
import com.quarevio.app.data.local.dao.ModifierDetailDao
import com.quarevio.app.data.local.dao.ModifierDetailMenuDao
import com.quarevio.app.data.local.dao.ModifierMenuDao
import com.quarevio.app.data.local.dao.OnboardingDao
import com.quarevio.app.data.local.dao.PresentationDao
import com.quarevio.app.data.local.dao.PresentationMenuDao
import com.quarevio.app.data.local.dao.PresentationV2Dao
import com.quarevio.app.data.local.dao.PriceExtraDao
import com.quarevio.app.data.local.dao.PriceListDriveDao
import com.quarevio.app.data.local.dao.PricePresentationDao
import com.quarevio.app.data.local.dao.RecipeDao
import com.quarevio.app.data.local.dao.RecipeTypeDao
import com.quarevio.app.data.local.dao.RecommendedProductsDao
import com.quarevio.app.data.local.dao.ShoppingCartDao
import com.quarevio.app.data.local.dao.ShoppingCartItemDao
import com.quarevio.app.data.local.dao.ToppingDao
import com.quarevio.app.data.local.dao.ToppingDetailDao
import com.quarevio.app.data.local.dao.ToppingMenuDao
import com.quarevio.app.data.local.dao.ToppingPriceDriveDao
import com.quarevio.app.data.local.dao.UserDao
import com.quarevio.app.data.local.dao.VenueDao
import com.quarevio.app.data.local.dao.VenueDriveDao
import com.quarevio.app.data.local.dao.VenueStatusDao
import com.quarevio.app.data.local.dao.VersionAppDao

/**
 * Every listed class becomes a table that Room creates and checks. Version 34 is compared with the
 * version stored in the database file on open, and a lower stored number starts the migration
 * search in getInstance. With exportSchema = false no schema file is written, so there is nothing
 * exported to check migrations against.
 */
@Database(
    entities = [
        UserEntity::class,
        OnboardingDetailEntity::class,
        VenueEntity::class,
        CardEntity::class,
        ClassificationEntity::class,
        MenuDriveEntity::class,
        PriceListDriveEntity::class,
        ToppingPriceDriveEntity::class,
        VenueDriveEntity::class,
        VenueStatusEntity::class,
        VersionAppEntity::class,
        MilkEntity::class,
        PresentationEntity::class,
        GrainEntity::class,
        RecipeTypeEntity::class,
        ToppingEntity::class,
        FlavorEntity::class,
        RecipeEntity::class,
        ShoppingCartEntity::class,
        ArticleEntity::class,
        ModifierEntity::class,
        ModifierDetailEntity::class,
        GrouperEntity::class,
        PresentationV2Entity::class,
        MeasurementUnitsEntity::class,
        MenuDriveV2Entity::class,
        ArticleMenuEntity::class,
        PresentationMenuEntity::class,
        ModifierMenuEntity::class,
        ModifierDetailMenuEntity::class,
        ToppingMenuEntity::class,
        ToppingDetailEntity::class,
        PricePresentationEntity::class,
        PriceExtraEntity::class,
        ShoppingCartItemEntity::class,
        VersionAppEntityV2::class,
        RecommendedProductEntity::class,
        FeatureProductEntity::class,
        CacheReferenceEntity::class
    ],
    views = [ShoppingProductsDatabaseView::class],
    version = 34,
    exportSchema = false
)
/**
 * Declared at database level, IntTypeConverter applies to every entity, view and DAO here. Any
 * field or query parameter of a type it converts goes through it without a per-entity annotation.
 */
@TypeConverters(IntTypeConverter::class)
abstract class RoomApp : RoomDatabase() {
    // Room supplies each DAO property and function below. They run on this database's connection,
    // so a DAO is usable only while the RoomApp that returned it is open.
    abstract val userDao: UserDao
    abstract val versionAppDao: VersionAppDao
    abstract val presentationDao: PresentationDao
    abstract val presentationMenuDao: PresentationMenuDao
    abstract val presentationV2Dao: PresentationV2Dao
    abstract val classificationDao: ClassificationDao
    abstract val toppingMenuDao: ToppingMenuDao
    abstract val toppingDetailDao: ToppingDetailDao
    abstract val toppingDao: ToppingDao
    abstract val flavorDao: FlavorDao
    abstract val milkDao: MilkDao
    abstract val grainDao: GrainDao
    abstract val priceExtraDao: PriceExtraDao
    abstract val measurementUnitsDao: MeasurementUnitsDao
    abstract val recipeTypeDao: RecipeTypeDao
    abstract val recipeDao: RecipeDao
    abstract val modifierMenuDao: ModifierMenuDao
    abstract val modifierDetailMenuDao: ModifierDetailMenuDao
    abstract val modifierDetailDao: ModifierDetailDao
    abstract val modifierDao: ModifierDao
    abstract val cardDao: CardDao
    abstract val menuDriveDao: MenuDriveDao
    abstract val menuDriveV2Dao: MenuDriveV2Dao
    abstract val toppingPriceDriveDao: ToppingPriceDriveDao
    abstract val priceListDriveDao: PriceListDriveDao
    abstract val pricePresentationDao: PricePresentationDao
    abstract val venueDriveDao: VenueDriveDao
    abstract val venueDao: VenueDao
    abstract val venueStatusDao: VenueStatusDao
    abstract val articleMenuDao: ArticleMenuDao
    abstract val articleDao: ArticleDao
    abstract val grouperDao: GrouperDao
    // Unlike its neighbours, the shopping cart DAO is declared as a function, so callers write
    // shoppingCartDao() instead of reading a property. Room accepts both forms.
    abstract fun shoppingCartDao(): ShoppingCartDao
    abstract val shoppingCartItemDao: ShoppingCartItemDao
    abstract val onboardingDao: OnboardingDao
    abstract val featureProductsDao: FeatureProductsDao
    abstract val recommendedProductsDao: RecommendedProductsDao
    // This DAO lives in the cache package rather than data.local.dao but is served the same way.
    // Its table, CacheReferenceEntity, is one of the three created by the 33 to 34 step.
    abstract val cacheReferenceDao: CacheReferenceDao

    companion object {
        /**
         * Each call runs the builder again and returns a new RoomApp, because the companion stores
         * no instance.
         */
        fun getInstance(context: Context): RoomApp {
            // With fallbackToDestructiveMigration, Room drops and recreates every table, deleting
            // all local rows, when it finds no migration path from the stored version to 34. The
            // only path given is 33 to 34, so a file at 33 keeps its data, while one at 32 has no
            // 32 to 33 step and is wiped. The step only adds the recommended, feature and cache
            // reference tables, and IF NOT EXISTS lets it run where one already exists. Room then
            // checks these tables against their entity classes, so the columns, types, nullability
            // and the lastUpdated default must match or opening fails.
            return Room
                .databaseBuilder(
                    context,
                    RoomApp::class.java,
                    "quarevio_super_app_db"
                )
                .fallbackToDestructiveMigration()
                .addMigrations(Migration(33, 34) { db ->
                    // Tabla para productos recomendados
                    db.execSQL("""CREATE TABLE IF NOT EXISTS `RecommendedProductEntity` (
                                `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, 
                                `classificationId` INTEGER, 
                                `imageUrl` TEXT 
                               )
                            """
                    )
                    // Tabla para productos destacados
                    db.execSQL("""CREATE TABLE IF NOT EXISTS `FeatureProductEntity` (
                                `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, 
                                `classificationId` INTEGER, 
                                `title` TEXT, 
                                `backgroundImageUrl` TEXT, 
                                `productImageUrl` TEXT 
                               )
                            """
                    )
                    // Tabla de referencias de caché
                    db.execSQL("""CREATE TABLE IF NOT EXISTS `CacheReferenceEntity` (
                                `dataKey` TEXT PRIMARY KEY NOT NULL, 
                                `lastUpdated` INTEGER NOT NULL DEFAULT 0,
                                `driveId` INTEGER
                               )
                            """
                    )
                })
                .build()
        }
    }
}
