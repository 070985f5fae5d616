/*
 * Maps VisitTestEntity objects to rows of the VISIT_TESTS table and back through Room on Android.
 * Writes go through three statement adapters and one shared delete-all statement, all built once
 * in the constructor against the same RoomDatabase. Each write method wraps its adapter call in a
 * transaction, so a batch either commits entirely or rolls back. Reads either build entities
 * column by column inside a LiveData that re-queries when VISIT_TESTS changes, or run a
 * caller-supplied query whose rows are mapped by convertCursorToEntity, which tolerates absent
 * columns. All five columns are strings: a null field is written as SQL NULL and read back as
 * null.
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

import beltatia.alborg.chemist.presistance.entity.visits.VisitTestEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class VisitTestsDao_Impl extends VisitTestsDao {
  // The database that every adapter and query runs against; it also supplies the transactions and
  // the invalidation tracker behind the LiveData read.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<VisitTestEntity> __insertionAdapterOfVisitTestEntity;

  private final EntityDeletionOrUpdateAdapter<VisitTestEntity> __deletionAdapterOfVisitTestEntity;

  private final EntityDeletionOrUpdateAdapter<VisitTestEntity> __updateAdapterOfVisitTestEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public VisitTestsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfVisitTestEntity = new EntityInsertionAdapter<VisitTestEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes a row that clashes on a unique or primary key replace the existing row
        // instead of raising a conflict error.
        return "INSERT OR REPLACE INTO `VISIT_TESTS` (`testName`,`testID`,`visitId`,`belongsToVST`,`id`) VALUES (?,?,?,?,?)";
      }

      // Parameter positions 1 to 5 follow the column order in the INSERT text; a null getter
      // result is bound as SQL NULL rather than handed to bindString.
      @Override
      public void bind(SupportSQLiteStatement stmt, VisitTestEntity value) {
        if (value.getTestName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getTestName());
        }
        if (value.getTestID() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTestID());
        }
        if (value.getVisitId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getVisitId());
        }
        if (value.getBelongsToVST() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getBelongsToVST());
        }
        if (value.getId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getId());
        }
      }
    };
    this.__deletionAdapterOfVisitTestEntity = new EntityDeletionOrUpdateAdapter<VisitTestEntity>(__db) {
      @Override
      public String createQuery() {
        // Rows are matched only by id; a null id binds NULL, and since NULL = NULL is not true in
        // SQL, such an entity deletes nothing.
        return "DELETE FROM `VISIT_TESTS` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, VisitTestEntity value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfVisitTestEntity = new EntityDeletionOrUpdateAdapter<VisitTestEntity>(__db) {
      @Override
      public String createQuery() {
        // The id is bound twice from the same getter: position 5 writes it in SET and position 6
        // locates the row in WHERE, so an update never changes a row's id. OR REPLACE lets a
        // constraint clash during the update replace the conflicting row instead of failing.
        return "UPDATE OR REPLACE `VISIT_TESTS` SET `testName` = ?,`testID` = ?,`visitId` = ?,`belongsToVST` = ?,`id` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, VisitTestEntity value) {
        if (value.getTestName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getTestName());
        }
        if (value.getTestID() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTestID());
        }
        if (value.getVisitId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getVisitId());
        }
        if (value.getBelongsToVST() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getBelongsToVST());
        }
        if (value.getId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getId());
        }
        // Second copy of the id, used by the WHERE clause to pick the row to update.
        if (value.getId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getId());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Unfiltered, so it empties the table; as a SharedSQLiteStatement the compiled statement
        // is reused across calls via acquire and release.
        final String _query = "DELETE FROM VISIT_TESTS";
        return _query;
      }
    };
  }

  @Override
  public void insertRange(final VisitTestEntity... entity) {
    // Guards against running this blocking transaction from inside a suspending one.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfVisitTestEntity.insert(entity);
      // Reached only if insert returned without throwing; otherwise endTransaction rolls back, so
      // either every entity in the array is written or none is.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertEntity(final VisitTestEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfVisitTestEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertList(final List<? extends VisitTestEntity> entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfVisitTestEntity.insert(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteRange(final VisitTestEntity... entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple runs the delete once per entity inside the one transaction; an entity whose
      // id matches no row is passed over without error.
      __deletionAdapterOfVisitTestEntity.handleMultiple(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteEntity(final VisitTestEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfVisitTestEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final List<? extends VisitTestEntity> entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfVisitTestEntity.handleMultiple(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateRange(final VisitTestEntity... entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each entity's row is found by its id; entities with no matching row change nothing.
      __updateAdapterOfVisitTestEntity.handleMultiple(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateEntity(final VisitTestEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfVisitTestEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateList(final List<? extends VisitTestEntity> entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfVisitTestEntity.handleMultiple(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is taken from the shared pool before the transaction begins and returned in
    // the finally block after endTransaction, so it goes back to the pool even when the delete
    // throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public LiveData<List<VisitTestEntity>> getVisitTestsByVisitId(final String visitID) {
    // Filters on the belongsToVST column, so visitID is compared against that column; a null
    // argument binds NULL and therefore matches no row.
    final String _sql = "SELECT * FROM VISIT_TESTS where belongsToVST = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (visitID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, visitID);
    }
    // Room reruns the callable whenever a write invalidates VISIT_TESTS and posts the new list to
    // active observers; false means the query is not wrapped in a transaction. Every rerun reuses
    // the same bound _statement.
    return __db.getInvalidationTracker().createLiveData(new String[]{"VISIT_TESTS"}, false, new Callable<List<VisitTestEntity>>() {
      @Override
      public List<VisitTestEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // getColumnIndexOrThrow fails fast if SELECT * lacks an expected column, unlike
          // convertCursorToEntity, which substitutes null.
          final int _cursorIndexOfTestName = CursorUtil.getColumnIndexOrThrow(_cursor, "testName");
          final int _cursorIndexOfTestID = CursorUtil.getColumnIndexOrThrow(_cursor, "testID");
          final int _cursorIndexOfVisitId = CursorUtil.getColumnIndexOrThrow(_cursor, "visitId");
          final int _cursorIndexOfBelongsToVST = CursorUtil.getColumnIndexOrThrow(_cursor, "belongsToVST");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          // Sized from the row count; an empty result gives an empty list, never null.
          final List<VisitTestEntity> _result = new ArrayList<VisitTestEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final VisitTestEntity _item;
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
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            _item = new VisitTestEntity(_tmpTestName,_tmpTestID,_tmpVisitId,_tmpBelongsToVST,_tmpId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled query is released only when the callable is garbage-collected, because every
        // rerun needs it still bound.
        _statement.release();
      }
    });
  }

  @Override
  public VisitTestEntity singleEntityQuery(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final VisitTestEntity _result;
      // Only the first row is read: further rows are ignored, and an empty result gives null.
      if(_cursor.moveToFirst()) {
        _result = convertCursorToEntity(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  public List<VisitTestEntity> listEntityQuery(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      // convertCursorToEntity looks the column indices up again for each row, so rows still map
      // when the caller's projection leaves columns out, with those fields null.
      final List<VisitTestEntity> _result = new ArrayList<VisitTestEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final VisitTestEntity _item;
        _item = convertCursorToEntity(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  // Empty because every column is read and written as a plain string, so no type converters are
  // needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // getColumnIndex returns -1 for a missing column, so a query selecting only testName and id
  // yields an entity with testID, visitId and belongsToVST set to null rather than an exception.
  private VisitTestEntity convertCursorToEntity(Cursor cursor) {
    final int testNameIndex = cursor.getColumnIndex("testName");
    final int testIDIndex = cursor.getColumnIndex("testID");
    final int visitIdIndex = cursor.getColumnIndex("visitId");
    final int belongsToVSTIndex = cursor.getColumnIndex("belongsToVST");
    final int idIndex = cursor.getColumnIndex("id");
    final String _tmpTestName;
    if (testNameIndex == -1 || cursor.isNull(testNameIndex)) {
      _tmpTestName = null;
    } else {
      _tmpTestName = cursor.getString(testNameIndex);
    }
    final String _tmpTestID;
    if (testIDIndex == -1 || cursor.isNull(testIDIndex)) {
      _tmpTestID = null;
    } else {
      _tmpTestID = cursor.getString(testIDIndex);
    }
    final String _tmpVisitId;
    if (visitIdIndex == -1 || cursor.isNull(visitIdIndex)) {
      _tmpVisitId = null;
    } else {
      _tmpVisitId = cursor.getString(visitIdIndex);
    }
    final String _tmpBelongsToVST;
    if (belongsToVSTIndex == -1 || cursor.isNull(belongsToVSTIndex)) {
      _tmpBelongsToVST = null;
    } else {
      _tmpBelongsToVST = cursor.getString(belongsToVSTIndex);
    }
    final String _tmpId;
    // The same null rule with the condition inverted: a missing column or a NULL value gives a
    // null id.
    if (idIndex != -1 && !cursor.isNull(idIndex)) {
      _tmpId = cursor.getString(idIndex);
    } else {
      _tmpId = null;
    }
    // Argument order matches the table's column order, as in the LiveData mapping.
    return new VisitTestEntity(_tmpTestName, _tmpTestID, _tmpVisitId, _tmpBelongsToVST, _tmpId);
  }
}
