/*
 * Room database implementation that creates, checks and opens a single table, As234Ent, and hands
 * out one shared As234EntDao. createOpenHelper wires a RoomOpenHelper delegate for schema version
 * 2. That delegate creates the tables on first run, drops them on a destructive migration, and
 * compares the table on disk with the expected columns. On open it stores the database and starts
 * the invalidation tracker. Callbacks registered in mCallbacks are forwarded on create, open and
 * destructive migration. The DAO is built lazily under double-checked locking on a volatile field.
 */
package inspector.marshal.explo.data_as234.src.l3cal_on_dev;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class As234FavsDb_Impl extends As234FavsDb {
  /**
   * volatile so that a DAO published inside the synchronized block is seen fully built by threads
   * that read it on the unlocked fast path.
   */
  private volatile As234EntDao _as234EntDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // volgh4t3 is the primary key. That is what makes the DAO's INSERT OR REPLACE overwrite an
        // existing row and limits each delete to one row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `As234Ent` (`volgh4t3` TEXT NOT NULL, `favs` INTEGER NOT NULL, PRIMARY KEY(`volgh4t3`))");
        // The master table stores the same identity hash that is passed to RoomOpenHelper below,
        // so a later open can tell whether the stored schema still matches.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '49002f3c9ed5f56efea4d670889b6af7')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `As234Ent`");
        // mCallbacks may be null when no callbacks were registered, so each forwarding loop checks
        // it first.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The database is stored before the tracker is initialised and the callbacks run, so the
        // steps that follow can use it.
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
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Expected schema: volgh4t3 is TEXT NOT NULL and holds primary key position 1; favs is
        // INTEGER NOT NULL and is not in the key (0). The table has no foreign keys and no
        // indices.
        final HashMap<String, TableInfo.Column> _columnsAs234Ent = new HashMap<String, TableInfo.Column>(2);
        _columnsAs234Ent.put("volgh4t3", new TableInfo.Column("volgh4t3", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAs234Ent.put("favs", new TableInfo.Column("favs", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAs234Ent = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAs234Ent = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAs234Ent = new TableInfo("As234Ent", _columnsAs234Ent, _foreignKeysAs234Ent, _indicesAs234Ent);
        final TableInfo _existingAs234Ent = TableInfo.read(_db, "As234Ent");
        // Any difference from the table on disk, such as a missing column or a changed type,
        // returns an invalid result whose message shows both the expected and the found table
        // info.
        if (! _infoAs234Ent.equals(_existingAs234Ent)) {
          return new RoomOpenHelper.ValidationResult(false, "As234Ent(inspector.marshal.explo.data_as234.As234Ent).\n"
                  + " Expected:\n" + _infoAs234Ent + "\n"
                  + " Found:\n" + _existingAs234Ent);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "49002f3c9ed5f56efea4d670889b6af7", "d7b6d44f77efa25ad14c09b595d35a32");
    // The database file name and the open helper factory both come from the configuration; the
    // callback built above drives creation, migration and validation.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only As234Ent is observed for changes; no shadow tables or view tables are mapped.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "As234Ent");
  }

  @Override
  public void clearAllTables() {
    // Throws if called on the main thread.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `As234Ent`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The WAL checkpoint runs in finally, even when the delete failed. VACUUM is skipped while
      // an outer transaction is still open, because SQLite cannot vacuum inside a transaction.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(As234EntDao.class, As234EntDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public As234EntDao as234Daobj(final Object anotherStrForUniq) {
    // The fast path returns the cached DAO without locking. The re-check inside synchronized stops
    // two threads that both saw null from building two instances. The argument is never read.
    if (_as234EntDao != null) {
      return _as234EntDao;
    } else {
      synchronized(this) {
        if(_as234EntDao == null) {
          _as234EntDao = new As234EntDao_Impl(this);
        }
        return _as234EntDao;
      }
    }
  }
}
