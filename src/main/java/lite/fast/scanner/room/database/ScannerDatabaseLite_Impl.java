/*
 * Defines the Room database over four tables, FileRecord, FolderRecord, InApp_Detail and
 * ImageController, at schema version 4. createOpenHelper builds a RoomOpenHelper delegate that
 * creates, drops and validates those tables and passes lifecycle events to the registered
 * callbacks. createInvalidationTracker names the same four tables so observers learn of writes to
 * them. The five DAO accessors each build their implementation on first call and cache it in a
 * volatile field, so all callers of one database object share one instance per DAO type. Table
 * names in the CREATE statements, the validation block and the tracker list must change together.
 */
package lite.fast.scanner.room.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.batch.dao.BatchDao;
import app.batch.dao.FileRecordDao;
import app.batch.dao.FileRecordDaoImpl;
import app.batch.dao.FileRecordDaoImpl2;
import app.batch.dao.FolderDao;
import app.batch.dao.FolderDaoImpl;
import app.batch.dao.ImageDao;
import app.batch.dao.ImageDaoImpl;
import app.batch.dao.InAppDetailDao;
import app.batch.dao.SkuDetailsDao;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class ScannerDatabaseLite_Impl extends ScannerDatabaseLite {
  /**
   * Holds the SkuDetailsDao built by skuDetailsDao(). It is volatile so that the unlocked null
   * check there sees a fully constructed object once another thread has set it.
   */
  public volatile SkuDetailsDao fileRecordDao;

  /**
   * Holds the FileRecordDao built by fileRecordDao(). It is null until that first call.
   */
  public volatile FileRecordDao folderRecordDao;

  /**
   * Holds the FolderDao built by folderDao(). It is null until that first call.
   */
  public volatile FolderDao inAppDetailDao;

  /**
   * Holds the ImageDao built by imageDao(). It is null until that first call.
   */
  public volatile ImageDao imageControllerDao;

  /**
   * Holds the BatchDao built by batchDao(). It is null until that first call.
   */
  public volatile BatchDao masterTableDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate carries schema version 4. RoomOpenHelper compares the identity hash stored in
    // the file with the first hash string given at the end of this call, and accepts the second as
    // an alternative. The first string must stay identical to the value inserted into
    // room_master_table in createAllTables.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(4) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // `order` is backquoted because ORDER is an SQL keyword. rotation is the only FileRecord
        // column without NOT NULL, which matches the notNull false given for it in
        // onValidateSchema.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `FileRecord` (`fileId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `fileName` TEXT NOT NULL, `filePath` TEXT NOT NULL, `groupId` INTEGER NOT NULL, `parentFileId` INTEGER NOT NULL, `isFilter` INTEGER NOT NULL, `isCropped` INTEGER NOT NULL, `processed` INTEGER NOT NULL, `order` INTEGER NOT NULL, `width` INTEGER NOT NULL, `height` INTEGER NOT NULL, `widthCrop` INTEGER NOT NULL, `heightCrop` INTEGER NOT NULL, `rotation` INTEGER)");
        // The DEFAULT clauses here ('scan', 'folder', 0 and 0) reappear as defaultValue strings in
        // the validation map, so changing one means changing the other.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `FolderRecord` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL DEFAULT 'scan', `folderPhoto` TEXT NOT NULL, `folderType` TEXT NOT NULL DEFAULT 'folder', `mainFolderId` INTEGER NOT NULL DEFAULT 0, `count` INTEGER NOT NULL DEFAULT 0, `createdDate` INTEGER NOT NULL, `updateDate` INTEGER NOT NULL)");
        // sku is a TEXT primary key without AUTOINCREMENT, so rows are keyed by the value the
        // caller supplies. title, description and subscriptionFreeTrialPeriod are the only
        // nullable columns.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `InApp_Detail` (`sku` TEXT NOT NULL, `canPurchase` INTEGER NOT NULL, `productId` TEXT NOT NULL, `title` TEXT, `description` TEXT, `isSubscription` INTEGER NOT NULL, `originalJson` TEXT NOT NULL, `offerTag` TEXT NOT NULL, `offerToken` TEXT NOT NULL, `type` TEXT NOT NULL, `subscriptionFreeTrialPeriod` TEXT, `haveTrialPeriod` INTEGER NOT NULL, `formattedPriceTrail` TEXT NOT NULL, `priceCurrencyCodeTrail` TEXT NOT NULL, `priceAmountMicrosTrail` INTEGER NOT NULL, `readableTrailDurationDay` INTEGER NOT NULL, `formattedPrice` TEXT NOT NULL, `billingPeriod` TEXT NOT NULL, `priceCurrencyCode` TEXT NOT NULL, `priceAmountMicros` INTEGER NOT NULL, `convertedBillingAmount` REAL NOT NULL, `billingCycleCount` INTEGER NOT NULL, `recurrenceMode` INTEGER NOT NULL, `readableDurationDay` INTEGER NOT NULL, PRIMARY KEY(`sku`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ImageController` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `path` TEXT NOT NULL, `pathEditing` TEXT NOT NULL, `name` TEXT NOT NULL, `cropPoint1X` INTEGER NOT NULL, `cropPoint1Y` INTEGER NOT NULL, `cropPoint2X` INTEGER NOT NULL, `cropPoint2Y` INTEGER NOT NULL, `cropPoint3X` INTEGER NOT NULL, `cropPoint3Y` INTEGER NOT NULL, `cropPoint4X` INTEGER NOT NULL, `cropPoint4Y` INTEGER NOT NULL, `isProcessed` INTEGER NOT NULL, `width` INTEGER NOT NULL, `height` INTEGER NOT NULL)");
        // room_master_table is not one of the entity tables. It holds the single row that
        // RoomOpenHelper reads to check the identity hash.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on the fixed id 42 keeps exactly one row, even when createAllTables
        // runs again after dropAllTables.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ddf6d83c2507e6d88f6cd70b337dd46a')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only the four entity tables are dropped. room_master_table remains, and the next
        // createAllTables overwrites its row.
        _db.execSQL("DROP TABLE IF EXISTS `FileRecord`");
        _db.execSQL("DROP TABLE IF EXISTS `FolderRecord`");
        _db.execSQL("DROP TABLE IF EXISTS `InApp_Detail`");
        _db.execSQL("DROP TABLE IF EXISTS `ImageController`");
        // Callbacks hear onDestructiveMigration only after all four drops, so any work they do
        // sees the tables already gone.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        // This only relays the event to the callbacks. Creating the tables is handled by
        // createAllTables, which RoomOpenHelper calls for a new file.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase must be assigned before the invalidation tracker is set up and before
        // callbacks run, because both work against the open database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes Room's FTS content-sync triggers before any migration alters the schema, so they
        // don't act on tables mid-change.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Validation builds the expected TableInfo for each table in turn and compares it with the
        // live table. It returns at the first mismatch, so the tables after a failing one are not
        // checked. Each map's initial capacity equals that table's column count: 14 here, then 8,
        // 24 and 15.
        final HashMap<String, TableInfo.Column> _columnsFileRecord = new HashMap<String, TableInfo.Column>(14);
        // The Column arguments are name, type affinity, notNull, primary-key position, default
        // value and origin. Position 1 marks the single key column, and 0 means the column is not
        // part of the key.
        _columnsFileRecord.put("fileId", new TableInfo.Column("fileId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFileRecord.put("fileName", new TableInfo.Column("fileName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFileRecord.put("filePath", new TableInfo.Column("filePath", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFileRecord.put("groupId", new TableInfo.Column("groupId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFileRecord.put("parentFileId", new TableInfo.Column("parentFileId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFileRecord.put("isFilter", new TableInfo.Column("isFilter", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFileRecord.put("isCropped", new TableInfo.Column("isCropped", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFileRecord.put("processed", new TableInfo.Column("processed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFileRecord.put("order", new TableInfo.Column("order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFileRecord.put("width", new TableInfo.Column("width", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFileRecord.put("height", new TableInfo.Column("height", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFileRecord.put("widthCrop", new TableInfo.Column("widthCrop", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFileRecord.put("heightCrop", new TableInfo.Column("heightCrop", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // notNull is false because the CREATE statement leaves rotation nullable. Setting it to
        // true without changing that statement would fail validation on every open.
        _columnsFileRecord.put("rotation", new TableInfo.Column("rotation", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // No foreign keys or indices are declared, so the expected sets are empty. An index
        // present in the file but absent here makes the comparison fail.
        final HashSet<TableInfo.ForeignKey> _foreignKeysFileRecord = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFileRecord = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFileRecord = new TableInfo("FileRecord", _columnsFileRecord, _foreignKeysFileRecord, _indicesFileRecord);
        // TableInfo.read inspects the live table in the opened file. equals then compares its
        // columns, foreign keys and indices with the expected ones.
        final TableInfo _existingFileRecord = TableInfo.read(_db, "FileRecord");
        if (! _infoFileRecord.equals(_existingFileRecord)) {
          // A failed result carries both the expected and the found shapes, so the column that
          // differs can be seen in the resulting error.
          return new RoomOpenHelper.ValidationResult(false, "FileRecord(lite.fast.scanner.room.database.Entities.FileRecord).\n"
                  + " Expected:\n" + _infoFileRecord + "\n"
                  + " Found:\n" + _existingFileRecord);
        }
        final HashMap<String, TableInfo.Column> _columnsFolderRecord = new HashMap<String, TableInfo.Column>(8);
        _columnsFolderRecord.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // Default strings keep their SQL quoting ('scan' with its quotes), just as the DEFAULT
        // clause is written in the CREATE statement. The numeric defaults below appear without
        // quotes.
        _columnsFolderRecord.put("name", new TableInfo.Column("name", "TEXT", true, 0, "'scan'", TableInfo.CREATED_FROM_ENTITY));
        _columnsFolderRecord.put("folderPhoto", new TableInfo.Column("folderPhoto", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFolderRecord.put("folderType", new TableInfo.Column("folderType", "TEXT", true, 0, "'folder'", TableInfo.CREATED_FROM_ENTITY));
        _columnsFolderRecord.put("mainFolderId", new TableInfo.Column("mainFolderId", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsFolderRecord.put("count", new TableInfo.Column("count", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsFolderRecord.put("createdDate", new TableInfo.Column("createdDate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFolderRecord.put("updateDate", new TableInfo.Column("updateDate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFolderRecord = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFolderRecord = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFolderRecord = new TableInfo("FolderRecord", _columnsFolderRecord, _foreignKeysFolderRecord, _indicesFolderRecord);
        final TableInfo _existingFolderRecord = TableInfo.read(_db, "FolderRecord");
        if (! _infoFolderRecord.equals(_existingFolderRecord)) {
          return new RoomOpenHelper.ValidationResult(false, "FolderRecord(lite.fast.scanner.room.database.Entities.FolderRecord).\n"
                  + " Expected:\n" + _infoFolderRecord + "\n"
                  + " Found:\n" + _existingFolderRecord);
        }
        // The 24 entries mirror the InApp_Detail CREATE statement column for column.
        // convertedBillingAmount is the only REAL column, and the three nullable TEXT columns are
        // marked notNull false.
        final HashMap<String, TableInfo.Column> _columnsInAppDetail = new HashMap<String, TableInfo.Column>(24);
        _columnsInAppDetail.put("sku", new TableInfo.Column("sku", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInAppDetail.put("canPurchase", new TableInfo.Column("canPurchase", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInAppDetail.put("productId", new TableInfo.Column("productId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInAppDetail.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInAppDetail.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInAppDetail.put("isSubscription", new TableInfo.Column("isSubscription", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInAppDetail.put("originalJson", new TableInfo.Column("originalJson", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInAppDetail.put("offerTag", new TableInfo.Column("offerTag", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInAppDetail.put("offerToken", new TableInfo.Column("offerToken", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInAppDetail.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInAppDetail.put("subscriptionFreeTrialPeriod", new TableInfo.Column("subscriptionFreeTrialPeriod", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInAppDetail.put("haveTrialPeriod", new TableInfo.Column("haveTrialPeriod", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInAppDetail.put("formattedPriceTrail", new TableInfo.Column("formattedPriceTrail", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInAppDetail.put("priceCurrencyCodeTrail", new TableInfo.Column("priceCurrencyCodeTrail", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInAppDetail.put("priceAmountMicrosTrail", new TableInfo.Column("priceAmountMicrosTrail", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInAppDetail.put("readableTrailDurationDay", new TableInfo.Column("readableTrailDurationDay", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInAppDetail.put("formattedPrice", new TableInfo.Column("formattedPrice", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInAppDetail.put("billingPeriod", new TableInfo.Column("billingPeriod", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInAppDetail.put("priceCurrencyCode", new TableInfo.Column("priceCurrencyCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInAppDetail.put("priceAmountMicros", new TableInfo.Column("priceAmountMicros", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInAppDetail.put("convertedBillingAmount", new TableInfo.Column("convertedBillingAmount", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInAppDetail.put("billingCycleCount", new TableInfo.Column("billingCycleCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInAppDetail.put("recurrenceMode", new TableInfo.Column("recurrenceMode", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInAppDetail.put("readableDurationDay", new TableInfo.Column("readableDurationDay", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysInAppDetail = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesInAppDetail = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoInAppDetail = new TableInfo("InApp_Detail", _columnsInAppDetail, _foreignKeysInAppDetail, _indicesInAppDetail);
        final TableInfo _existingInAppDetail = TableInfo.read(_db, "InApp_Detail");
        if (! _infoInAppDetail.equals(_existingInAppDetail)) {
          // The message pairs the table name InApp_Detail with the class BillingDetail.
          // TableInfo.read looks the table up by its table name, not by the class name.
          return new RoomOpenHelper.ValidationResult(false, "InApp_Detail(lite.fast.scanner.room.database.Entities.BillingDetail).\n"
                  + " Expected:\n" + _infoInAppDetail + "\n"
                  + " Found:\n" + _existingInAppDetail);
        }
        final HashMap<String, TableInfo.Column> _columnsImageController = new HashMap<String, TableInfo.Column>(15);
        // id is the AUTOINCREMENT key, at position 1. The four crop point pairs that follow are
        // plain NOT NULL integers with no defaults.
        _columnsImageController.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImageController.put("path", new TableInfo.Column("path", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImageController.put("pathEditing", new TableInfo.Column("pathEditing", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImageController.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImageController.put("cropPoint1X", new TableInfo.Column("cropPoint1X", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImageController.put("cropPoint1Y", new TableInfo.Column("cropPoint1Y", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImageController.put("cropPoint2X", new TableInfo.Column("cropPoint2X", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImageController.put("cropPoint2Y", new TableInfo.Column("cropPoint2Y", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImageController.put("cropPoint3X", new TableInfo.Column("cropPoint3X", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImageController.put("cropPoint3Y", new TableInfo.Column("cropPoint3Y", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImageController.put("cropPoint4X", new TableInfo.Column("cropPoint4X", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImageController.put("cropPoint4Y", new TableInfo.Column("cropPoint4Y", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImageController.put("isProcessed", new TableInfo.Column("isProcessed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImageController.put("width", new TableInfo.Column("width", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImageController.put("height", new TableInfo.Column("height", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysImageController = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesImageController = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoImageController = new TableInfo("ImageController", _columnsImageController, _foreignKeysImageController, _indicesImageController);
        final TableInfo _existingImageController = TableInfo.read(_db, "ImageController");
        if (! _infoImageController.equals(_existingImageController)) {
          return new RoomOpenHelper.ValidationResult(false, "ImageController(lite.fast.scanner.room.database.Entities.ImageController).\n"
                  + " Expected:\n" + _infoImageController + "\n"
                  + " Found:\n" + _existingImageController);
        }
        // This is reached only when all four tables match what this class expects.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "ddf6d83c2507e6d88f6cd70b337dd46a", "e3f538db1c1776257b753f8f14bab4d0");
    // The open helper is configured with the context and database name from the Room configuration
    // plus the callback built above. The factory supplied in that configuration decides which
    // concrete SQLite helper is created.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // No FTS shadow tables or views exist, so both maps are empty. Only the four entity tables are
    // observed for changes; room_master_table is not among them.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "FileRecord","FolderRecord","InApp_Detail","ImageController");
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Each DAO type maps to an empty list, so none of them needs a type converter instance to be
    // supplied when the database is built.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(SkuDetailsDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(FileRecordDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(FolderDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(ImageDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(BatchDao.class, Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migration specs are required, so an empty set is returned.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // No auto-migrations are declared. Moving from an older schema version therefore depends on
    // migrations supplied through the database configuration, or on destructive fallback through
    // dropAllTables.
    return Arrays.asList(new Migration[0]);
  }

  @Override
  public SkuDetailsDao skuDetailsDao() {
    // Double-checked lazy creation: the unlocked read returns the cached DAO cheaply once it
    // exists. The second check inside the lock stops two threads that both saw null from building
    // two instances.
    if (fileRecordDao != null) {
      return fileRecordDao;
    } else {
      synchronized(this) {
        if(fileRecordDao == null) {
          // InAppDetailDao is the object returned as SkuDetailsDao. It receives this database so
          // its queries run against this database.
          fileRecordDao = new InAppDetailDao(this);
        }
        return fileRecordDao;
      }
    }
  }

  @Override
  public BatchDao batchDao() {
    // The same double-checked pattern applies here. The BatchDao is cached in masterTableDao and
    // built as a FileRecordDaoImpl.
    if (masterTableDao != null) {
      return masterTableDao;
    } else {
      synchronized(this) {
        if(masterTableDao == null) {
          masterTableDao = new FileRecordDaoImpl(this);
        }
        return masterTableDao;
      }
    }
  }

  @Override
  public FileRecordDao fileRecordDao() {
    // The same pattern again. The FileRecordDao is cached in folderRecordDao and built as a
    // FileRecordDaoImpl2. Every accessor locks on this same database instance.
    if (folderRecordDao != null) {
      return folderRecordDao;
    } else {
      synchronized(this) {
        if(folderRecordDao == null) {
          folderRecordDao = new FileRecordDaoImpl2(this);
        }
        return folderRecordDao;
      }
    }
  }

  @Override
  public FolderDao folderDao() {
    // The FolderDao is cached in inAppDetailDao and built once as a FolderDaoImpl under the
    // database lock.
    if (inAppDetailDao != null) {
      return inAppDetailDao;
    } else {
      synchronized(this) {
        if(inAppDetailDao == null) {
          inAppDetailDao = new FolderDaoImpl(this);
        }
        return inAppDetailDao;
      }
    }
  }

  @Override
  public ImageDao imageDao() {
    // The ImageDao is cached in imageControllerDao. As with the other accessors, only the first
    // call that finds the field null inside the lock creates the ImageDaoImpl.
    if (imageControllerDao != null) {
      return imageControllerDao;
    } else {
      synchronized(this) {
        if(imageControllerDao == null) {
          imageControllerDao = new ImageDaoImpl(this);
        }
        return imageControllerDao;
      }
    }
  }
}
