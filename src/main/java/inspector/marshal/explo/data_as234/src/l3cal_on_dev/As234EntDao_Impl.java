/*
 * Reads and writes rows of the As234Ent table through Room. The constructor builds two reusable
 * pieces against the given RoomDatabase: an insert adapter and a shared delete statement. The
 * three DAO methods use those, or a one-off query, and each first asserts it is not inside a
 * suspending transaction. Inserts and deletes run in their own transaction. Each row maps to an
 * As234Ent through its volgh4t3 string and a boolean stored in favs as 0 or 1.
 */
package inspector.marshal.explo.data_as234.src.l3cal_on_dev;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import inspector.marshal.explo.data_as234.As234Ent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class As234EntDao_Impl implements As234EntDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<As234Ent> __insertionAdapterOfAs234Ent;

  private final SharedSQLiteStatement __preparedStmtOfDltByVolgh4t3;

  public As234EntDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // INSERT OR REPLACE overwrites a row whose volgh4t3 already exists, so inserting the same key
    // twice leaves one row holding the later favs value.
    this.__insertionAdapterOfAs234Ent = new EntityInsertionAdapter<As234Ent>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `As234Ent` (`volgh4t3`,`favs`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, As234Ent value) {
        // A null key is bound as SQL NULL, and the NOT NULL constraint on volgh4t3 declared in
        // As234FavsDb_Impl then rejects the row.
        if (value.getVolgh4t3() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getVolgh4t3());
        }
        final int _tmp;
        // favs is stored as an integer: true binds 1 and false binds 0. On reading back, any
        // nonzero value becomes true.
        _tmp = value.isInFavs() ? 1 : 0;
        stmt.bindLong(2, _tmp);
      }
    };
    // The delete statement is compiled once and shared between calls, so every acquire in
    // dltByVolgh4t3 must be paired with a release.
    this.__preparedStmtOfDltByVolgh4t3 = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM as234ent WHERE volgh4t3 = ?";
        return _query;
      }
    };
  }

  @Override
  public void insertEntityToDb(As234Ent volEnt) {
    __db.assertNotSuspendingTransaction();
    // The insert commits only if setTransactionSuccessful is reached; if insert throws,
    // endTransaction rolls the change back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfAs234Ent.insert(volEnt);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int dltByVolgh4t3(String volName) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDltByVolgh4t3.acquire();
    int _argIndex = 1;
    if (volName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, volName);
    }
    __db.beginTransaction();
    try {
      // Returns the number of rows removed: 0 when no row has that name, and at most 1 because
      // volgh4t3 is the primary key.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // Releasing in finally, after the transaction ends, returns the statement to the shared pool
      // even when the delete throws.
      __preparedStmtOfDltByVolgh4t3.release(_stmt);
    }
  }

  @Override
  public List<As234Ent> getAllFavEntities() {
    // The query has no WHERE clause, so the list holds every row, whether its favs is true or
    // false.
    final String _sql = "SELECT * FROM as234ent";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfVolgh4t3 = CursorUtil.getColumnIndexOrThrow(_cursor, "volgh4t3");
      final int _cursorIndexOfInFavs = CursorUtil.getColumnIndexOrThrow(_cursor, "favs");
      // With no rows, getCount is 0 and the method returns an empty list rather than null.
      final List<As234Ent> _result = new ArrayList<As234Ent>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final As234Ent _item;
        final String _tmpVolgh4t3;
        if (_cursor.isNull(_cursorIndexOfVolgh4t3)) {
          _tmpVolgh4t3 = null;
        } else {
          _tmpVolgh4t3 = _cursor.getString(_cursorIndexOfVolgh4t3);
        }
        final boolean _tmpInFavs;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfInFavs);
        _tmpInFavs = _tmp != 0;
        _item = new As234Ent(_tmpVolgh4t3,_tmpInFavs);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released in finally, so both are freed even if a
      // column lookup throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Both columns are a String and a boolean, which Room maps without converters, so the list is
   * empty.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
