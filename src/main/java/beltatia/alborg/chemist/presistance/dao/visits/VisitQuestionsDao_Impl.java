/*
 * Stores and reads VISIT_QUESTIONS rows as VisitQuestionsEntity objects on a Room database, and
 * every column is a nullable string. The constructor builds one reusable statement each for
 * insert, delete by id, update by id and delete-all. Each write method wraps its statement in a
 * transaction that is ended in finally, so an exception skips setTransactionSuccessful and the
 * whole batch rolls back. Reads copy the five columns of each cursor row into a new entity, either
 * as LiveData that queries again whenever the table changes or once for a query the caller
 * supplies.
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

import beltatia.alborg.chemist.presistance.entity.visits.VisitQuestionsEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class VisitQuestionsDao_Impl extends VisitQuestionsDao {
  // Database that every statement and transaction below runs against; each adapter is constructed
  // with it.
  private final RoomDatabase __db;

  // Insert statement built with OR REPLACE, so a row that conflicts on a key is replaced instead
  // of raising an error.
  private final EntityInsertionAdapter<VisitQuestionsEntity> __insertionAdapterOfVisitQuestionsEntity;

  private final EntityDeletionOrUpdateAdapter<VisitQuestionsEntity> __deletionAdapterOfVisitQuestionsEntity;

  private final EntityDeletionOrUpdateAdapter<VisitQuestionsEntity> __updateAdapterOfVisitQuestionsEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public VisitQuestionsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfVisitQuestionsEntity = new EntityInsertionAdapter<VisitQuestionsEntity>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes the placeholder positions 1 to 5 that bind fills below.
        return "INSERT OR REPLACE INTO `VISIT_QUESTIONS` (`preparationID`,`name`,`NAMEEN`,`vstCode`,`id`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, VisitQuestionsEntity value) {
        // A null getter value is bound as SQL NULL, because bindString is never handed null; the
        // same pattern repeats for every column.
        if (value.getPreparationID() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getPreparationID());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getNAMEEN() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getNAMEEN());
        }
        if (value.getVstCode() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getVstCode());
        }
        if (value.getId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getId());
        }
      }
    };
    this.__deletionAdapterOfVisitQuestionsEntity = new EntityDeletionOrUpdateAdapter<VisitQuestionsEntity>(__db) {
      @Override
      public String createQuery() {
        // Rows are matched on id alone, so the other fields of the passed entity play no part in a
        // delete.
        return "DELETE FROM `VISIT_QUESTIONS` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, VisitQuestionsEntity value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfVisitQuestionsEntity = new EntityDeletionOrUpdateAdapter<VisitQuestionsEntity>(__db) {
      @Override
      public String createQuery() {
        // Six placeholders: the first five set the columns and the sixth is the WHERE key; OR
        // REPLACE lets the new values displace another row they conflict with.
        return "UPDATE OR REPLACE `VISIT_QUESTIONS` SET `preparationID` = ?,`name` = ?,`NAMEEN` = ?,`vstCode` = ?,`id` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, VisitQuestionsEntity value) {
        if (value.getPreparationID() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getPreparationID());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getNAMEEN() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getNAMEEN());
        }
        if (value.getVstCode() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getVstCode());
        }
        if (value.getId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getId());
        }
        // The WHERE key binds the same getId as the fifth column, so only the row already stored
        // under the entity's current id is updated; if there is no such row, nothing changes and
        // nothing is inserted.
        if (value.getId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getId());
        }
      }
    };
    // A single compiled DELETE for all rows, lent out with acquire and given back with release on
    // each deleteAll call.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM VISIT_QUESTIONS";
        return _query;
      }
    };
  }

  @Override
  public void insertRange(final VisitQuestionsEntity... entity) {
    // Throws if called while a suspending transaction is active, since this blocking call would
    // run outside it.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole array is inserted inside the one transaction; an empty array writes nothing but
      // still opens and commits a transaction.
      __insertionAdapterOfVisitQuestionsEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertEntity(final VisitQuestionsEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfVisitQuestionsEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertList(final List<? extends VisitQuestionsEntity> entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfVisitQuestionsEntity.insert(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteRange(final VisitQuestionsEntity... entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the delete once per element; an element whose id matches no row deletes nothing and
      // raises no error.
      __deletionAdapterOfVisitQuestionsEntity.handleMultiple(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteEntity(final VisitQuestionsEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfVisitQuestionsEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final List<? extends VisitQuestionsEntity> entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfVisitQuestionsEntity.handleMultiple(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateRange(final VisitQuestionsEntity... entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfVisitQuestionsEntity.handleMultiple(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateEntity(final VisitQuestionsEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfVisitQuestionsEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateList(final List<? extends VisitQuestionsEntity> entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfVisitQuestionsEntity.handleMultiple(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction begins and released in finally after
    // endTransaction, so it is given back even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // Removes every row; the table change makes each observed LiveData from
      // getVisitTestsByVisitId query again, and it then emits an empty list.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public LiveData<List<VisitQuestionsEntity>> getVisitTestsByVisitId(final String visitID) {
    final String _sql = "SELECT * FROM VISIT_QUESTIONS where vstCode = ?";
    // Pooled query with exactly one argument slot, for the vstCode placeholder.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null visitID binds SQL NULL, and since `vstCode = NULL` is never true in SQL, the emitted
    // list is then always empty.
    if (visitID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, visitID);
    }
    // Ties the Callable to the VISIT_QUESTIONS table so it runs again after each write to that
    // table while the LiveData is observed; false means it does not run inside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"VISIT_QUESTIONS"}, false, new Callable<List<VisitQuestionsEntity>>() {
      @Override
      public List<VisitQuestionsEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // SELECT * must return every mapped column, so a missing one throws here instead of
          // silently producing null fields.
          final int _cursorIndexOfPreparationID = CursorUtil.getColumnIndexOrThrow(_cursor, "preparationID");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfNAMEEN = CursorUtil.getColumnIndexOrThrow(_cursor, "NAMEEN");
          final int _cursorIndexOfVstCode = CursorUtil.getColumnIndexOrThrow(_cursor, "vstCode");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          // The list is presized to the row count, so a query with no rows gives an empty list,
          // never null.
          final List<VisitQuestionsEntity> _result = new ArrayList<VisitQuestionsEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final VisitQuestionsEntity _item;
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
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            // The constructor arguments follow the column order preparationID, name, NAMEEN,
            // vstCode, id.
            _item = new VisitQuestionsEntity(_tmpPreparationID,_tmpName,_tmpNAMEEN,_tmpVstCode,_tmpId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public VisitQuestionsEntity singleEntityQuery(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    // Runs the caller's query right away on the calling thread, without LiveData.
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      // Only the first row is converted: a query matching three rows returns the first one, and a
      // query matching none returns null.
      if(_cursor.moveToFirst()) {
        return __entityCursorConverter_beltatiaAlborgChemistPresistanceEntityVisitsVisitQuestionsEntity(_cursor);
      }
      else {
        return null;
      }
    } finally {
      _cursor.close();
    }
  }

  @Override
  public List<VisitQuestionsEntity> listEntityQuery(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    // Same pattern as singleEntityQuery, but every row is converted in cursor order.
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      // An empty cursor gives an empty list rather than null.
      final List<VisitQuestionsEntity> _result = new ArrayList<VisitQuestionsEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_beltatiaAlborgChemistPresistanceEntityVisitsVisitQuestionsEntity(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  // Returns an empty list because every column is a plain String and needs no type converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Maps the cursor's current row without moving it, so callers must position the cursor on a row
  // first.
  private VisitQuestionsEntity __entityCursorConverter_beltatiaAlborgChemistPresistanceEntityVisitsVisitQuestionsEntity(
      Cursor cursor) {
    final VisitQuestionsEntity entity;
    // getColumnIndex returns -1 for a column the query did not select, and the checks below treat
    // that the same as NULL. For example, with SELECT id, name FROM VISIT_QUESTIONS, only id and
    // name get values and the other three fields are null.
    final int _cursorIndexOfPreparationID = cursor.getColumnIndex("preparationID");
    final int _cursorIndexOfName = cursor.getColumnIndex("name");
    final int _cursorIndexOfNAMEEN = cursor.getColumnIndex("NAMEEN");
    final int _cursorIndexOfVstCode = cursor.getColumnIndex("vstCode");
    final int _cursorIndexOfId = cursor.getColumnIndex("id");
    final String _tmpPreparationID;
    if (_cursorIndexOfPreparationID == -1 || cursor.isNull(_cursorIndexOfPreparationID)) {
      _tmpPreparationID = null;
    } else {
      _tmpPreparationID = cursor.getString(_cursorIndexOfPreparationID);
    }
    final String _tmpName;
    if (_cursorIndexOfName == -1 || cursor.isNull(_cursorIndexOfName)) {
      _tmpName = null;
    } else {
      _tmpName = cursor.getString(_cursorIndexOfName);
    }
    final String _tmpNAMEEN;
    if (_cursorIndexOfNAMEEN == -1 || cursor.isNull(_cursorIndexOfNAMEEN)) {
      _tmpNAMEEN = null;
    } else {
      _tmpNAMEEN = cursor.getString(_cursorIndexOfNAMEEN);
    }
    final String _tmpVstCode;
    if (_cursorIndexOfVstCode == -1 || cursor.isNull(_cursorIndexOfVstCode)) {
      _tmpVstCode = null;
    } else {
      _tmpVstCode = cursor.getString(_cursorIndexOfVstCode);
    }
    final String _tmpId;
    if (_cursorIndexOfId == -1 || cursor.isNull(_cursorIndexOfId)) {
      _tmpId = null;
    } else {
      _tmpId = cursor.getString(_cursorIndexOfId);
    }
    entity = new VisitQuestionsEntity(_tmpPreparationID,_tmpName,_tmpNAMEEN,_tmpVstCode,_tmpId);
    return entity;
  }
}
