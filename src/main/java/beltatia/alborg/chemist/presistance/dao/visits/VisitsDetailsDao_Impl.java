/*
 * Stores and reads visit detail records in the SQLite table VISIT_DETAILS through a Room database,
 * mapping the thirty properties of VisitDetailsEntity to the table's columns by name and position.
 * The constructor builds four reusable statements: insert-or-replace, delete by id,
 * update-or-replace by id, and delete-all. Each write method runs one of them inside its own
 * transaction. Reads take two paths: getDetailByVisitId returns a LiveData that runs its fixed
 * query again whenever the table changes, while singleEntityQuery and listEntityQuery run a
 * caller-supplied query through a converter that tolerates missing columns. The column order in
 * each SQL string, the bind indexes and the argument order of the VisitDetailsEntity constructor
 * must all stay in step, or values land in the wrong fields.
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

import beltatia.alborg.chemist.presistance.entity.visits.VisitDetailsEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class VisitsDetailsDao_Impl extends VisitsDetailsDao {
  // Database that every adapter, statement and transaction in this class runs against; it is
  // passed to each adapter so they share one connection source and one invalidation tracker.
  private final RoomDatabase __db;

  // Holds the INSERT OR REPLACE text and the binding logic; each call to insert binds one entity
  // per row on a reusable statement.
  private final EntityInsertionAdapter<VisitDetailsEntity> __insertionAdapterOfVisitDetailsEntity;

  // Deletes rows by matching only the id column, so every other property of the passed entity is
  // ignored.
  private final EntityDeletionOrUpdateAdapter<VisitDetailsEntity> __deletionAdapterOfVisitDetailsEntity;

  // Rewrites every column of the row whose id equals the entity's id; entities with no matching
  // row are not inserted.
  private final EntityDeletionOrUpdateAdapter<VisitDetailsEntity> __updateAdapterOfVisitDetailsEntity;

  // Parameterless statement shared across calls to deleteAll; it must be acquired before use and
  // released afterwards.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Only builds the adapter objects around the given database; no SQL runs here.
  public VisitsDetailsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfVisitDetailsEntity = new EntityInsertionAdapter<VisitDetailsEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a row that conflicts on a key or unique constraint is removed and the
        // new one written, so inserting an entity whose id already exists overwrites the stored
        // row instead of throwing. The thirty placeholders take bind indexes 1 to 30 in the listed
        // column order.
        return "INSERT OR REPLACE INTO `VISIT_DETAILS` (`vstPatCode`,`patTitle`,`patName`,`commentText`,`genderId`,`age`,`mandatoryDocument`,`customerName`,`customerId`,`vstAddress`,`bookingID`,`visitID`,`visitNumber`,`preparationAnsweredFlag`,`nationalityCode`,`visitDate`,`visitTotalRate`,`visitTestPrice`,`visitFee`,`vstBalance`,`visitReceived`,`reason`,`visitEmail`,`visitMobile`,`telephone`,`visitTime`,`countryCode`,`branchId`,`brachName`,`id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, VisitDetailsEntity value) {
        if (value.getVstPatCode() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getVstPatCode());
        }
        if (value.getPatTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPatTitle());
        }
        if (value.getPatName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPatName());
        }
        if (value.getCommentText() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCommentText());
        }
        // Numeric properties such as this one are all written as floating point, which matches the
        // getDouble reads on the query side, so whole numbers come back as doubles, for example 2
        // becomes 2.0.
        if (value.getGenderId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindDouble(5, value.getGenderId());
        }
        if (value.getAge() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindDouble(6, value.getAge());
        }
        if (value.getMandatoryDocument() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindDouble(7, value.getMandatoryDocument());
        }
        if (value.getCustomerName() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getCustomerName());
        }
        if (value.getCustomerId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindDouble(9, value.getCustomerId());
        }
        if (value.getVstAddress() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getVstAddress());
        }
        if (value.getBookingID() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindDouble(11, value.getBookingID());
        }
        if (value.getVisitID() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getVisitID());
        }
        if (value.getVisitNumber() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindDouble(13, value.getVisitNumber());
        }
        if (value.getPreparationAnsweredFlag() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindDouble(14, value.getPreparationAnsweredFlag());
        }
        if (value.getNationalityCode() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindDouble(15, value.getNationalityCode());
        }
        if (value.getVisitDate() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getVisitDate());
        }
        if (value.getVisitTotalRate() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindDouble(17, value.getVisitTotalRate());
        }
        if (value.getVisitTestPrice() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindDouble(18, value.getVisitTestPrice());
        }
        if (value.getVisitFee() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getVisitFee());
        }
        if (value.getVstBalance() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindDouble(20, value.getVstBalance());
        }
        if (value.getVisitReceived() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindDouble(21, value.getVisitReceived());
        }
        if (value.getReason() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindDouble(22, value.getReason());
        }
        if (value.getVisitEmail() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getVisitEmail());
        }
        if (value.getVisitMobile() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getVisitMobile());
        }
        if (value.getTelephone() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getTelephone());
        }
        if (value.getVisitTime() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindDouble(26, value.getVisitTime());
        }
        if (value.getCountryCode() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindDouble(27, value.getCountryCode());
        }
        if (value.getBranchId() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindDouble(28, value.getBranchId());
        }
        if (value.getBrachName() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getBrachName());
        }
        // The id is bound last at index 30 because the column list ends with id; if a column is
        // added or reordered, both this index and the SQL text must move together.
        if (value.getId() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getId());
        }
      }
    };
    this.__deletionAdapterOfVisitDetailsEntity = new EntityDeletionOrUpdateAdapter<VisitDetailsEntity>(__db) {
      @Override
      public String createQuery() {
        // With a null id the statement binds NULL, and in SQL the comparison id = NULL is never
        // true, so an entity without an id deletes nothing and raises no error.
        return "DELETE FROM `VISIT_DETAILS` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, VisitDetailsEntity value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfVisitDetailsEntity = new EntityDeletionOrUpdateAdapter<VisitDetailsEntity>(__db) {
      @Override
      public String createQuery() {
        // SET lists all thirty columns, including id itself, and the WHERE clause adds a
        // thirty-first placeholder for the id being matched. OR REPLACE means that if the new
        // values conflict with another row on a unique constraint, that other row is removed
        // rather than the update failing. An entity whose id matches no row changes nothing.
        return "UPDATE OR REPLACE `VISIT_DETAILS` SET `vstPatCode` = ?,`patTitle` = ?,`patName` = ?,`commentText` = ?,`genderId` = ?,`age` = ?,`mandatoryDocument` = ?,`customerName` = ?,`customerId` = ?,`vstAddress` = ?,`bookingID` = ?,`visitID` = ?,`visitNumber` = ?,`preparationAnsweredFlag` = ?,`nationalityCode` = ?,`visitDate` = ?,`visitTotalRate` = ?,`visitTestPrice` = ?,`visitFee` = ?,`vstBalance` = ?,`visitReceived` = ?,`reason` = ?,`visitEmail` = ?,`visitMobile` = ?,`telephone` = ?,`visitTime` = ?,`countryCode` = ?,`branchId` = ?,`brachName` = ?,`id` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, VisitDetailsEntity value) {
        if (value.getVstPatCode() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getVstPatCode());
        }
        if (value.getPatTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPatTitle());
        }
        if (value.getPatName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPatName());
        }
        if (value.getCommentText() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCommentText());
        }
        if (value.getGenderId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindDouble(5, value.getGenderId());
        }
        if (value.getAge() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindDouble(6, value.getAge());
        }
        if (value.getMandatoryDocument() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindDouble(7, value.getMandatoryDocument());
        }
        if (value.getCustomerName() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getCustomerName());
        }
        if (value.getCustomerId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindDouble(9, value.getCustomerId());
        }
        if (value.getVstAddress() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getVstAddress());
        }
        if (value.getBookingID() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindDouble(11, value.getBookingID());
        }
        if (value.getVisitID() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getVisitID());
        }
        if (value.getVisitNumber() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindDouble(13, value.getVisitNumber());
        }
        if (value.getPreparationAnsweredFlag() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindDouble(14, value.getPreparationAnsweredFlag());
        }
        if (value.getNationalityCode() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindDouble(15, value.getNationalityCode());
        }
        if (value.getVisitDate() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getVisitDate());
        }
        if (value.getVisitTotalRate() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindDouble(17, value.getVisitTotalRate());
        }
        if (value.getVisitTestPrice() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindDouble(18, value.getVisitTestPrice());
        }
        if (value.getVisitFee() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getVisitFee());
        }
        if (value.getVstBalance() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindDouble(20, value.getVstBalance());
        }
        if (value.getVisitReceived() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindDouble(21, value.getVisitReceived());
        }
        if (value.getReason() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindDouble(22, value.getReason());
        }
        if (value.getVisitEmail() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getVisitEmail());
        }
        if (value.getVisitMobile() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getVisitMobile());
        }
        if (value.getTelephone() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getTelephone());
        }
        if (value.getVisitTime() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindDouble(26, value.getVisitTime());
        }
        if (value.getCountryCode() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindDouble(27, value.getCountryCode());
        }
        if (value.getBranchId() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindDouble(28, value.getBranchId());
        }
        if (value.getBrachName() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getBrachName());
        }
        // The new value of the id column is the entity's own id, so an update never moves a row to
        // a different id.
        if (value.getId() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getId());
        }
        // The same id is bound again as the row selector. A null id binds NULL here, which matches
        // no row, so the update silently affects nothing.
        if (value.getId() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getId());
        }
      }
    };
    // Removes every row of the table; there are no parameters, so the compiled statement can be
    // reused without rebinding.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM VISIT_DETAILS";
        return _query;
      }
    };
  }

  // Writes all given entities in one transaction, either all of them or none.
  @Override
  public void insertRange(final VisitDetailsEntity... entity) {
    // Room check that throws if this blocking write is called from a context where Room does not
    // allow a blocking transaction to start, before any database work begins.
    __db.assertNotSuspendingTransaction();
    // A transaction is opened first so that every row in the call commits or rolls back together.
    __db.beginTransaction();
    try {
      // Runs the insert statement once for each element of the array, reusing the same compiled
      // statement; an empty array writes nothing, and the empty transaction still commits.
      __insertionAdapterOfVisitDetailsEntity.insert(entity);
      // Marks the transaction successful only after every row was written. If insert throws, this
      // line is skipped, and endTransaction in the finally block rolls back. With three entities
      // where the second fails, none of the three is stored.
      __db.setTransactionSuccessful();
    } finally {
      // Always closes the transaction, committing if it was marked successful and rolling back
      // otherwise; leaving it out would keep the transaction open and block later writes.
      __db.endTransaction();
    }
  }

  // Same insert-or-replace semantics as insertRange, for one entity, still wrapped in a
  // transaction so any failure leaves the table unchanged.
  @Override
  public void insertEntity(final VisitDetailsEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfVisitDetailsEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Accepts a list of any subtype of VisitDetailsEntity and inserts every element in list order
  // inside a single transaction.
  @Override
  public void insertList(final List<? extends VisitDetailsEntity> entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfVisitDetailsEntity.insert(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes each given entity by id in one transaction; entities whose id matches no row are
  // skipped without error.
  @Override
  public void deleteRange(final VisitDetailsEntity... entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple runs the delete once per element and adds up the affected-row counts, but
      // this method discards that total, so callers cannot tell how many rows were removed.
      __deletionAdapterOfVisitDetailsEntity.handleMultiple(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes the single row whose id equals the entity's id; a missing row or a null id deletes
  // nothing.
  @Override
  public void deleteEntity(final VisitDetailsEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfVisitDetailsEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // List form of deleteRange with the same all-or-nothing transaction.
  @Override
  public void delete(final List<? extends VisitDetailsEntity> entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfVisitDetailsEntity.handleMultiple(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Updates each entity's row by id inside one transaction. Entities without a stored row are not
  // created, so callers that need an upsert should insert instead.
  @Override
  public void updateRange(final VisitDetailsEntity... entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // One UPDATE runs per element; a failure in any of them rolls back the updates already
      // applied in this call.
      __updateAdapterOfVisitDetailsEntity.handleMultiple(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Overwrites all columns of the row sharing this entity's id; every field is written, so a null
  // property clears the stored value.
  @Override
  public void updateEntity(final VisitDetailsEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfVisitDetailsEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // List form of updateRange; same rules for missing ids and rollback.
  @Override
  public void updateList(final List<? extends VisitDetailsEntity> entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfVisitDetailsEntity.handleMultiple(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Empties the table in a transaction. Observers of getDetailByVisitId are notified through
  // invalidation once it commits.
  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction starts so the release in finally
    // always has a statement to return.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // The number of deleted rows returned here is discarded; an already empty table is not
      // treated as an error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release comes after endTransaction and inside finally, so the shared statement goes back
      // for reuse even when the delete throws.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  // Returns an observable holding the first row whose visitID equals the argument, or null when
  // there is none. A null argument binds NULL, which never matches, so the LiveData then only ever
  // holds null.
  @Override
  public LiveData<VisitDetailsEntity> getDetailByVisitId(final String id) {
    final String _sql = "SELECT * FROM VISIT_DETAILS where visitID = ?";
    // Takes a pooled query object with one argument slot; it is bound once here and reused on
    // every re-query, so it must not be released after the first run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // The query depends on VISIT_DETAILS, so any committed write to that table through this
    // database, including every write method in this class, marks it invalid and makes the active
    // LiveData run the Callable again. The false flag means the query is not wrapped in a
    // transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"VISIT_DETAILS"}, false, new Callable<VisitDetailsEntity>() {
      @Override
      public VisitDetailsEntity call() throws Exception {
        // Runs the bound statement on the database without copying the cursor and with no
        // cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Because the query is SELECT *, every mapped column is expected; getColumnIndexOrThrow
          // throws if one is missing, for example after a schema change, instead of quietly
          // returning null fields as the converter further down does.
          final int _cursorIndexOfVstPatCode = CursorUtil.getColumnIndexOrThrow(_cursor, "vstPatCode");
          final int _cursorIndexOfPatTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "patTitle");
          final int _cursorIndexOfPatName = CursorUtil.getColumnIndexOrThrow(_cursor, "patName");
          final int _cursorIndexOfCommentText = CursorUtil.getColumnIndexOrThrow(_cursor, "commentText");
          final int _cursorIndexOfGenderId = CursorUtil.getColumnIndexOrThrow(_cursor, "genderId");
          final int _cursorIndexOfAge = CursorUtil.getColumnIndexOrThrow(_cursor, "age");
          final int _cursorIndexOfMandatoryDocument = CursorUtil.getColumnIndexOrThrow(_cursor, "mandatoryDocument");
          final int _cursorIndexOfCustomerName = CursorUtil.getColumnIndexOrThrow(_cursor, "customerName");
          final int _cursorIndexOfCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "customerId");
          final int _cursorIndexOfVstAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "vstAddress");
          final int _cursorIndexOfBookingID = CursorUtil.getColumnIndexOrThrow(_cursor, "bookingID");
          final int _cursorIndexOfVisitID = CursorUtil.getColumnIndexOrThrow(_cursor, "visitID");
          final int _cursorIndexOfVisitNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "visitNumber");
          final int _cursorIndexOfPreparationAnsweredFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "preparationAnsweredFlag");
          final int _cursorIndexOfNationalityCode = CursorUtil.getColumnIndexOrThrow(_cursor, "nationalityCode");
          final int _cursorIndexOfVisitDate = CursorUtil.getColumnIndexOrThrow(_cursor, "visitDate");
          final int _cursorIndexOfVisitTotalRate = CursorUtil.getColumnIndexOrThrow(_cursor, "visitTotalRate");
          final int _cursorIndexOfVisitTestPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "visitTestPrice");
          final int _cursorIndexOfVisitFee = CursorUtil.getColumnIndexOrThrow(_cursor, "visitFee");
          final int _cursorIndexOfVstBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "vstBalance");
          final int _cursorIndexOfVisitReceived = CursorUtil.getColumnIndexOrThrow(_cursor, "visitReceived");
          final int _cursorIndexOfReason = CursorUtil.getColumnIndexOrThrow(_cursor, "reason");
          final int _cursorIndexOfVisitEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "visitEmail");
          final int _cursorIndexOfVisitMobile = CursorUtil.getColumnIndexOrThrow(_cursor, "visitMobile");
          final int _cursorIndexOfTelephone = CursorUtil.getColumnIndexOrThrow(_cursor, "telephone");
          final int _cursorIndexOfVisitTime = CursorUtil.getColumnIndexOrThrow(_cursor, "visitTime");
          final int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "countryCode");
          final int _cursorIndexOfBranchId = CursorUtil.getColumnIndexOrThrow(_cursor, "branchId");
          final int _cursorIndexOfBrachName = CursorUtil.getColumnIndexOrThrow(_cursor, "brachName");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final VisitDetailsEntity _result;
          // Only the first row is read. With no ORDER BY, if several rows share the same visitID,
          // which one comes first is left to SQLite. When there are no rows, the LiveData value
          // becomes null.
          if(_cursor.moveToFirst()) {
            final String _tmpVstPatCode;
            // isNull is checked before reading so that SQL NULL becomes a Java null rather than
            // whatever the cursor would return for a NULL read as text.
            if (_cursor.isNull(_cursorIndexOfVstPatCode)) {
              _tmpVstPatCode = null;
            } else {
              _tmpVstPatCode = _cursor.getString(_cursorIndexOfVstPatCode);
            }
            final String _tmpPatTitle;
            if (_cursor.isNull(_cursorIndexOfPatTitle)) {
              _tmpPatTitle = null;
            } else {
              _tmpPatTitle = _cursor.getString(_cursorIndexOfPatTitle);
            }
            final String _tmpPatName;
            if (_cursor.isNull(_cursorIndexOfPatName)) {
              _tmpPatName = null;
            } else {
              _tmpPatName = _cursor.getString(_cursorIndexOfPatName);
            }
            final String _tmpCommentText;
            if (_cursor.isNull(_cursorIndexOfCommentText)) {
              _tmpCommentText = null;
            } else {
              _tmpCommentText = _cursor.getString(_cursorIndexOfCommentText);
            }
            // Numeric columns are boxed as Double so NULL can be kept as null; reading a NULL with
            // getDouble alone would not give null.
            final Double _tmpGenderId;
            if (_cursor.isNull(_cursorIndexOfGenderId)) {
              _tmpGenderId = null;
            } else {
              _tmpGenderId = _cursor.getDouble(_cursorIndexOfGenderId);
            }
            final Double _tmpAge;
            if (_cursor.isNull(_cursorIndexOfAge)) {
              _tmpAge = null;
            } else {
              _tmpAge = _cursor.getDouble(_cursorIndexOfAge);
            }
            final Double _tmpMandatoryDocument;
            if (_cursor.isNull(_cursorIndexOfMandatoryDocument)) {
              _tmpMandatoryDocument = null;
            } else {
              _tmpMandatoryDocument = _cursor.getDouble(_cursorIndexOfMandatoryDocument);
            }
            final String _tmpCustomerName;
            if (_cursor.isNull(_cursorIndexOfCustomerName)) {
              _tmpCustomerName = null;
            } else {
              _tmpCustomerName = _cursor.getString(_cursorIndexOfCustomerName);
            }
            final Double _tmpCustomerId;
            if (_cursor.isNull(_cursorIndexOfCustomerId)) {
              _tmpCustomerId = null;
            } else {
              _tmpCustomerId = _cursor.getDouble(_cursorIndexOfCustomerId);
            }
            final String _tmpVstAddress;
            if (_cursor.isNull(_cursorIndexOfVstAddress)) {
              _tmpVstAddress = null;
            } else {
              _tmpVstAddress = _cursor.getString(_cursorIndexOfVstAddress);
            }
            final Double _tmpBookingID;
            if (_cursor.isNull(_cursorIndexOfBookingID)) {
              _tmpBookingID = null;
            } else {
              _tmpBookingID = _cursor.getDouble(_cursorIndexOfBookingID);
            }
            final String _tmpVisitID;
            if (_cursor.isNull(_cursorIndexOfVisitID)) {
              _tmpVisitID = null;
            } else {
              _tmpVisitID = _cursor.getString(_cursorIndexOfVisitID);
            }
            final Double _tmpVisitNumber;
            if (_cursor.isNull(_cursorIndexOfVisitNumber)) {
              _tmpVisitNumber = null;
            } else {
              _tmpVisitNumber = _cursor.getDouble(_cursorIndexOfVisitNumber);
            }
            final Double _tmpPreparationAnsweredFlag;
            if (_cursor.isNull(_cursorIndexOfPreparationAnsweredFlag)) {
              _tmpPreparationAnsweredFlag = null;
            } else {
              _tmpPreparationAnsweredFlag = _cursor.getDouble(_cursorIndexOfPreparationAnsweredFlag);
            }
            final Double _tmpNationalityCode;
            if (_cursor.isNull(_cursorIndexOfNationalityCode)) {
              _tmpNationalityCode = null;
            } else {
              _tmpNationalityCode = _cursor.getDouble(_cursorIndexOfNationalityCode);
            }
            final String _tmpVisitDate;
            if (_cursor.isNull(_cursorIndexOfVisitDate)) {
              _tmpVisitDate = null;
            } else {
              _tmpVisitDate = _cursor.getString(_cursorIndexOfVisitDate);
            }
            final Double _tmpVisitTotalRate;
            if (_cursor.isNull(_cursorIndexOfVisitTotalRate)) {
              _tmpVisitTotalRate = null;
            } else {
              _tmpVisitTotalRate = _cursor.getDouble(_cursorIndexOfVisitTotalRate);
            }
            final Double _tmpVisitTestPrice;
            if (_cursor.isNull(_cursorIndexOfVisitTestPrice)) {
              _tmpVisitTestPrice = null;
            } else {
              _tmpVisitTestPrice = _cursor.getDouble(_cursorIndexOfVisitTestPrice);
            }
            final String _tmpVisitFee;
            if (_cursor.isNull(_cursorIndexOfVisitFee)) {
              _tmpVisitFee = null;
            } else {
              _tmpVisitFee = _cursor.getString(_cursorIndexOfVisitFee);
            }
            final Double _tmpVstBalance;
            if (_cursor.isNull(_cursorIndexOfVstBalance)) {
              _tmpVstBalance = null;
            } else {
              _tmpVstBalance = _cursor.getDouble(_cursorIndexOfVstBalance);
            }
            final Double _tmpVisitReceived;
            if (_cursor.isNull(_cursorIndexOfVisitReceived)) {
              _tmpVisitReceived = null;
            } else {
              _tmpVisitReceived = _cursor.getDouble(_cursorIndexOfVisitReceived);
            }
            final Double _tmpReason;
            if (_cursor.isNull(_cursorIndexOfReason)) {
              _tmpReason = null;
            } else {
              _tmpReason = _cursor.getDouble(_cursorIndexOfReason);
            }
            final String _tmpVisitEmail;
            if (_cursor.isNull(_cursorIndexOfVisitEmail)) {
              _tmpVisitEmail = null;
            } else {
              _tmpVisitEmail = _cursor.getString(_cursorIndexOfVisitEmail);
            }
            final String _tmpVisitMobile;
            if (_cursor.isNull(_cursorIndexOfVisitMobile)) {
              _tmpVisitMobile = null;
            } else {
              _tmpVisitMobile = _cursor.getString(_cursorIndexOfVisitMobile);
            }
            final String _tmpTelephone;
            if (_cursor.isNull(_cursorIndexOfTelephone)) {
              _tmpTelephone = null;
            } else {
              _tmpTelephone = _cursor.getString(_cursorIndexOfTelephone);
            }
            final Double _tmpVisitTime;
            if (_cursor.isNull(_cursorIndexOfVisitTime)) {
              _tmpVisitTime = null;
            } else {
              _tmpVisitTime = _cursor.getDouble(_cursorIndexOfVisitTime);
            }
            final Double _tmpCountryCode;
            if (_cursor.isNull(_cursorIndexOfCountryCode)) {
              _tmpCountryCode = null;
            } else {
              _tmpCountryCode = _cursor.getDouble(_cursorIndexOfCountryCode);
            }
            final Double _tmpBranchId;
            if (_cursor.isNull(_cursorIndexOfBranchId)) {
              _tmpBranchId = null;
            } else {
              _tmpBranchId = _cursor.getDouble(_cursorIndexOfBranchId);
            }
            final String _tmpBrachName;
            if (_cursor.isNull(_cursorIndexOfBrachName)) {
              _tmpBrachName = null;
            } else {
              _tmpBrachName = _cursor.getString(_cursorIndexOfBrachName);
            }
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            // Arguments go to the constructor in the same thirty-column order as the insert list;
            // swapping two fields of the same type here would compile but store values in the
            // wrong properties.
            _result = new VisitDetailsEntity(_tmpVstPatCode,_tmpPatTitle,_tmpPatName,_tmpCommentText,_tmpGenderId,_tmpAge,_tmpMandatoryDocument,_tmpCustomerName,_tmpCustomerId,_tmpVstAddress,_tmpBookingID,_tmpVisitID,_tmpVisitNumber,_tmpPreparationAnsweredFlag,_tmpNationalityCode,_tmpVisitDate,_tmpVisitTotalRate,_tmpVisitTestPrice,_tmpVisitFee,_tmpVstBalance,_tmpVisitReceived,_tmpReason,_tmpVisitEmail,_tmpVisitMobile,_tmpTelephone,_tmpVisitTime,_tmpCountryCode,_tmpBranchId,_tmpBrachName,_tmpId);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed after every run, even when mapping throws, while the bound
          // statement is kept for the next invalidation.
          _cursor.close();
        }
      }

      // The pooled statement is returned only when this Callable is garbage-collected, because the
      // LiveData may run the query any number of times over its life.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Runs any caller-built query and maps its first row with the tolerant converter; an empty
  // result returns null, and extra rows are ignored.
  @Override
  public VisitDetailsEntity singleEntityQuery(final SupportSQLiteQuery query) {
    // Blocking read: the same Room guard as the write methods applies before the cursor is opened.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final VisitDetailsEntity _result;
      if(_cursor.moveToFirst()) {
        _result = __entityCursorConverter_beltaTiaAlborgChemistPresistanceEntityVisitsVisitDetailsEntity(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  // Runs any caller-built query and maps every row in cursor order; an empty result yields an
  // empty list, never null.
  @Override
  public List<VisitDetailsEntity> listEntityQuery(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      // The list is sized from the row count up front so adding items does not grow the backing
      // array.
      final List<VisitDetailsEntity> _result = new ArrayList<VisitDetailsEntity>(_cursor.getCount());
      // moveToNext starts before the first row, so the first call lands on row one and the loop
      // ends after the last row.
      while(_cursor.moveToNext()) {
        final VisitDetailsEntity _item;
        _item = __entityCursorConverter_beltaTiaAlborgChemistPresistanceEntityVisitsVisitDetailsEntity(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  // Builds an entity from the cursor's current row by looking each column up by name.
  // getColumnIndex returns -1 for a column the query did not select, and such fields become null
  // instead of throwing. For example, SELECT id, visitID FROM VISIT_DETAILS yields entities with
  // only id and visitID set. The thirty lookups repeat for every row passed in.
  private VisitDetailsEntity __entityCursorConverter_beltaTiaAlborgChemistPresistanceEntityVisitsVisitDetailsEntity(
      Cursor cursor) {
    final int _cursorIndexOfVstPatCode = cursor.getColumnIndex("vstPatCode");
    final int _cursorIndexOfPatTitle = cursor.getColumnIndex("patTitle");
    final int _cursorIndexOfPatName = cursor.getColumnIndex("patName");
    final int _cursorIndexOfCommentText = cursor.getColumnIndex("commentText");
    final int _cursorIndexOfGenderId = cursor.getColumnIndex("genderId");
    final int _cursorIndexOfAge = cursor.getColumnIndex("age");
    final int _cursorIndexOfMandatoryDocument = cursor.getColumnIndex("mandatoryDocument");
    final int _cursorIndexOfCustomerName = cursor.getColumnIndex("customerName");
    final int _cursorIndexOfCustomerId = cursor.getColumnIndex("customerId");
    final int _cursorIndexOfVstAddress = cursor.getColumnIndex("vstAddress");
    final int _cursorIndexOfBookingID = cursor.getColumnIndex("bookingID");
    final int _cursorIndexOfVisitID = cursor.getColumnIndex("visitID");
    final int _cursorIndexOfVisitNumber = cursor.getColumnIndex("visitNumber");
    final int _cursorIndexOfPreparationAnsweredFlag = cursor.getColumnIndex("preparationAnsweredFlag");
    final int _cursorIndexOfNationalityCode = cursor.getColumnIndex("nationalityCode");
    final int _cursorIndexOfVisitDate = cursor.getColumnIndex("visitDate");
    final int _cursorIndexOfVisitTotalRate = cursor.getColumnIndex("visitTotalRate");
    final int _cursorIndexOfVisitTestPrice = cursor.getColumnIndex("visitTestPrice");
    final int _cursorIndexOfVisitFee = cursor.getColumnIndex("visitFee");
    final int _cursorIndexOfVstBalance = cursor.getColumnIndex("vstBalance");
    final int _cursorIndexOfVisitReceived = cursor.getColumnIndex("visitReceived");
    final int _cursorIndexOfReason = cursor.getColumnIndex("reason");
    final int _cursorIndexOfVisitEmail = cursor.getColumnIndex("visitEmail");
    final int _cursorIndexOfVisitMobile = cursor.getColumnIndex("visitMobile");
    final int _cursorIndexOfTelephone = cursor.getColumnIndex("telephone");
    final int _cursorIndexOfVisitTime = cursor.getColumnIndex("visitTime");
    final int _cursorIndexOfCountryCode = cursor.getColumnIndex("countryCode");
    final int _cursorIndexOfBranchId = cursor.getColumnIndex("branchId");
    final int _cursorIndexOfBrachName = cursor.getColumnIndex("brachName");
    final int _cursorIndexOfId = cursor.getColumnIndex("id");

    final String _tmpVstPatCode;
    // The -1 test comes first and short-circuits, because calling isNull or getString with index
    // -1 on a cursor is invalid.
    if (_cursorIndexOfVstPatCode == -1 || cursor.isNull(_cursorIndexOfVstPatCode)) {
      _tmpVstPatCode = null;
    } else {
      _tmpVstPatCode = cursor.getString(_cursorIndexOfVstPatCode);
    }

    final String _tmpPatTitle;
    if (_cursorIndexOfPatTitle == -1 || cursor.isNull(_cursorIndexOfPatTitle)) {
      _tmpPatTitle = null;
    } else {
      _tmpPatTitle = cursor.getString(_cursorIndexOfPatTitle);
    }

    final String _tmpPatName;
    if (_cursorIndexOfPatName == -1 || cursor.isNull(_cursorIndexOfPatName)) {
      _tmpPatName = null;
    } else {
      _tmpPatName = cursor.getString(_cursorIndexOfPatName);
    }

    final String _tmpCommentText;
    if (_cursorIndexOfCommentText == -1 || cursor.isNull(_cursorIndexOfCommentText)) {
      _tmpCommentText = null;
    } else {
      _tmpCommentText = cursor.getString(_cursorIndexOfCommentText);
    }

    // Same pattern for numeric columns: a missing column or SQL NULL gives null, anything else is
    // read as a double and boxed.
    final Double _tmpGenderId;
    if (_cursorIndexOfGenderId == -1 || cursor.isNull(_cursorIndexOfGenderId)) {
      _tmpGenderId = null;
    } else {
      _tmpGenderId = cursor.getDouble(_cursorIndexOfGenderId);
    }

    final Double _tmpAge;
    if (_cursorIndexOfAge == -1 || cursor.isNull(_cursorIndexOfAge)) {
      _tmpAge = null;
    } else {
      _tmpAge = cursor.getDouble(_cursorIndexOfAge);
    }

    final Double _tmpMandatoryDocument;
    if (_cursorIndexOfMandatoryDocument == -1 || cursor.isNull(_cursorIndexOfMandatoryDocument)) {
      _tmpMandatoryDocument = null;
    } else {
      _tmpMandatoryDocument = cursor.getDouble(_cursorIndexOfMandatoryDocument);
    }

    final String _tmpCustomerName;
    if (_cursorIndexOfCustomerName == -1 || cursor.isNull(_cursorIndexOfCustomerName)) {
      _tmpCustomerName = null;
    } else {
      _tmpCustomerName = cursor.getString(_cursorIndexOfCustomerName);
    }

    final Double _tmpCustomerId;
    if (_cursorIndexOfCustomerId == -1 || cursor.isNull(_cursorIndexOfCustomerId)) {
      _tmpCustomerId = null;
    } else {
      _tmpCustomerId = cursor.getDouble(_cursorIndexOfCustomerId);
    }

    final String _tmpVstAddress;
    if (_cursorIndexOfVstAddress == -1 || cursor.isNull(_cursorIndexOfVstAddress)) {
      _tmpVstAddress = null;
    } else {
      _tmpVstAddress = cursor.getString(_cursorIndexOfVstAddress);
    }

    final Double _tmpBookingID;
    if (_cursorIndexOfBookingID == -1 || cursor.isNull(_cursorIndexOfBookingID)) {
      _tmpBookingID = null;
    } else {
      _tmpBookingID = cursor.getDouble(_cursorIndexOfBookingID);
    }

    // visitID is text here, while bookingID and visitNumber just above are numeric, so a query
    // that filters on visitID must bind a string, as getDetailByVisitId does.
    final String _tmpVisitID;
    if (_cursorIndexOfVisitID == -1 || cursor.isNull(_cursorIndexOfVisitID)) {
      _tmpVisitID = null;
    } else {
      _tmpVisitID = cursor.getString(_cursorIndexOfVisitID);
    }

    final Double _tmpVisitNumber;
    if (_cursorIndexOfVisitNumber == -1 || cursor.isNull(_cursorIndexOfVisitNumber)) {
      _tmpVisitNumber = null;
    } else {
      _tmpVisitNumber = cursor.getDouble(_cursorIndexOfVisitNumber);
    }

    final Double _tmpPreparationAnsweredFlag;
    if (_cursorIndexOfPreparationAnsweredFlag == -1 || cursor.isNull(_cursorIndexOfPreparationAnsweredFlag)) {
      _tmpPreparationAnsweredFlag = null;
    } else {
      _tmpPreparationAnsweredFlag = cursor.getDouble(_cursorIndexOfPreparationAnsweredFlag);
    }

    final Double _tmpNationalityCode;
    if (_cursorIndexOfNationalityCode == -1 || cursor.isNull(_cursorIndexOfNationalityCode)) {
      _tmpNationalityCode = null;
    } else {
      _tmpNationalityCode = cursor.getDouble(_cursorIndexOfNationalityCode);
    }

    final String _tmpVisitDate;
    if (_cursorIndexOfVisitDate == -1 || cursor.isNull(_cursorIndexOfVisitDate)) {
      _tmpVisitDate = null;
    } else {
      _tmpVisitDate = cursor.getString(_cursorIndexOfVisitDate);
    }

    final Double _tmpVisitTotalRate;
    if (_cursorIndexOfVisitTotalRate == -1 || cursor.isNull(_cursorIndexOfVisitTotalRate)) {
      _tmpVisitTotalRate = null;
    } else {
      _tmpVisitTotalRate = cursor.getDouble(_cursorIndexOfVisitTotalRate);
    }

    final Double _tmpVisitTestPrice;
    if (_cursorIndexOfVisitTestPrice == -1 || cursor.isNull(_cursorIndexOfVisitTestPrice)) {
      _tmpVisitTestPrice = null;
    } else {
      _tmpVisitTestPrice = cursor.getDouble(_cursorIndexOfVisitTestPrice);
    }

    final String _tmpVisitFee;
    if (_cursorIndexOfVisitFee == -1 || cursor.isNull(_cursorIndexOfVisitFee)) {
      _tmpVisitFee = null;
    } else {
      _tmpVisitFee = cursor.getString(_cursorIndexOfVisitFee);
    }

    final Double _tmpVstBalance;
    if (_cursorIndexOfVstBalance == -1 || cursor.isNull(_cursorIndexOfVstBalance)) {
      _tmpVstBalance = null;
    } else {
      _tmpVstBalance = cursor.getDouble(_cursorIndexOfVstBalance);
    }

    final Double _tmpVisitReceived;
    if (_cursorIndexOfVisitReceived == -1 || cursor.isNull(_cursorIndexOfVisitReceived)) {
      _tmpVisitReceived = null;
    } else {
      _tmpVisitReceived = cursor.getDouble(_cursorIndexOfVisitReceived);
    }

    final Double _tmpReason;
    if (_cursorIndexOfReason == -1 || cursor.isNull(_cursorIndexOfReason)) {
      _tmpReason = null;
    } else {
      _tmpReason = cursor.getDouble(_cursorIndexOfReason);
    }

    final String _tmpVisitEmail;
    if (_cursorIndexOfVisitEmail == -1 || cursor.isNull(_cursorIndexOfVisitEmail)) {
      _tmpVisitEmail = null;
    } else {
      _tmpVisitEmail = cursor.getString(_cursorIndexOfVisitEmail);
    }

    final String _tmpVisitMobile;
    if (_cursorIndexOfVisitMobile == -1 || cursor.isNull(_cursorIndexOfVisitMobile)) {
      _tmpVisitMobile = null;
    } else {
      _tmpVisitMobile = cursor.getString(_cursorIndexOfVisitMobile);
    }

    final String _tmpTelephone;
    if (_cursorIndexOfTelephone == -1 || cursor.isNull(_cursorIndexOfTelephone)) {
      _tmpTelephone = null;
    } else {
      _tmpTelephone = cursor.getString(_cursorIndexOfTelephone);
    }

    final Double _tmpVisitTime;
    if (_cursorIndexOfVisitTime == -1 || cursor.isNull(_cursorIndexOfVisitTime)) {
      _tmpVisitTime = null;
    } else {
      _tmpVisitTime = cursor.getDouble(_cursorIndexOfVisitTime);
    }

    final Double _tmpCountryCode;
    if (_cursorIndexOfCountryCode == -1 || cursor.isNull(_cursorIndexOfCountryCode)) {
      _tmpCountryCode = null;
    } else {
      _tmpCountryCode = cursor.getDouble(_cursorIndexOfCountryCode);
    }

    final Double _tmpBranchId;
    if (_cursorIndexOfBranchId == -1 || cursor.isNull(_cursorIndexOfBranchId)) {
      _tmpBranchId = null;
    } else {
      _tmpBranchId = cursor.getDouble(_cursorIndexOfBranchId);
    }

    final String _tmpBrachName;
    if (_cursorIndexOfBrachName == -1 || cursor.isNull(_cursorIndexOfBrachName)) {
      _tmpBrachName = null;
    } else {
      _tmpBrachName = cursor.getString(_cursorIndexOfBrachName);
    }

    final String _tmpId;
    if (_cursorIndexOfId == -1 || cursor.isNull(_cursorIndexOfId)) {
      _tmpId = null;
    } else {
      _tmpId = cursor.getString(_cursorIndexOfId);
    }
    // Same constructor argument order as in getDetailByVisitId; both mappings must change together
    // if the entity's constructor changes.
    final VisitDetailsEntity _result = new VisitDetailsEntity(_tmpVstPatCode,_tmpPatTitle,_tmpPatName,_tmpCommentText,_tmpGenderId,_tmpAge,_tmpMandatoryDocument,_tmpCustomerName,_tmpCustomerId,_tmpVstAddress,_tmpBookingID,_tmpVisitID,_tmpVisitNumber,_tmpPreparationAnsweredFlag,_tmpNationalityCode,_tmpVisitDate,_tmpVisitTotalRate,_tmpVisitTestPrice,_tmpVisitFee,_tmpVstBalance,_tmpVisitReceived,_tmpReason,_tmpVisitEmail,_tmpVisitMobile,_tmpTelephone,_tmpVisitTime,_tmpCountryCode,_tmpBranchId,_tmpBrachName,_tmpId);
    return _result;
  }

  // Returns an empty list because every column maps directly to a String or a numeric value, so
  // Room needs no type converters for this class.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
