/*
 * Maps ChemistVisitEntity objects to rows of the VISITS table of a Room database and back. Writes
 * go through three adapters built once in the constructor (insert-or-replace, delete by id,
 * update-or-replace by id) and one shared statement that empties the table. Each write runs in its
 * own transaction, which commits only if the adapter call returns without throwing. Reads copy
 * each cursor row, column by column, into a new ChemistVisitEntity, and SQL NULL becomes a Java
 * null. The join queries group rows from VISIT_TESTS or VISIT_QUESTIONS under their visit in an
 * insertion-ordered map, and every method except getAllLiveData first asserts that no suspending
 * transaction is active.
 */
package beltatia.alborg.chemist.presistance.dao.visits;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import beltatia.alborg.chemist.presistance.entity.visits.ChemistVisitEntity;
import beltatia.alborg.chemist.presistance.entity.visits.VisitQuestionsEntity;
import beltatia.alborg.chemist.presistance.entity.visits.VisitTestEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

/**
 * Concrete data-access object for VISITS. The column order used when binding (visitCode first, id
 * sixteenth) must match the order in every SQL string below and the argument order of the
 * ChemistVisitEntity constructor. If a column is added to or reordered in the table, the insert
 * and update SQL, both bind methods, every cursor-reading block and cursorToChemistVisitEntity
 * must all change together, or values land in the wrong fields.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class VisitsDao_Impl extends VisitsDao {
  // Database handle shared by every adapter and query here. All transactions are begun and ended
  // on it, and the LiveData query registers with its invalidation tracker.
  private final RoomDatabase __db;

  // Adapter for every insert method. It holds one compiled INSERT OR REPLACE statement and
  // re-binds it once for each entity it is given.
  private final EntityInsertionAdapter<ChemistVisitEntity> __insertionAdapterOfChemistVisitEntity;

  // Adapter for the delete methods. Only the entity's id is bound, so any other field values are
  // ignored when deleting.
  private final EntityDeletionOrUpdateAdapter<ChemistVisitEntity> __deletionAdapterOfChemistVisitEntity;

  // Adapter for the update methods. It binds all sixteen columns plus the id a second time for the
  // WHERE clause.
  private final EntityDeletionOrUpdateAdapter<ChemistVisitEntity> __updateAdapterOfChemistVisitEntity;

  // Reusable statement for deleteAll. It must be acquired before use and released afterwards so
  // that later calls can share the compiled statement.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Builds the three entity adapters and the shared delete statement against the given database.
  // None of them runs any SQL here; each one compiles its query on first use through the database
  // handle.
  public VisitsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfChemistVisitEntity = new EntityInsertionAdapter<ChemistVisitEntity>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, a new row that clashes with an existing one on a primary-key or unique
        // constraint replaces it instead of failing. Inserting an entity twice therefore leaves
        // one row holding the newer values.
        return "INSERT OR REPLACE INTO `VISITS` (`visitCode`,`testCode`,`serviceCode`,`msgID`,`alertDescription`,`alertAnswer`,`alertStatus`,`activeFlag`,`visitDT`,`visitTime`,`vstCenCode`,`vstMobile`,`patName`,`patAddress`,`vstTotalRate`,`id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Fills the sixteen placeholders from the entity in the column order of the INSERT text.
      // Each nullable getter is tested first, because a null must be bound with bindNull rather
      // than passed to bindString or bindLong, which take non-null values.
      @Override
      public void bind(SupportSQLiteStatement stmt, ChemistVisitEntity value) {
        // Placeholder 1 is visitCode. A null code is stored as SQL NULL, not as an empty string.
        if (value.getVisitCode() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getVisitCode());
        }
        if (value.getTestCode() == null) {
          stmt.bindNull(2);
        } else {
          // testCode is an Integer on the entity but is bound through bindLong. SQLite stores it
          // as an integer, and the read path gets it back with getInt.
          stmt.bindLong(2, value.getTestCode());
        }
        if (value.getServiceCode() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getServiceCode());
        }
        if (value.getMsgID() == null) {
          stmt.bindNull(4);
        } else {
          // msgID is a Long and keeps its full 64-bit range through bindLong and, on reading,
          // getLong.
          stmt.bindLong(4, value.getMsgID());
        }
        if (value.getAlertDescription() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getAlertDescription());
        }
        if (value.getAlertAnswer() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getAlertAnswer());
        }
        if (value.getAlertStatus() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getAlertStatus());
        }
        if (value.getActiveFlag() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getActiveFlag());
        }
        if (value.getVisitDT() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getVisitDT());
        }
        if (value.getVisitTime() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getVisitTime());
        }
        if (value.getVstCenCode() == null) {
          stmt.bindNull(11);
        } else {
          // vstCenCode follows the same Integer-to-long binding as testCode.
          stmt.bindLong(11, value.getVstCenCode());
        }
        if (value.getVstMobile() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getVstMobile());
        }
        if (value.getPatName() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getPatName());
        }
        if (value.getPatAddress() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getPatAddress());
        }
        if (value.getVstTotalRate() == null) {
          stmt.bindNull(15);
        } else {
          // vstTotalRate is a Double and is bound as a SQLite REAL. For example, 12.5 is stored
          // and read back as 12.5.
          stmt.bindDouble(15, value.getVstTotalRate());
        }
        // id is bound last, as placeholder 16, matching its position at the end of the column
        // list.
        if (value.getId() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getId());
        }
      }
    };
    this.__deletionAdapterOfChemistVisitEntity = new EntityDeletionOrUpdateAdapter<ChemistVisitEntity>(__db) {
      @Override
      public String createQuery() {
        // Removes rows by id alone. Deleting an entity whose id is null binds NULL, and `id =
        // NULL` is never true in SQL, so no row is removed.
        return "DELETE FROM `VISITS` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChemistVisitEntity value) {
        // Placeholder 1 is the only one in the DELETE statement, so just the id decides which row
        // goes.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfChemistVisitEntity = new EntityDeletionOrUpdateAdapter<ChemistVisitEntity>(__db) {
      @Override
      public String createQuery() {
        // Rewrites every column of the row whose id matches. OR REPLACE means that if the new
        // values clash with another row on a unique constraint, that other row is deleted so the
        // update can go through.
        return "UPDATE OR REPLACE `VISITS` SET `visitCode` = ?,`testCode` = ?,`serviceCode` = ?,`msgID` = ?,`alertDescription` = ?,`alertAnswer` = ?,`alertStatus` = ?,`activeFlag` = ?,`visitDT` = ?,`visitTime` = ?,`vstCenCode` = ?,`vstMobile` = ?,`patName` = ?,`patAddress` = ?,`vstTotalRate` = ?,`id` = ? WHERE `id` = ?";
      }

      // Placeholders 1 to 16 set the new column values in the same order as the insert binding.
      // Placeholder 17 feeds the WHERE clause.
      @Override
      public void bind(SupportSQLiteStatement stmt, ChemistVisitEntity value) {
        if (value.getVisitCode() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getVisitCode());
        }
        if (value.getTestCode() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getTestCode());
        }
        if (value.getServiceCode() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getServiceCode());
        }
        if (value.getMsgID() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getMsgID());
        }
        if (value.getAlertDescription() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getAlertDescription());
        }
        if (value.getAlertAnswer() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getAlertAnswer());
        }
        if (value.getAlertStatus() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getAlertStatus());
        }
        if (value.getActiveFlag() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getActiveFlag());
        }
        if (value.getVisitDT() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getVisitDT());
        }
        if (value.getVisitTime() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getVisitTime());
        }
        if (value.getVstCenCode() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getVstCenCode());
        }
        if (value.getVstMobile() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getVstMobile());
        }
        if (value.getPatName() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getPatName());
        }
        if (value.getPatAddress() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getPatAddress());
        }
        if (value.getVstTotalRate() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindDouble(15, value.getVstTotalRate());
        }
        // id is bound as the new value of the id column (16) and again as the row selector (17).
        // The update therefore finds the row by the entity's current id and writes that same id
        // back, so an entity's id cannot be changed through this adapter.
        if (value.getId() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getId());
        }
        // Placeholder 17 selects the row to update. A null id binds NULL, which matches no row, so
        // nothing is updated.
        if (value.getId() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getId());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause and no placeholders, so each execution removes every VISITS row.
        final String _query = "DELETE FROM VISITS";
        return _query;
      }
    };
  }

  // Inserts all given entities as one unit. If any single insert throws, setTransactionSuccessful
  // is skipped and endTransaction rolls back the rows already written in this call.
  @Override
  public void insertRange(final ChemistVisitEntity... entity) {
    // Fails fast if the calling thread is inside one of Room's suspending transactions, where
    // these blocking calls are not allowed.
    __db.assertNotSuspendingTransaction();
    // Opens the transaction that groups the adapter's statements so they commit together.
    __db.beginTransaction();
    try {
      __insertionAdapterOfChemistVisitEntity.insert(entity);
      // Marks the work for commit. It is reached only when the insert returned normally.
      __db.setTransactionSuccessful();
    } finally {
      // Runs in finally so that the transaction is always closed; it commits if marked successful
      // and otherwise rolls back.
      __db.endTransaction();
    }
  }

  // Inserts or replaces one entity inside its own transaction, with the same commit-or-rollback
  // handling as insertRange.
  @Override
  public void insertEntity(final ChemistVisitEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfChemistVisitEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Same as insertRange but takes a list. An empty list opens and commits a transaction that
  // writes nothing.
  @Override
  public void insertList(final List<? extends ChemistVisitEntity> entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfChemistVisitEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes each entity by id within one transaction. handleMultiple returns the number of rows
  // affected, and that count is discarded here.
  @Override
  public void deleteRange(final ChemistVisitEntity... entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Re-binds the one compiled DELETE statement for each entity, so entities with duplicate ids
      // delete the row once and later matches remove nothing.
      __deletionAdapterOfChemistVisitEntity.handleMultiple(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes the single row whose id equals the entity's id. If no row matches, the call still
  // commits and changes nothing.
  @Override
  public void deleteEntity(final ChemistVisitEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfChemistVisitEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // List form of deleteRange, with the same per-id matching and the same all-or-nothing
  // transaction.
  @Override
  public void delete(final List<? extends ChemistVisitEntity> entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfChemistVisitEntity.handleMultiple(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Updates each entity's row, matched by id, in one transaction. An entity with no matching row
  // is skipped silently rather than inserted.
  @Override
  public void updateRange(final ChemistVisitEntity... entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfChemistVisitEntity.handleMultiple(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Overwrites every column of the one row matching the entity's id, then commits.
  @Override
  public void updateEntity(final ChemistVisitEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfChemistVisitEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // List form of updateRange. A failure part way through rolls back the updates already made in
  // this call.
  @Override
  public void updateList(final List<? extends ChemistVisitEntity> entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfChemistVisitEntity.handleMultiple(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Empties VISITS in one transaction through the shared statement.
  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction starts and released after it ends. The
    // release sits in finally so that a thrown exception still hands the statement back for reuse.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns how many rows were removed; the count is not used here.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after endTransaction, so the statement stays reserved until the transaction is
      // fully closed.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  // Returns a LiveData list of all visits that reloads whenever the VISITS table is written
  // through this database. No query runs in this method; the callable runs later, each time the
  // LiveData is active and the table has changed.
  @Override
  public LiveData<List<ChemistVisitEntity>> getAllLiveData() {
    final String _sql = "SELECT * FROM VISITS";
    // The query object is acquired once and reused by every run of the callable below, which is
    // why it is released in finalize and not after each run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Registers the VISITS table with the invalidation tracker so that writes to it trigger a
    // reload. The false argument means the callable is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"VISITS"}, false, new Callable<List<ChemistVisitEntity>>() {
      @Override
      public List<ChemistVisitEntity> call() throws Exception {
        // Each reload opens a fresh cursor on the shared statement. Passing false and null means
        // the cursor is not copied and the query cannot be cancelled.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are resolved by name, once per run, before the row loop.
          // getColumnIndexOrThrow throws if a column is missing, so the callable fails rather than
          // returning partly filled entities.
          final int _cursorIndexOfVisitCode = CursorUtil.getColumnIndexOrThrow(_cursor, "visitCode");
          final int _cursorIndexOfTestCode = CursorUtil.getColumnIndexOrThrow(_cursor, "testCode");
          final int _cursorIndexOfServiceCode = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceCode");
          final int _cursorIndexOfMsgID = CursorUtil.getColumnIndexOrThrow(_cursor, "msgID");
          final int _cursorIndexOfAlertDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "alertDescription");
          final int _cursorIndexOfAlertAnswer = CursorUtil.getColumnIndexOrThrow(_cursor, "alertAnswer");
          final int _cursorIndexOfAlertStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "alertStatus");
          final int _cursorIndexOfActiveFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "activeFlag");
          final int _cursorIndexOfVisitDT = CursorUtil.getColumnIndexOrThrow(_cursor, "visitDT");
          final int _cursorIndexOfVisitTime = CursorUtil.getColumnIndexOrThrow(_cursor, "visitTime");
          final int _cursorIndexOfVstCenCode = CursorUtil.getColumnIndexOrThrow(_cursor, "vstCenCode");
          final int _cursorIndexOfVstMobile = CursorUtil.getColumnIndexOrThrow(_cursor, "vstMobile");
          final int _cursorIndexOfPatName = CursorUtil.getColumnIndexOrThrow(_cursor, "patName");
          final int _cursorIndexOfPatAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "patAddress");
          final int _cursorIndexOfVstTotalRate = CursorUtil.getColumnIndexOrThrow(_cursor, "vstTotalRate");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          // Presized to the cursor's row count. With an empty table the loop below never runs and
          // an empty list is returned, not null.
          final List<ChemistVisitEntity> _result = new ArrayList<ChemistVisitEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ChemistVisitEntity _item;
            final String _tmpVisitCode;
            // Each nullable column is checked with isNull before reading, because getString,
            // getInt and similar getters cannot report SQL NULL by themselves. For example, a NULL
            // visitCode becomes a null field rather than a default value.
            if (_cursor.isNull(_cursorIndexOfVisitCode)) {
              _tmpVisitCode = null;
            } else {
              _tmpVisitCode = _cursor.getString(_cursorIndexOfVisitCode);
            }
            final Integer _tmpTestCode;
            if (_cursor.isNull(_cursorIndexOfTestCode)) {
              _tmpTestCode = null;
            } else {
              // testCode is read with getInt to match the Integer field, mirroring the bindLong
              // used on write.
              _tmpTestCode = _cursor.getInt(_cursorIndexOfTestCode);
            }
            final String _tmpServiceCode;
            if (_cursor.isNull(_cursorIndexOfServiceCode)) {
              _tmpServiceCode = null;
            } else {
              _tmpServiceCode = _cursor.getString(_cursorIndexOfServiceCode);
            }
            final Long _tmpMsgID;
            if (_cursor.isNull(_cursorIndexOfMsgID)) {
              _tmpMsgID = null;
            } else {
              // msgID is read with getLong so that 64-bit values survive the round trip.
              _tmpMsgID = _cursor.getLong(_cursorIndexOfMsgID);
            }
            final String _tmpAlertDescription;
            if (_cursor.isNull(_cursorIndexOfAlertDescription)) {
              _tmpAlertDescription = null;
            } else {
              _tmpAlertDescription = _cursor.getString(_cursorIndexOfAlertDescription);
            }
            final String _tmpAlertAnswer;
            if (_cursor.isNull(_cursorIndexOfAlertAnswer)) {
              _tmpAlertAnswer = null;
            } else {
              _tmpAlertAnswer = _cursor.getString(_cursorIndexOfAlertAnswer);
            }
            final String _tmpAlertStatus;
            if (_cursor.isNull(_cursorIndexOfAlertStatus)) {
              _tmpAlertStatus = null;
            } else {
              _tmpAlertStatus = _cursor.getString(_cursorIndexOfAlertStatus);
            }
            final String _tmpActiveFlag;
            if (_cursor.isNull(_cursorIndexOfActiveFlag)) {
              _tmpActiveFlag = null;
            } else {
              _tmpActiveFlag = _cursor.getString(_cursorIndexOfActiveFlag);
            }
            final String _tmpVisitDT;
            if (_cursor.isNull(_cursorIndexOfVisitDT)) {
              _tmpVisitDT = null;
            } else {
              _tmpVisitDT = _cursor.getString(_cursorIndexOfVisitDT);
            }
            final String _tmpVisitTime;
            if (_cursor.isNull(_cursorIndexOfVisitTime)) {
              _tmpVisitTime = null;
            } else {
              _tmpVisitTime = _cursor.getString(_cursorIndexOfVisitTime);
            }
            final Integer _tmpVstCenCode;
            if (_cursor.isNull(_cursorIndexOfVstCenCode)) {
              _tmpVstCenCode = null;
            } else {
              _tmpVstCenCode = _cursor.getInt(_cursorIndexOfVstCenCode);
            }
            final String _tmpVstMobile;
            if (_cursor.isNull(_cursorIndexOfVstMobile)) {
              _tmpVstMobile = null;
            } else {
              _tmpVstMobile = _cursor.getString(_cursorIndexOfVstMobile);
            }
            final String _tmpPatName;
            if (_cursor.isNull(_cursorIndexOfPatName)) {
              _tmpPatName = null;
            } else {
              _tmpPatName = _cursor.getString(_cursorIndexOfPatName);
            }
            final String _tmpPatAddress;
            if (_cursor.isNull(_cursorIndexOfPatAddress)) {
              _tmpPatAddress = null;
            } else {
              _tmpPatAddress = _cursor.getString(_cursorIndexOfPatAddress);
            }
            final Double _tmpVstTotalRate;
            if (_cursor.isNull(_cursorIndexOfVstTotalRate)) {
              _tmpVstTotalRate = null;
            } else {
              // vstTotalRate comes back through getDouble, so a stored REAL such as 12.5 is
              // returned as 12.5.
              _tmpVstTotalRate = _cursor.getDouble(_cursorIndexOfVstTotalRate);
            }
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            // Constructor arguments follow the table's column order, with id last. Any reordering
            // of the entity constructor must be mirrored here and in the three other places that
            // build ChemistVisitEntity from a cursor.
            _item = new ChemistVisitEntity(_tmpVisitCode,_tmpTestCode,_tmpServiceCode,_tmpMsgID,_tmpAlertDescription,_tmpAlertAnswer,_tmpAlertStatus,_tmpActiveFlag,_tmpVisitDT,_tmpVisitTime,_tmpVstCenCode,_tmpVstMobile,_tmpPatName,_tmpPatAddress,_tmpVstTotalRate,_tmpId);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed after every run, even when mapping throws, while the query object
          // stays alive for the next run.
          _cursor.close();
        }
      }

      // Returns the pooled query object only when the callable is garbage-collected, because the
      // LiveData may rerun the callable at any time until then.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Loads the visit whose visitCode equals visitID, together with the VISIT_TESTS rows whose
  // belongsToVST matches that code. The result maps each distinct visit to its list of tests. A
  // null visitID binds NULL, which no visitCode equals in SQL, so the result is an empty map.
  @Override
  public Map<ChemistVisitEntity, List<VisitTestEntity>> getVisitWithTests(final String visitID) {
    // Inner JOIN: a visit with no matching test rows produces no cursor rows and so does not
    // appear in the map at all.
    final String _sql = "SELECT * FROM VISITS JOIN VISIT_TESTS on visitCode = belongsToVST where visitCode =?";
    // Acquires a pooled query with room for one argument. It is handed back in the finally block
    // once the cursor is read.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Binds the single placeholder. A null visitID must go through bindNull because bindString
    // takes a non-null value.
    if (visitID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, visitID);
    }
    __db.assertNotSuspendingTransaction();
    // Runs the query at once on the calling thread. The call blocks until the cursor is ready.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Visit columns are looked up by name in the joined cursor before any row is read. A missing
      // column throws before the map is built.
      final int _cursorIndexOfVisitCode = CursorUtil.getColumnIndexOrThrow(_cursor, "visitCode");
      final int _cursorIndexOfTestCode = CursorUtil.getColumnIndexOrThrow(_cursor, "testCode");
      final int _cursorIndexOfServiceCode = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceCode");
      final int _cursorIndexOfMsgID = CursorUtil.getColumnIndexOrThrow(_cursor, "msgID");
      final int _cursorIndexOfAlertDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "alertDescription");
      final int _cursorIndexOfAlertAnswer = CursorUtil.getColumnIndexOrThrow(_cursor, "alertAnswer");
      final int _cursorIndexOfAlertStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "alertStatus");
      final int _cursorIndexOfActiveFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "activeFlag");
      final int _cursorIndexOfVisitDT = CursorUtil.getColumnIndexOrThrow(_cursor, "visitDT");
      final int _cursorIndexOfVisitTime = CursorUtil.getColumnIndexOrThrow(_cursor, "visitTime");
      final int _cursorIndexOfVstCenCode = CursorUtil.getColumnIndexOrThrow(_cursor, "vstCenCode");
      final int _cursorIndexOfVstMobile = CursorUtil.getColumnIndexOrThrow(_cursor, "vstMobile");
      final int _cursorIndexOfPatName = CursorUtil.getColumnIndexOrThrow(_cursor, "patName");
      final int _cursorIndexOfPatAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "patAddress");
      final int _cursorIndexOfVstTotalRate = CursorUtil.getColumnIndexOrThrow(_cursor, "vstTotalRate");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfId_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      // The child-table columns are resolved by name in the same joined cursor as the visit
      // columns.
      final int _cursorIndexOfTestName = CursorUtil.getColumnIndexOrThrow(_cursor, "testName");
      final int _cursorIndexOfTestID = CursorUtil.getColumnIndexOrThrow(_cursor, "testID");
      final int _cursorIndexOfVisitId = CursorUtil.getColumnIndexOrThrow(_cursor, "visitId");
      final int _cursorIndexOfBelongsToVST = CursorUtil.getColumnIndexOrThrow(_cursor, "belongsToVST");
      final int _cursorIndexOfId_3 = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      // A LinkedHashMap keeps visits in the order their first row appears in the cursor. Rows that
      // yield equal ChemistVisitEntity keys, judged by that class's equals and hashCode, share one
      // list.
      final Map<ChemistVisitEntity, List<VisitTestEntity>> _result = new LinkedHashMap<ChemistVisitEntity, List<VisitTestEntity>>();
      while (_cursor.moveToNext()) {
        final ChemistVisitEntity _key;
        final String _tmpVisitCode;
        if (_cursor.isNull(_cursorIndexOfVisitCode)) {
          _tmpVisitCode = null;
        } else {
          _tmpVisitCode = _cursor.getString(_cursorIndexOfVisitCode);
        }
        final Integer _tmpTestCode;
        if (_cursor.isNull(_cursorIndexOfTestCode)) {
          _tmpTestCode = null;
        } else {
          _tmpTestCode = _cursor.getInt(_cursorIndexOfTestCode);
        }
        final String _tmpServiceCode;
        if (_cursor.isNull(_cursorIndexOfServiceCode)) {
          _tmpServiceCode = null;
        } else {
          _tmpServiceCode = _cursor.getString(_cursorIndexOfServiceCode);
        }
        final Long _tmpMsgID;
        if (_cursor.isNull(_cursorIndexOfMsgID)) {
          _tmpMsgID = null;
        } else {
          _tmpMsgID = _cursor.getLong(_cursorIndexOfMsgID);
        }
        final String _tmpAlertDescription;
        if (_cursor.isNull(_cursorIndexOfAlertDescription)) {
          _tmpAlertDescription = null;
        } else {
          _tmpAlertDescription = _cursor.getString(_cursorIndexOfAlertDescription);
        }
        final String _tmpAlertAnswer;
        if (_cursor.isNull(_cursorIndexOfAlertAnswer)) {
          _tmpAlertAnswer = null;
        } else {
          _tmpAlertAnswer = _cursor.getString(_cursorIndexOfAlertAnswer);
        }
        final String _tmpAlertStatus;
        if (_cursor.isNull(_cursorIndexOfAlertStatus)) {
          _tmpAlertStatus = null;
        } else {
          _tmpAlertStatus = _cursor.getString(_cursorIndexOfAlertStatus);
        }
        final String _tmpActiveFlag;
        if (_cursor.isNull(_cursorIndexOfActiveFlag)) {
          _tmpActiveFlag = null;
        } else {
          _tmpActiveFlag = _cursor.getString(_cursorIndexOfActiveFlag);
        }
        final String _tmpVisitDT;
        if (_cursor.isNull(_cursorIndexOfVisitDT)) {
          _tmpVisitDT = null;
        } else {
          _tmpVisitDT = _cursor.getString(_cursorIndexOfVisitDT);
        }
        final String _tmpVisitTime;
        if (_cursor.isNull(_cursorIndexOfVisitTime)) {
          _tmpVisitTime = null;
        } else {
          _tmpVisitTime = _cursor.getString(_cursorIndexOfVisitTime);
        }
        final Integer _tmpVstCenCode;
        if (_cursor.isNull(_cursorIndexOfVstCenCode)) {
          _tmpVstCenCode = null;
        } else {
          _tmpVstCenCode = _cursor.getInt(_cursorIndexOfVstCenCode);
        }
        final String _tmpVstMobile;
        if (_cursor.isNull(_cursorIndexOfVstMobile)) {
          _tmpVstMobile = null;
        } else {
          _tmpVstMobile = _cursor.getString(_cursorIndexOfVstMobile);
        }
        final String _tmpPatName;
        if (_cursor.isNull(_cursorIndexOfPatName)) {
          _tmpPatName = null;
        } else {
          _tmpPatName = _cursor.getString(_cursorIndexOfPatName);
        }
        final String _tmpPatAddress;
        if (_cursor.isNull(_cursorIndexOfPatAddress)) {
          _tmpPatAddress = null;
        } else {
          _tmpPatAddress = _cursor.getString(_cursorIndexOfPatAddress);
        }
        final Double _tmpVstTotalRate;
        if (_cursor.isNull(_cursorIndexOfVstTotalRate)) {
          _tmpVstTotalRate = null;
        } else {
          _tmpVstTotalRate = _cursor.getDouble(_cursorIndexOfVstTotalRate);
        }
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _key = new ChemistVisitEntity(_tmpVisitCode,_tmpTestCode,_tmpServiceCode,_tmpMsgID,_tmpAlertDescription,_tmpAlertAnswer,_tmpAlertStatus,_tmpActiveFlag,_tmpVisitDT,_tmpVisitTime,_tmpVstCenCode,_tmpVstMobile,_tmpPatName,_tmpPatAddress,_tmpVstTotalRate,_tmpId);
        // Looks up the list for this visit and creates it on first sight. For example, three
        // joined rows for one visit produce one key with three tests, provided the rebuilt keys
        // compare equal.
        List<VisitTestEntity> _tmpList = _result.get(_key);
        if (_tmpList == null) {
          _tmpList = new ArrayList<VisitTestEntity>();
          _result.put(_key, _tmpList);
        }
        // A child is built only if at least one of its columns is non-NULL. A row whose child
        // columns are all NULL leaves the visit in the map with its list unchanged, possibly
        // empty.
        if (!(_cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfTestName) && _cursor.isNull(_cursorIndexOfTestID) && _cursor.isNull(_cursorIndexOfVisitId) && _cursor.isNull(_cursorIndexOfBelongsToVST) && _cursor.isNull(_cursorIndexOfId_3))) {
          final VisitTestEntity _item_1;
          final String _tmpId_1;
          if (_cursor.isNull(_cursorIndexOfId_1)) {
            _tmpId_1 = null;
          } else {
            _tmpId_1 = _cursor.getString(_cursorIndexOfId_1);
          }
          final String _tmpTestName;
          if (_cursor.isNull(_cursorIndexOfTestName)) {
            _tmpTestName = null;
          } else {
            _tmpTestName = _cursor.getString(_cursorIndexOfTestName);
          }
          final String _tmpTestID;
          if (_cursor.isNull(_cursorIndexOfTestID)) {
            _tmpTestID = null;
          } else {
            _tmpTestID = _cursor.getString(_cursorIndexOfTestID);
          }
          final String _tmpVisitId;
          if (_cursor.isNull(_cursorIndexOfVisitId)) {
            _tmpVisitId = null;
          } else {
            _tmpVisitId = _cursor.getString(_cursorIndexOfVisitId);
          }
          final String _tmpBelongsToVST;
          if (_cursor.isNull(_cursorIndexOfBelongsToVST)) {
            _tmpBelongsToVST = null;
          } else {
            _tmpBelongsToVST = _cursor.getString(_cursorIndexOfBelongsToVST);
          }
          final String _tmpId_2;
          if (_cursor.isNull(_cursorIndexOfId_3)) {
            _tmpId_2 = null;
          } else {
            _tmpId_2 = _cursor.getString(_cursorIndexOfId_3);
          }
          // VisitTestEntity takes testName, testID, visitId, belongsToVST and id, in that order,
          // which differs from the order the columns were read in.
          _item_1 = new VisitTestEntity(_tmpTestName,_tmpTestID,_tmpVisitId,_tmpBelongsToVST,_tmpId_1);
          _tmpList.add(_item_1);
        }
      }
      // The map holds every visit seen, each with its tests in cursor order. If no rows match, an
      // empty map is returned.
      return _result;
    } finally {
      _cursor.close();
      // Closes the cursor and returns the pooled query even if mapping throws. After release, the
      // query object must not be used again.
      _statement.release();
    }
  }

  // Loads every visit joined to VISIT_TESTS on equal id values, grouped into a visit-to-tests map.
  // The join key differs from the visitCode-based overload above, so the two can group different
  // rows.
  @Override
  public Map<ChemistVisitEntity, List<VisitTestEntity>> getVisitWithTests() {
    // Inner join with no parameters. Visits lacking a test row with the same id are left out of
    // the result.
    final String _sql = "SELECT * FROM VISITS JOIN VISIT_TESTS ON VISITS.id = VISIT_TESTS.id";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Blocking read on the calling thread, guarded the same way as the write methods.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfVisitCode = CursorUtil.getColumnIndexOrThrow(_cursor, "visitCode");
      final int _cursorIndexOfTestCode = CursorUtil.getColumnIndexOrThrow(_cursor, "testCode");
      final int _cursorIndexOfServiceCode = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceCode");
      final int _cursorIndexOfMsgID = CursorUtil.getColumnIndexOrThrow(_cursor, "msgID");
      final int _cursorIndexOfAlertDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "alertDescription");
      final int _cursorIndexOfAlertAnswer = CursorUtil.getColumnIndexOrThrow(_cursor, "alertAnswer");
      final int _cursorIndexOfAlertStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "alertStatus");
      final int _cursorIndexOfActiveFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "activeFlag");
      final int _cursorIndexOfVisitDT = CursorUtil.getColumnIndexOrThrow(_cursor, "visitDT");
      final int _cursorIndexOfVisitTime = CursorUtil.getColumnIndexOrThrow(_cursor, "visitTime");
      final int _cursorIndexOfVstCenCode = CursorUtil.getColumnIndexOrThrow(_cursor, "vstCenCode");
      final int _cursorIndexOfVstMobile = CursorUtil.getColumnIndexOrThrow(_cursor, "vstMobile");
      final int _cursorIndexOfPatName = CursorUtil.getColumnIndexOrThrow(_cursor, "patName");
      final int _cursorIndexOfPatAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "patAddress");
      final int _cursorIndexOfVstTotalRate = CursorUtil.getColumnIndexOrThrow(_cursor, "vstTotalRate");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfId_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTestName = CursorUtil.getColumnIndexOrThrow(_cursor, "testName");
      final int _cursorIndexOfTestID = CursorUtil.getColumnIndexOrThrow(_cursor, "testID");
      final int _cursorIndexOfVisitId = CursorUtil.getColumnIndexOrThrow(_cursor, "visitId");
      final int _cursorIndexOfBelongsToVST = CursorUtil.getColumnIndexOrThrow(_cursor, "belongsToVST");
      final int _cursorIndexOfId_3 = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      // Insertion order follows the cursor. Because the query has no ORDER BY, SQLite chooses that
      // order.
      final Map<ChemistVisitEntity, List<VisitTestEntity>> _result = new LinkedHashMap<ChemistVisitEntity, List<VisitTestEntity>>();
      while (_cursor.moveToNext()) {
        final ChemistVisitEntity _key;
        final String _tmpVisitCode;
        if (_cursor.isNull(_cursorIndexOfVisitCode)) {
          _tmpVisitCode = null;
        } else {
          _tmpVisitCode = _cursor.getString(_cursorIndexOfVisitCode);
        }
        final Integer _tmpTestCode;
        if (_cursor.isNull(_cursorIndexOfTestCode)) {
          _tmpTestCode = null;
        } else {
          _tmpTestCode = _cursor.getInt(_cursorIndexOfTestCode);
        }
        final String _tmpServiceCode;
        if (_cursor.isNull(_cursorIndexOfServiceCode)) {
          _tmpServiceCode = null;
        } else {
          _tmpServiceCode = _cursor.getString(_cursorIndexOfServiceCode);
        }
        final Long _tmpMsgID;
        if (_cursor.isNull(_cursorIndexOfMsgID)) {
          _tmpMsgID = null;
        } else {
          _tmpMsgID = _cursor.getLong(_cursorIndexOfMsgID);
        }
        final String _tmpAlertDescription;
        if (_cursor.isNull(_cursorIndexOfAlertDescription)) {
          _tmpAlertDescription = null;
        } else {
          _tmpAlertDescription = _cursor.getString(_cursorIndexOfAlertDescription);
        }
        final String _tmpAlertAnswer;
        if (_cursor.isNull(_cursorIndexOfAlertAnswer)) {
          _tmpAlertAnswer = null;
        } else {
          _tmpAlertAnswer = _cursor.getString(_cursorIndexOfAlertAnswer);
        }
        final String _tmpAlertStatus;
        if (_cursor.isNull(_cursorIndexOfAlertStatus)) {
          _tmpAlertStatus = null;
        } else {
          _tmpAlertStatus = _cursor.getString(_cursorIndexOfAlertStatus);
        }
        final String _tmpActiveFlag;
        if (_cursor.isNull(_cursorIndexOfActiveFlag)) {
          _tmpActiveFlag = null;
        } else {
          _tmpActiveFlag = _cursor.getString(_cursorIndexOfActiveFlag);
        }
        final String _tmpVisitDT;
        if (_cursor.isNull(_cursorIndexOfVisitDT)) {
          _tmpVisitDT = null;
        } else {
          _tmpVisitDT = _cursor.getString(_cursorIndexOfVisitDT);
        }
        final String _tmpVisitTime;
        if (_cursor.isNull(_cursorIndexOfVisitTime)) {
          _tmpVisitTime = null;
        } else {
          _tmpVisitTime = _cursor.getString(_cursorIndexOfVisitTime);
        }
        final Integer _tmpVstCenCode;
        if (_cursor.isNull(_cursorIndexOfVstCenCode)) {
          _tmpVstCenCode = null;
        } else {
          _tmpVstCenCode = _cursor.getInt(_cursorIndexOfVstCenCode);
        }
        final String _tmpVstMobile;
        if (_cursor.isNull(_cursorIndexOfVstMobile)) {
          _tmpVstMobile = null;
        } else {
          _tmpVstMobile = _cursor.getString(_cursorIndexOfVstMobile);
        }
        final String _tmpPatName;
        if (_cursor.isNull(_cursorIndexOfPatName)) {
          _tmpPatName = null;
        } else {
          _tmpPatName = _cursor.getString(_cursorIndexOfPatName);
        }
        final String _tmpPatAddress;
        if (_cursor.isNull(_cursorIndexOfPatAddress)) {
          _tmpPatAddress = null;
        } else {
          _tmpPatAddress = _cursor.getString(_cursorIndexOfPatAddress);
        }
        final Double _tmpVstTotalRate;
        if (_cursor.isNull(_cursorIndexOfVstTotalRate)) {
          _tmpVstTotalRate = null;
        } else {
          _tmpVstTotalRate = _cursor.getDouble(_cursorIndexOfVstTotalRate);
        }
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _key = new ChemistVisitEntity(_tmpVisitCode,_tmpTestCode,_tmpServiceCode,_tmpMsgID,_tmpAlertDescription,_tmpAlertAnswer,_tmpAlertStatus,_tmpActiveFlag,_tmpVisitDT,_tmpVisitTime,_tmpVstCenCode,_tmpVstMobile,_tmpPatName,_tmpPatAddress,_tmpVstTotalRate,_tmpId);
        // Rows whose rebuilt visit keys compare equal are appended to the same list. A visit that
        // repeats across rows becomes one key with several tests.
        List<VisitTestEntity> _tmpList = _result.get(_key);
        if (_tmpList == null) {
          _tmpList = new ArrayList<VisitTestEntity>();
          _result.put(_key, _tmpList);
        }
        // As in the parameterised overload, a child whose every column is NULL is not added.
        if (!(_cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfTestName) && _cursor.isNull(_cursorIndexOfTestID) && _cursor.isNull(_cursorIndexOfVisitId) && _cursor.isNull(_cursorIndexOfBelongsToVST) && _cursor.isNull(_cursorIndexOfId_3))) {
          final VisitTestEntity _item_1;
          final String _tmpId_1;
          if (_cursor.isNull(_cursorIndexOfId_1)) {
            _tmpId_1 = null;
          } else {
            _tmpId_1 = _cursor.getString(_cursorIndexOfId_1);
          }
          final String _tmpTestName;
          if (_cursor.isNull(_cursorIndexOfTestName)) {
            _tmpTestName = null;
          } else {
            _tmpTestName = _cursor.getString(_cursorIndexOfTestName);
          }
          final String _tmpTestID;
          if (_cursor.isNull(_cursorIndexOfTestID)) {
            _tmpTestID = null;
          } else {
            _tmpTestID = _cursor.getString(_cursorIndexOfTestID);
          }
          final String _tmpVisitId;
          if (_cursor.isNull(_cursorIndexOfVisitId)) {
            _tmpVisitId = null;
          } else {
            _tmpVisitId = _cursor.getString(_cursorIndexOfVisitId);
          }
          final String _tmpBelongsToVST;
          if (_cursor.isNull(_cursorIndexOfBelongsToVST)) {
            _tmpBelongsToVST = null;
          } else {
            _tmpBelongsToVST = _cursor.getString(_cursorIndexOfBelongsToVST);
          }
          final String _tmpId_2;
          if (_cursor.isNull(_cursorIndexOfId_3)) {
            _tmpId_2 = null;
          } else {
            _tmpId_2 = _cursor.getString(_cursorIndexOfId_3);
          }
          // Builds the test from the current row using the same argument order as the other
          // overload.
          _item_1 = new VisitTestEntity(_tmpTestName,_tmpTestID,_tmpVisitId,_tmpBelongsToVST,_tmpId_1);
          _tmpList.add(_item_1);
        }
      }
      return _result;
    } finally {
      _cursor.close();
      // Cursor and pooled query are both released in finally, whether the loop finishes or throws.
      _statement.release();
    }
  }

  // Loads every visit joined to VISIT_QUESTIONS on equal id values and groups the question rows
  // under their visit. An empty join yields an empty map.
  @Override
  public Map<ChemistVisitEntity, List<VisitQuestionsEntity>> getVisitWithQuestions() {
    // Inner join, so a visit without a matching question row is absent from the result.
    final String _sql = "SELECT * FROM VISITS JOIN VISIT_QUESTIONS ON VISITS.id = VISIT_QUESTIONS.id";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfVisitCode = CursorUtil.getColumnIndexOrThrow(_cursor, "visitCode");
      final int _cursorIndexOfTestCode = CursorUtil.getColumnIndexOrThrow(_cursor, "testCode");
      final int _cursorIndexOfServiceCode = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceCode");
      final int _cursorIndexOfMsgID = CursorUtil.getColumnIndexOrThrow(_cursor, "msgID");
      final int _cursorIndexOfAlertDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "alertDescription");
      final int _cursorIndexOfAlertAnswer = CursorUtil.getColumnIndexOrThrow(_cursor, "alertAnswer");
      final int _cursorIndexOfAlertStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "alertStatus");
      final int _cursorIndexOfActiveFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "activeFlag");
      final int _cursorIndexOfVisitDT = CursorUtil.getColumnIndexOrThrow(_cursor, "visitDT");
      final int _cursorIndexOfVisitTime = CursorUtil.getColumnIndexOrThrow(_cursor, "visitTime");
      final int _cursorIndexOfVstCenCode = CursorUtil.getColumnIndexOrThrow(_cursor, "vstCenCode");
      final int _cursorIndexOfVstMobile = CursorUtil.getColumnIndexOrThrow(_cursor, "vstMobile");
      final int _cursorIndexOfPatName = CursorUtil.getColumnIndexOrThrow(_cursor, "patName");
      final int _cursorIndexOfPatAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "patAddress");
      final int _cursorIndexOfVstTotalRate = CursorUtil.getColumnIndexOrThrow(_cursor, "vstTotalRate");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfId_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      // Question columns preparationID, name, NAMEEN and vstCode are resolved by name like the
      // visit columns. Any of them missing from the cursor throws before reading starts.
      final int _cursorIndexOfPreparationID = CursorUtil.getColumnIndexOrThrow(_cursor, "preparationID");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfNAMEEN = CursorUtil.getColumnIndexOrThrow(_cursor, "NAMEEN");
      final int _cursorIndexOfVstCode = CursorUtil.getColumnIndexOrThrow(_cursor, "vstCode");
      final int _cursorIndexOfId_3 = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      // Visits keep first-seen order; each maps to the questions found on its rows.
      final Map<ChemistVisitEntity, List<VisitQuestionsEntity>> _result = new LinkedHashMap<ChemistVisitEntity, List<VisitQuestionsEntity>>();
      while (_cursor.moveToNext()) {
        final ChemistVisitEntity _key;
        final String _tmpVisitCode;
        if (_cursor.isNull(_cursorIndexOfVisitCode)) {
          _tmpVisitCode = null;
        } else {
          _tmpVisitCode = _cursor.getString(_cursorIndexOfVisitCode);
        }
        final Integer _tmpTestCode;
        if (_cursor.isNull(_cursorIndexOfTestCode)) {
          _tmpTestCode = null;
        } else {
          _tmpTestCode = _cursor.getInt(_cursorIndexOfTestCode);
        }
        final String _tmpServiceCode;
        if (_cursor.isNull(_cursorIndexOfServiceCode)) {
          _tmpServiceCode = null;
        } else {
          _tmpServiceCode = _cursor.getString(_cursorIndexOfServiceCode);
        }
        final Long _tmpMsgID;
        if (_cursor.isNull(_cursorIndexOfMsgID)) {
          _tmpMsgID = null;
        } else {
          _tmpMsgID = _cursor.getLong(_cursorIndexOfMsgID);
        }
        final String _tmpAlertDescription;
        if (_cursor.isNull(_cursorIndexOfAlertDescription)) {
          _tmpAlertDescription = null;
        } else {
          _tmpAlertDescription = _cursor.getString(_cursorIndexOfAlertDescription);
        }
        final String _tmpAlertAnswer;
        if (_cursor.isNull(_cursorIndexOfAlertAnswer)) {
          _tmpAlertAnswer = null;
        } else {
          _tmpAlertAnswer = _cursor.getString(_cursorIndexOfAlertAnswer);
        }
        final String _tmpAlertStatus;
        if (_cursor.isNull(_cursorIndexOfAlertStatus)) {
          _tmpAlertStatus = null;
        } else {
          _tmpAlertStatus = _cursor.getString(_cursorIndexOfAlertStatus);
        }
        final String _tmpActiveFlag;
        if (_cursor.isNull(_cursorIndexOfActiveFlag)) {
          _tmpActiveFlag = null;
        } else {
          _tmpActiveFlag = _cursor.getString(_cursorIndexOfActiveFlag);
        }
        final String _tmpVisitDT;
        if (_cursor.isNull(_cursorIndexOfVisitDT)) {
          _tmpVisitDT = null;
        } else {
          _tmpVisitDT = _cursor.getString(_cursorIndexOfVisitDT);
        }
        final String _tmpVisitTime;
        if (_cursor.isNull(_cursorIndexOfVisitTime)) {
          _tmpVisitTime = null;
        } else {
          _tmpVisitTime = _cursor.getString(_cursorIndexOfVisitTime);
        }
        final Integer _tmpVstCenCode;
        if (_cursor.isNull(_cursorIndexOfVstCenCode)) {
          _tmpVstCenCode = null;
        } else {
          _tmpVstCenCode = _cursor.getInt(_cursorIndexOfVstCenCode);
        }
        final String _tmpVstMobile;
        if (_cursor.isNull(_cursorIndexOfVstMobile)) {
          _tmpVstMobile = null;
        } else {
          _tmpVstMobile = _cursor.getString(_cursorIndexOfVstMobile);
        }
        final String _tmpPatName;
        if (_cursor.isNull(_cursorIndexOfPatName)) {
          _tmpPatName = null;
        } else {
          _tmpPatName = _cursor.getString(_cursorIndexOfPatName);
        }
        final String _tmpPatAddress;
        if (_cursor.isNull(_cursorIndexOfPatAddress)) {
          _tmpPatAddress = null;
        } else {
          _tmpPatAddress = _cursor.getString(_cursorIndexOfPatAddress);
        }
        final Double _tmpVstTotalRate;
        if (_cursor.isNull(_cursorIndexOfVstTotalRate)) {
          _tmpVstTotalRate = null;
        } else {
          _tmpVstTotalRate = _cursor.getDouble(_cursorIndexOfVstTotalRate);
        }
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _key = new ChemistVisitEntity(_tmpVisitCode,_tmpTestCode,_tmpServiceCode,_tmpMsgID,_tmpAlertDescription,_tmpAlertAnswer,_tmpAlertStatus,_tmpActiveFlag,_tmpVisitDT,_tmpVisitTime,_tmpVstCenCode,_tmpVstMobile,_tmpPatName,_tmpPatAddress,_tmpVstTotalRate,_tmpId);
        // Creates the question list for a visit the first time its key is seen, then reuses it for
        // later rows whose key is equal.
        List<VisitQuestionsEntity> _tmpList = _result.get(_key);
        if (_tmpList == null) {
          _tmpList = new ArrayList<VisitQuestionsEntity>();
          _result.put(_key, _tmpList);
        }
        // Adds a question only when at least one of its columns holds a value, so a row with every
        // question column NULL adds nothing.
        if (!(_cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfPreparationID) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfNAMEEN) && _cursor.isNull(_cursorIndexOfVstCode) && _cursor.isNull(_cursorIndexOfId_3))) {
          final VisitQuestionsEntity _item_1;
          final String _tmpId_1;
          if (_cursor.isNull(_cursorIndexOfId_1)) {
            _tmpId_1 = null;
          } else {
            _tmpId_1 = _cursor.getString(_cursorIndexOfId_1);
          }
          final String _tmpPreparationID;
          if (_cursor.isNull(_cursorIndexOfPreparationID)) {
            _tmpPreparationID = null;
          } else {
            _tmpPreparationID = _cursor.getString(_cursorIndexOfPreparationID);
          }
          final String _tmpName;
          if (_cursor.isNull(_cursorIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _cursor.getString(_cursorIndexOfName);
          }
          final String _tmpNAMEEN;
          if (_cursor.isNull(_cursorIndexOfNAMEEN)) {
            _tmpNAMEEN = null;
          } else {
            _tmpNAMEEN = _cursor.getString(_cursorIndexOfNAMEEN);
          }
          final String _tmpVstCode;
          if (_cursor.isNull(_cursorIndexOfVstCode)) {
            _tmpVstCode = null;
          } else {
            _tmpVstCode = _cursor.getString(_cursorIndexOfVstCode);
          }
          final String _tmpId_2;
          if (_cursor.isNull(_cursorIndexOfId_3)) {
            _tmpId_2 = null;
          } else {
            _tmpId_2 = _cursor.getString(_cursorIndexOfId_3);
          }
          // VisitQuestionsEntity takes preparationID, name, NAMEEN, vstCode and id, in that order.
          _item_1 = new VisitQuestionsEntity(_tmpPreparationID,_tmpName,_tmpNAMEEN,_tmpVstCode,_tmpId_1);
          _tmpList.add(_item_1);
        }
      }
      return _result;
    } finally {
      _cursor.close();
      // Releasing in finally returns the pooled query even when mapping fails part way.
      _statement.release();
    }
  }

  // Runs a caller-built query and maps only its first row. Later rows are ignored, and a query
  // with no rows returns null. The caller is responsible for the SQL text and its bound arguments.
  @Override
  public ChemistVisitEntity singleEntityQuery(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      // moveToFirst returns false on an empty cursor, which selects the null branch.
      if (_cursor.moveToFirst()) {
        final ChemistVisitEntity _result;
          // Mapping goes through cursorToChemistVisitEntity, which tolerates missing columns,
          // because the caller's query may select any subset of columns.
          _result = cursorToChemistVisitEntity(_cursor);
        return _result;
      } else {
        // Callers must handle null as "no matching visit" rather than expecting an exception.
        return null;
      }
    } finally {
      // Only the cursor is closed here. The query object belongs to the caller, so it is not
      // released.
      _cursor.close();
    }
  }

  // Runs a caller-built query and maps every row into a list, in cursor order. A query with no
  // rows gives an empty list.
  @Override
  public List<ChemistVisitEntity> listEntityQuery(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      // Presized to the row count so the list need not grow while the loop fills it.
      final List<ChemistVisitEntity> _result = new ArrayList<ChemistVisitEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ChemistVisitEntity _item;
          // Uses the lenient mapper, so a query selecting only some columns still works and leaves
          // the other fields null.
          _item = cursorToChemistVisitEntity(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  // Reports that no type converters are needed. Every field maps to a string, integer or real
  // column through the direct bind and get calls above.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Lenient row mapper used by the raw-query methods. Unlike the fixed queries, it looks up each
  // column with getColumnIndex, which returns -1 when the column is absent, and it treats an
  // absent column like SQL NULL. It reads the current row only, so the caller must already have
  // moved the cursor onto a row.
  private ChemistVisitEntity cursorToChemistVisitEntity(Cursor _cursor) {
    // Indexes are resolved on every call, that is once per row when listEntityQuery loops. This
    // keeps the mapper independent of any particular query's column layout.
    final int _cursorIndexOfVisitCode = _cursor.getColumnIndex("visitCode");
    final int _cursorIndexOfTestCode = _cursor.getColumnIndex("testCode");
    final int _cursorIndexOfServiceCode = _cursor.getColumnIndex("serviceCode");
    final int _cursorIndexOfMsgID = _cursor.getColumnIndex("msgID");
    final int _cursorIndexOfAlertDescription = _cursor.getColumnIndex("alertDescription");
    final int _cursorIndexOfAlertAnswer = _cursor.getColumnIndex("alertAnswer");
    final int _cursorIndexOfAlertStatus = _cursor.getColumnIndex("alertStatus");
    final int _cursorIndexOfActiveFlag = _cursor.getColumnIndex("activeFlag");
    final int _cursorIndexOfVisitDT = _cursor.getColumnIndex("visitDT");
    final int _cursorIndexOfVisitTime = _cursor.getColumnIndex("visitTime");
    final int _cursorIndexOfVstCenCode = _cursor.getColumnIndex("vstCenCode");
    final int _cursorIndexOfVstMobile = _cursor.getColumnIndex("vstMobile");
    final int _cursorIndexOfPatName = _cursor.getColumnIndex("patName");
    final int _cursorIndexOfPatAddress = _cursor.getColumnIndex("patAddress");
    final int _cursorIndexOfVstTotalRate = _cursor.getColumnIndex("vstTotalRate");
    final int _cursorIndexOfId = _cursor.getColumnIndex("id");

    final String _tmpVisitCode;
    // The -1 check must come before isNull, because passing -1 to isNull or getString is an
    // invalid column index. For example, a query selecting only id and patName yields an entity
    // where every other field is null.
    if (_cursorIndexOfVisitCode == -1 || _cursor.isNull(_cursorIndexOfVisitCode)) {
      _tmpVisitCode = null;
    } else {
      _tmpVisitCode = _cursor.getString(_cursorIndexOfVisitCode);
    }
    final Integer _tmpTestCode;
    if (_cursorIndexOfTestCode == -1 || _cursor.isNull(_cursorIndexOfTestCode)) {
      _tmpTestCode = null;
    } else {
      // testCode is read with getInt when present, matching the Integer field and the path used by
      // the fixed queries.
      _tmpTestCode = _cursor.getInt(_cursorIndexOfTestCode);
    }
    final String _tmpServiceCode;
    if (_cursorIndexOfServiceCode == -1 || _cursor.isNull(_cursorIndexOfServiceCode)) {
      _tmpServiceCode = null;
    } else {
      _tmpServiceCode = _cursor.getString(_cursorIndexOfServiceCode);
    }
    final Long _tmpMsgID;
    if (_cursorIndexOfMsgID == -1 || _cursor.isNull(_cursorIndexOfMsgID)) {
      _tmpMsgID = null;
    } else {
      // msgID is read with getLong so its full range is kept.
      _tmpMsgID = _cursor.getLong(_cursorIndexOfMsgID);
    }
    final String _tmpAlertDescription;
    if (_cursorIndexOfAlertDescription == -1 || _cursor.isNull(_cursorIndexOfAlertDescription)) {
      _tmpAlertDescription = null;
    } else {
      _tmpAlertDescription = _cursor.getString(_cursorIndexOfAlertDescription);
    }
    final String _tmpAlertAnswer;
    if (_cursorIndexOfAlertAnswer == -1 || _cursor.isNull(_cursorIndexOfAlertAnswer)) {
      _tmpAlertAnswer = null;
    } else {
      _tmpAlertAnswer = _cursor.getString(_cursorIndexOfAlertAnswer);
    }
    final String _tmpAlertStatus;
    if (_cursorIndexOfAlertStatus == -1 || _cursor.isNull(_cursorIndexOfAlertStatus)) {
      _tmpAlertStatus = null;
    } else {
      _tmpAlertStatus = _cursor.getString(_cursorIndexOfAlertStatus);
    }
    final String _tmpActiveFlag;
    if (_cursorIndexOfActiveFlag == -1 || _cursor.isNull(_cursorIndexOfActiveFlag)) {
      _tmpActiveFlag = null;
    } else {
      _tmpActiveFlag = _cursor.getString(_cursorIndexOfActiveFlag);
    }
    final String _tmpVisitDT;
    if (_cursorIndexOfVisitDT == -1 || _cursor.isNull(_cursorIndexOfVisitDT)) {
      _tmpVisitDT = null;
    } else {
      _tmpVisitDT = _cursor.getString(_cursorIndexOfVisitDT);
    }
    final String _tmpVisitTime;
    if (_cursorIndexOfVisitTime == -1 || _cursor.isNull(_cursorIndexOfVisitTime)) {
      _tmpVisitTime = null;
    } else {
      _tmpVisitTime = _cursor.getString(_cursorIndexOfVisitTime);
    }
    final Integer _tmpVstCenCode;
    if (_cursorIndexOfVstCenCode == -1 || _cursor.isNull(_cursorIndexOfVstCenCode)) {
      _tmpVstCenCode = null;
    } else {
      _tmpVstCenCode = _cursor.getInt(_cursorIndexOfVstCenCode);
    }
    final String _tmpVstMobile;
    if (_cursorIndexOfVstMobile == -1 || _cursor.isNull(_cursorIndexOfVstMobile)) {
      _tmpVstMobile = null;
    } else {
      _tmpVstMobile = _cursor.getString(_cursorIndexOfVstMobile);
    }
    final String _tmpPatName;
    if (_cursorIndexOfPatName == -1 || _cursor.isNull(_cursorIndexOfPatName)) {
      _tmpPatName = null;
    } else {
      _tmpPatName = _cursor.getString(_cursorIndexOfPatName);
    }
    final String _tmpPatAddress;
    if (_cursorIndexOfPatAddress == -1 || _cursor.isNull(_cursorIndexOfPatAddress)) {
      _tmpPatAddress = null;
    } else {
      _tmpPatAddress = _cursor.getString(_cursorIndexOfPatAddress);
    }
    final Double _tmpVstTotalRate;
    if (_cursorIndexOfVstTotalRate == -1 || _cursor.isNull(_cursorIndexOfVstTotalRate)) {
      _tmpVstTotalRate = null;
    } else {
      // vstTotalRate is read as a double only when the column exists and is not NULL.
      _tmpVstTotalRate = _cursor.getDouble(_cursorIndexOfVstTotalRate);
    }
    final String _tmpId;
    if (_cursorIndexOfId == -1 || _cursor.isNull(_cursorIndexOfId)) {
      _tmpId = null;
    } else {
      _tmpId = _cursor.getString(_cursorIndexOfId);
    }
    // Argument order matches the other three places that build ChemistVisitEntity from a cursor
    // and must change with them.
    return new ChemistVisitEntity(_tmpVisitCode,_tmpTestCode,_tmpServiceCode,_tmpMsgID,_tmpAlertDescription,_tmpAlertAnswer,_tmpAlertStatus,_tmpActiveFlag,_tmpVisitDT,_tmpVisitTime,_tmpVstCenCode,_tmpVstMobile,_tmpPatName,_tmpPatAddress,_tmpVstTotalRate,_tmpId);
  }
}
