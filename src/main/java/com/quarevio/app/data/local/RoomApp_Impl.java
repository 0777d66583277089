/*
 * Defines the app's concrete Room database. It creates, drops, validates and empties a fixed
 * SQLite schema of 39 tables and one view, and it builds one DAO object per DAO interface, lazily.
 * Room calls createOpenHelper first. Its delegate reports schema version 34, creates the schema on
 * a fresh file, checks the live schema against the expected TableInfo and ViewInfo after
 * migrations, and on each open turns on foreign keys and starts the invalidation tracker.
 * createInvalidationTracker tells that tracker which tables exist and which tables feed the view,
 * so view observers hear about writes to those tables. Table names, the view SQL and the identity
 * hash each appear in several methods and must be kept in step.
 */
package com.quarevio.app.data.local;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.room.util.ViewInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.quarevio.app.data.cache.CacheReferenceDao;
import com.quarevio.app.data.cache.CacheReferenceDao_Impl;
import com.quarevio.app.data.local.dao.ArticleDao;
import com.quarevio.app.data.local.dao.ArticleDao_Impl;
import com.quarevio.app.data.local.dao.ArticleMenuDao;
import com.quarevio.app.data.local.dao.ArticleMenuDao_Impl;
import com.quarevio.app.data.local.dao.CardDao;
import com.quarevio.app.data.local.dao.CardDao_Impl;
import com.quarevio.app.data.local.dao.ClassificationDao;
import com.quarevio.app.data.local.dao.ClassificationDao_Impl;
import com.quarevio.app.data.local.dao.FeatureProductsDao;
import com.quarevio.app.data.local.dao.FeatureProductsDao_Impl;
import com.quarevio.app.data.local.dao.FlavorDao;
import com.quarevio.app.data.local.dao.FlavorDao_Impl;
import com.quarevio.app.data.local.dao.GrainDao;
import com.quarevio.app.data.local.dao.GrainDao_Impl;
import com.quarevio.app.data.local.dao.GrouperDao;
import com.quarevio.app.data.local.dao.GrouperDao_Impl;
import com.quarevio.app.data.local.dao.MeasurementUnitsDao;
import com.quarevio.app.data.local.dao.MeasurementUnitsDao_Impl;
import com.quarevio.app.data.local.dao.MenuDriveDao;
import com.quarevio.app.data.local.dao.MenuDriveDao_Impl;
import com.quarevio.app.data.local.dao.MenuDriveV2Dao;
import com.quarevio.app.data.local.dao.MenuDriveV2Dao_Impl;
import com.quarevio.app.data.local.dao.MilkDao;
import com.quarevio.app.data.local.dao.MilkDao_Impl;
import com.quarevio.app.data.local.dao.ModifierDao;
import com.quarevio.app.data.local.dao.ModifierDao_Impl;
import com.quarevio.app.data.local.dao.ModifierDetailDao;
import com.quarevio.app.data.local.dao.ModifierDetailDao_Impl;
import com.quarevio.app.data.local.dao.ModifierDetailMenuDao;
import com.quarevio.app.data.local.dao.ModifierDetailMenuDao_Impl;
import com.quarevio.app.data.local.dao.ModifierMenuDao;
import com.quarevio.app.data.local.dao.ModifierMenuDao_Impl;
import com.quarevio.app.data.local.dao.OnboardingDao;
import com.quarevio.app.data.local.dao.OnboardingDao_Impl;
import com.quarevio.app.data.local.dao.PresentationDao;
import com.quarevio.app.data.local.dao.PresentationDao_Impl;
import com.quarevio.app.data.local.dao.PresentationMenuDao;
import com.quarevio.app.data.local.dao.PresentationMenuDao_Impl;
import com.quarevio.app.data.local.dao.PresentationV2Dao;
import com.quarevio.app.data.local.dao.PresentationV2Dao_Impl;
import com.quarevio.app.data.local.dao.PriceExtraDao;
import com.quarevio.app.data.local.dao.PriceExtraDao_Impl;
import com.quarevio.app.data.local.dao.PriceListDriveDao;
import com.quarevio.app.data.local.dao.PriceListDriveDao_Impl;
import com.quarevio.app.data.local.dao.PricePresentationDao;
import com.quarevio.app.data.local.dao.PricePresentationDao_Impl;
import com.quarevio.app.data.local.dao.RecipeDao;
import com.quarevio.app.data.local.dao.RecipeDao_Impl;
import com.quarevio.app.data.local.dao.RecipeTypeDao;
import com.quarevio.app.data.local.dao.RecipeTypeDao_Impl;
import com.quarevio.app.data.local.dao.RecommendedProductsDao;
import com.quarevio.app.data.local.dao.RecommendedProductsDao_Impl;
import com.quarevio.app.data.local.dao.ShoppingCartDao;
import com.quarevio.app.data.local.dao.ShoppingCartDao_Impl;
import com.quarevio.app.data.local.dao.ShoppingCartItemDao;
import com.quarevio.app.data.local.dao.ShoppingCartItemDao_Impl;
import com.quarevio.app.data.local.dao.ToppingDao;
import com.quarevio.app.data.local.dao.ToppingDao_Impl;
import com.quarevio.app.data.local.dao.ToppingDetailDao;
import com.quarevio.app.data.local.dao.ToppingDetailDao_Impl;
import com.quarevio.app.data.local.dao.ToppingMenuDao;
import com.quarevio.app.data.local.dao.ToppingMenuDao_Impl;
import com.quarevio.app.data.local.dao.ToppingPriceDriveDao;
import com.quarevio.app.data.local.dao.ToppingPriceDriveDao_Impl;
import com.quarevio.app.data.local.dao.UserDao;
import com.quarevio.app.data.local.dao.UserDao_Impl;
import com.quarevio.app.data.local.dao.VenueDao;
import com.quarevio.app.data.local.dao.VenueDao_Impl;
import com.quarevio.app.data.local.dao.VenueDriveDao;
import com.quarevio.app.data.local.dao.VenueDriveDao_Impl;
import com.quarevio.app.data.local.dao.VenueStatusDao;
import com.quarevio.app.data.local.dao.VenueStatusDao_Impl;
import com.quarevio.app.data.local.dao.VersionAppDao;
import com.quarevio.app.data.local.dao.VersionAppDao_Impl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Unchecked and deprecation warnings are silenced for the whole class. The abstract RoomApp
 * declares the DAO accessors that the getters below override. Each getter passes this database
 * instance to its DAO constructor.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class RoomApp_Impl extends RoomApp {
  // Holds the cached DAO; it stays null until getUserDao first runs. Because the field is
  // volatile, the getter's unlocked null check sees either null or a fully built object, never a
  // half-built one. Every other DAO field below works the same way with its own getter.
  private volatile UserDao _userDao;

  private volatile OnboardingDao _onboardingDao;

  private volatile VenueDao _venueDao;

  private volatile CardDao _cardDao;

  private volatile ClassificationDao _classificationDao;

  private volatile MenuDriveDao _menuDriveDao;

  private volatile PriceListDriveDao _priceListDriveDao;

  private volatile ToppingPriceDriveDao _toppingPriceDriveDao;

  private volatile VenueDriveDao _venueDriveDao;

  private volatile VenueStatusDao _venueStatusDao;

  private volatile VersionAppDao _versionAppDao;

  private volatile FlavorDao _flavorDao;

  private volatile GrainDao _grainDao;

  private volatile MilkDao _milkDao;

  private volatile RecipeDao _recipeDao;

  private volatile RecipeTypeDao _recipeTypeDao;

  private volatile PresentationDao _presentationDao;

  private volatile ToppingDao _toppingDao;

  // Backs shoppingCartDao(). It is the one accessor here without a get prefix, so callers must use
  // that exact name.
  private volatile ShoppingCartDao _shoppingCartDao;

  private volatile ArticleDao _articleDao;

  private volatile ModifierDao _modifierDao;

  private volatile GrouperDao _grouperDao;

  private volatile ModifierDetailDao _modifierDetailDao;

  private volatile PresentationV2Dao _presentationV2Dao;

  private volatile MeasurementUnitsDao _measurementUnitsDao;

  private volatile MenuDriveV2Dao _menuDriveV2Dao;

  private volatile ArticleMenuDao _articleMenuDao;

  private volatile PresentationMenuDao _presentationMenuDao;

  private volatile ModifierMenuDao _modifierMenuDao;

  private volatile ModifierDetailMenuDao _modifierDetailMenuDao;

  private volatile ToppingMenuDao _toppingMenuDao;

  private volatile ToppingDetailDao _toppingDetailDao;

  private volatile PricePresentationDao _pricePresentationDao;

  private volatile PriceExtraDao _priceExtraDao;

  private volatile ShoppingCartItemDao _shoppingCartItemDao;

  private volatile RecommendedProductsDao _recommendedProductsDao;

  private volatile FeatureProductsDao _featureProductsDao;

  // CacheReferenceDao comes from the cache package rather than local.dao, but it is created and
  // cached exactly like the other DAOs.
  private volatile CacheReferenceDao _cacheReferenceDao;

  // Builds the SQLite open helper that Room uses for this database. A RoomOpenHelper callback
  // wraps the anonymous delegate together with the schema version and two hash strings. When the
  // file is opened, Room compares the first hash with the identity_hash stored in
  // room_master_table to confirm the file matches this schema. Creation, upgrades and validation
  // are then routed through the delegate methods below.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // The 34 passed to Delegate is the schema version and is compared with the version recorded in
    // the file. When the stored version differs, the helper takes the migration path. That path
    // ends either in onValidateSchema or, if no migration path exists and destructive fallback is
    // allowed, in dropAllTables followed by createAllTables.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(34) {
      // Runs when the database file is first created, and again after dropAllTables on the
      // destructive path. Every table statement uses IF NOT EXISTS, so a table already present is
      // skipped. The CREATE VIEW statement has no such guard, so the view must be absent when this
      // runs. The last two statements stamp room_master_table with the identity hash that
      // RoomOpenHelper also receives.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // An INTEGER PRIMARY KEY AUTOINCREMENT column without NOT NULL, like id here, is described
        // to TableInfo with notNull false. If id is NULL on insert, SQLite assigns a value larger
        // than any id the table has ever used, including ids of deleted rows.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `UserEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `name` TEXT NOT NULL, `last_name` TEXT NOT NULL, `age` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `OnboardingDetailEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `description` TEXT NOT NULL, `image` TEXT NOT NULL, `onboardingDetailId` INTEGER NOT NULL, `title` TEXT NOT NULL)");
        // Every VenueEntity column is NOT NULL except LocationGuid, and DriveId is the key without
        // AUTOINCREMENT. The 29 columns here correspond one to one with the 29 entries checked in
        // onValidateSchema, so adding or renaming one means changing both places.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `VenueEntity` (`DriveId` INTEGER NOT NULL, `Available` INTEGER NOT NULL, `ButtonApp` INTEGER NOT NULL, `City` TEXT NOT NULL, `CloseAt` TEXT NOT NULL, `CodigoMoneda` TEXT NOT NULL, `DriveName` TEXT NOT NULL, `FourSquareId` TEXT NOT NULL, `HomeService` INTEGER NOT NULL, `IdPais` INTEGER NOT NULL, `LaneApp` INTEGER NOT NULL, `Latitude` REAL NOT NULL, `Longitude` REAL NOT NULL, `MondayToFriday` TEXT NOT NULL, `PerimeterDistanceMeters` REAL NOT NULL, `PlanQuarevio` INTEGER NOT NULL, `Private` INTEGER NOT NULL, `SalesOnline` INTEGER NOT NULL, `Saturday` TEXT NOT NULL, `ShareLocation` INTEGER NOT NULL, `State` TEXT NOT NULL, `Sunday` TEXT NOT NULL, `VenueAddress` TEXT NOT NULL, `VenueIcon` TEXT NOT NULL, `VenueImage` TEXT NOT NULL, `VenueType` REAL NOT NULL, `Voicebot` INTEGER NOT NULL, `Restructure` INTEGER NOT NULL, `LocationGuid` TEXT, PRIMARY KEY(`DriveId`))");
        // Unlike id in UserEntity, cardId is declared NOT NULL beside AUTOINCREMENT, so validation
        // expects notNull true for it. Adding or removing NOT NULL here without the matching
        // change in onValidateSchema makes validation fail.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `CardEntity` (`cardId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `cardNumber` TEXT NOT NULL, `ExpireDate` TEXT NOT NULL, `holder` TEXT NOT NULL, `CVC` TEXT NOT NULL, `brand` TEXT NOT NULL, `isSelected` INTEGER NOT NULL)");
        // Every column besides the autoincrement id is nullable. clasificacionId carries no
        // uniqueness constraint, so several rows may share a value. The view LEFT JOINs recipes to
        // this table on that column.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ClassificationEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `clasificacionId` INTEGER, `descriptionApp` TEXT, `destacado` INTEGER, `nombre` TEXT, `urlBackground` TEXT, `urlIcon` TEXT, `urlIconMenu` TEXT, `urlImagen` TEXT, `urlNutrimental` TEXT)");
        // The list-like columns (flavors, grainKinds and so on) are stored as plain TEXT. The key
        // classificationId is an INTEGER primary key without NOT NULL, so it aliases SQLite's
        // rowid, and a NULL on insert gets a fresh key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `MenuDriveEntity` (`classificationId` INTEGER, `flavors` TEXT, `grainKinds` TEXT, `milkTypes` TEXT, `presentations` TEXT, `recipeTypes` TEXT, `recipesIDs` TEXT, PRIMARY KEY(`classificationId`))");
        // Keyed by recipeId, so there is one price row per recipe. The key is a nullable INTEGER
        // primary key and therefore an alias for rowid.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `PriceListDriveEntity` (`recipeId` INTEGER, `price` REAL, PRIMARY KEY(`recipeId`))");
        // Holds one price per inventoryItemId. The view concatenates these prices into
        // toppingsName by matching ArticuloInventarioId.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ToppingPriceDriveEntity` (`inventoryItemId` INTEGER, `price` REAL, PRIMARY KEY(`inventoryItemId`))");
        // Repeats the venue fields in lower camel case, all nullable except restructure. It has
        // two more columns than VenueStatusEntity on the next line (restructure and locationId),
        // giving 29 columns against 27. The spelling privateh must match the validation map
        // exactly.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `VenueDriveEntity` (`driveId` INTEGER, `available` INTEGER, `buttonApp` INTEGER, `city` TEXT, `closeAt` TEXT, `codigoMoneda` TEXT, `driveName` TEXT, `fourSquareId` TEXT, `homeService` INTEGER, `idPais` INTEGER, `laneApp` INTEGER, `latitude` REAL, `longitude` REAL, `mondayToFriday` TEXT, `perimeterDistanceMeters` REAL, `planQuarevio` INTEGER, `privateh` INTEGER, `salesOnline` INTEGER, `saturday` TEXT, `shareLocation` INTEGER, `state` TEXT, `sunday` TEXT, `venueAddress` TEXT, `venueIcon` TEXT, `venueImage` TEXT, `venueType` REAL, `voicebot` INTEGER, `restructure` INTEGER NOT NULL, `locationId` TEXT, PRIMARY KEY(`driveId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `VenueStatusEntity` (`driveId` INTEGER, `available` INTEGER, `buttonApp` INTEGER, `city` TEXT, `closeAt` TEXT, `codigoMoneda` TEXT, `driveName` TEXT, `fourSquareId` TEXT, `homeService` INTEGER, `idPais` INTEGER, `laneApp` INTEGER, `latitude` REAL, `longitude` REAL, `mondayToFriday` TEXT, `perimeterDistanceMeters` REAL, `planQuarevio` INTEGER, `privateh` INTEGER, `salesOnline` INTEGER, `saturday` TEXT, `shareLocation` INTEGER, `state` TEXT, `sunday` TEXT, `venueAddress` TEXT, `venueIcon` TEXT, `venueImage` TEXT, `venueType` REAL, `voicebot` INTEGER, PRIMARY KEY(`driveId`))");
        // VersionAppEntity and VersionAppEntityV2, created further down, have identical columns.
        // They are still separate tables, each with its own AUTOINCREMENT sequence.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `VersionAppEntity` (`versionId` INTEGER PRIMARY KEY AUTOINCREMENT, `version` INTEGER)");
        // MilkEntity, PresentationEntity, GrainEntity and RecipeTypeEntity are integer-keyed
        // tables that RecipeEntity columns point to. Each is LEFT JOINed into the view, so a
        // recipe without a matching row still appears, with NULL names.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `MilkEntity` (`TipoLecheId` INTEGER, `Description` TEXT, `UrlImagen` TEXT, `Price` REAL, PRIMARY KEY(`TipoLecheId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `PresentationEntity` (`PresentacionId` INTEGER, `Nombre` TEXT, `UrlIcon` TEXT, `NombreDescriptivo` TEXT, `Capacidad` TEXT, `URLimagenCapacidad` TEXT, PRIMARY KEY(`PresentacionId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `GrainEntity` (`GrainKindId` INTEGER, `Description` TEXT, `UrlImage` TEXT, PRIMARY KEY(`GrainKindId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `RecipeTypeEntity` (`RecipeTypeId` INTEGER, `Description` TEXT, `UrlImage` TEXT, PRIMARY KEY(`RecipeTypeId`))");
        // The key is a separate autoincrement id, so the same (RecetaId, ArticuloInventarioId)
        // pair can occur in several rows. The view collapses such repeats with a GROUP BY subquery
        // before joining, so each pair contributes at most one row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ToppingEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `RecetaId` INTEGER, `ArticuloInventarioId` INTEGER, `Cantidad` INTEGER, `NombreCorto` TEXT, `CantidadMax` INTEGER)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `FlavorEntity` (`TipoSaborId` INTEGER, `Nombre` TEXT, `Description` TEXT, `UrlIcon` TEXT, `UrlImagen` TEXT, PRIMARY KEY(`TipoSaborId`))");
        // RecipeEntity is keyed by RecetaId even though RecipeModelId is the first column.
        // Validation records this with key position 1 on RecetaId and 0 on RecipeModelId. The view
        // joins cart rows and combo lookups through RecetaId.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `RecipeEntity` (`RecipeModelId` INTEGER, `RecetaId` INTEGER, `ClasificacionId` INTEGER, `PresentacionId` INTEGER, `MilkTypeId` INTEGER, `RecipeTypeId` INTEGER, `GrainKindId` INTEGER, `Descripcion` TEXT, `SaborId` INTEGER, `UrlImagen` TEXT, `DescripcionApp` TEXT, PRIMARY KEY(`RecetaId`))");
        // The view's GROUP BY sce.randomId merges cart rows that share a randomId into one view
        // row, and each merged row's topping adds one entry to toppingsName. For example, two rows
        // with the same randomId and different toppingId values show up as one view row with two
        // topping entries. itemId is NOT NULL with AUTOINCREMENT.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ShoppingCartEntity` (`itemId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `recipeId` INTEGER, `toppingId` INTEGER, `toppingQty` INTEGER, `recipeQty` INTEGER, `totalAmount` REAL, `randomId` TEXT, `comboId` INTEGER, `randomIdCombo` TEXT, `idrelComboReceta` INTEGER, `idRecipeCombo` INTEGER, `isFavorite` INTEGER, `isComboComplete` INTEGER)");
        // ArticleEntity through ArticleMenuEntity use INTEGER NOT NULL keys without AUTOINCREMENT.
        // Validation therefore expects notNull true at key position 1 for each of these key
        // columns.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ArticleEntity` (`articleId` INTEGER NOT NULL, `articleGuid` TEXT, `description` TEXT, `largeDescription` TEXT, `descriptionDetail` TEXT, `image` TEXT, `imageDetail` TEXT, `imageBackground` TEXT, `position` INTEGER, PRIMARY KEY(`articleId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ModifierEntity` (`modifierId` INTEGER NOT NULL, `modifierGuid` TEXT, `description` TEXT, `position` INTEGER, `priority` INTEGER, PRIMARY KEY(`modifierId`))");
        // modifierId is NOT NULL here but has no foreign key, so detail rows stay when a
        // ModifierEntity row is deleted. ModifierMenuEntity is the only table in this schema that
        // declares a foreign key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ModifierDetailEntity` (`modifierDetailId` INTEGER NOT NULL, `modifierDetailGuid` TEXT, `position` INTEGER, `modifierId` INTEGER NOT NULL, `description` TEXT, `operationDescription` TEXT, `image` TEXT, PRIMARY KEY(`modifierDetailId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `GrouperEntity` (`grouperId` INTEGER NOT NULL, `grouperGuid` TEXT, `description` TEXT, `image` TEXT, `imageBackground` TEXT, `grouperParent` INTEGER, `position` INTEGER, PRIMARY KEY(`grouperId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `PresentationV2Entity` (`presentationId` INTEGER NOT NULL, `presentationGuid` TEXT, `description` TEXT, `operationDescription` TEXT, `image` TEXT, `position` INTEGER, PRIMARY KEY(`presentationId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `MeasurementUnitsEntity` (`measurementUnitsId` INTEGER NOT NULL, `measurementUnitsGuid` TEXT, `name` TEXT, `description` TEXT, PRIMARY KEY(`measurementUnitsId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `MenuDriveV2Entity` (`id` INTEGER NOT NULL, `groupers` TEXT, `currency` TEXT, PRIMARY KEY(`id`))");
        // isRecipe is required and groupers is nullable TEXT. Because articleId is this table's
        // primary key, ArticleMenuEntity can serve as the parent of the foreign key declared on
        // the next line.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ArticleMenuEntity` (`articleId` INTEGER NOT NULL, `isRecipe` INTEGER NOT NULL, `groupers` TEXT, PRIMARY KEY(`articleId`))");
        // The composite key (presentationId, articleId) allows one row per pair. Inserting the
        // same pair again raises a constraint error under SQLite's default ABORT conflict
        // handling.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `PresentationMenuEntity` (`presentationId` INTEGER NOT NULL, `articleId` INTEGER NOT NULL, PRIMARY KEY(`presentationId`, `articleId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ModifierMenuEntity` (`articleId` INTEGER NOT NULL, `modifierId` INTEGER NOT NULL, PRIMARY KEY(`articleId`, `modifierId`), FOREIGN KEY(`articleId`) REFERENCES `ArticleMenuEntity`(`articleId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // The key order is modifierId, modifierDetailId, presentationId, articleId, which differs
        // from the column order. Validation mirrors this by giving the declared columns positions
        // 2, 1, 3 and 4. Reordering only one side makes validation fail.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ModifierDetailMenuEntity` (`modifierDetailId` INTEGER NOT NULL, `modifierId` INTEGER NOT NULL, `presentationId` INTEGER NOT NULL, `articleId` INTEGER NOT NULL, PRIMARY KEY(`modifierId`, `modifierDetailId`, `presentationId`, `articleId`))");
        // Has a three-part key, so the same presentationToppingId may appear under different
        // article and presentation pairs.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ToppingMenuEntity` (`articleId` INTEGER NOT NULL, `presentationId` INTEGER NOT NULL, `presentationToppingId` INTEGER NOT NULL, PRIMARY KEY(`articleId`, `presentationId`, `presentationToppingId`))");
        // The key is (presentationSizeId, presentationToppingId, modifierDetailId). maximum,
        // maximumFree and amount are REAL NOT NULL with no default, so every insert must give them
        // non-null values.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ToppingDetailEntity` (`presentationSizeId` INTEGER NOT NULL, `presentationToppingId` INTEGER NOT NULL, `modifierDetailId` INTEGER NOT NULL, `maximum` REAL NOT NULL, `maximumFree` REAL NOT NULL, `amount` REAL NOT NULL, `guid` TEXT, `position` INTEGER, PRIMARY KEY(`presentationSizeId`, `presentationToppingId`, `modifierDetailId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `PricePresentationEntity` (`presentationId` INTEGER NOT NULL, `price` REAL NOT NULL, PRIMARY KEY(`presentationId`))");
        // Keyed by a local autoincrement idLocal with no uniqueness on the other ids, so the same
        // (idPresentationTopping, idDetModifier) pair can be stored more than once. price is
        // required.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `PriceExtraEntity` (`idLocal` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `idPresentationTopping` INTEGER, `idDetModifier` INTEGER, `price` REAL NOT NULL)");
        // itemId is AUTOINCREMENT without NOT NULL, so validation expects notNull false for it.
        // articleId, presentationId, quantity, price, totalPrice and isCombo are NOT NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ShoppingCartItemEntity` (`itemId` INTEGER PRIMARY KEY AUTOINCREMENT, `articleId` INTEGER NOT NULL, `articleName` TEXT, `urlImage` TEXT, `presentationId` INTEGER NOT NULL, `presentationName` TEXT, `description` TEXT, `quantity` INTEGER NOT NULL, `price` REAL NOT NULL, `totalPrice` REAL NOT NULL, `isCombo` INTEGER NOT NULL, `comboId` INTEGER, `modifierDetail` TEXT, `toppings` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `VersionAppEntityV2` (`versionId` INTEGER PRIMARY KEY AUTOINCREMENT, `version` INTEGER)");
        // RecommendedProductEntity here and FeatureProductEntity next both use AUTOINCREMENT NOT
        // NULL ids. In both, classificationId is a nullable plain integer with no foreign key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `RecommendedProductEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `classificationId` INTEGER, `imageUrl` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `FeatureProductEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `classificationId` INTEGER, `title` TEXT, `backgroundImageUrl` TEXT, `productImageUrl` TEXT)");
        // The one table keyed by TEXT. dataKey is NOT NULL and unique, lastUpdated is a required
        // integer, and driveId may be NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `CacheReferenceEntity` (`dataKey` TEXT NOT NULL, `lastUpdated` INTEGER NOT NULL, `driveId` INTEGER, PRIMARY KEY(`dataKey`))");
        // Starts from RecipeEntity inner-joined to ShoppingCartEntity, so a cart row whose
        // recipeId matches no RecetaId never appears. Every other table is LEFT JOINed and gives
        // NULL columns when nothing matches. GROUP BY sce.randomId yields one row per randomId,
        // and columns outside GROUP_CONCAT take their values from one row of the group. comboName
        // and comboUrl are looked up by idRecipeCombo and are NULL when no recipe matches. This
        // text must equal the string checked in onValidateSchema exactly.
        _db.execSQL("CREATE VIEW `ShoppingProductsDatabaseView` AS SELECT re.*, ce.descriptionApp as classificationDescription,\n" +
                "ce.nombre as classificationName, ce.urlIcon as presentationIcon, \n" +
                "pe.Nombre as presentationName, pe.NombreDescriptivo as presentationDescriptiveName,\n" +
                "me.Description as milkDescription, rte.description as recipeTypeDescription,\n" +
                "sce.totalAmount as totalAmount, sce.recipeQty as recipeQty, sce.randomId as randomId,\n" +
                "sce.comboId as comboId, sce.randomIdCombo as randomIdCombo, sce.idrelComboReceta as idrelComboReceta,\n" +
                "sce.idRecipeCombo as idRecipeCombo, ge.Description as grainDescripton, fe.Nombre as flavorName, sce.isFavorite as isFavorite, (SELECT Descripcion FROM RecipeEntity WHERE RecetaId = sce.idRecipeCombo ) as comboName, (SELECT UrlImagen FROM RecipeEntity WHERE RecetaId = sce.idRecipeCombo ) as comboUrl, GROUP_CONCAT (te.NombreCorto || ':' || te.ArticuloInventarioId || ':' || tpde.price || ':' ||  sce.toppingQty) AS toppingsName\n" +
                "FROM RecipeEntity AS re\n" +
                "JOIN ShoppingCartEntity AS sce ON (sce.recipeId = re.RecetaId)\n" +
                "LEFT JOIN (Select * from ToppingEntity group by RecetaId, ArticuloInventarioId) AS te ON (te.ArticuloInventarioId = sce.toppingId AND te.RecetaId = sce.recipeId)\n" +
                "LEFT JOIN ToppingPriceDriveEntity AS tpde ON (tpde.inventoryItemId = te.ArticuloInventarioId AND te.RecetaId = sce.recipeId)\n" +
                "LEFT JOIN ClassificationEntity AS ce ON ce.clasificacionId = re.ClasificacionId\n" +
                "LEFT JOIN PresentationEntity AS pe ON pe.PresentacionId = re.PresentacionId\n" +
                "LEFT JOIN MilkEntity AS me ON me.TipoLecheId = re.MilkTypeId\n" +
                "LEFT JOIN RecipeTypeEntity AS rte ON rte.RecipeTypeId = re.RecipeTypeId\n" +
                "LEFT JOIN GrainEntity AS ge ON ge.GrainKindId = re.GrainKindId\n" +
                "LEFT JOIN FlavorEntity AS fe ON fe.TipoSaborId = re.SaborId\n" +
                "GROUP BY sce.randomId");
        // room_master_table is created alongside the app tables. Room reads its identity_hash on
        // later opens to tell whether the file was built from this schema.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single row under the fixed id, so running createAllTables
        // again overwrites the hash instead of adding a second row. The hash literal must equal
        // the first hash argument given to RoomOpenHelper.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '1be0f4b2f7a313e973624cedca2deb3b')");
      }

      // Runs on the destructive path. It drops all 39 tables and the view, losing their data, and
      // then calls each registered callback's onDestructiveMigration. room_master_table is left in
      // place. Room then calls createAllTables to rebuild the schema and rewrite the hash row.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Each DROP uses IF EXISTS, so a table absent from an older file does not stop the
        // remaining drops.
        _db.execSQL("DROP TABLE IF EXISTS `UserEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `OnboardingDetailEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `VenueEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `CardEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `ClassificationEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `MenuDriveEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `PriceListDriveEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `ToppingPriceDriveEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `VenueDriveEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `VenueStatusEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `VersionAppEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `MilkEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `PresentationEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `GrainEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `RecipeTypeEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `ToppingEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `FlavorEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `RecipeEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `ShoppingCartEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `ArticleEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `ModifierEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `ModifierDetailEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `GrouperEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `PresentationV2Entity`");
        _db.execSQL("DROP TABLE IF EXISTS `MeasurementUnitsEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `MenuDriveV2Entity`");
        // With foreign keys on, SQLite empties a table before dropping it. Dropping
        // ArticleMenuEntity therefore cascades into ModifierMenuEntity before that table's own
        // DROP two statements later.
        _db.execSQL("DROP TABLE IF EXISTS `ArticleMenuEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `PresentationMenuEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `ModifierMenuEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `ModifierDetailMenuEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `ToppingMenuEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `ToppingDetailEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `PricePresentationEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `PriceExtraEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `ShoppingCartItemEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `VersionAppEntityV2`");
        _db.execSQL("DROP TABLE IF EXISTS `RecommendedProductEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `FeatureProductEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `CacheReferenceEntity`");
        // The view is dropped after its source tables. SQLite allows dropping a table that a view
        // reads from, and IF EXISTS keeps a repeat call from failing.
        _db.execSQL("DROP VIEW IF EXISTS `ShoppingProductsDatabaseView`");
        // mCallbacks is copied to a local and may be null when no callbacks were registered. The
        // loop runs only after every DROP has succeeded, so a failing drop throws before any
        // callback is told.
        List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(_db);
          }
        }
      }

      // Runs after createAllTables on a new file. It forwards to each registered callback's
      // onCreate, so callbacks see the full schema.
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(_db);
          }
        }
      }

      // Runs each time the database is opened, after any creation or migration. mDatabase is
      // stored first so RoomDatabase has the live handle. Foreign keys are then enabled, and the
      // invalidation tracker is prepared on this connection before any callback code runs.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        mDatabase = _db;
        _db.execSQL("PRAGMA foreign_keys = ON");
        // Sets up the invalidation tracker on this database. Observers of any tracked table, or of
        // the view, depend on it.
        internalInitInvalidationTracker(_db);
        List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(_db);
          }
        }
      }

      // Called before migrations run. It removes FTS synchronisation triggers; no table in this
      // schema is an FTS table.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Called after migrations and a passing validation. It does nothing for this schema.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Compares the live schema with the expected one, table by table in creation order, then the
      // view. The first difference returns an invalid result whose message names the table, its
      // entity class, and the expected and found definitions; tables after it are not checked.
      // Room calls this after migrations, and an invalid result makes opening fail with an
      // exception.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Each TableInfo.Column takes the name, SQL type, notNull, key position, default value and
        // origin. Key position is 0 for a column outside the primary key and 1 to n for its place
        // in the key. The map's initial capacity equals the column count, 4 here.
        final HashMap<String, TableInfo.Column> _columnsUserEntity = new HashMap<String, TableInfo.Column>(4);
        // id is declared AUTOINCREMENT without NOT NULL in createAllTables, so notNull must be
        // false here. Writing true would make UserEntity fail validation.
        _columnsUserEntity.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserEntity.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserEntity.put("last_name", new TableInfo.Column("last_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserEntity.put("age", new TableInfo.Column("age", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The empty foreign-key and index sets mean the live table must have none either, because
        // TableInfo.equals compares those sets as well as the columns.
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUserEntity = new TableInfo("UserEntity", _columnsUserEntity, _foreignKeysUserEntity, _indicesUserEntity);
        // TableInfo.read describes the table as it actually exists in the file. A missing table
        // reads back with no columns and so fails the comparison below.
        final TableInfo _existingUserEntity = TableInfo.read(_db, "UserEntity");
        if (! _infoUserEntity.equals(_existingUserEntity)) {
          // The message names the entity class behind the table. Returning here means only the
          // first mismatch is reported.
          return new RoomOpenHelper.ValidationResult(false, "UserEntity(com.quarevio.app.data.login.entity.UserEntity).\n"
                  + " Expected:\n" + _infoUserEntity + "\n"
                  + " Found:\n" + _existingUserEntity);
        }
        // Five columns, all NOT NULL except the autoincrement id. onboardingDetailId is an
        // ordinary required integer, not the key.
        final HashMap<String, TableInfo.Column> _columnsOnboardingDetailEntity = new HashMap<String, TableInfo.Column>(5);
        _columnsOnboardingDetailEntity.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOnboardingDetailEntity.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOnboardingDetailEntity.put("image", new TableInfo.Column("image", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOnboardingDetailEntity.put("onboardingDetailId", new TableInfo.Column("onboardingDetailId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOnboardingDetailEntity.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOnboardingDetailEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOnboardingDetailEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOnboardingDetailEntity = new TableInfo("OnboardingDetailEntity", _columnsOnboardingDetailEntity, _foreignKeysOnboardingDetailEntity, _indicesOnboardingDetailEntity);
        final TableInfo _existingOnboardingDetailEntity = TableInfo.read(_db, "OnboardingDetailEntity");
        if (! _infoOnboardingDetailEntity.equals(_existingOnboardingDetailEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "OnboardingDetailEntity(com.quarevio.app.data.onboarding.entity.OnboardingDetailEntity).\n"
                  + " Expected:\n" + _infoOnboardingDetailEntity + "\n"
                  + " Found:\n" + _existingOnboardingDetailEntity);
        }
        // Has 29 entries matching the CREATE statement: DriveId at key position 1 with notNull
        // true, 27 more NOT NULL columns, and LocationGuid as the one nullable column.
        final HashMap<String, TableInfo.Column> _columnsVenueEntity = new HashMap<String, TableInfo.Column>(29);
        _columnsVenueEntity.put("DriveId", new TableInfo.Column("DriveId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVenueEntity.put("Available", new TableInfo.Column("Available", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVenueEntity.put("ButtonApp", new TableInfo.Column("ButtonApp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVenueEntity.put("City", new TableInfo.Column("City", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVenueEntity.put("CloseAt", new TableInfo.Column("CloseAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVenueEntity.put("CodigoMoneda", new TableInfo.Column("CodigoMoneda", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVenueEntity.put("DriveName", new TableInfo.Column("DriveName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVenueEntity.put("FourSquareId", new TableInfo.Column("FourSquareId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVenueEntity.put("HomeService", new TableInfo.Column("HomeService", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVenueEntity.put("IdPais", new TableInfo.Column("IdPais", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVenueEntity.put("LaneApp", new TableInfo.Column("LaneApp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVenueEntity.put("Latitude", new TableInfo.Column("Latitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVenueEntity.put("Longitude", new TableInfo.Column("Longitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVenueEntity.put("MondayToFriday", new TableInfo.Column("MondayToFriday", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVenueEntity.put("PerimeterDistanceMeters", new TableInfo.Column("PerimeterDistanceMeters", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVenueEntity.put("PlanQuarevio", new TableInfo.Column("PlanQuarevio", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVenueEntity.put("Private", new TableInfo.Column("Private", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVenueEntity.put("SalesOnline", new TableInfo.Column("SalesOnline", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVenueEntity.put("Saturday", new TableInfo.Column("Saturday", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVenueEntity.put("ShareLocation", new TableInfo.Column("ShareLocation", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVenueEntity.put("State", new TableInfo.Column("State", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVenueEntity.put("Sunday", new TableInfo.Column("Sunday", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVenueEntity.put("VenueAddress", new TableInfo.Column("VenueAddress", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVenueEntity.put("VenueIcon", new TableInfo.Column("VenueIcon", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVenueEntity.put("VenueImage", new TableInfo.Column("VenueImage", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVenueEntity.put("VenueType", new TableInfo.Column("VenueType", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVenueEntity.put("Voicebot", new TableInfo.Column("Voicebot", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVenueEntity.put("Restructure", new TableInfo.Column("Restructure", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // LocationGuid is the only column in this map with notNull false.
        _columnsVenueEntity.put("LocationGuid", new TableInfo.Column("LocationGuid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysVenueEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesVenueEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoVenueEntity = new TableInfo("VenueEntity", _columnsVenueEntity, _foreignKeysVenueEntity, _indicesVenueEntity);
        final TableInfo _existingVenueEntity = TableInfo.read(_db, "VenueEntity");
        if (! _infoVenueEntity.equals(_existingVenueEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "VenueEntity(com.quarevio.app.data.venues.entity.VenueEntity).\n"
                  + " Expected:\n" + _infoVenueEntity + "\n"
                  + " Found:\n" + _existingVenueEntity);
        }
        // cardId is notNull true because its CREATE statement writes NOT NULL beside
        // AUTOINCREMENT. Every other CardEntity column is NOT NULL as well.
        final HashMap<String, TableInfo.Column> _columnsCardEntity = new HashMap<String, TableInfo.Column>(7);
        _columnsCardEntity.put("cardId", new TableInfo.Column("cardId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCardEntity.put("cardNumber", new TableInfo.Column("cardNumber", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCardEntity.put("ExpireDate", new TableInfo.Column("ExpireDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCardEntity.put("holder", new TableInfo.Column("holder", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCardEntity.put("CVC", new TableInfo.Column("CVC", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCardEntity.put("brand", new TableInfo.Column("brand", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCardEntity.put("isSelected", new TableInfo.Column("isSelected", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCardEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCardEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCardEntity = new TableInfo("CardEntity", _columnsCardEntity, _foreignKeysCardEntity, _indicesCardEntity);
        final TableInfo _existingCardEntity = TableInfo.read(_db, "CardEntity");
        if (! _infoCardEntity.equals(_existingCardEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "CardEntity(com.quarevio.app.data.card.entity.CardEntity).\n"
                  + " Expected:\n" + _infoCardEntity + "\n"
                  + " Found:\n" + _existingCardEntity);
        }
        // All ten columns are nullable. The key is the autoincrement id, not clasificacionId, even
        // though clasificacionId is the column the view joins on.
        final HashMap<String, TableInfo.Column> _columnsClassificationEntity = new HashMap<String, TableInfo.Column>(10);
        _columnsClassificationEntity.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClassificationEntity.put("clasificacionId", new TableInfo.Column("clasificacionId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClassificationEntity.put("descriptionApp", new TableInfo.Column("descriptionApp", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClassificationEntity.put("destacado", new TableInfo.Column("destacado", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClassificationEntity.put("nombre", new TableInfo.Column("nombre", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClassificationEntity.put("urlBackground", new TableInfo.Column("urlBackground", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClassificationEntity.put("urlIcon", new TableInfo.Column("urlIcon", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClassificationEntity.put("urlIconMenu", new TableInfo.Column("urlIconMenu", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClassificationEntity.put("urlImagen", new TableInfo.Column("urlImagen", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClassificationEntity.put("urlNutrimental", new TableInfo.Column("urlNutrimental", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysClassificationEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesClassificationEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoClassificationEntity = new TableInfo("ClassificationEntity", _columnsClassificationEntity, _foreignKeysClassificationEntity, _indicesClassificationEntity);
        final TableInfo _existingClassificationEntity = TableInfo.read(_db, "ClassificationEntity");
        if (! _infoClassificationEntity.equals(_existingClassificationEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "ClassificationEntity(com.quarevio.app.data.menu_nav.entity.ClassificationEntity).\n"
                  + " Expected:\n" + _infoClassificationEntity + "\n"
                  + " Found:\n" + _existingClassificationEntity);
        }
        // classificationId is the key at position 1 but has notNull false, matching its CREATE
        // statement. The six list-like columns are nullable TEXT.
        final HashMap<String, TableInfo.Column> _columnsMenuDriveEntity = new HashMap<String, TableInfo.Column>(7);
        _columnsMenuDriveEntity.put("classificationId", new TableInfo.Column("classificationId", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMenuDriveEntity.put("flavors", new TableInfo.Column("flavors", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMenuDriveEntity.put("grainKinds", new TableInfo.Column("grainKinds", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMenuDriveEntity.put("milkTypes", new TableInfo.Column("milkTypes", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMenuDriveEntity.put("presentations", new TableInfo.Column("presentations", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMenuDriveEntity.put("recipeTypes", new TableInfo.Column("recipeTypes", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMenuDriveEntity.put("recipesIDs", new TableInfo.Column("recipesIDs", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMenuDriveEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMenuDriveEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMenuDriveEntity = new TableInfo("MenuDriveEntity", _columnsMenuDriveEntity, _foreignKeysMenuDriveEntity, _indicesMenuDriveEntity);
        final TableInfo _existingMenuDriveEntity = TableInfo.read(_db, "MenuDriveEntity");
        if (! _infoMenuDriveEntity.equals(_existingMenuDriveEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "MenuDriveEntity(com.quarevio.app.data.menu_nav.entity.MenuDriveEntity).\n"
                  + " Expected:\n" + _infoMenuDriveEntity + "\n"
                  + " Found:\n" + _existingMenuDriveEntity);
        }
        // Two nullable columns: recipeId is the key and price is a REAL.
        final HashMap<String, TableInfo.Column> _columnsPriceListDriveEntity = new HashMap<String, TableInfo.Column>(2);
        _columnsPriceListDriveEntity.put("recipeId", new TableInfo.Column("recipeId", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPriceListDriveEntity.put("price", new TableInfo.Column("price", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPriceListDriveEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPriceListDriveEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPriceListDriveEntity = new TableInfo("PriceListDriveEntity", _columnsPriceListDriveEntity, _foreignKeysPriceListDriveEntity, _indicesPriceListDriveEntity);
        final TableInfo _existingPriceListDriveEntity = TableInfo.read(_db, "PriceListDriveEntity");
        if (! _infoPriceListDriveEntity.equals(_existingPriceListDriveEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "PriceListDriveEntity(com.quarevio.app.data.menu_nav.entity.PriceListDriveEntity).\n"
                  + " Expected:\n" + _infoPriceListDriveEntity + "\n"
                  + " Found:\n" + _existingPriceListDriveEntity);
        }
        // inventoryItemId is the key, so each inventory item has at most one price row. The view
        // reads price from this table by ArticuloInventarioId.
        final HashMap<String, TableInfo.Column> _columnsToppingPriceDriveEntity = new HashMap<String, TableInfo.Column>(2);
        _columnsToppingPriceDriveEntity.put("inventoryItemId", new TableInfo.Column("inventoryItemId", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsToppingPriceDriveEntity.put("price", new TableInfo.Column("price", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysToppingPriceDriveEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesToppingPriceDriveEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoToppingPriceDriveEntity = new TableInfo("ToppingPriceDriveEntity", _columnsToppingPriceDriveEntity, _foreignKeysToppingPriceDriveEntity, _indicesToppingPriceDriveEntity);
        final TableInfo _existingToppingPriceDriveEntity = TableInfo.read(_db, "ToppingPriceDriveEntity");
        if (! _infoToppingPriceDriveEntity.equals(_existingToppingPriceDriveEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "ToppingPriceDriveEntity(com.quarevio.app.data.menu_nav.entity.ToppingPriceDriveEntity).\n"
                  + " Expected:\n" + _infoToppingPriceDriveEntity + "\n"
                  + " Found:\n" + _existingToppingPriceDriveEntity);
        }
        // Has 29 entries, and restructure is the only one with notNull true. locationId is the
        // other column that VenueStatusEntity's 27-entry map below lacks.
        final HashMap<String, TableInfo.Column> _columnsVenueDriveEntity = new HashMap<String, TableInfo.Column>(29);
        _columnsVenueDriveEntity.put("driveId", new TableInfo.Column("driveId", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVenueDriveEntity.put("available", new TableInfo.Column("available", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVenueDriveEntity.put("buttonApp", new TableInfo.Column("buttonApp", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVenueDriveEntity.put("city", new TableInfo.Column("city", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVenueDriveEntity.put("closeAt", new TableInfo.Column("closeAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVenueDriveEntity.put("codigoMoneda", new TableInfo.Column("codigoMoneda", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVenueDriveEntity.put("driveName", new TableInfo.Column("driveName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVenueDriveEntity.put("fourSquareId", new TableInfo.Column("fourSquareId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVenueDriveEntity.put("homeService", new TableInfo.Column("homeService", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVenueDriveEntity.put("idPais", new TableInfo.Column("idPais", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVenueDriveEntity.put("laneApp", new TableInfo.Column("laneApp", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVenueDriveEntity.put("latitude", new TableInfo.Column("latitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVenueDriveEntity.put("longitude", new TableInfo.Column("longitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVenueDriveEntity.put("mondayToFriday", new TableInfo.Column("mondayToFriday", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVenueDriveEntity.put("perimeterDistanceMeters", new TableInfo.Column("perimeterDistanceMeters", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVenueDriveEntity.put("planQuarevio", new TableInfo.Column("planQuarevio", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVenueDriveEntity.put("privateh", new TableInfo.Column("privateh", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVenueDriveEntity.put("salesOnline", new TableInfo.Column("salesOnline", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVenueDriveEntity.put("saturday", new TableInfo.Column("saturday", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVenueDriveEntity.put("shareLocation", new TableInfo.Column("shareLocation", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVenueDriveEntity.put("state", new TableInfo.Column("state", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVenueDriveEntity.put("sunday", new TableInfo.Column("sunday", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVenueDriveEntity.put("venueAddress", new TableInfo.Column("venueAddress", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVenueDriveEntity.put("venueIcon", new TableInfo.Column("venueIcon", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVenueDriveEntity.put("venueImage", new TableInfo.Column("venueImage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVenueDriveEntity.put("venueType", new TableInfo.Column("venueType", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVenueDriveEntity.put("voicebot", new TableInfo.Column("voicebot", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVenueDriveEntity.put("restructure", new TableInfo.Column("restructure", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVenueDriveEntity.put("locationId", new TableInfo.Column("locationId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysVenueDriveEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesVenueDriveEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoVenueDriveEntity = new TableInfo("VenueDriveEntity", _columnsVenueDriveEntity, _foreignKeysVenueDriveEntity, _indicesVenueDriveEntity);
        final TableInfo _existingVenueDriveEntity = TableInfo.read(_db, "VenueDriveEntity");
        if (! _infoVenueDriveEntity.equals(_existingVenueDriveEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "VenueDriveEntity(com.quarevio.app.data.menu_nav.entity.VenueDriveEntity).\n"
                  + " Expected:\n" + _infoVenueDriveEntity + "\n"
                  + " Found:\n" + _existingVenueDriveEntity);
        }
        // Has 27 entries, all notNull false including the key driveId. This table has neither
        // restructure nor locationId.
        final HashMap<String, TableInfo.Column> _columnsVenueStatusEntity = new HashMap<String, TableInfo.Column>(27);
        _columnsVenueStatusEntity.put("driveId", new TableInfo.Column("driveId", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVenueStatusEntity.put("available", new TableInfo.Column("available", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVenueStatusEntity.put("buttonApp", new TableInfo.Column("buttonApp", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVenueStatusEntity.put("city", new TableInfo.Column("city", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVenueStatusEntity.put("closeAt", new TableInfo.Column("closeAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVenueStatusEntity.put("codigoMoneda", new TableInfo.Column("codigoMoneda", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVenueStatusEntity.put("driveName", new TableInfo.Column("driveName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVenueStatusEntity.put("fourSquareId", new TableInfo.Column("fourSquareId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVenueStatusEntity.put("homeService", new TableInfo.Column("homeService", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVenueStatusEntity.put("idPais", new TableInfo.Column("idPais", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVenueStatusEntity.put("laneApp", new TableInfo.Column("laneApp", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVenueStatusEntity.put("latitude", new TableInfo.Column("latitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVenueStatusEntity.put("longitude", new TableInfo.Column("longitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVenueStatusEntity.put("mondayToFriday", new TableInfo.Column("mondayToFriday", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVenueStatusEntity.put("perimeterDistanceMeters", new TableInfo.Column("perimeterDistanceMeters", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVenueStatusEntity.put("planQuarevio", new TableInfo.Column("planQuarevio", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVenueStatusEntity.put("privateh", new TableInfo.Column("privateh", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVenueStatusEntity.put("salesOnline", new TableInfo.Column("salesOnline", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVenueStatusEntity.put("saturday", new TableInfo.Column("saturday", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVenueStatusEntity.put("shareLocation", new TableInfo.Column("shareLocation", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVenueStatusEntity.put("state", new TableInfo.Column("state", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVenueStatusEntity.put("sunday", new TableInfo.Column("sunday", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVenueStatusEntity.put("venueAddress", new TableInfo.Column("venueAddress", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVenueStatusEntity.put("venueIcon", new TableInfo.Column("venueIcon", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVenueStatusEntity.put("venueImage", new TableInfo.Column("venueImage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVenueStatusEntity.put("venueType", new TableInfo.Column("venueType", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVenueStatusEntity.put("voicebot", new TableInfo.Column("voicebot", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysVenueStatusEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesVenueStatusEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoVenueStatusEntity = new TableInfo("VenueStatusEntity", _columnsVenueStatusEntity, _foreignKeysVenueStatusEntity, _indicesVenueStatusEntity);
        final TableInfo _existingVenueStatusEntity = TableInfo.read(_db, "VenueStatusEntity");
        if (! _infoVenueStatusEntity.equals(_existingVenueStatusEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "VenueStatusEntity(com.quarevio.app.data.menu_nav.entity.VenueStatusEntity).\n"
                  + " Expected:\n" + _infoVenueStatusEntity + "\n"
                  + " Found:\n" + _existingVenueStatusEntity);
        }
        // The versionId key is autoincrement without NOT NULL, so notNull is false. The same
        // layout is checked again later for VersionAppEntityV2.
        final HashMap<String, TableInfo.Column> _columnsVersionAppEntity = new HashMap<String, TableInfo.Column>(2);
        _columnsVersionAppEntity.put("versionId", new TableInfo.Column("versionId", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVersionAppEntity.put("version", new TableInfo.Column("version", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysVersionAppEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesVersionAppEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoVersionAppEntity = new TableInfo("VersionAppEntity", _columnsVersionAppEntity, _foreignKeysVersionAppEntity, _indicesVersionAppEntity);
        final TableInfo _existingVersionAppEntity = TableInfo.read(_db, "VersionAppEntity");
        if (! _infoVersionAppEntity.equals(_existingVersionAppEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "VersionAppEntity(com.quarevio.app.data.menu_nav.entity.VersionAppEntity).\n"
                  + " Expected:\n" + _infoVersionAppEntity + "\n"
                  + " Found:\n" + _existingVersionAppEntity);
        }
        // TipoLecheId is the key. The view reads Description from this table by matching
        // re.MilkTypeId.
        final HashMap<String, TableInfo.Column> _columnsMilkEntity = new HashMap<String, TableInfo.Column>(4);
        _columnsMilkEntity.put("TipoLecheId", new TableInfo.Column("TipoLecheId", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMilkEntity.put("Description", new TableInfo.Column("Description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMilkEntity.put("UrlImagen", new TableInfo.Column("UrlImagen", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMilkEntity.put("Price", new TableInfo.Column("Price", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMilkEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMilkEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMilkEntity = new TableInfo("MilkEntity", _columnsMilkEntity, _foreignKeysMilkEntity, _indicesMilkEntity);
        final TableInfo _existingMilkEntity = TableInfo.read(_db, "MilkEntity");
        if (! _infoMilkEntity.equals(_existingMilkEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "MilkEntity(com.quarevio.app.data.menu_nav.entity.MilkEntity).\n"
                  + " Expected:\n" + _infoMilkEntity + "\n"
                  + " Found:\n" + _existingMilkEntity);
        }
        // PresentacionId is the key. The view reads Nombre and NombreDescriptivo from this table
        // by matching re.PresentacionId.
        final HashMap<String, TableInfo.Column> _columnsPresentationEntity = new HashMap<String, TableInfo.Column>(6);
        _columnsPresentationEntity.put("PresentacionId", new TableInfo.Column("PresentacionId", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPresentationEntity.put("Nombre", new TableInfo.Column("Nombre", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPresentationEntity.put("UrlIcon", new TableInfo.Column("UrlIcon", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPresentationEntity.put("NombreDescriptivo", new TableInfo.Column("NombreDescriptivo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPresentationEntity.put("Capacidad", new TableInfo.Column("Capacidad", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPresentationEntity.put("URLimagenCapacidad", new TableInfo.Column("URLimagenCapacidad", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPresentationEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPresentationEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPresentationEntity = new TableInfo("PresentationEntity", _columnsPresentationEntity, _foreignKeysPresentationEntity, _indicesPresentationEntity);
        final TableInfo _existingPresentationEntity = TableInfo.read(_db, "PresentationEntity");
        if (! _infoPresentationEntity.equals(_existingPresentationEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "PresentationEntity(com.quarevio.app.data.menu_nav.entity.PresentationEntity).\n"
                  + " Expected:\n" + _infoPresentationEntity + "\n"
                  + " Found:\n" + _existingPresentationEntity);
        }
        // GrainKindId is the key. The view exposes Description under the alias grainDescripton,
        // spelled exactly as in its SQL.
        final HashMap<String, TableInfo.Column> _columnsGrainEntity = new HashMap<String, TableInfo.Column>(3);
        _columnsGrainEntity.put("GrainKindId", new TableInfo.Column("GrainKindId", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGrainEntity.put("Description", new TableInfo.Column("Description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGrainEntity.put("UrlImage", new TableInfo.Column("UrlImage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGrainEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGrainEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGrainEntity = new TableInfo("GrainEntity", _columnsGrainEntity, _foreignKeysGrainEntity, _indicesGrainEntity);
        final TableInfo _existingGrainEntity = TableInfo.read(_db, "GrainEntity");
        if (! _infoGrainEntity.equals(_existingGrainEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "GrainEntity(com.quarevio.app.data.menu_nav.entity.GrainEntity).\n"
                  + " Expected:\n" + _infoGrainEntity + "\n"
                  + " Found:\n" + _existingGrainEntity);
        }
        // The view selects rte.description in lower case while this column is Description. SQLite
        // matches column names without regard to case, so that reference resolves to this column.
        final HashMap<String, TableInfo.Column> _columnsRecipeTypeEntity = new HashMap<String, TableInfo.Column>(3);
        _columnsRecipeTypeEntity.put("RecipeTypeId", new TableInfo.Column("RecipeTypeId", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecipeTypeEntity.put("Description", new TableInfo.Column("Description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecipeTypeEntity.put("UrlImage", new TableInfo.Column("UrlImage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRecipeTypeEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRecipeTypeEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRecipeTypeEntity = new TableInfo("RecipeTypeEntity", _columnsRecipeTypeEntity, _foreignKeysRecipeTypeEntity, _indicesRecipeTypeEntity);
        final TableInfo _existingRecipeTypeEntity = TableInfo.read(_db, "RecipeTypeEntity");
        if (! _infoRecipeTypeEntity.equals(_existingRecipeTypeEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "RecipeTypeEntity(com.quarevio.app.data.menu_nav.entity.RecipeTypeEntity).\n"
                  + " Expected:\n" + _infoRecipeTypeEntity + "\n"
                  + " Found:\n" + _existingRecipeTypeEntity);
        }
        // Only id belongs to the key. RecetaId and ArticuloInventarioId are plain nullable
        // integers, which is why the view removes repeats of that pair.
        final HashMap<String, TableInfo.Column> _columnsToppingEntity = new HashMap<String, TableInfo.Column>(6);
        _columnsToppingEntity.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsToppingEntity.put("RecetaId", new TableInfo.Column("RecetaId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsToppingEntity.put("ArticuloInventarioId", new TableInfo.Column("ArticuloInventarioId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsToppingEntity.put("Cantidad", new TableInfo.Column("Cantidad", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsToppingEntity.put("NombreCorto", new TableInfo.Column("NombreCorto", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsToppingEntity.put("CantidadMax", new TableInfo.Column("CantidadMax", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysToppingEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesToppingEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoToppingEntity = new TableInfo("ToppingEntity", _columnsToppingEntity, _foreignKeysToppingEntity, _indicesToppingEntity);
        final TableInfo _existingToppingEntity = TableInfo.read(_db, "ToppingEntity");
        if (! _infoToppingEntity.equals(_existingToppingEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "ToppingEntity(com.quarevio.app.data.menu_nav.entity.ToppingEntity).\n"
                  + " Expected:\n" + _infoToppingEntity + "\n"
                  + " Found:\n" + _existingToppingEntity);
        }
        // TipoSaborId is the key. The view joins it to re.SaborId and exposes Nombre as
        // flavorName.
        final HashMap<String, TableInfo.Column> _columnsFlavorEntity = new HashMap<String, TableInfo.Column>(5);
        _columnsFlavorEntity.put("TipoSaborId", new TableInfo.Column("TipoSaborId", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFlavorEntity.put("Nombre", new TableInfo.Column("Nombre", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFlavorEntity.put("Description", new TableInfo.Column("Description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFlavorEntity.put("UrlIcon", new TableInfo.Column("UrlIcon", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFlavorEntity.put("UrlImagen", new TableInfo.Column("UrlImagen", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFlavorEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFlavorEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFlavorEntity = new TableInfo("FlavorEntity", _columnsFlavorEntity, _foreignKeysFlavorEntity, _indicesFlavorEntity);
        final TableInfo _existingFlavorEntity = TableInfo.read(_db, "FlavorEntity");
        if (! _infoFlavorEntity.equals(_existingFlavorEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "FlavorEntity(com.quarevio.app.data.menu_nav.entity.FlavorEntity).\n"
                  + " Expected:\n" + _infoFlavorEntity + "\n"
                  + " Found:\n" + _existingFlavorEntity);
        }
        // Has eleven entries. RecetaId holds key position 1 even though RecipeModelId is listed
        // first both here and in the table.
        final HashMap<String, TableInfo.Column> _columnsRecipeEntity = new HashMap<String, TableInfo.Column>(11);
        _columnsRecipeEntity.put("RecipeModelId", new TableInfo.Column("RecipeModelId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecipeEntity.put("RecetaId", new TableInfo.Column("RecetaId", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecipeEntity.put("ClasificacionId", new TableInfo.Column("ClasificacionId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecipeEntity.put("PresentacionId", new TableInfo.Column("PresentacionId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecipeEntity.put("MilkTypeId", new TableInfo.Column("MilkTypeId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecipeEntity.put("RecipeTypeId", new TableInfo.Column("RecipeTypeId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecipeEntity.put("GrainKindId", new TableInfo.Column("GrainKindId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecipeEntity.put("Descripcion", new TableInfo.Column("Descripcion", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecipeEntity.put("SaborId", new TableInfo.Column("SaborId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecipeEntity.put("UrlImagen", new TableInfo.Column("UrlImagen", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecipeEntity.put("DescripcionApp", new TableInfo.Column("DescripcionApp", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRecipeEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRecipeEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRecipeEntity = new TableInfo("RecipeEntity", _columnsRecipeEntity, _foreignKeysRecipeEntity, _indicesRecipeEntity);
        final TableInfo _existingRecipeEntity = TableInfo.read(_db, "RecipeEntity");
        if (! _infoRecipeEntity.equals(_existingRecipeEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "RecipeEntity(com.quarevio.app.data.menu_nav.entity.RecipeEntity).\n"
                  + " Expected:\n" + _infoRecipeEntity + "\n"
                  + " Found:\n" + _existingRecipeEntity);
        }
        // itemId is notNull true because its CREATE statement adds NOT NULL; the other twelve
        // columns are nullable. That includes randomId, the view's grouping column, and SQLite
        // puts all rows with a NULL randomId into one shared group.
        final HashMap<String, TableInfo.Column> _columnsShoppingCartEntity = new HashMap<String, TableInfo.Column>(13);
        _columnsShoppingCartEntity.put("itemId", new TableInfo.Column("itemId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppingCartEntity.put("recipeId", new TableInfo.Column("recipeId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppingCartEntity.put("toppingId", new TableInfo.Column("toppingId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppingCartEntity.put("toppingQty", new TableInfo.Column("toppingQty", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppingCartEntity.put("recipeQty", new TableInfo.Column("recipeQty", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppingCartEntity.put("totalAmount", new TableInfo.Column("totalAmount", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppingCartEntity.put("randomId", new TableInfo.Column("randomId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppingCartEntity.put("comboId", new TableInfo.Column("comboId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppingCartEntity.put("randomIdCombo", new TableInfo.Column("randomIdCombo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppingCartEntity.put("idrelComboReceta", new TableInfo.Column("idrelComboReceta", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppingCartEntity.put("idRecipeCombo", new TableInfo.Column("idRecipeCombo", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppingCartEntity.put("isFavorite", new TableInfo.Column("isFavorite", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppingCartEntity.put("isComboComplete", new TableInfo.Column("isComboComplete", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysShoppingCartEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesShoppingCartEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoShoppingCartEntity = new TableInfo("ShoppingCartEntity", _columnsShoppingCartEntity, _foreignKeysShoppingCartEntity, _indicesShoppingCartEntity);
        final TableInfo _existingShoppingCartEntity = TableInfo.read(_db, "ShoppingCartEntity");
        if (! _infoShoppingCartEntity.equals(_existingShoppingCartEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "ShoppingCartEntity(com.quarevio.app.data.menu_nav.entity.ShoppingCartEntity).\n"
                  + " Expected:\n" + _infoShoppingCartEntity + "\n"
                  + " Found:\n" + _existingShoppingCartEntity);
        }
        // articleId is the key with notNull true and no AUTOINCREMENT. position is a nullable
        // integer.
        final HashMap<String, TableInfo.Column> _columnsArticleEntity = new HashMap<String, TableInfo.Column>(9);
        _columnsArticleEntity.put("articleId", new TableInfo.Column("articleId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleEntity.put("articleGuid", new TableInfo.Column("articleGuid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleEntity.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleEntity.put("largeDescription", new TableInfo.Column("largeDescription", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleEntity.put("descriptionDetail", new TableInfo.Column("descriptionDetail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleEntity.put("image", new TableInfo.Column("image", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleEntity.put("imageDetail", new TableInfo.Column("imageDetail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleEntity.put("imageBackground", new TableInfo.Column("imageBackground", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleEntity.put("position", new TableInfo.Column("position", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysArticleEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesArticleEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoArticleEntity = new TableInfo("ArticleEntity", _columnsArticleEntity, _foreignKeysArticleEntity, _indicesArticleEntity);
        final TableInfo _existingArticleEntity = TableInfo.read(_db, "ArticleEntity");
        if (! _infoArticleEntity.equals(_existingArticleEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "ArticleEntity(com.quarevio.app.data.menu_nav.entity.ArticleEntity).\n"
                  + " Expected:\n" + _infoArticleEntity + "\n"
                  + " Found:\n" + _existingArticleEntity);
        }
        // modifierId is the key with notNull true. position and priority are nullable integers.
        final HashMap<String, TableInfo.Column> _columnsModifierEntity = new HashMap<String, TableInfo.Column>(5);
        _columnsModifierEntity.put("modifierId", new TableInfo.Column("modifierId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsModifierEntity.put("modifierGuid", new TableInfo.Column("modifierGuid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsModifierEntity.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsModifierEntity.put("position", new TableInfo.Column("position", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsModifierEntity.put("priority", new TableInfo.Column("priority", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysModifierEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesModifierEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoModifierEntity = new TableInfo("ModifierEntity", _columnsModifierEntity, _foreignKeysModifierEntity, _indicesModifierEntity);
        final TableInfo _existingModifierEntity = TableInfo.read(_db, "ModifierEntity");
        if (! _infoModifierEntity.equals(_existingModifierEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "ModifierEntity(com.quarevio.app.data.menu_nav.entity.ModifierEntity).\n"
                  + " Expected:\n" + _infoModifierEntity + "\n"
                  + " Found:\n" + _existingModifierEntity);
        }
        // modifierId has notNull true but is not part of the key, which is modifierDetailId alone.
        final HashMap<String, TableInfo.Column> _columnsModifierDetailEntity = new HashMap<String, TableInfo.Column>(7);
        _columnsModifierDetailEntity.put("modifierDetailId", new TableInfo.Column("modifierDetailId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsModifierDetailEntity.put("modifierDetailGuid", new TableInfo.Column("modifierDetailGuid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsModifierDetailEntity.put("position", new TableInfo.Column("position", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsModifierDetailEntity.put("modifierId", new TableInfo.Column("modifierId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsModifierDetailEntity.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsModifierDetailEntity.put("operationDescription", new TableInfo.Column("operationDescription", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsModifierDetailEntity.put("image", new TableInfo.Column("image", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysModifierDetailEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesModifierDetailEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoModifierDetailEntity = new TableInfo("ModifierDetailEntity", _columnsModifierDetailEntity, _foreignKeysModifierDetailEntity, _indicesModifierDetailEntity);
        final TableInfo _existingModifierDetailEntity = TableInfo.read(_db, "ModifierDetailEntity");
        if (! _infoModifierDetailEntity.equals(_existingModifierDetailEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "ModifierDetailEntity(com.quarevio.app.data.menu_nav.entity.ModifierDetailEntity).\n"
                  + " Expected:\n" + _infoModifierDetailEntity + "\n"
                  + " Found:\n" + _existingModifierDetailEntity);
        }
        // grouperId is the key. grouperParent is a nullable integer with no foreign key attached.
        final HashMap<String, TableInfo.Column> _columnsGrouperEntity = new HashMap<String, TableInfo.Column>(7);
        _columnsGrouperEntity.put("grouperId", new TableInfo.Column("grouperId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGrouperEntity.put("grouperGuid", new TableInfo.Column("grouperGuid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGrouperEntity.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGrouperEntity.put("image", new TableInfo.Column("image", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGrouperEntity.put("imageBackground", new TableInfo.Column("imageBackground", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGrouperEntity.put("grouperParent", new TableInfo.Column("grouperParent", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGrouperEntity.put("position", new TableInfo.Column("position", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGrouperEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGrouperEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGrouperEntity = new TableInfo("GrouperEntity", _columnsGrouperEntity, _foreignKeysGrouperEntity, _indicesGrouperEntity);
        final TableInfo _existingGrouperEntity = TableInfo.read(_db, "GrouperEntity");
        if (! _infoGrouperEntity.equals(_existingGrouperEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "GrouperEntity(com.quarevio.app.data.menu_nav.entity.GrouperEntity).\n"
                  + " Expected:\n" + _infoGrouperEntity + "\n"
                  + " Found:\n" + _existingGrouperEntity);
        }
        // presentationId is the key with notNull true. This table is separate from
        // PresentationEntity, which is the one the view reads.
        final HashMap<String, TableInfo.Column> _columnsPresentationV2Entity = new HashMap<String, TableInfo.Column>(6);
        _columnsPresentationV2Entity.put("presentationId", new TableInfo.Column("presentationId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPresentationV2Entity.put("presentationGuid", new TableInfo.Column("presentationGuid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPresentationV2Entity.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPresentationV2Entity.put("operationDescription", new TableInfo.Column("operationDescription", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPresentationV2Entity.put("image", new TableInfo.Column("image", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPresentationV2Entity.put("position", new TableInfo.Column("position", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPresentationV2Entity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPresentationV2Entity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPresentationV2Entity = new TableInfo("PresentationV2Entity", _columnsPresentationV2Entity, _foreignKeysPresentationV2Entity, _indicesPresentationV2Entity);
        final TableInfo _existingPresentationV2Entity = TableInfo.read(_db, "PresentationV2Entity");
        if (! _infoPresentationV2Entity.equals(_existingPresentationV2Entity)) {
          return new RoomOpenHelper.ValidationResult(false, "PresentationV2Entity(com.quarevio.app.data.menu_nav.entity.PresentationV2Entity).\n"
                  + " Expected:\n" + _infoPresentationV2Entity + "\n"
                  + " Found:\n" + _existingPresentationV2Entity);
        }
        final HashMap<String, TableInfo.Column> _columnsMeasurementUnitsEntity = new HashMap<String, TableInfo.Column>(4);
        _columnsMeasurementUnitsEntity.put("measurementUnitsId", new TableInfo.Column("measurementUnitsId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeasurementUnitsEntity.put("measurementUnitsGuid", new TableInfo.Column("measurementUnitsGuid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeasurementUnitsEntity.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeasurementUnitsEntity.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMeasurementUnitsEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMeasurementUnitsEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMeasurementUnitsEntity = new TableInfo("MeasurementUnitsEntity", _columnsMeasurementUnitsEntity, _foreignKeysMeasurementUnitsEntity, _indicesMeasurementUnitsEntity);
        final TableInfo _existingMeasurementUnitsEntity = TableInfo.read(_db, "MeasurementUnitsEntity");
        if (! _infoMeasurementUnitsEntity.equals(_existingMeasurementUnitsEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "MeasurementUnitsEntity(com.quarevio.app.data.menu_nav.entity.MeasurementUnitsEntity).\n"
                  + " Expected:\n" + _infoMeasurementUnitsEntity + "\n"
                  + " Found:\n" + _existingMeasurementUnitsEntity);
        }
        // id is the key with notNull true. groupers and currency are nullable TEXT.
        final HashMap<String, TableInfo.Column> _columnsMenuDriveV2Entity = new HashMap<String, TableInfo.Column>(3);
        _columnsMenuDriveV2Entity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMenuDriveV2Entity.put("groupers", new TableInfo.Column("groupers", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMenuDriveV2Entity.put("currency", new TableInfo.Column("currency", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMenuDriveV2Entity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMenuDriveV2Entity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMenuDriveV2Entity = new TableInfo("MenuDriveV2Entity", _columnsMenuDriveV2Entity, _foreignKeysMenuDriveV2Entity, _indicesMenuDriveV2Entity);
        final TableInfo _existingMenuDriveV2Entity = TableInfo.read(_db, "MenuDriveV2Entity");
        if (! _infoMenuDriveV2Entity.equals(_existingMenuDriveV2Entity)) {
          return new RoomOpenHelper.ValidationResult(false, "MenuDriveV2Entity(com.quarevio.app.data.menu_nav.entity.MenuDriveV2Entity).\n"
                  + " Expected:\n" + _infoMenuDriveV2Entity + "\n"
                  + " Found:\n" + _existingMenuDriveV2Entity);
        }
        // ArticleMenuEntity is the parent table of the schema's single foreign key, and its
        // articleId key is what ModifierMenuEntity references.
        final HashMap<String, TableInfo.Column> _columnsArticleMenuEntity = new HashMap<String, TableInfo.Column>(3);
        _columnsArticleMenuEntity.put("articleId", new TableInfo.Column("articleId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleMenuEntity.put("isRecipe", new TableInfo.Column("isRecipe", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleMenuEntity.put("groupers", new TableInfo.Column("groupers", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysArticleMenuEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesArticleMenuEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoArticleMenuEntity = new TableInfo("ArticleMenuEntity", _columnsArticleMenuEntity, _foreignKeysArticleMenuEntity, _indicesArticleMenuEntity);
        final TableInfo _existingArticleMenuEntity = TableInfo.read(_db, "ArticleMenuEntity");
        if (! _infoArticleMenuEntity.equals(_existingArticleMenuEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "ArticleMenuEntity(com.quarevio.app.data.menu_nav.entity.ArticleMenuEntity).\n"
                  + " Expected:\n" + _infoArticleMenuEntity + "\n"
                  + " Found:\n" + _existingArticleMenuEntity);
        }
        // Positions 1 and 2 record the key order (presentationId, articleId). Swapping them would
        // describe a different key and fail validation.
        final HashMap<String, TableInfo.Column> _columnsPresentationMenuEntity = new HashMap<String, TableInfo.Column>(2);
        _columnsPresentationMenuEntity.put("presentationId", new TableInfo.Column("presentationId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPresentationMenuEntity.put("articleId", new TableInfo.Column("articleId", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPresentationMenuEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPresentationMenuEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPresentationMenuEntity = new TableInfo("PresentationMenuEntity", _columnsPresentationMenuEntity, _foreignKeysPresentationMenuEntity, _indicesPresentationMenuEntity);
        final TableInfo _existingPresentationMenuEntity = TableInfo.read(_db, "PresentationMenuEntity");
        if (! _infoPresentationMenuEntity.equals(_existingPresentationMenuEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "PresentationMenuEntity(com.quarevio.app.data.menu_nav.entity.PresentationMenuEntity).\n"
                  + " Expected:\n" + _infoPresentationMenuEntity + "\n"
                  + " Found:\n" + _existingPresentationMenuEntity);
        }
        // Composite key (articleId, modifierId), plus exactly one expected foreign key.
        final HashMap<String, TableInfo.Column> _columnsModifierMenuEntity = new HashMap<String, TableInfo.Column>(2);
        _columnsModifierMenuEntity.put("articleId", new TableInfo.Column("articleId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsModifierMenuEntity.put("modifierId", new TableInfo.Column("modifierId", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysModifierMenuEntity = new HashSet<TableInfo.ForeignKey>(1);
        // TableInfo.ForeignKey takes the parent table, the ON DELETE action, the ON UPDATE action,
        // then the child and parent columns. So CASCADE is the delete rule and NO ACTION the
        // update rule, matching the CREATE statement.
        _foreignKeysModifierMenuEntity.add(new TableInfo.ForeignKey("ArticleMenuEntity", "CASCADE", "NO ACTION", Arrays.asList("articleId"), Arrays.asList("articleId")));
        final HashSet<TableInfo.Index> _indicesModifierMenuEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoModifierMenuEntity = new TableInfo("ModifierMenuEntity", _columnsModifierMenuEntity, _foreignKeysModifierMenuEntity, _indicesModifierMenuEntity);
        final TableInfo _existingModifierMenuEntity = TableInfo.read(_db, "ModifierMenuEntity");
        if (! _infoModifierMenuEntity.equals(_existingModifierMenuEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "ModifierMenuEntity(com.quarevio.app.data.menu_nav.entity.ModifierMenuEntity).\n"
                  + " Expected:\n" + _infoModifierMenuEntity + "\n"
                  + " Found:\n" + _existingModifierMenuEntity);
        }
        // Worked example: rows (modifierId 3, detail 7, presentation 1, article 9) and (3, 7, 2,
        // 9) can both exist because presentationId differs, but repeating all four values is
        // rejected by the key.
        final HashMap<String, TableInfo.Column> _columnsModifierDetailMenuEntity = new HashMap<String, TableInfo.Column>(4);
        _columnsModifierDetailMenuEntity.put("modifierDetailId", new TableInfo.Column("modifierDetailId", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsModifierDetailMenuEntity.put("modifierId", new TableInfo.Column("modifierId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsModifierDetailMenuEntity.put("presentationId", new TableInfo.Column("presentationId", "INTEGER", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsModifierDetailMenuEntity.put("articleId", new TableInfo.Column("articleId", "INTEGER", true, 4, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysModifierDetailMenuEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesModifierDetailMenuEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoModifierDetailMenuEntity = new TableInfo("ModifierDetailMenuEntity", _columnsModifierDetailMenuEntity, _foreignKeysModifierDetailMenuEntity, _indicesModifierDetailMenuEntity);
        final TableInfo _existingModifierDetailMenuEntity = TableInfo.read(_db, "ModifierDetailMenuEntity");
        if (! _infoModifierDetailMenuEntity.equals(_existingModifierDetailMenuEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "ModifierDetailMenuEntity(com.quarevio.app.data.menu_nav.entity.ModifierDetailMenuEntity).\n"
                  + " Expected:\n" + _infoModifierDetailMenuEntity + "\n"
                  + " Found:\n" + _existingModifierDetailMenuEntity);
        }
        // Three-part key (articleId, presentationId, presentationToppingId), and all three columns
        // are notNull true.
        final HashMap<String, TableInfo.Column> _columnsToppingMenuEntity = new HashMap<String, TableInfo.Column>(3);
        _columnsToppingMenuEntity.put("articleId", new TableInfo.Column("articleId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsToppingMenuEntity.put("presentationId", new TableInfo.Column("presentationId", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsToppingMenuEntity.put("presentationToppingId", new TableInfo.Column("presentationToppingId", "INTEGER", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysToppingMenuEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesToppingMenuEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoToppingMenuEntity = new TableInfo("ToppingMenuEntity", _columnsToppingMenuEntity, _foreignKeysToppingMenuEntity, _indicesToppingMenuEntity);
        final TableInfo _existingToppingMenuEntity = TableInfo.read(_db, "ToppingMenuEntity");
        if (! _infoToppingMenuEntity.equals(_existingToppingMenuEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "ToppingMenuEntity(com.quarevio.app.data.menu_nav.entity.ToppingMenuEntity).\n"
                  + " Expected:\n" + _infoToppingMenuEntity + "\n"
                  + " Found:\n" + _existingToppingMenuEntity);
        }
        // Key positions 1 to 3 sit on the first three columns. maximum, maximumFree and amount are
        // notNull true; guid and position are not.
        final HashMap<String, TableInfo.Column> _columnsToppingDetailEntity = new HashMap<String, TableInfo.Column>(8);
        _columnsToppingDetailEntity.put("presentationSizeId", new TableInfo.Column("presentationSizeId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsToppingDetailEntity.put("presentationToppingId", new TableInfo.Column("presentationToppingId", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsToppingDetailEntity.put("modifierDetailId", new TableInfo.Column("modifierDetailId", "INTEGER", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsToppingDetailEntity.put("maximum", new TableInfo.Column("maximum", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsToppingDetailEntity.put("maximumFree", new TableInfo.Column("maximumFree", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsToppingDetailEntity.put("amount", new TableInfo.Column("amount", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsToppingDetailEntity.put("guid", new TableInfo.Column("guid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsToppingDetailEntity.put("position", new TableInfo.Column("position", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysToppingDetailEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesToppingDetailEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoToppingDetailEntity = new TableInfo("ToppingDetailEntity", _columnsToppingDetailEntity, _foreignKeysToppingDetailEntity, _indicesToppingDetailEntity);
        final TableInfo _existingToppingDetailEntity = TableInfo.read(_db, "ToppingDetailEntity");
        if (! _infoToppingDetailEntity.equals(_existingToppingDetailEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "ToppingDetailEntity(com.quarevio.app.data.menu_nav.entity.ToppingDetailEntity).\n"
                  + " Expected:\n" + _infoToppingDetailEntity + "\n"
                  + " Found:\n" + _existingToppingDetailEntity);
        }
        // One price per presentationId, and price is notNull true.
        final HashMap<String, TableInfo.Column> _columnsPricePresentationEntity = new HashMap<String, TableInfo.Column>(2);
        _columnsPricePresentationEntity.put("presentationId", new TableInfo.Column("presentationId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPricePresentationEntity.put("price", new TableInfo.Column("price", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPricePresentationEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPricePresentationEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPricePresentationEntity = new TableInfo("PricePresentationEntity", _columnsPricePresentationEntity, _foreignKeysPricePresentationEntity, _indicesPricePresentationEntity);
        final TableInfo _existingPricePresentationEntity = TableInfo.read(_db, "PricePresentationEntity");
        if (! _infoPricePresentationEntity.equals(_existingPricePresentationEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "PricePresentationEntity(com.quarevio.app.data.menu_nav.entity.PricePresentationEntity).\n"
                  + " Expected:\n" + _infoPricePresentationEntity + "\n"
                  + " Found:\n" + _existingPricePresentationEntity);
        }
        // idLocal is notNull true because of NOT NULL beside AUTOINCREMENT. price is required; the
        // two id columns are optional.
        final HashMap<String, TableInfo.Column> _columnsPriceExtraEntity = new HashMap<String, TableInfo.Column>(4);
        _columnsPriceExtraEntity.put("idLocal", new TableInfo.Column("idLocal", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPriceExtraEntity.put("idPresentationTopping", new TableInfo.Column("idPresentationTopping", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPriceExtraEntity.put("idDetModifier", new TableInfo.Column("idDetModifier", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPriceExtraEntity.put("price", new TableInfo.Column("price", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPriceExtraEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPriceExtraEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPriceExtraEntity = new TableInfo("PriceExtraEntity", _columnsPriceExtraEntity, _foreignKeysPriceExtraEntity, _indicesPriceExtraEntity);
        final TableInfo _existingPriceExtraEntity = TableInfo.read(_db, "PriceExtraEntity");
        if (! _infoPriceExtraEntity.equals(_existingPriceExtraEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "PriceExtraEntity(com.quarevio.app.data.menu_nav.entity.PriceExtraEntity).\n"
                  + " Expected:\n" + _infoPriceExtraEntity + "\n"
                  + " Found:\n" + _existingPriceExtraEntity);
        }
        // Has fourteen entries. itemId is notNull false because its CREATE statement omits NOT
        // NULL, while six other columns are notNull true.
        final HashMap<String, TableInfo.Column> _columnsShoppingCartItemEntity = new HashMap<String, TableInfo.Column>(14);
        _columnsShoppingCartItemEntity.put("itemId", new TableInfo.Column("itemId", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppingCartItemEntity.put("articleId", new TableInfo.Column("articleId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppingCartItemEntity.put("articleName", new TableInfo.Column("articleName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppingCartItemEntity.put("urlImage", new TableInfo.Column("urlImage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppingCartItemEntity.put("presentationId", new TableInfo.Column("presentationId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppingCartItemEntity.put("presentationName", new TableInfo.Column("presentationName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppingCartItemEntity.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppingCartItemEntity.put("quantity", new TableInfo.Column("quantity", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppingCartItemEntity.put("price", new TableInfo.Column("price", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppingCartItemEntity.put("totalPrice", new TableInfo.Column("totalPrice", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppingCartItemEntity.put("isCombo", new TableInfo.Column("isCombo", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppingCartItemEntity.put("comboId", new TableInfo.Column("comboId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppingCartItemEntity.put("modifierDetail", new TableInfo.Column("modifierDetail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppingCartItemEntity.put("toppings", new TableInfo.Column("toppings", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysShoppingCartItemEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesShoppingCartItemEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoShoppingCartItemEntity = new TableInfo("ShoppingCartItemEntity", _columnsShoppingCartItemEntity, _foreignKeysShoppingCartItemEntity, _indicesShoppingCartItemEntity);
        final TableInfo _existingShoppingCartItemEntity = TableInfo.read(_db, "ShoppingCartItemEntity");
        if (! _infoShoppingCartItemEntity.equals(_existingShoppingCartItemEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "ShoppingCartItemEntity(com.quarevio.app.data.shopping_cart.entity.ShoppingCartItemEntity).\n"
                  + " Expected:\n" + _infoShoppingCartItemEntity + "\n"
                  + " Found:\n" + _existingShoppingCartItemEntity);
        }
        // Same two columns as VersionAppEntity, checked separately as a table of its own.
        final HashMap<String, TableInfo.Column> _columnsVersionAppEntityV2 = new HashMap<String, TableInfo.Column>(2);
        _columnsVersionAppEntityV2.put("versionId", new TableInfo.Column("versionId", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVersionAppEntityV2.put("version", new TableInfo.Column("version", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysVersionAppEntityV2 = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesVersionAppEntityV2 = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoVersionAppEntityV2 = new TableInfo("VersionAppEntityV2", _columnsVersionAppEntityV2, _foreignKeysVersionAppEntityV2, _indicesVersionAppEntityV2);
        final TableInfo _existingVersionAppEntityV2 = TableInfo.read(_db, "VersionAppEntityV2");
        if (! _infoVersionAppEntityV2.equals(_existingVersionAppEntityV2)) {
          return new RoomOpenHelper.ValidationResult(false, "VersionAppEntityV2(com.quarevio.app.data.menu_nav.entity.VersionAppEntityV2).\n"
                  + " Expected:\n" + _infoVersionAppEntityV2 + "\n"
                  + " Found:\n" + _existingVersionAppEntityV2);
        }
        // id is notNull true because it is AUTOINCREMENT NOT NULL. classificationId and imageUrl
        // are nullable.
        final HashMap<String, TableInfo.Column> _columnsRecommendedProductEntity = new HashMap<String, TableInfo.Column>(3);
        _columnsRecommendedProductEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecommendedProductEntity.put("classificationId", new TableInfo.Column("classificationId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecommendedProductEntity.put("imageUrl", new TableInfo.Column("imageUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRecommendedProductEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRecommendedProductEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRecommendedProductEntity = new TableInfo("RecommendedProductEntity", _columnsRecommendedProductEntity, _foreignKeysRecommendedProductEntity, _indicesRecommendedProductEntity);
        final TableInfo _existingRecommendedProductEntity = TableInfo.read(_db, "RecommendedProductEntity");
        if (! _infoRecommendedProductEntity.equals(_existingRecommendedProductEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "RecommendedProductEntity(com.quarevio.app.data.menu_nav.entity.RecommendedProductEntity).\n"
                  + " Expected:\n" + _infoRecommendedProductEntity + "\n"
                  + " Found:\n" + _existingRecommendedProductEntity);
        }
        // Same key pattern as RecommendedProductEntity, with three nullable TEXT columns beside
        // classificationId.
        final HashMap<String, TableInfo.Column> _columnsFeatureProductEntity = new HashMap<String, TableInfo.Column>(5);
        _columnsFeatureProductEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeatureProductEntity.put("classificationId", new TableInfo.Column("classificationId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeatureProductEntity.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeatureProductEntity.put("backgroundImageUrl", new TableInfo.Column("backgroundImageUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeatureProductEntity.put("productImageUrl", new TableInfo.Column("productImageUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFeatureProductEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFeatureProductEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFeatureProductEntity = new TableInfo("FeatureProductEntity", _columnsFeatureProductEntity, _foreignKeysFeatureProductEntity, _indicesFeatureProductEntity);
        final TableInfo _existingFeatureProductEntity = TableInfo.read(_db, "FeatureProductEntity");
        if (! _infoFeatureProductEntity.equals(_existingFeatureProductEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "FeatureProductEntity(com.quarevio.app.data.menu_nav.entity.FeatureProductEntity).\n"
                  + " Expected:\n" + _infoFeatureProductEntity + "\n"
                  + " Found:\n" + _existingFeatureProductEntity);
        }
        // dataKey is a TEXT key at position 1 with notNull true. lastUpdated is required and
        // driveId optional.
        final HashMap<String, TableInfo.Column> _columnsCacheReferenceEntity = new HashMap<String, TableInfo.Column>(3);
        _columnsCacheReferenceEntity.put("dataKey", new TableInfo.Column("dataKey", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCacheReferenceEntity.put("lastUpdated", new TableInfo.Column("lastUpdated", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCacheReferenceEntity.put("driveId", new TableInfo.Column("driveId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCacheReferenceEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCacheReferenceEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCacheReferenceEntity = new TableInfo("CacheReferenceEntity", _columnsCacheReferenceEntity, _foreignKeysCacheReferenceEntity, _indicesCacheReferenceEntity);
        final TableInfo _existingCacheReferenceEntity = TableInfo.read(_db, "CacheReferenceEntity");
        if (! _infoCacheReferenceEntity.equals(_existingCacheReferenceEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "CacheReferenceEntity(com.quarevio.app.data.cache.entity.CacheReferenceEntity).\n"
                  + " Expected:\n" + _infoCacheReferenceEntity + "\n"
                  + " Found:\n" + _existingCacheReferenceEntity);
        }
        // ViewInfo holds only the view name and its SQL. ViewInfo.read fetches the SQL stored for
        // the view, and equality is a plain text comparison. Even a whitespace change in just one
        // of the two copies of this statement therefore fails validation.
        final ViewInfo _viewShoppingProductsDatabaseView = new ViewInfo("ShoppingProductsDatabaseView", "CREATE VIEW `ShoppingProductsDatabaseView` AS SELECT re.*, ce.descriptionApp as classificationDescription,\n" +
                "ce.nombre as classificationName, ce.urlIcon as presentationIcon, \n" +
                "pe.Nombre as presentationName, pe.NombreDescriptivo as presentationDescriptiveName,\n" +
                "me.Description as milkDescription, rte.description as recipeTypeDescription,\n" +
                "sce.totalAmount as totalAmount, sce.recipeQty as recipeQty, sce.randomId as randomId,\n" +
                "sce.comboId as comboId, sce.randomIdCombo as randomIdCombo, sce.idrelComboReceta as idrelComboReceta,\n" +
                "sce.idRecipeCombo as idRecipeCombo, ge.Description as grainDescripton, fe.Nombre as flavorName, sce.isFavorite as isFavorite, (SELECT Descripcion FROM RecipeEntity WHERE RecetaId = sce.idRecipeCombo ) as comboName, (SELECT UrlImagen FROM RecipeEntity WHERE RecetaId = sce.idRecipeCombo ) as comboUrl, GROUP_CONCAT (te.NombreCorto || ':' || te.ArticuloInventarioId || ':' || tpde.price || ':' ||  sce.toppingQty) AS toppingsName\n" +
                "FROM RecipeEntity AS re\n" +
                "JOIN ShoppingCartEntity AS sce ON (sce.recipeId = re.RecetaId)\n" +
                "LEFT JOIN (Select * from ToppingEntity group by RecetaId, ArticuloInventarioId) AS te ON (te.ArticuloInventarioId = sce.toppingId AND te.RecetaId = sce.recipeId)\n" +
                "LEFT JOIN ToppingPriceDriveEntity AS tpde ON (tpde.inventoryItemId = te.ArticuloInventarioId AND te.RecetaId = sce.recipeId)\n" +
                "LEFT JOIN ClassificationEntity AS ce ON ce.clasificacionId = re.ClasificacionId\n" +
                "LEFT JOIN PresentationEntity AS pe ON pe.PresentacionId = re.PresentacionId\n" +
                "LEFT JOIN MilkEntity AS me ON me.TipoLecheId = re.MilkTypeId\n" +
                "LEFT JOIN RecipeTypeEntity AS rte ON rte.RecipeTypeId = re.RecipeTypeId\n" +
                "LEFT JOIN GrainEntity AS ge ON ge.GrainKindId = re.GrainKindId\n" +
                "LEFT JOIN FlavorEntity AS fe ON fe.TipoSaborId = re.SaborId\n" +
                "GROUP BY sce.randomId");
        // Worked example for toppingsName: two cart rows with randomId r1 whose toppings resolve
        // to A, item 5, price 10.0, qty 2 and B, item 7, price 5.5, qty 1 give
        // A:5:10.0:2,B:7:5.5:1. Entries are joined by commas in an order SQLite does not
        // guarantee. An entry with any NULL part is NULL as a whole, and GROUP_CONCAT leaves it
        // out.
        final ViewInfo _existingShoppingProductsDatabaseView = ViewInfo.read(_db, "ShoppingProductsDatabaseView");
        if (! _viewShoppingProductsDatabaseView.equals(_existingShoppingProductsDatabaseView)) {
          return new RoomOpenHelper.ValidationResult(false, "ShoppingProductsDatabaseView(com.quarevio.app.data.shopping_cart.entity.ShoppingProductsDatabaseView).\n"
                  + " Expected:\n" + _viewShoppingProductsDatabaseView + "\n"
                  + " Found:\n" + _existingShoppingProductsDatabaseView);
        }
        // Reached only when all 39 tables and the view matched. A valid result carries a null
        // message.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "1be0f4b2f7a313e973624cedca2deb3b", "bb223790676bc748a311c65e9fbd5477");
    // config.name is the database file name. A null name gives an in-memory database that is lost
    // when closed.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
        .name(config.name)
        .callback(_openCallback)
        .build();
    // The factory in the configuration decides which SQLite implementation backs the helper. The
    // file is not opened here, only when a database is first requested from the helper.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Tells the tracker what to watch: the 39 table names passed at the end, plus a map from the
  // view to the tables it reads. A query on ShoppingProductsDatabaseView is then re-run when any
  // of its ten source tables changes.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Empty, because no table is declared as the shadow of another, so each table is tracked under
    // its own name.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(1);
    // The ten names cover every table the view's SQL reads, including RecipeEntity used in the
    // combo subqueries and ToppingEntity in the topping subquery. A table added to the view SQL
    // but not to this set would leave view observers unaware of writes to it.
    HashSet<String> _set__ViewTable_1 = new HashSet<String>(10);
    _set__ViewTable_1.add("RecipeEntity");
    _set__ViewTable_1.add("ShoppingCartEntity");
    _set__ViewTable_1.add("ToppingEntity");
    _set__ViewTable_1.add("ToppingPriceDriveEntity");
    _set__ViewTable_1.add("ClassificationEntity");
    _set__ViewTable_1.add("PresentationEntity");
    _set__ViewTable_1.add("MilkEntity");
    _set__ViewTable_1.add("RecipeTypeEntity");
    _set__ViewTable_1.add("GrainEntity");
    _set__ViewTable_1.add("FlavorEntity");
    // The key is lower-cased with Locale.US so the result does not depend on the device locale.
    // The tracker looks view names up in lower case.
    _viewTables.put("ShoppingProductsDatabaseView".toLowerCase(Locale.US), _set__ViewTable_1);
    // This list must name every table created in createAllTables. Observing a name missing from it
    // makes the tracker throw.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "UserEntity","OnboardingDetailEntity","VenueEntity","CardEntity","ClassificationEntity","MenuDriveEntity","PriceListDriveEntity","ToppingPriceDriveEntity","VenueDriveEntity","VenueStatusEntity","VersionAppEntity","MilkEntity","PresentationEntity","GrainEntity","RecipeTypeEntity","ToppingEntity","FlavorEntity","RecipeEntity","ShoppingCartEntity","ArticleEntity","ModifierEntity","ModifierDetailEntity","GrouperEntity","PresentationV2Entity","MeasurementUnitsEntity","MenuDriveV2Entity","ArticleMenuEntity","PresentationMenuEntity","ModifierMenuEntity","ModifierDetailMenuEntity","ToppingMenuEntity","ToppingDetailEntity","PricePresentationEntity","PriceExtraEntity","ShoppingCartItemEntity","VersionAppEntityV2","RecommendedProductEntity","FeatureProductEntity","CacheReferenceEntity");
  }

  // Empties every table inside one transaction, then reclaims disk space. Rows go, but the tables,
  // the view and room_master_table stay. AUTOINCREMENT counters in sqlite_sequence are not reset:
  // if CardEntity held ids 1 to 5 before clearing, the next insert still gets 6.
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless the database was built to allow main-thread
    // queries.
    super.assertNotMainThread();
    // getWritableDatabase may first open the file, running creation or migration if it is not open
    // yet.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The transaction is begun through RoomDatabase rather than on _db directly, so the
      // invalidation tracker takes part and observers learn of the cleared tables after commit.
      super.beginTransaction();
      _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      _db.execSQL("DELETE FROM `UserEntity`");
      _db.execSQL("DELETE FROM `OnboardingDetailEntity`");
      _db.execSQL("DELETE FROM `VenueEntity`");
      _db.execSQL("DELETE FROM `CardEntity`");
      _db.execSQL("DELETE FROM `ClassificationEntity`");
      _db.execSQL("DELETE FROM `MenuDriveEntity`");
      _db.execSQL("DELETE FROM `PriceListDriveEntity`");
      _db.execSQL("DELETE FROM `ToppingPriceDriveEntity`");
      _db.execSQL("DELETE FROM `VenueDriveEntity`");
      _db.execSQL("DELETE FROM `VenueStatusEntity`");
      _db.execSQL("DELETE FROM `VersionAppEntity`");
      _db.execSQL("DELETE FROM `MilkEntity`");
      _db.execSQL("DELETE FROM `PresentationEntity`");
      _db.execSQL("DELETE FROM `GrainEntity`");
      _db.execSQL("DELETE FROM `RecipeTypeEntity`");
      _db.execSQL("DELETE FROM `ToppingEntity`");
      _db.execSQL("DELETE FROM `FlavorEntity`");
      _db.execSQL("DELETE FROM `RecipeEntity`");
      _db.execSQL("DELETE FROM `ShoppingCartEntity`");
      _db.execSQL("DELETE FROM `ArticleEntity`");
      _db.execSQL("DELETE FROM `ModifierEntity`");
      _db.execSQL("DELETE FROM `ModifierDetailEntity`");
      _db.execSQL("DELETE FROM `GrouperEntity`");
      _db.execSQL("DELETE FROM `PresentationV2Entity`");
      _db.execSQL("DELETE FROM `MeasurementUnitsEntity`");
      _db.execSQL("DELETE FROM `MenuDriveV2Entity`");
      // Deleting ArticleMenuEntity rows cascades into ModifierMenuEntity before that table's own
      // DELETE runs two statements later.
      _db.execSQL("DELETE FROM `ArticleMenuEntity`");
      _db.execSQL("DELETE FROM `PresentationMenuEntity`");
      _db.execSQL("DELETE FROM `ModifierMenuEntity`");
      _db.execSQL("DELETE FROM `ModifierDetailMenuEntity`");
      _db.execSQL("DELETE FROM `ToppingMenuEntity`");
      _db.execSQL("DELETE FROM `ToppingDetailEntity`");
      _db.execSQL("DELETE FROM `PricePresentationEntity`");
      _db.execSQL("DELETE FROM `PriceExtraEntity`");
      _db.execSQL("DELETE FROM `ShoppingCartItemEntity`");
      _db.execSQL("DELETE FROM `VersionAppEntityV2`");
      _db.execSQL("DELETE FROM `RecommendedProductEntity`");
      _db.execSQL("DELETE FROM `FeatureProductEntity`");
      _db.execSQL("DELETE FROM `CacheReferenceEntity`");
      // Marks success only after all 39 deletes. If any DELETE throws, this line is skipped and
      // endTransaction rolls the whole clear back.
      super.setTransactionSuccessful();
    } finally {
      // Runs on both the success and the failure path, so the transaction is always closed before
      // the maintenance steps below.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // inTransaction is still true when clearAllTables ran inside a caller's outer transaction.
      // VACUUM is then skipped because SQLite refuses it inside a transaction.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Maps each DAO interface to the converter classes its implementation reports through
  // getRequiredConverters. RoomDatabase uses this map to pair converters supplied at build time
  // with the DAOs that need them. All 38 DAO getters here have an entry.
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(UserDao.class, UserDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(OnboardingDao.class, OnboardingDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(VenueDao.class, VenueDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CardDao.class, CardDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ClassificationDao.class, ClassificationDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(MenuDriveDao.class, MenuDriveDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PriceListDriveDao.class, PriceListDriveDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ToppingPriceDriveDao.class, ToppingPriceDriveDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(VenueDriveDao.class, VenueDriveDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(VenueStatusDao.class, VenueStatusDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(VersionAppDao.class, VersionAppDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(FlavorDao.class, FlavorDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(GrainDao.class, GrainDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(MilkDao.class, MilkDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(RecipeDao.class, RecipeDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(RecipeTypeDao.class, RecipeTypeDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PresentationDao.class, PresentationDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ToppingDao.class, ToppingDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ShoppingCartDao.class, ShoppingCartDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ArticleDao.class, ArticleDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ModifierDao.class, ModifierDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(GrouperDao.class, GrouperDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ModifierDetailDao.class, ModifierDetailDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PresentationV2Dao.class, PresentationV2Dao_Impl.getRequiredConverters());
    _typeConvertersMap.put(MeasurementUnitsDao.class, MeasurementUnitsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(MenuDriveV2Dao.class, MenuDriveV2Dao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ArticleMenuDao.class, ArticleMenuDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PresentationMenuDao.class, PresentationMenuDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ModifierMenuDao.class, ModifierMenuDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ModifierDetailMenuDao.class, ModifierDetailMenuDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ToppingMenuDao.class, ToppingMenuDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ToppingDetailDao.class, ToppingDetailDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PricePresentationDao.class, PricePresentationDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PriceExtraDao.class, PriceExtraDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ShoppingCartItemDao.class, ShoppingCartItemDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(RecommendedProductsDao.class, RecommendedProductsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(FeatureProductsDao.class, FeatureProductsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CacheReferenceDao.class, CacheReferenceDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // Returns an empty set because this database declares no auto migrations that need a spec class.
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // Returns a new, empty list on each call. Any version change therefore relies on migrations
  // supplied when the database is built, or on destructive fallback.
  @Override
  public List<Migration> getAutoMigrations(
      final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    return new ArrayList<Migration>();
  }

  // Uses double-checked lazy creation. Once the DAO exists, the first read returns it without
  // locking. Otherwise the getter locks this database and checks the field again, so two threads
  // racing here still end up sharing one UserDao_Impl. Every getter below repeats this pattern for
  // its own field.
  @Override
  public UserDao getUserDao() {
    // Fast path: after the first creation the field is read without a lock, which is why it is
    // volatile.
    if (_userDao != null) {
      return _userDao;
    } else {
      // Locks the database object itself, the same monitor every DAO getter uses. First-time
      // creation of one DAO therefore briefly blocks first-time creation of the others.
      synchronized(this) {
        // The second check catches a DAO that another thread created between the unlocked check
        // and this thread acquiring the lock.
        if(_userDao == null) {
          _userDao = new UserDao_Impl(this);
        }
        // Returns from inside the lock, so the value is the one just stored or the one found
        // already set.
        return _userDao;
      }
    }
  }

  @Override
  public OnboardingDao getOnboardingDao() {
    if (_onboardingDao != null) {
      return _onboardingDao;
    } else {
      synchronized(this) {
        if(_onboardingDao == null) {
          _onboardingDao = new OnboardingDao_Impl(this);
        }
        return _onboardingDao;
      }
    }
  }

  @Override
  public VenueDao getVenueDao() {
    if (_venueDao != null) {
      return _venueDao;
    } else {
      synchronized(this) {
        if(_venueDao == null) {
          _venueDao = new VenueDao_Impl(this);
        }
        return _venueDao;
      }
    }
  }

  @Override
  public CardDao getCardDao() {
    if (_cardDao != null) {
      return _cardDao;
    } else {
      synchronized(this) {
        if(_cardDao == null) {
          _cardDao = new CardDao_Impl(this);
        }
        return _cardDao;
      }
    }
  }

  @Override
  public ClassificationDao getClassificationDao() {
    if (_classificationDao != null) {
      return _classificationDao;
    } else {
      synchronized(this) {
        if(_classificationDao == null) {
          _classificationDao = new ClassificationDao_Impl(this);
        }
        return _classificationDao;
      }
    }
  }

  @Override
  public MenuDriveDao getMenuDriveDao() {
    if (_menuDriveDao != null) {
      return _menuDriveDao;
    } else {
      synchronized(this) {
        if(_menuDriveDao == null) {
          _menuDriveDao = new MenuDriveDao_Impl(this);
        }
        return _menuDriveDao;
      }
    }
  }

  @Override
  public PriceListDriveDao getPriceListDriveDao() {
    if (_priceListDriveDao != null) {
      return _priceListDriveDao;
    } else {
      synchronized(this) {
        if(_priceListDriveDao == null) {
          _priceListDriveDao = new PriceListDriveDao_Impl(this);
        }
        return _priceListDriveDao;
      }
    }
  }

  @Override
  public ToppingPriceDriveDao getToppingPriceDriveDao() {
    if (_toppingPriceDriveDao != null) {
      return _toppingPriceDriveDao;
    } else {
      synchronized(this) {
        if(_toppingPriceDriveDao == null) {
          _toppingPriceDriveDao = new ToppingPriceDriveDao_Impl(this);
        }
        return _toppingPriceDriveDao;
      }
    }
  }

  @Override
  public VenueDriveDao getVenueDriveDao() {
    if (_venueDriveDao != null) {
      return _venueDriveDao;
    } else {
      synchronized(this) {
        if(_venueDriveDao == null) {
          _venueDriveDao = new VenueDriveDao_Impl(this);
        }
        return _venueDriveDao;
      }
    }
  }

  @Override
  public VenueStatusDao getVenueStatusDao() {
    if (_venueStatusDao != null) {
      return _venueStatusDao;
    } else {
      synchronized(this) {
        if(_venueStatusDao == null) {
          _venueStatusDao = new VenueStatusDao_Impl(this);
        }
        return _venueStatusDao;
      }
    }
  }

  @Override
  public VersionAppDao getVersionAppDao() {
    if (_versionAppDao != null) {
      return _versionAppDao;
    } else {
      synchronized(this) {
        if(_versionAppDao == null) {
          _versionAppDao = new VersionAppDao_Impl(this);
        }
        return _versionAppDao;
      }
    }
  }

  @Override
  public FlavorDao getFlavorDao() {
    if (_flavorDao != null) {
      return _flavorDao;
    } else {
      synchronized(this) {
        if(_flavorDao == null) {
          _flavorDao = new FlavorDao_Impl(this);
        }
        return _flavorDao;
      }
    }
  }

  @Override
  public GrainDao getGrainDao() {
    if (_grainDao != null) {
      return _grainDao;
    } else {
      synchronized(this) {
        if(_grainDao == null) {
          _grainDao = new GrainDao_Impl(this);
        }
        return _grainDao;
      }
    }
  }

  @Override
  public MilkDao getMilkDao() {
    if (_milkDao != null) {
      return _milkDao;
    } else {
      synchronized(this) {
        if(_milkDao == null) {
          _milkDao = new MilkDao_Impl(this);
        }
        return _milkDao;
      }
    }
  }

  @Override
  public RecipeDao getRecipeDao() {
    if (_recipeDao != null) {
      return _recipeDao;
    } else {
      synchronized(this) {
        if(_recipeDao == null) {
          _recipeDao = new RecipeDao_Impl(this);
        }
        return _recipeDao;
      }
    }
  }

  @Override
  public RecipeTypeDao getRecipeTypeDao() {
    if (_recipeTypeDao != null) {
      return _recipeTypeDao;
    } else {
      synchronized(this) {
        if(_recipeTypeDao == null) {
          _recipeTypeDao = new RecipeTypeDao_Impl(this);
        }
        return _recipeTypeDao;
      }
    }
  }

  @Override
  public PresentationDao getPresentationDao() {
    if (_presentationDao != null) {
      return _presentationDao;
    } else {
      synchronized(this) {
        if(_presentationDao == null) {
          _presentationDao = new PresentationDao_Impl(this);
        }
        return _presentationDao;
      }
    }
  }

  @Override
  public ToppingDao getToppingDao() {
    if (_toppingDao != null) {
      return _toppingDao;
    } else {
      synchronized(this) {
        if(_toppingDao == null) {
          _toppingDao = new ToppingDao_Impl(this);
        }
        return _toppingDao;
      }
    }
  }

  // Named shoppingCartDao without the get prefix, as the @Override shows RoomApp declares it.
  // Apart from the name it follows the same locking pattern.
  @Override
  public ShoppingCartDao shoppingCartDao() {
    if (_shoppingCartDao != null) {
      return _shoppingCartDao;
    } else {
      synchronized(this) {
        if(_shoppingCartDao == null) {
          _shoppingCartDao = new ShoppingCartDao_Impl(this);
        }
        return _shoppingCartDao;
      }
    }
  }

  @Override
  public ArticleDao getArticleDao() {
    if (_articleDao != null) {
      return _articleDao;
    } else {
      synchronized(this) {
        if(_articleDao == null) {
          _articleDao = new ArticleDao_Impl(this);
        }
        return _articleDao;
      }
    }
  }

  @Override
  public ModifierDao getModifierDao() {
    if (_modifierDao != null) {
      return _modifierDao;
    } else {
      synchronized(this) {
        if(_modifierDao == null) {
          _modifierDao = new ModifierDao_Impl(this);
        }
        return _modifierDao;
      }
    }
  }

  @Override
  public GrouperDao getGrouperDao() {
    if (_grouperDao != null) {
      return _grouperDao;
    } else {
      synchronized(this) {
        if(_grouperDao == null) {
          _grouperDao = new GrouperDao_Impl(this);
        }
        return _grouperDao;
      }
    }
  }

  @Override
  public ModifierDetailDao getModifierDetailDao() {
    if (_modifierDetailDao != null) {
      return _modifierDetailDao;
    } else {
      synchronized(this) {
        if(_modifierDetailDao == null) {
          _modifierDetailDao = new ModifierDetailDao_Impl(this);
        }
        return _modifierDetailDao;
      }
    }
  }

  @Override
  public PresentationV2Dao getPresentationV2Dao() {
    if (_presentationV2Dao != null) {
      return _presentationV2Dao;
    } else {
      synchronized(this) {
        if(_presentationV2Dao == null) {
          _presentationV2Dao = new PresentationV2Dao_Impl(this);
        }
        return _presentationV2Dao;
      }
    }
  }

  @Override
  public MeasurementUnitsDao getMeasurementUnitsDao() {
    if (_measurementUnitsDao != null) {
      return _measurementUnitsDao;
    } else {
      synchronized(this) {
        if(_measurementUnitsDao == null) {
          _measurementUnitsDao = new MeasurementUnitsDao_Impl(this);
        }
        return _measurementUnitsDao;
      }
    }
  }

  @Override
  public MenuDriveV2Dao getMenuDriveV2Dao() {
    if (_menuDriveV2Dao != null) {
      return _menuDriveV2Dao;
    } else {
      synchronized(this) {
        if(_menuDriveV2Dao == null) {
          _menuDriveV2Dao = new MenuDriveV2Dao_Impl(this);
        }
        return _menuDriveV2Dao;
      }
    }
  }

  @Override
  public ArticleMenuDao getArticleMenuDao() {
    if (_articleMenuDao != null) {
      return _articleMenuDao;
    } else {
      synchronized(this) {
        if(_articleMenuDao == null) {
          _articleMenuDao = new ArticleMenuDao_Impl(this);
        }
        return _articleMenuDao;
      }
    }
  }

  @Override
  public PresentationMenuDao getPresentationMenuDao() {
    if (_presentationMenuDao != null) {
      return _presentationMenuDao;
    } else {
      synchronized(this) {
        if(_presentationMenuDao == null) {
          _presentationMenuDao = new PresentationMenuDao_Impl(this);
        }
        return _presentationMenuDao;
      }
    }
  }

  @Override
  public ModifierMenuDao getModifierMenuDao() {
    if (_modifierMenuDao != null) {
      return _modifierMenuDao;
    } else {
      synchronized(this) {
        if(_modifierMenuDao == null) {
          _modifierMenuDao = new ModifierMenuDao_Impl(this);
        }
        return _modifierMenuDao;
      }
    }
  }

  @Override
  public ModifierDetailMenuDao getModifierDetailMenuDao() {
    if (_modifierDetailMenuDao != null) {
      return _modifierDetailMenuDao;
    } else {
      synchronized(this) {
        if(_modifierDetailMenuDao == null) {
          _modifierDetailMenuDao = new ModifierDetailMenuDao_Impl(this);
        }
        return _modifierDetailMenuDao;
      }
    }
  }

  @Override
  public ToppingMenuDao getToppingMenuDao() {
    if (_toppingMenuDao != null) {
      return _toppingMenuDao;
    } else {
      synchronized(this) {
        if(_toppingMenuDao == null) {
          _toppingMenuDao = new ToppingMenuDao_Impl(this);
        }
        return _toppingMenuDao;
      }
    }
  }

  @Override
  public ToppingDetailDao getToppingDetailDao() {
    if (_toppingDetailDao != null) {
      return _toppingDetailDao;
    } else {
      synchronized(this) {
        if(_toppingDetailDao == null) {
          _toppingDetailDao = new ToppingDetailDao_Impl(this);
        }
        return _toppingDetailDao;
      }
    }
  }

  @Override
  public PricePresentationDao getPricePresentationDao() {
    if (_pricePresentationDao != null) {
      return _pricePresentationDao;
    } else {
      synchronized(this) {
        if(_pricePresentationDao == null) {
          _pricePresentationDao = new PricePresentationDao_Impl(this);
        }
        return _pricePresentationDao;
      }
    }
  }

  @Override
  public PriceExtraDao getPriceExtraDao() {
    if (_priceExtraDao != null) {
      return _priceExtraDao;
    } else {
      synchronized(this) {
        if(_priceExtraDao == null) {
          _priceExtraDao = new PriceExtraDao_Impl(this);
        }
        return _priceExtraDao;
      }
    }
  }

  @Override
  public ShoppingCartItemDao getShoppingCartItemDao() {
    if (_shoppingCartItemDao != null) {
      return _shoppingCartItemDao;
    } else {
      synchronized(this) {
        if(_shoppingCartItemDao == null) {
          _shoppingCartItemDao = new ShoppingCartItemDao_Impl(this);
        }
        return _shoppingCartItemDao;
      }
    }
  }

  @Override
  public RecommendedProductsDao getRecommendedProductsDao() {
    if (_recommendedProductsDao != null) {
      return _recommendedProductsDao;
    } else {
      synchronized(this) {
        if(_recommendedProductsDao == null) {
          _recommendedProductsDao = new RecommendedProductsDao_Impl(this);
        }
        return _recommendedProductsDao;
      }
    }
  }

  @Override
  public FeatureProductsDao getFeatureProductsDao() {
    if (_featureProductsDao != null) {
      return _featureProductsDao;
    } else {
      synchronized(this) {
        if(_featureProductsDao == null) {
          _featureProductsDao = new FeatureProductsDao_Impl(this);
        }
        return _featureProductsDao;
      }
    }
  }

  // The last DAO getter. Like the others, it builds its DAO at most once per database instance and
  // passes this database to the constructor.
  @Override
  public CacheReferenceDao getCacheReferenceDao() {
    if (_cacheReferenceDao != null) {
      return _cacheReferenceDao;
    } else {
      synchronized(this) {
        if(_cacheReferenceDao == null) {
          _cacheReferenceDao = new CacheReferenceDao_Impl(this);
        }
        return _cacheReferenceDao;
      }
    }
  }
}
