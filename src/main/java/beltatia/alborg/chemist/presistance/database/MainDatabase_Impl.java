/*
 * Defines and checks the on-device SQLite schema for four visit tables (VISITS, VISIT_DETAILS,
 * VISIT_TESTS, VISIT_QUESTIONS) and hands out one data access object per table. Room's base class
 * calls createOpenHelper and createInvalidationTracker while the database is built. The open
 * helper's delegate then creates, drops or validates the tables, and on open it stores the
 * connection and starts change tracking. The DAO getters create each DAO lazily on first call,
 * using this instance as their shared lock. clearAllTables empties all four tables in one
 * transaction and then compacts the file.
 */
package beltatia.alborg.chemist.presistance.database;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import beltatia.alborg.chemist.presistance.dao.visits.VisitQuestionsDao;
import beltatia.alborg.chemist.presistance.dao.visits.VisitQuestionsDao_Impl;
import beltatia.alborg.chemist.presistance.dao.visits.VisitTestsDao;
import beltatia.alborg.chemist.presistance.dao.visits.VisitTestsDao_Impl;
import beltatia.alborg.chemist.presistance.dao.visits.VisitsDao;
import beltatia.alborg.chemist.presistance.dao.visits.VisitsDao_Impl;
import beltatia.alborg.chemist.presistance.dao.visits.VisitsDetailsDao;
import beltatia.alborg.chemist.presistance.dao.visits.VisitsDetailsDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MainDatabase_Impl extends MainDatabase {
  // Cached DAO instances, each null until its getter first runs and set at most once. They are
  // volatile so a thread reading a non-null value outside the lock sees a fully built object,
  // which the double-checked getters rely on.
  private volatile VisitsDao _visitsDao;

  private volatile VisitsDetailsDao _visitsDetailsDao;

  private volatile VisitTestsDao _visitTestsDao;

  private volatile VisitQuestionsDao _visitQuestionsDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration configuration) {
    // Delegate version 1 is the schema version. The first hash string after the delegate is the
    // same value written into room_master_table in createAllTables, and RoomOpenHelper uses these
    // strings to verify that a file's schema belongs to this code.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Runs only when the file has no schema yet. Each table keys rows on a TEXT id. NOT NULL
        // markers here must agree with the notNull flags in onValidateSchema, or a later
        // validation rejects the file.
        db.execSQL("CREATE TABLE IF NOT EXISTS `VISITS` (`visitCode` TEXT NOT NULL, `testCode` INTEGER, `serviceCode` TEXT, `msgID` INTEGER, `alertDescription` TEXT, `alertAnswer` TEXT, `alertStatus` TEXT, `activeFlag` TEXT, `visitDT` TEXT, `visitTime` TEXT, `vstCenCode` INTEGER, `vstMobile` TEXT, `patName` TEXT, `patAddress` TEXT, `vstTotalRate` REAL, `id` TEXT NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `VISIT_DETAILS` (`vstPatCode` TEXT, `patTitle` TEXT, `patName` TEXT, `commentText` TEXT, `genderId` REAL, `age` REAL, `mandatoryDocument` REAL, `customerName` TEXT, `customerId` REAL, `vstAddress` TEXT, `bookingID` REAL, `visitID` TEXT NOT NULL, `visitNumber` REAL, `preparationAnsweredFlag` REAL, `nationalityCode` REAL, `visitDate` TEXT, `visitTotalRate` REAL, `visitTestPrice` REAL, `visitFee` TEXT, `vstBalance` REAL, `visitReceived` REAL, `reason` REAL, `visitEmail` TEXT, `visitMobile` TEXT, `telephone` TEXT, `visitTime` REAL, `countryCode` REAL, `branchId` REAL, `brachName` TEXT, `id` TEXT NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `VISIT_TESTS` (`testName` TEXT NOT NULL, `testID` TEXT NOT NULL, `visitId` TEXT NOT NULL, `belongsToVST` TEXT NOT NULL, `id` TEXT NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `VISIT_QUESTIONS` (`preparationID` TEXT NOT NULL, `name` TEXT NOT NULL, `NAMEEN` TEXT, `vstCode` TEXT NOT NULL, `id` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // The master table keeps a single row holding the schema hash. INSERT OR REPLACE on the
        // same id overwrites that row rather than adding a second one.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '55553c2f6760d420b9bd49ae58a445ee')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Used when Room discards data instead of migrating it. The tables are dropped first, and
        // only then is each registered callback told through onDestructiveMigration.
        db.execSQL("DROP TABLE IF EXISTS `VISITS`");
        db.execSQL("DROP TABLE IF EXISTS `VISIT_DETAILS`");
        db.execSQL("DROP TABLE IF EXISTS `VISIT_TESTS`");
        db.execSQL("DROP TABLE IF EXISTS `VISIT_QUESTIONS`");
        // mCallbacks is null when no callbacks were supplied, so the loop is skipped entirely.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      @Override
      protected void onCreate(@NonNull final SupportSQLiteDatabase db) {
        // Runs after createAllTables, so callbacks can already insert seed rows into the new
        // tables.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // The connection is stored and the invalidation tracker set up before any callback runs,
        // so a callback that queries or observes tables finds both ready.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        // Removes any FTS content-sync triggers before migrations touch tables. None of the four
        // tables here is an FTS table, which is why onPostMigrate has nothing to recreate.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      @NonNull
      protected RoomOpenHelper.ValidationResult onValidateSchema(
          @NonNull final SupportSQLiteDatabase db) {
        // Checks the tables in a fixed order and returns on the first mismatch, so a bad VISITS
        // table hides any problems in later tables. Column arguments are name, SQL type, notNull,
        // position in the primary key (0 means not part of it) and default. For example, visitCode
        // is TEXT, true, 0, which matches `visitCode` TEXT NOT NULL in the CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsVISITS = new HashMap<String, TableInfo.Column>(16);
        _columnsVISITS.put("visitCode", new TableInfo.Column("visitCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVISITS.put("testCode", new TableInfo.Column("testCode", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVISITS.put("serviceCode", new TableInfo.Column("serviceCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVISITS.put("msgID", new TableInfo.Column("msgID", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVISITS.put("alertDescription", new TableInfo.Column("alertDescription", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVISITS.put("alertAnswer", new TableInfo.Column("alertAnswer", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVISITS.put("alertStatus", new TableInfo.Column("alertStatus", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVISITS.put("activeFlag", new TableInfo.Column("activeFlag", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVISITS.put("visitDT", new TableInfo.Column("visitDT", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVISITS.put("visitTime", new TableInfo.Column("visitTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVISITS.put("vstCenCode", new TableInfo.Column("vstCenCode", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVISITS.put("vstMobile", new TableInfo.Column("vstMobile", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVISITS.put("patName", new TableInfo.Column("patName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVISITS.put("patAddress", new TableInfo.Column("patAddress", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVISITS.put("vstTotalRate", new TableInfo.Column("vstTotalRate", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // id is the only primary-key column, at position 1, matching PRIMARY KEY(`id`) in the DDL.
        _columnsVISITS.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // Both sets are empty, so equals holds only if the existing table also has no foreign keys
        // and no indices.
        final HashSet<TableInfo.ForeignKey> _foreignKeysVISITS = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesVISITS = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoVISITS = new TableInfo("VISITS", _columnsVISITS, _foreignKeysVISITS, _indicesVISITS);
        // TableInfo.read takes the live columns, keys and indices from SQLite itself, so the
        // comparison reflects the file as it really is.
        final TableInfo _existingVISITS = TableInfo.read(db, "VISITS");
        if (!_infoVISITS.equals(_existingVISITS)) {
          // The message names the entity class and prints both the expected and found shapes. A
          // false result makes opening the database fail.
          return new RoomOpenHelper.ValidationResult(false, "VISITS(beltatia.alborg.chemist.presistance.entity.visits.ChemistVisitEntity).\n"
                  + " Expected:\n" + _infoVISITS + "\n"
                  + " Found:\n" + _existingVISITS);
        }
        // The same check for VISIT_DETAILS, sized for its 30 columns. visitID and id are its only
        // NOT NULL columns, so every other column accepts null.
        final HashMap<String, TableInfo.Column> _columnsVISITDETAILS = new HashMap<String, TableInfo.Column>(30);
        _columnsVISITDETAILS.put("vstPatCode", new TableInfo.Column("vstPatCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVISITDETAILS.put("patTitle", new TableInfo.Column("patTitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVISITDETAILS.put("patName", new TableInfo.Column("patName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVISITDETAILS.put("commentText", new TableInfo.Column("commentText", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVISITDETAILS.put("genderId", new TableInfo.Column("genderId", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVISITDETAILS.put("age", new TableInfo.Column("age", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVISITDETAILS.put("mandatoryDocument", new TableInfo.Column("mandatoryDocument", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVISITDETAILS.put("customerName", new TableInfo.Column("customerName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVISITDETAILS.put("customerId", new TableInfo.Column("customerId", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVISITDETAILS.put("vstAddress", new TableInfo.Column("vstAddress", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVISITDETAILS.put("bookingID", new TableInfo.Column("bookingID", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVISITDETAILS.put("visitID", new TableInfo.Column("visitID", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVISITDETAILS.put("visitNumber", new TableInfo.Column("visitNumber", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVISITDETAILS.put("preparationAnsweredFlag", new TableInfo.Column("preparationAnsweredFlag", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVISITDETAILS.put("nationalityCode", new TableInfo.Column("nationalityCode", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVISITDETAILS.put("visitDate", new TableInfo.Column("visitDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVISITDETAILS.put("visitTotalRate", new TableInfo.Column("visitTotalRate", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVISITDETAILS.put("visitTestPrice", new TableInfo.Column("visitTestPrice", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVISITDETAILS.put("visitFee", new TableInfo.Column("visitFee", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVISITDETAILS.put("vstBalance", new TableInfo.Column("vstBalance", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVISITDETAILS.put("visitReceived", new TableInfo.Column("visitReceived", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVISITDETAILS.put("reason", new TableInfo.Column("reason", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVISITDETAILS.put("visitEmail", new TableInfo.Column("visitEmail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVISITDETAILS.put("visitMobile", new TableInfo.Column("visitMobile", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVISITDETAILS.put("telephone", new TableInfo.Column("telephone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVISITDETAILS.put("visitTime", new TableInfo.Column("visitTime", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVISITDETAILS.put("countryCode", new TableInfo.Column("countryCode", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVISITDETAILS.put("branchId", new TableInfo.Column("branchId", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVISITDETAILS.put("brachName", new TableInfo.Column("brachName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVISITDETAILS.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysVISITDETAILS = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesVISITDETAILS = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoVISITDETAILS = new TableInfo("VISIT_DETAILS", _columnsVISITDETAILS, _foreignKeysVISITDETAILS, _indicesVISITDETAILS);
        final TableInfo _existingVISITDETAILS = TableInfo.read(db, "VISIT_DETAILS");
        if (!_infoVISITDETAILS.equals(_existingVISITDETAILS)) {
          return new RoomOpenHelper.ValidationResult(false, "VISIT_DETAILS(beltatia.alborg.chemist.presistance.entity.visits.VisitDetailsEntity).\n"
                  + " Expected:\n" + _infoVISITDETAILS + "\n"
                  + " Found:\n" + _existingVISITDETAILS);
        }
        // In VISIT_TESTS all five columns are NOT NULL, so a row lacking any value is rejected on
        // insert.
        final HashMap<String, TableInfo.Column> _columnsVISITTESTS = new HashMap<String, TableInfo.Column>(5);
        _columnsVISITTESTS.put("testName", new TableInfo.Column("testName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVISITTESTS.put("testID", new TableInfo.Column("testID", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVISITTESTS.put("visitId", new TableInfo.Column("visitId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVISITTESTS.put("belongsToVST", new TableInfo.Column("belongsToVST", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVISITTESTS.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysVISITTESTS = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesVISITTESTS = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoVISITTESTS = new TableInfo("VISIT_TESTS", _columnsVISITTESTS, _foreignKeysVISITTESTS, _indicesVISITTESTS);
        final TableInfo _existingVISITTESTS = TableInfo.read(db, "VISIT_TESTS");
        if (!_infoVISITTESTS.equals(_existingVISITTESTS)) {
          return new RoomOpenHelper.ValidationResult(false, "VISIT_TESTS(beltatia.alborg.chemist.presistance.entity.visits.VisitTestEntity).\n"
                  + " Expected:\n" + _infoVISITTESTS + "\n"
                  + " Found:\n" + _existingVISITTESTS);
        }
        // In VISIT_QUESTIONS, NAMEEN is the only nullable column, and id alone forms the key.
        final HashMap<String, TableInfo.Column> _columnsVISITQUESTIONS = new HashMap<String, TableInfo.Column>(5);
        _columnsVISITQUESTIONS.put("preparationID", new TableInfo.Column("preparationID", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVISITQUESTIONS.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVISITQUESTIONS.put("NAMEEN", new TableInfo.Column("NAMEEN", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVISITQUESTIONS.put("vstCode", new TableInfo.Column("vstCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVISITQUESTIONS.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysVISITQUESTIONS = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesVISITQUESTIONS = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoVISITQUESTIONS = new TableInfo("VISIT_QUESTIONS", _columnsVISITQUESTIONS, _foreignKeysVISITQUESTIONS, _indicesVISITQUESTIONS);
        final TableInfo _existingVISITQUESTIONS = TableInfo.read(db, "VISIT_QUESTIONS");
        if (!_infoVISITQUESTIONS.equals(_existingVISITQUESTIONS)) {
          return new RoomOpenHelper.ValidationResult(false, "VISIT_QUESTIONS(beltatia.alborg.chemist.presistance.entity.visits.VisitQuestionsEntity).\n"
                  + " Expected:\n" + _infoVISITQUESTIONS + "\n"
                  + " Found:\n" + _existingVISITQUESTIONS);
        }
        // Reached only when all four tables match their expected shape exactly.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "55553c2f6760d420b9bd49ae58a445ee", "89ea413c38fc4a45524f1ffce334d710");
    // configuration.name names the database file, and the builder ties it and the callback above
    // to the app context.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory carried in the configuration chooses the concrete SQLite helper; this method
    // only wires in the schema callback.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because no FTS shadow tables or views depend on these tables. Only the
    // four named tables are watched, so writes to them notify observers of queries that read them.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "VISITS","VISIT_DETAILS","VISIT_TESTS","VISIT_QUESTIONS");
  }

  @Override
  public void clearAllTables() {
    // Rejects main-thread calls unless the builder allowed them, because the deletes, checkpoint
    // and vacuum all block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The four deletes commit together or not at all. If any delete throws,
      // setTransactionSuccessful is skipped and endTransaction rolls the whole set back.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `VISITS`");
      _db.execSQL("DELETE FROM `VISIT_DETAILS`");
      _db.execSQL("DELETE FROM `VISIT_TESTS`");
      _db.execSQL("DELETE FROM `VISIT_QUESTIONS`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction. If this call was nested in a caller's
      // transaction, endTransaction leaves that outer one open, and the vacuum is skipped.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO interface to the converter classes its implementation reports needing, so Room
    // can check that the builder supplied them.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(VisitsDao.class, VisitsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(VisitsDetailsDao.class, VisitsDetailsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(VisitTestsDao.class, VisitTestsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(VisitQuestionsDao.class, VisitQuestionsDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migration specs exist. Together with the empty list returned below, this means the
    // schema has no automatic migrations.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    return Arrays.asList();
  }

  @Override
  public VisitsDao visitsDao() {
    // Double-checked locking. The unlocked read serves the common case, and the second null check
    // inside the lock stops two racing threads from building two DAOs.
    if (_visitsDao != null) {
      return _visitsDao;
    } else {
      synchronized(this) {
        if(_visitsDao == null) {
          _visitsDao = new VisitsDao_Impl(this);
        }
        return _visitsDao;
      }
    }
  }

  @Override
  public VisitsDetailsDao visitsDetailsDao() {
    if (_visitsDetailsDao != null) {
      return _visitsDetailsDao;
    } else {
      synchronized(this) {
        if(_visitsDetailsDao == null) {
          // This follows the same lazy pattern, with the new DAO receiving this database instance
          // as its only constructor argument.
          _visitsDetailsDao = new VisitsDetailsDao_Impl(this);
        }
        return _visitsDetailsDao;
      }
    }
  }

  @Override
  public VisitTestsDao visitsTest() {
    if (_visitTestsDao != null) {
      return _visitTestsDao;
    } else {
      synchronized(this) {
        if(_visitTestsDao == null) {
          // All four getters lock on this, so building one DAO briefly blocks the first creation
          // of any other.
          _visitTestsDao = new VisitTestsDao_Impl(this);
        }
        return _visitTestsDao;
      }
    }
  }

  @Override
  public VisitQuestionsDao visitsQuestions() {
    if (_visitQuestionsDao != null) {
      return _visitQuestionsDao;
    } else {
      synchronized(this) {
        if(_visitQuestionsDao == null) {
          // After the first call, later calls return the cached instance without taking the lock.
          _visitQuestionsDao = new VisitQuestionsDao_Impl(this);
        }
        return _visitQuestionsDao;
      }
    }
  }
}
