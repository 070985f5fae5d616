/*
 * Implements StateDatabase over a single table, login_state. createOpenHelper builds a
 * RoomOpenHelper whose delegate creates, drops and validates that table, and the configuration's
 * open helper factory then wraps it. On open, the delegate records the database and starts
 * invalidation tracking, which watches only login_state. loginStateDao builds one shared
 * LoginStateDao_Impl on first use, and clearAllTables empties the table off the main thread before
 * reclaiming file space.
 */
package beltatia.alborg.chemist.presistance.database;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import beltatia.alborg.chemist.presistance.dao.state.LoginStateDao;
import beltatia.alborg.chemist.presistance.dao.state.LoginStateDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class StateDatabase_Impl extends StateDatabase {
  // Volatile, so the double-checked creation in loginStateDao hands other threads a fully built
  // DAO.
  private volatile LoginStateDao _loginStateDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration configuration) {
    // Schema version 3, as StateDatabase declares; files of version 2 reach it through migration2_3.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(3) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // id is the only primary key column. chemistID, isLoginRequired and lastTimeLogin are NOT
        // NULL, while deviceToken and chemistPass may hold null. Any change here must be mirrored
        // in onValidateSchema, or validation reports a mismatch.
        db.execSQL("CREATE TABLE IF NOT EXISTS `login_state` (`chemistID` INTEGER NOT NULL, `deviceToken` TEXT, `chemistPass` TEXT, `isLoginRequired` INTEGER NOT NULL, `lastTimeLogin` INTEGER NOT NULL, `id` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Stores the same identity hash the delegate is built with, so later opens can tell
        // whether the file holds the schema this class expects.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '093c80f213c0a8e65fb64472f74d0330')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Drops the only table, then tells each registered callback about the destructive
        // migration.
        db.execSQL("DROP TABLE IF EXISTS `login_state`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      @Override
      protected void onCreate(@NonNull final SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // mDatabase is set before the invalidation tracker is initialised on this handle and
        // before any callback sees the open database.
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
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      @NonNull
      protected RoomOpenHelper.ValidationResult onValidateSchema(
          @NonNull final SupportSQLiteDatabase db) {
        // The columns of LoginState: name, SQL type, not-null, primary key position and default.
        final HashMap<String, TableInfo.Column> _columnsLoginState = new HashMap<String, TableInfo.Column>(6);
        _columnsLoginState.put("chemistID", new TableInfo.Column("chemistID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoginState.put("deviceToken", new TableInfo.Column("deviceToken", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoginState.put("chemistPass", new TableInfo.Column("chemistPass", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoginState.put("isLoginRequired", new TableInfo.Column("isLoginRequired", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoginState.put("lastTimeLogin", new TableInfo.Column("lastTimeLogin", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Primary key position 1 marks id as the sole key column, while 0 on the others keeps them
        // out of the key. None of the columns has a default value.
        _columnsLoginState.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLoginState = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLoginState = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLoginState = new TableInfo("login_state", _columnsLoginState, _foreignKeysLoginState, _indicesLoginState);
        // Reads the table as it exists in the file. A difference in any column, type, nullability,
        // key, foreign key or index fails the comparison.
        final TableInfo _existingLoginState = TableInfo.read(db, "login_state");
        if (!_infoLoginState.equals(_existingLoginState)) {
          return new RoomOpenHelper.ValidationResult(false, "login_state(beltatia.alborg.chemist.presistance.entity.state.LoginState).\n"
                  + " Expected:\n" + _infoLoginState + "\n"
                  + " Found:\n" + _existingLoginState);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "093c80f213c0a8e65fb64472f74d0330", "3fe2757ab8cd656445980ca40cb704d9");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory in the configuration decides how the file is opened, while the callback above
    // drives creation, migration and validation.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "login_state");
  }

  @Override
  public void clearAllTables() {
    // Deleting touches the disk, so calls made on the main thread are refused.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The delete runs inside a transaction. The checkpoint and VACUUM run only after it ends,
      // since SQLite cannot VACUUM inside a transaction.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `login_state`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // A full write-ahead log checkpoint moves the deletion into the main file before VACUUM
      // rebuilds it.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // If an outer transaction is still open on this connection, VACUUM is skipped rather than
      // failing.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Maps the DAO class to the converter classes that LoginStateDao_Impl reports needing.
    _typeConvertersMap.put(LoginStateDao.class, LoginStateDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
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
  public LoginStateDao loginStateDao() {
    // Takes the fast path without the lock once the DAO exists. The second null check inside the
    // lock stops two threads from each creating one.
    if (_loginStateDao != null) {
      return _loginStateDao;
    } else {
      synchronized(this) {
        if(_loginStateDao == null) {
          _loginStateDao = new LoginStateDao_Impl(this);
        }
        return _loginStateDao;
      }
    }
  }
}
