/*
 * Implements the login_state data access on a RoomDatabase. The constructor builds three statement
 * adapters that bind a LoginState's fields for insert-or-replace, delete by id and update by id.
 * Each write method first checks that no suspending transaction is active, then runs its adapter
 * in its own transaction. It marks the transaction successful only if the adapter returns
 * normally, so an exception midway through a batch rolls the whole batch back. The two query
 * methods run a caller-supplied query and map each row through cursorToLoginState, which fills
 * defaults for any column the query leaves out.
 */
package beltatia.alborg.chemist.presistance.dao.state;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import beltatia.alborg.chemist.presistance.entity.state.LoginState;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class LoginStateDao_Impl extends LoginStateDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<LoginState> __insertionAdapterOfLoginState;

  private final EntityDeletionOrUpdateAdapter<LoginState> __deletionAdapterOfLoginState;

  private final EntityDeletionOrUpdateAdapter<LoginState> __updateAdapterOfLoginState;

  public LoginStateDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLoginState = new EntityInsertionAdapter<LoginState>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes a row that conflicts on a unique or primary key constraint be replaced
        // instead of failing the insert.
        return "INSERT OR REPLACE INTO `login_state` (`chemistID`,`deviceToken`,`chemistPass`,`isLoginRequired`,`lastTimeLogin`,`id`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LoginState value) {
        // Parameter positions follow the column list order in the query, so reordering the columns
        // means renumbering every bind below.
        stmt.bindLong(1, value.getChemistID());
        if (value.getDeviceToken() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDeviceToken());
        }
        if (value.getChemistPass() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getChemistPass());
        }
        final int _tmp;
        // The boolean is stored as integer 1 or 0; cursorToLoginState reads any non-zero value
        // back as true.
        _tmp = value.isLoginRequired() ? 1 : 0;
        stmt.bindLong(4, _tmp);
        stmt.bindLong(5, value.getLastTimeLogin());
        // id is a nullable Integer, so a null id is bound as SQL NULL rather than unboxed.
        if (value.getId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getId());
        }
      }
    };
    this.__deletionAdapterOfLoginState = new EntityDeletionOrUpdateAdapter<LoginState>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `login_state` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LoginState value) {
        // A null id binds NULL, and since id = NULL is never true in SQL, such an entity deletes
        // no row.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfLoginState = new EntityDeletionOrUpdateAdapter<LoginState>(__db) {
      @Override
      public String createQuery() {
        // The entity's id is bound twice, at position 6 for SET and at 7 for WHERE, so the matched
        // row keeps its key. For example, id 5 gives SET id = 5 WHERE id = 5.
        return "UPDATE OR REPLACE `login_state` SET `chemistID` = ?,`deviceToken` = ?,`chemistPass` = ?,`isLoginRequired` = ?,`lastTimeLogin` = ?,`id` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LoginState value) {
        stmt.bindLong(1, value.getChemistID());
        if (value.getDeviceToken() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDeviceToken());
        }
        if (value.getChemistPass() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getChemistPass());
        }
        final int _tmp;
        _tmp = value.isLoginRequired() ? 1 : 0;
        stmt.bindLong(4, _tmp);
        stmt.bindLong(5, value.getLastTimeLogin());
        if (value.getId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getId());
        }
        if (value.getId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getId());
        }
      }
    };
  }

  @Override
  public void insertRange(final LoginState... entity) {
    // Throws if called from inside a suspending transaction, where a blocking transaction on this
    // thread is not allowed.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfLoginState.insert(entity);
      // Marking success before endTransaction commits; if insert throws, endTransaction runs
      // without the mark and rolls back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertEntity(final LoginState entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfLoginState.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertList(final List<? extends LoginState> entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfLoginState.insert(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteRange(final LoginState... entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple applies the delete to each entity in turn, all within the one transaction
      // opened above.
      __deletionAdapterOfLoginState.handleMultiple(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteEntity(final LoginState entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfLoginState.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final List<? extends LoginState> entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfLoginState.handleMultiple(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateRange(final LoginState... entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfLoginState.handleMultiple(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateEntity(final LoginState entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfLoginState.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateList(final List<? extends LoginState> entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfLoginState.handleMultiple(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LoginState singleEntityQuery(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    // false asks for the cursor without copying it into memory; null means the query takes no
    // cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      // Only the first row is mapped; an empty result returns null and any further rows are
      // ignored.
      if (_cursor.moveToFirst()) {
        final LoginState _result;
        _result = this.cursorToLoginState(_cursor);
        return _result;
      } else {
        return null;
      }
    } finally {
      _cursor.close();
    }
  }

  @Override
  public List<LoginState> listEntityQuery(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      // The list is presized to the cursor's row count so adding rows does not grow it.
      final List<LoginState> _result = new ArrayList<LoginState>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final LoginState _item;
        _item = this.cursorToLoginState(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  // LoginState needs no type converters, so the list is empty.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  private LoginState cursorToLoginState(final Cursor cursor) {
    // getColumnIndex returns -1 for a column absent from the query's projection, which lets
    // partial projections map without throwing.
    final int _cursorIndexOfChemistID = cursor.getColumnIndex("chemistID");
    final int _cursorIndexOfDeviceToken = cursor.getColumnIndex("deviceToken");
    final int _cursorIndexOfChemistPass = cursor.getColumnIndex("chemistPass");
    final int _cursorIndexOfIsLoginRequired = cursor.getColumnIndex("isLoginRequired");
    final int _cursorIndexOfLastTimeLogin = cursor.getColumnIndex("lastTimeLogin");
    final int _cursorIndexOfId = cursor.getColumnIndex("id");
    final LoginState _cursorResult;
    final int _tmpChemistID;
    // Absent columns fall back to defaults: 0 for numbers, null for strings and false for the
    // flag.
    if (_cursorIndexOfChemistID == -1) {
      _tmpChemistID = 0;
    } else {
      _tmpChemistID = cursor.getInt(_cursorIndexOfChemistID);
    }
    final String _tmpDeviceToken;
    if (_cursorIndexOfDeviceToken == -1 || cursor.isNull(_cursorIndexOfDeviceToken)) {
      _tmpDeviceToken = null;
    } else {
      _tmpDeviceToken = cursor.getString(_cursorIndexOfDeviceToken);
    }
    final String _tmpChemistPass;
    if (_cursorIndexOfChemistPass == -1 || cursor.isNull(_cursorIndexOfChemistPass)) {
      _tmpChemistPass = null;
    } else {
      _tmpChemistPass = cursor.getString(_cursorIndexOfChemistPass);
    }
    final boolean _tmpIsLoginRequired;
    if (_cursorIndexOfIsLoginRequired == -1) {
      _tmpIsLoginRequired = false;
    } else {
      final int _tmp;
      _tmp = cursor.getInt(_cursorIndexOfIsLoginRequired);
      _tmpIsLoginRequired = _tmp != 0;
    }
    final long _tmpLastTimeLogin;
    if (_cursorIndexOfLastTimeLogin == -1) {
      _tmpLastTimeLogin = 0;
    } else {
      _tmpLastTimeLogin = cursor.getLong(_cursorIndexOfLastTimeLogin);
    }
    final Integer _tmpId;
    if (_cursorIndexOfId == -1) {
      // A missing id column yields 0 rather than null, unlike the nullable id the adapters handle.
      _tmpId = 0;
    } else {
      _tmpId = cursor.getInt(_cursorIndexOfId);
    }
    // The argument order must match the LoginState constructor, since both strings and both
    // integers could be swapped without a type error.
    _cursorResult = new LoginState(_tmpChemistID,_tmpDeviceToken,_tmpChemistPass,_tmpIsLoginRequired,_tmpLastTimeLogin,_tmpId);
    return _cursorResult;
  }
}
