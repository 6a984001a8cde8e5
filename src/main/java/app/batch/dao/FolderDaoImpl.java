/*
 * Maps rows of the FolderRecord table to FolderRecord objects and back, and reads counts and paths
 * from the FileRecord table by groupId, as the Room-backed FolderDao. Suspending readers bind
 * their arguments to a pooled RoomSQLiteQuery and hand a Callable to CoroutinesRoom.execute. That
 * Callable walks the cursor column by column, then releases cursor and query in a finally block.
 * Writers use either the two entity adapters or one of the shared statements built in the
 * constructor, each wrapped in an explicit begin, mark-successful, end transaction. Four methods
 * hand their work to helper objects built with this DAO and their own arguments, three of them
 * inside a suspending withTransaction.
 */
package app.batch.dao;

import androidx.room.CoroutinesRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import android.database.Cursor;
import android.os.CancellationSignal;

import lite.fast.scanner.room.database.Entities.FolderRecord;

import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Reads and writes FolderRecord rows, and counts FileRecord rows, for FolderDao. Each row maps to
 * a FolderRecord whose field names differ from the column names; the insertion adapter's
 * binding shows the mapping. Writes go through n9.e_2.f and most reads through n9.e_2.e.
 * getAllFolderInFolder, checkIsChildFolder and updateFolderCount go through x_2.b instead.
 * queryFolders runs directly on the calling thread.
 */
@SuppressWarnings("unchecked")
public final class FolderDaoImpl implements FolderDao {
    /**
     * The one database that every adapter, statement and query here is bound to; the write methods
     * open their transactions on it, and the shared statements execute inside those transactions.
     */
    public final RoomDatabase __db;

    /**
     * Builds and binds the INSERT OR REPLACE used by insertFolder; its binding order defines which
     * FolderRecord field lands in which column.
     */
    public final EntityInsertionAdapter<FolderRecord> __insertionAdapterOfFolderScanOptions;

    /**
     * Used by updateFolder; it finds the target row by the object's lastModified and writes all
     * eight columns back, id included.
     */
    public final EntityDeletionOrUpdateAdapter<FolderRecord> __updateAdapterOfFolderScanOptions;

    /**
     * Compiled on first acquire and reused afterwards; delete binds the folder id to its single
     * placeholder.
     */
    public final SharedSQLiteStatement __preparedStmtOfDeleteForJUSTIFY_CENTER;

    /**
     * Sets count on the row whose id matches the second placeholder to the number of FileRecord
     * rows whose groupId matches the first; the two values are bound separately, so they can
     * differ.
     */
    public final SharedSQLiteStatement __preparedStmtOfUpdateTheCount;

    /**
     * Writes a folderPhoto value into one row, chosen by id; countFolderItems runs it with its
     * name argument as that value.
     */
    public final SharedSQLiteStatement __preparedStmtOfUpdateThePhotoNOTUSED;

    /**
     * Holds a folderPhoto update by id, the same shape as the statement above; deleteAllFolder
     * runs it, so it changes one column and removes no row.
     */
    public final SharedSQLiteStatement __preparedStmtOfDeleteAllFolder;

    /**
     * Only builds adapters and statements; each SharedSQLiteStatement compiles its SQL when first
     * acquired, so constructing the DAO does not touch the database.
     */
    public FolderDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        // Each anonymous adapter pairs createQuery with bind. Room compiles the SQL once and calls
        // bind for each entity, so the two must agree on placeholder count and order.
        this.__insertionAdapterOfFolderScanOptions = new EntityInsertionAdapter<FolderRecord>(__db) {
            @Override
            public String createQuery() {
                // nullif(?, 0) turns an id of 0 into NULL. If id is the table's integer primary
                // key, SQLite then picks a new rowid, so a FolderRecord with lastModified 0 is
                // added as a new row, while lastModified 12 replaces whatever row already has id
                // 12.
                return "INSERT OR REPLACE INTO `FolderRecord` (`id`,`name`,`folderPhoto`,`folderType`,`mainFolderId`,`count`,`createdDate`,`updateDate`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, FolderRecord value) {
                // Placeholders are filled by position, following the column list: lastModified
                // goes to id, mode to name, path to folderPhoto and folderName to folderType.
                stmt.bindLong(1, value.lastModified);
                // Nullable strings need bindNull, because the platform statement rejects a null
                // passed to bindString.
                if (value.mode == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.mode);
                }
                if (value.path == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.path);
                }
                if (value.folderName == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.folderName);
                }
                // size goes to mainFolderId, fileCount to count, createdTime to createdDate and
                // updatedTime to updateDate; these are primitives, so no null case exists.
                stmt.bindLong(5, value.size);
                stmt.bindLong(6, value.fileCount);
                stmt.bindLong(7, value.createdTime);
                stmt.bindLong(8, value.updatedTime);
            }
        };
        this.__updateAdapterOfFolderScanOptions = new EntityDeletionOrUpdateAdapter<FolderRecord>(__db) {
            @Override
            public String createQuery() {
                // With OR REPLACE, an update whose new values collide with a unique constraint
                // deletes the conflicting row instead of aborting.
                return "UPDATE OR REPLACE `FolderRecord` SET `id` = ?,`name` = ?,`folderPhoto` = ?,`folderType` = ?,`mainFolderId` = ?,`count` = ?,`createdDate` = ?,`updateDate` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, FolderRecord value) {
                // Slots 1 to 8 must stay in step with the insertion adapter's binding, or reads
                // and writes would disagree about which field owns which column.
                stmt.bindLong(1, value.lastModified);
                if (value.mode == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.mode);
                }
                if (value.path == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.path);
                }
                if (value.folderName == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.folderName);
                }
                stmt.bindLong(5, value.size);
                stmt.bindLong(6, value.fileCount);
                stmt.bindLong(7, value.createdTime);
                stmt.bindLong(8, value.updatedTime);
                // Slot 9 feeds WHERE id = ?, again from lastModified, so the row rewritten is the
                // one that already has this id; an object whose lastModified matches no row
                // changes nothing.
                stmt.bindLong(9, value.lastModified);
            }
        };
        this.__preparedStmtOfDeleteForJUSTIFY_CENTER = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Deletes at most one row, since the match is on id alone.
                final String _query = "Delete from   FolderRecord  where id = ?";
                return _query;
            }
        };
        this.__preparedStmtOfUpdateTheCount = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // The subquery fills the matched row's count. If groupId 5 has three FileRecord
                // rows and 5 is also bound as id, that folder's count becomes 3. count(fileId)
                // ignores NULL fileId values and yields 0, not NULL, for an empty group.
                final String _query = "UPDATE FolderRecord SET 'count'=(SELECT count(fileId) from FileRecord WHERE groupId=?) WHERE id=?";
                return _query;
            }
        };
        final AtomicBoolean initialization1 = new AtomicBoolean(false);
        final AtomicBoolean initialization0 = new AtomicBoolean(false);
        this.__preparedStmtOfUpdateThePhotoNOTUSED = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // The first placeholder is the new photo value, the second the row id.
                final String _query = "Update FolderRecord set  folderPhoto=? where id=?";
                return _query;
            }
        };
        final AtomicBoolean initialization2 = new AtomicBoolean(false);
        final AtomicBoolean initialization3 = new AtomicBoolean(false);
        final AtomicBoolean initialization4 = new AtomicBoolean(false);
        this.__preparedStmtOfDeleteAllFolder = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Bound in the same order as the statement above: folderPhoto first, id second.
                final String _query = "UPDATE FolderRecord SET folderPhoto=? WHERE id=?;";
                return _query;
            }
        };
    }

    /**
     * Inserts or replaces one folder and resumes with its rowid. The true flag makes
     * CoroutinesRoom.execute run the Callable on Room's transaction executor, and the explicit
     * transaction below makes the single write atomic.
     */
    @Override
    public Object insertFolder(final FolderRecord folder,
                               final Continuation<? super Long> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
            @Override
            public Long call() throws Exception {
                // Throws if this ever runs on the main thread while Room forbids that; under
                // CoroutinesRoom.execute it runs on a background executor.
                __db.assertNotMainThread();
                __db.beginTransaction();
                try {
                    // insertAndReturnId returns the rowid of the written row; when a row with the
                    // same id is replaced, that id comes back.
                    long _result = __insertionAdapterOfFolderScanOptions.insertAndReturnId(folder);
                    // Must come before endTransaction; without it, endTransaction rolls the insert
                    // back.
                    __db.setTransactionSuccessful();
                    return _result;
                } finally {
                    // Runs on both success and exception. It commits after
                    // setTransactionSuccessful and otherwise rolls back, while any exception still
                    // reaches the suspended caller.
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Rewrites the row whose id equals the object's lastModified and resumes with how many rows
     * changed, 0 or 1 for a unique id.
     */
    @Override
    public Object updateFolder(final FolderRecord folder,
                               final Continuation<? super Integer> continuation) {
        // Like insertFolder, this write runs on Room's transaction executor.
        return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                __db.assertNotMainThread();
                __db.beginTransaction();
                try {
                    // handle binds the object, runs the UPDATE and returns the changed-row count.
                    int _total = __updateAdapterOfFolderScanOptions.handle(folder);
                    __db.setTransactionSuccessful();
                    return _total;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Runs StringIntQueryCall inside withTransaction, so everything that helper does through this
     * DAO shares one suspending transaction, which commits only if the helper completes without
     * throwing. pid, text and option are passed through unchanged.
     */
    @Override
    public Object getAllFolderInFolder(final long pid, final String text, final int option,
                                       final Continuation<? super ArrayList<FolderRecord>> continuation) {
        return RoomDatabaseKt.withTransaction(__db, new StringIntQueryCall(this, pid, text, option), continuation);
    }

    /**
     * Same transactional pattern with LongLongQueryCall, built from id and pid; the Boolean comes
     * entirely from that helper.
     */
    @Override
    public Object checkIsChildFolder(final long id, final long pid,
                                     final Continuation<? super Boolean> continuation) {
        return RoomDatabaseKt.withTransaction(__db, new LongLongQueryCall(this, id, pid), continuation);
    }

    /**
     * Fetches the row whose id equals the argument itself, not the row named by its mainFolderId,
     * and resumes with it or null.
     */
    @Override
    public Object getParentFolder(final long id, final Continuation<? super FolderRecord> continuation) {
        final String _sql = "select * from FolderRecord where    id=?";
        // Takes a query sized for one argument from Room's shared pool; it is released exactly
        // once, in the Callable's finally.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, id);
        // CoroutinesRoom.execute receives this signal and cancels it if the calling coroutine is
        // cancelled.
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        // false marks a plain read, run on Room's query executor rather than inside a transaction.
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<FolderRecord>() {
            @Override
            public FolderRecord call() throws Exception {
                // The live cursor is returned uncopied, so it must be closed in the finally below.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Indices are looked up by name, so column order in the table is irrelevant. A
                    // column missing from select * makes getColumnIndexOrThrow throw
                    // IllegalArgumentException before any row is read.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfFolderPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "folderPhoto");
                    final int _cursorIndexOfFolderType = CursorUtil.getColumnIndexOrThrow(_cursor, "folderType");
                    final int _cursorIndexOfMainFolderId = CursorUtil.getColumnIndexOrThrow(_cursor, "mainFolderId");
                    final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
                    final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDate");
                    final int _cursorIndexOfUpdateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "updateDate");
                    final FolderRecord _result;
                    // Only the first row is read. With no matching id the result is null, so
                    // callers must handle a null FolderRecord.
                    if (_cursor.moveToFirst()) {
                        _result = new FolderRecord();
                        // The read mapping mirrors the adapters: id goes to lastModified, name
                        // through setMode, folderPhoto through setPath and folderType through
                        // setFolderName.
                        _result.lastModified = _cursor.getLong(_cursorIndexOfId);
                        final String _tmpMode;
                        // Each nullable text column is checked with isNull before getString, so a
                        // NULL cell reaches the setter as null.
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _tmpMode = null;
                        } else {
                            _tmpMode = _cursor.getString(_cursorIndexOfName);
                        }
                        _result.setMode(_tmpMode);
                        final String _tmpPath;
                        if (_cursor.isNull(_cursorIndexOfFolderPhoto)) {
                            _tmpPath = null;
                        } else {
                            _tmpPath = _cursor.getString(_cursorIndexOfFolderPhoto);
                        }
                        _result.setPath(_tmpPath);
                        final String _tmpFolderName;
                        if (_cursor.isNull(_cursorIndexOfFolderType)) {
                            _tmpFolderName = null;
                        } else {
                            _tmpFolderName = _cursor.getString(_cursorIndexOfFolderType);
                        }
                        _result.setFolderName(_tmpFolderName);
                        // mainFolderId lands in size. count is read with getInt, so only the low
                        // 32 bits of the stored value survive.
                        _result.size = _cursor.getLong(_cursorIndexOfMainFolderId);
                        _result.fileCount = _cursor.getInt(_cursorIndexOfCount);
                        _result.createdTime = _cursor.getLong(_cursorIndexOfCreatedDate);
                        _result.updatedTime = _cursor.getLong(_cursorIndexOfUpdateDate);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    // The cursor is closed before the query is released, so the pooled query goes
                    // back only once nothing reads through it.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    /**
     * Lists the rows whose mainFolderId equals id, grouped by folderType from high to low, with
     * the oldest createdDate first within each group.
     */
    @Override
    public Object getChildFolders(final long id,
                                  final Continuation<? super List<FolderRecord>> continuation) {
        // Example: rows (b, 20), (a, 10) and (b, 30), written as (folderType, createdDate), come
        // back as (b, 20), (b, 30), (a, 10).
        final String _sql = "Select * from FolderRecord where   mainFolderId=?  order by folderType desc,createdDate asc";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // An id that no row names as its mainFolderId gives an empty list, never null.
        _statement.bindLong(_argIndex, id);
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<FolderRecord>>() {
            @Override
            public List<FolderRecord> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfFolderPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "folderPhoto");
                    final int _cursorIndexOfFolderType = CursorUtil.getColumnIndexOrThrow(_cursor, "folderType");
                    final int _cursorIndexOfMainFolderId = CursorUtil.getColumnIndexOrThrow(_cursor, "mainFolderId");
                    final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
                    final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDate");
                    final int _cursorIndexOfUpdateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "updateDate");
                    // getCount presizes the list to the number of result rows.
                    final List<FolderRecord> _result = new ArrayList<FolderRecord>(_cursor.getCount());
                    // The cursor starts before the first row, so moveToNext visits every row, the
                    // first included, exactly once.
                    while (_cursor.moveToNext()) {
                        final FolderRecord _item;
                        _item = new FolderRecord();
                        // Every row gets a fresh FolderRecord, so objects in the list share no
                        // state with each other or with the database.
                        _item.lastModified = _cursor.getLong(_cursorIndexOfId);
                        final String _tmpMode;
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _tmpMode = null;
                        } else {
                            _tmpMode = _cursor.getString(_cursorIndexOfName);
                        }
                        _item.setMode(_tmpMode);
                        final String _tmpPath;
                        if (_cursor.isNull(_cursorIndexOfFolderPhoto)) {
                            _tmpPath = null;
                        } else {
                            _tmpPath = _cursor.getString(_cursorIndexOfFolderPhoto);
                        }
                        _item.setPath(_tmpPath);
                        final String _tmpFolderName;
                        if (_cursor.isNull(_cursorIndexOfFolderType)) {
                            _tmpFolderName = null;
                        } else {
                            _tmpFolderName = _cursor.getString(_cursorIndexOfFolderType);
                        }
                        _item.setFolderName(_tmpFolderName);
                        // Numeric columns are read without null checks, so a NULL stored there
                        // comes back as 0.
                        _item.size = _cursor.getLong(_cursorIndexOfMainFolderId);
                        _item.fileCount = _cursor.getInt(_cursorIndexOfCount);
                        _item.createdTime = _cursor.getLong(_cursorIndexOfCreatedDate);
                        _item.updatedTime = _cursor.getLong(_cursorIndexOfUpdateDate);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Both cleanups run even when mapping throws; skipping release would leave the
                    // query out of Room's pool.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    /**
     * Finds rows of one folderType whose name contains name, newest createdDate first. The
     * parameter named mainFolderId is compared with id, so it excludes at most the single row with
     * that id and does not restrict by parent.
     */
    @Override
    public Object searchFolders(final long mainFolderId, final String name, final String folderType,
                                final Continuation<? super List<FolderRecord>> continuation) {
        // '%' || ? || '%' builds a contains pattern. The name rec gives %rec%, which matches
        // Receipts (LIKE ignores ASCII case by default) and my rec. A null name makes the whole
        // pattern NULL, so nothing matches, and any % or _ inside name acts as a wildcard.
        final String _sql = "Select * from FolderRecord where   id!=? and folderType=? and name like '%' || ? || '%' order by createdDate desc";
        // Three placeholders, bound below in SQL order: the excluded id, then folderType, then
        // name.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, mainFolderId);
        _argIndex = 2;
        // A null folderType binds NULL, and folderType = NULL is never true, so the result is
        // empty.
        if (folderType == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, folderType);
        }
        _argIndex = 3;
        if (name == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, name);
        }
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<FolderRecord>>() {
            @Override
            public List<FolderRecord> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfFolderPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "folderPhoto");
                    final int _cursorIndexOfFolderType = CursorUtil.getColumnIndexOrThrow(_cursor, "folderType");
                    final int _cursorIndexOfMainFolderId = CursorUtil.getColumnIndexOrThrow(_cursor, "mainFolderId");
                    final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
                    final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDate");
                    final int _cursorIndexOfUpdateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "updateDate");
                    final List<FolderRecord> _result = new ArrayList<FolderRecord>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final FolderRecord _item;
                        _item = new FolderRecord();
                        // Rows are mapped exactly as in the other list readers; changing a field
                        // mapping here means changing it in every reader and in both adapters.
                        _item.lastModified = _cursor.getLong(_cursorIndexOfId);
                        final String _tmpMode;
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _tmpMode = null;
                        } else {
                            _tmpMode = _cursor.getString(_cursorIndexOfName);
                        }
                        _item.setMode(_tmpMode);
                        final String _tmpPath;
                        if (_cursor.isNull(_cursorIndexOfFolderPhoto)) {
                            _tmpPath = null;
                        } else {
                            _tmpPath = _cursor.getString(_cursorIndexOfFolderPhoto);
                        }
                        _item.setPath(_tmpPath);
                        final String _tmpFolderName;
                        if (_cursor.isNull(_cursorIndexOfFolderType)) {
                            _tmpFolderName = null;
                        } else {
                            _tmpFolderName = _cursor.getString(_cursorIndexOfFolderType);
                        }
                        _item.setFolderName(_tmpFolderName);
                        _item.size = _cursor.getLong(_cursorIndexOfMainFolderId);
                        _item.fileCount = _cursor.getInt(_cursorIndexOfCount);
                        _item.createdTime = _cursor.getLong(_cursorIndexOfCreatedDate);
                        _item.updatedTime = _cursor.getLong(_cursorIndexOfUpdateDate);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    /**
     * Returns one row under mainFolderId with exactly this folderType and name, or null. There is
     * no ORDER BY, so when duplicates exist the row returned is whichever SQLite yields first.
     */
    @Override
    public Object findFolder(final long mainFolderId, final String name, final String folderType,
                             final Continuation<? super FolderRecord> continuation) {
        // Plain = comparisons: unlike the LIKE searches, no wildcards apply and name must match in
        // full.
        final String _sql = "Select * from FolderRecord where mainFolderId=? and folderType=? and name=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, mainFolderId);
        _argIndex = 2;
        // A null folderType or name binds NULL, which matches nothing, so the method resumes with
        // null.
        if (folderType == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, folderType);
        }
        _argIndex = 3;
        if (name == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, name);
        }
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<FolderRecord>() {
            @Override
            public FolderRecord call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfFolderPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "folderPhoto");
                    final int _cursorIndexOfFolderType = CursorUtil.getColumnIndexOrThrow(_cursor, "folderType");
                    final int _cursorIndexOfMainFolderId = CursorUtil.getColumnIndexOrThrow(_cursor, "mainFolderId");
                    final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
                    final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDate");
                    final int _cursorIndexOfUpdateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "updateDate");
                    final FolderRecord _result;
                    // moveToFirst fails on an empty result, which leads to the null branch below.
                    if (_cursor.moveToFirst()) {
                        _result = new FolderRecord();
                        // A hit maps the same eight columns as the other single-row readers.
                        _result.lastModified = _cursor.getLong(_cursorIndexOfId);
                        final String _tmpMode;
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _tmpMode = null;
                        } else {
                            _tmpMode = _cursor.getString(_cursorIndexOfName);
                        }
                        _result.setMode(_tmpMode);
                        final String _tmpPath;
                        if (_cursor.isNull(_cursorIndexOfFolderPhoto)) {
                            _tmpPath = null;
                        } else {
                            _tmpPath = _cursor.getString(_cursorIndexOfFolderPhoto);
                        }
                        _result.setPath(_tmpPath);
                        final String _tmpFolderName;
                        if (_cursor.isNull(_cursorIndexOfFolderType)) {
                            _tmpFolderName = null;
                        } else {
                            _tmpFolderName = _cursor.getString(_cursorIndexOfFolderType);
                        }
                        _result.setFolderName(_tmpFolderName);
                        _result.size = _cursor.getLong(_cursorIndexOfMainFolderId);
                        _result.fileCount = _cursor.getInt(_cursorIndexOfCount);
                        _result.createdTime = _cursor.getLong(_cursorIndexOfCreatedDate);
                        _result.updatedTime = _cursor.getLong(_cursorIndexOfUpdateDate);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    /**
     * Removes the folder row with this id and resumes with the deleted-row count: 1 when the row
     * existed, 0 otherwise.
     */
    @Override
    public Object delete(final long id, final Continuation<? super Integer> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                // The shared statement is acquired and bound before the transaction opens. acquire
                // reuses the compiled statement when no other call holds it, and otherwise
                // compiles a fresh one.
                final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteForJUSTIFY_CENTER.acquire();
                int _argIndex = 1;
                // The id is bound inside the Callable, so each call binds its own value on the
                // statement it acquired.
                _stmt.bindLong(_argIndex, id);
                __db.assertNotMainThread();
                __db.beginTransaction();
                final Integer _result;
                try {
                    // executeUpdateDelete returns how many rows the statement changed.
                    _result = _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                } finally {
                    __db.endTransaction();
                    // Release follows endTransaction inside finally, so the statement returns to
                    // its shared slot even when the delete throws.
                    __preparedStmtOfDeleteForJUSTIFY_CENTER.release(_stmt);
                }
                return _result;
            }
        }, continuation);
    }

    /**
     * A single-row lookup by id with the same query shape as getParentFolder, getCurrentFolder and
     * getRootFolder; it resumes with null when no row has that id.
     */
    @Override
    public Object getFolderById(final long id, final Continuation<? super FolderRecord> continuation) {
        final String _sql = "SELECT *  FROM FolderRecord where id = ? ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, id);
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<FolderRecord>() {
            @Override
            public FolderRecord call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfFolderPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "folderPhoto");
                    final int _cursorIndexOfFolderType = CursorUtil.getColumnIndexOrThrow(_cursor, "folderType");
                    final int _cursorIndexOfMainFolderId = CursorUtil.getColumnIndexOrThrow(_cursor, "mainFolderId");
                    final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
                    final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDate");
                    final int _cursorIndexOfUpdateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "updateDate");
                    final FolderRecord _result;
                    if (_cursor.moveToFirst()) {
                        _result = new FolderRecord();
                        _result.lastModified = _cursor.getLong(_cursorIndexOfId);
                        final String _tmpMode;
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _tmpMode = null;
                        } else {
                            _tmpMode = _cursor.getString(_cursorIndexOfName);
                        }
                        _result.setMode(_tmpMode);
                        final String _tmpPath;
                        if (_cursor.isNull(_cursorIndexOfFolderPhoto)) {
                            _tmpPath = null;
                        } else {
                            _tmpPath = _cursor.getString(_cursorIndexOfFolderPhoto);
                        }
                        _result.setPath(_tmpPath);
                        final String _tmpFolderName;
                        if (_cursor.isNull(_cursorIndexOfFolderType)) {
                            _tmpFolderName = null;
                        } else {
                            _tmpFolderName = _cursor.getString(_cursorIndexOfFolderType);
                        }
                        _result.setFolderName(_tmpFolderName);
                        _result.size = _cursor.getLong(_cursorIndexOfMainFolderId);
                        _result.fileCount = _cursor.getInt(_cursorIndexOfCount);
                        _result.createdTime = _cursor.getLong(_cursorIndexOfCreatedDate);
                        _result.updatedTime = _cursor.getLong(_cursorIndexOfUpdateDate);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    /**
     * Returns, as a blocking call, the rows under id with an exact folderType and name. Arguments
     * are bound in SQL order, which differs from the parameter order: folderType, then name, then
     * id as mainFolderId.
     */
    @Override
    public List<FolderRecord> queryFolders(final long id, final String name, final String folderType) {
        final String _sql = "select * from FolderRecord where   folderType=? and  name=? and mainFolderId=?";
        // Three placeholders, matched one for one by the binds that follow.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;
        if (folderType == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, folderType);
        }
        _argIndex = 2;
        if (name == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, name);
        }
        _argIndex = 3;
        // id is bound last, to the mainFolderId comparison.
        _statement.bindLong(_argIndex, id);
        // Throws IllegalStateException when this thread carries a suspending transaction's context
        // but is not itself inside a transaction.
        __db.assertNotSuspendingTransaction();
        // The query runs immediately on the calling thread; the cursor is still closed in finally,
        // as in the suspending readers.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfFolderPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "folderPhoto");
            final int _cursorIndexOfFolderType = CursorUtil.getColumnIndexOrThrow(_cursor, "folderType");
            final int _cursorIndexOfMainFolderId = CursorUtil.getColumnIndexOrThrow(_cursor, "mainFolderId");
            final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
            final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDate");
            final int _cursorIndexOfUpdateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "updateDate");
            final List<FolderRecord> _result = new ArrayList<FolderRecord>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final FolderRecord _item;
                _item = new FolderRecord();
                // The mapping matches the suspending readers exactly, so both kinds of read
                // produce identical objects for the same row.
                _item.lastModified = _cursor.getLong(_cursorIndexOfId);
                final String _tmpMode;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpMode = null;
                } else {
                    _tmpMode = _cursor.getString(_cursorIndexOfName);
                }
                _item.setMode(_tmpMode);
                final String _tmpPath;
                if (_cursor.isNull(_cursorIndexOfFolderPhoto)) {
                    _tmpPath = null;
                } else {
                    _tmpPath = _cursor.getString(_cursorIndexOfFolderPhoto);
                }
                _item.setPath(_tmpPath);
                final String _tmpFolderName;
                if (_cursor.isNull(_cursorIndexOfFolderType)) {
                    _tmpFolderName = null;
                } else {
                    _tmpFolderName = _cursor.getString(_cursorIndexOfFolderType);
                }
                _item.setFolderName(_tmpFolderName);
                _item.size = _cursor.getLong(_cursorIndexOfMainFolderId);
                _item.fileCount = _cursor.getInt(_cursorIndexOfCount);
                _item.createdTime = _cursor.getLong(_cursorIndexOfCreatedDate);
                _item.updatedTime = _cursor.getLong(_cursorIndexOfUpdateDate);
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor and query are freed even if mapping throws, as in the suspending readers.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Resumes with every row whose folderType equals the argument; a null argument returns an
     * empty list.
     */
    @Override
    public Object getFoldersByPath(final String folderType,
                                   final Continuation<? super List<FolderRecord>> continuation) {
        // There is no ORDER BY, so callers that need a stable order must sort the list themselves.
        final String _sql = "Select * from FolderRecord where folderType=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (folderType == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, folderType);
        }
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<FolderRecord>>() {
            @Override
            public List<FolderRecord> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfFolderPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "folderPhoto");
                    final int _cursorIndexOfFolderType = CursorUtil.getColumnIndexOrThrow(_cursor, "folderType");
                    final int _cursorIndexOfMainFolderId = CursorUtil.getColumnIndexOrThrow(_cursor, "mainFolderId");
                    final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
                    final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDate");
                    final int _cursorIndexOfUpdateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "updateDate");
                    // An empty list comes back when no row has this type.
                    final List<FolderRecord> _result = new ArrayList<FolderRecord>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final FolderRecord _item;
                        _item = new FolderRecord();
                        _item.lastModified = _cursor.getLong(_cursorIndexOfId);
                        final String _tmpMode;
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _tmpMode = null;
                        } else {
                            _tmpMode = _cursor.getString(_cursorIndexOfName);
                        }
                        _item.setMode(_tmpMode);
                        final String _tmpPath;
                        if (_cursor.isNull(_cursorIndexOfFolderPhoto)) {
                            _tmpPath = null;
                        } else {
                            _tmpPath = _cursor.getString(_cursorIndexOfFolderPhoto);
                        }
                        _item.setPath(_tmpPath);
                        final String _tmpFolderName;
                        if (_cursor.isNull(_cursorIndexOfFolderType)) {
                            _tmpFolderName = null;
                        } else {
                            _tmpFolderName = _cursor.getString(_cursorIndexOfFolderType);
                        }
                        _item.setFolderName(_tmpFolderName);
                        _item.size = _cursor.getLong(_cursorIndexOfMainFolderId);
                        _item.fileCount = _cursor.getInt(_cursorIndexOfCount);
                        _item.createdTime = _cursor.getLong(_cursorIndexOfCreatedDate);
                        _item.updatedTime = _cursor.getLong(_cursorIndexOfUpdateDate);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    /**
     * Returns rows with the given folderType except the one whose id equals id. With id 7 and type
     * x, it returns every x row other than row 7. Bind order follows the SQL: type first, id
     * second.
     */
    @Override
    public Object getFoldersByTypeExcept(final long id, final String folderType,
                                         final Continuation<? super List<FolderRecord>> continuation) {
        final String _sql = "Select * from FolderRecord where   folderType=? and id!=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        if (folderType == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, folderType);
        }
        _argIndex = 2;
        // id != ? excludes nothing when id matches no row, so an unknown id returns every row of
        // that type.
        _statement.bindLong(_argIndex, id);
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<FolderRecord>>() {
            @Override
            public List<FolderRecord> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfFolderPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "folderPhoto");
                    final int _cursorIndexOfFolderType = CursorUtil.getColumnIndexOrThrow(_cursor, "folderType");
                    final int _cursorIndexOfMainFolderId = CursorUtil.getColumnIndexOrThrow(_cursor, "mainFolderId");
                    final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
                    final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDate");
                    final int _cursorIndexOfUpdateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "updateDate");
                    final List<FolderRecord> _result = new ArrayList<FolderRecord>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final FolderRecord _item;
                        _item = new FolderRecord();
                        _item.lastModified = _cursor.getLong(_cursorIndexOfId);
                        final String _tmpMode;
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _tmpMode = null;
                        } else {
                            _tmpMode = _cursor.getString(_cursorIndexOfName);
                        }
                        _item.setMode(_tmpMode);
                        final String _tmpPath;
                        if (_cursor.isNull(_cursorIndexOfFolderPhoto)) {
                            _tmpPath = null;
                        } else {
                            _tmpPath = _cursor.getString(_cursorIndexOfFolderPhoto);
                        }
                        _item.setPath(_tmpPath);
                        final String _tmpFolderName;
                        if (_cursor.isNull(_cursorIndexOfFolderType)) {
                            _tmpFolderName = null;
                        } else {
                            _tmpFolderName = _cursor.getString(_cursorIndexOfFolderType);
                        }
                        _item.setFolderName(_tmpFolderName);
                        _item.size = _cursor.getLong(_cursorIndexOfMainFolderId);
                        _item.fileCount = _cursor.getInt(_cursorIndexOfCount);
                        _item.createdTime = _cursor.getLong(_cursorIndexOfCreatedDate);
                        _item.updatedTime = _cursor.getLong(_cursorIndexOfUpdateDate);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    /**
     * Returns the children of id whose name contains name, folderType high to low, with the newest
     * createdDate first within each type.
     */
    @Override
    public Object getSubFolders(final long id, final String name,
                                final Continuation<? super List<FolderRecord>> continuation) {
        // Example: for id 3 and name inv, a child of 3 named Invoices matches, while a row with
        // the same name under another parent does not.
        final String _sql = "Select * from FolderRecord where  mainFolderId=? and name like '%' || ? || '%' order by folderType desc,createdDate desc";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        // id fills the mainFolderId comparison and must be bound before name, matching the
        // placeholder order.
        _statement.bindLong(_argIndex, id);
        _argIndex = 2;
        if (name == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, name);
        }
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<FolderRecord>>() {
            @Override
            public List<FolderRecord> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfFolderPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "folderPhoto");
                    final int _cursorIndexOfFolderType = CursorUtil.getColumnIndexOrThrow(_cursor, "folderType");
                    final int _cursorIndexOfMainFolderId = CursorUtil.getColumnIndexOrThrow(_cursor, "mainFolderId");
                    final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
                    final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDate");
                    final int _cursorIndexOfUpdateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "updateDate");
                    final List<FolderRecord> _result = new ArrayList<FolderRecord>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final FolderRecord _item;
                        _item = new FolderRecord();
                        _item.lastModified = _cursor.getLong(_cursorIndexOfId);
                        final String _tmpMode;
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _tmpMode = null;
                        } else {
                            _tmpMode = _cursor.getString(_cursorIndexOfName);
                        }
                        _item.setMode(_tmpMode);
                        final String _tmpPath;
                        if (_cursor.isNull(_cursorIndexOfFolderPhoto)) {
                            _tmpPath = null;
                        } else {
                            _tmpPath = _cursor.getString(_cursorIndexOfFolderPhoto);
                        }
                        _item.setPath(_tmpPath);
                        final String _tmpFolderName;
                        if (_cursor.isNull(_cursorIndexOfFolderType)) {
                            _tmpFolderName = null;
                        } else {
                            _tmpFolderName = _cursor.getString(_cursorIndexOfFolderType);
                        }
                        _item.setFolderName(_tmpFolderName);
                        _item.size = _cursor.getLong(_cursorIndexOfMainFolderId);
                        _item.fileCount = _cursor.getInt(_cursorIndexOfCount);
                        _item.createdTime = _cursor.getLong(_cursorIndexOfCreatedDate);
                        _item.updatedTime = _cursor.getLong(_cursorIndexOfUpdateDate);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    /**
     * Searches every folder regardless of parent for names containing name, ordering by folderType
     * high to low and then by name A to Z within each type.
     */
    public Object searchByNameAscending(final String name,
                                        final Continuation<? super List<FolderRecord>> continuation) {
        // With no parent filter, the pattern alone decides membership: name a matches any name
        // containing a or A.
        final String _sql = "Select * from FolderRecord where  name like '%' || ? || '%'  order by folderType desc,name asc";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (name == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, name);
        }
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<FolderRecord>>() {
            @Override
            public List<FolderRecord> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfFolderPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "folderPhoto");
                    final int _cursorIndexOfFolderType = CursorUtil.getColumnIndexOrThrow(_cursor, "folderType");
                    final int _cursorIndexOfMainFolderId = CursorUtil.getColumnIndexOrThrow(_cursor, "mainFolderId");
                    final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
                    final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDate");
                    final int _cursorIndexOfUpdateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "updateDate");
                    // Without a parent filter, the list can hold every folder in the table.
                    final List<FolderRecord> _result = new ArrayList<FolderRecord>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final FolderRecord _item;
                        _item = new FolderRecord();
                        _item.lastModified = _cursor.getLong(_cursorIndexOfId);
                        final String _tmpMode;
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _tmpMode = null;
                        } else {
                            _tmpMode = _cursor.getString(_cursorIndexOfName);
                        }
                        _item.setMode(_tmpMode);
                        final String _tmpPath;
                        if (_cursor.isNull(_cursorIndexOfFolderPhoto)) {
                            _tmpPath = null;
                        } else {
                            _tmpPath = _cursor.getString(_cursorIndexOfFolderPhoto);
                        }
                        _item.setPath(_tmpPath);
                        final String _tmpFolderName;
                        if (_cursor.isNull(_cursorIndexOfFolderType)) {
                            _tmpFolderName = null;
                        } else {
                            _tmpFolderName = _cursor.getString(_cursorIndexOfFolderType);
                        }
                        _item.setFolderName(_tmpFolderName);
                        _item.size = _cursor.getLong(_cursorIndexOfMainFolderId);
                        _item.fileCount = _cursor.getInt(_cursorIndexOfCount);
                        _item.createdTime = _cursor.getLong(_cursorIndexOfCreatedDate);
                        _item.updatedTime = _cursor.getLong(_cursorIndexOfUpdateDate);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    /**
     * Same search as searchByNameAscending, but names run Z to A within each folderType.
     */
    public Object searchByNameDescending(final String name,
                                         final Continuation<? super List<FolderRecord>> continuation) {
        // Only the final sort direction differs from the ascending variant's SQL.
        final String _sql = "Select * from FolderRecord where  name like '%' || ? || '%'  order by folderType desc,name desc";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (name == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, name);
        }
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<FolderRecord>>() {
            @Override
            public List<FolderRecord> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfFolderPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "folderPhoto");
                    final int _cursorIndexOfFolderType = CursorUtil.getColumnIndexOrThrow(_cursor, "folderType");
                    final int _cursorIndexOfMainFolderId = CursorUtil.getColumnIndexOrThrow(_cursor, "mainFolderId");
                    final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
                    final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDate");
                    final int _cursorIndexOfUpdateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "updateDate");
                    final List<FolderRecord> _result = new ArrayList<FolderRecord>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final FolderRecord _item;
                        _item = new FolderRecord();
                        _item.lastModified = _cursor.getLong(_cursorIndexOfId);
                        final String _tmpMode;
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _tmpMode = null;
                        } else {
                            _tmpMode = _cursor.getString(_cursorIndexOfName);
                        }
                        _item.setMode(_tmpMode);
                        final String _tmpPath;
                        if (_cursor.isNull(_cursorIndexOfFolderPhoto)) {
                            _tmpPath = null;
                        } else {
                            _tmpPath = _cursor.getString(_cursorIndexOfFolderPhoto);
                        }
                        _item.setPath(_tmpPath);
                        final String _tmpFolderName;
                        if (_cursor.isNull(_cursorIndexOfFolderType)) {
                            _tmpFolderName = null;
                        } else {
                            _tmpFolderName = _cursor.getString(_cursorIndexOfFolderType);
                        }
                        _item.setFolderName(_tmpFolderName);
                        _item.size = _cursor.getLong(_cursorIndexOfMainFolderId);
                        _item.fileCount = _cursor.getInt(_cursorIndexOfCount);
                        _item.createdTime = _cursor.getLong(_cursorIndexOfCreatedDate);
                        _item.updatedTime = _cursor.getLong(_cursorIndexOfUpdateDate);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    /**
     * Same contains search over all folders, with the oldest createdDate first within each
     * folderType.
     */
    public Object searchByNameOldestFirst(final String name,
                                          final Continuation<? super List<FolderRecord>> continuation) {
        final String _sql = "Select * from FolderRecord where  name like '%' || ? || '%'  order by folderType desc,createdDate asc";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (name == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, name);
        }
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<FolderRecord>>() {
            @Override
            public List<FolderRecord> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfFolderPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "folderPhoto");
                    final int _cursorIndexOfFolderType = CursorUtil.getColumnIndexOrThrow(_cursor, "folderType");
                    final int _cursorIndexOfMainFolderId = CursorUtil.getColumnIndexOrThrow(_cursor, "mainFolderId");
                    final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
                    final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDate");
                    final int _cursorIndexOfUpdateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "updateDate");
                    final List<FolderRecord> _result = new ArrayList<FolderRecord>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final FolderRecord _item;
                        _item = new FolderRecord();
                        _item.lastModified = _cursor.getLong(_cursorIndexOfId);
                        final String _tmpMode;
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _tmpMode = null;
                        } else {
                            _tmpMode = _cursor.getString(_cursorIndexOfName);
                        }
                        _item.setMode(_tmpMode);
                        final String _tmpPath;
                        if (_cursor.isNull(_cursorIndexOfFolderPhoto)) {
                            _tmpPath = null;
                        } else {
                            _tmpPath = _cursor.getString(_cursorIndexOfFolderPhoto);
                        }
                        _item.setPath(_tmpPath);
                        final String _tmpFolderName;
                        if (_cursor.isNull(_cursorIndexOfFolderType)) {
                            _tmpFolderName = null;
                        } else {
                            _tmpFolderName = _cursor.getString(_cursorIndexOfFolderType);
                        }
                        _item.setFolderName(_tmpFolderName);
                        _item.size = _cursor.getLong(_cursorIndexOfMainFolderId);
                        _item.fileCount = _cursor.getInt(_cursorIndexOfCount);
                        _item.createdTime = _cursor.getLong(_cursorIndexOfCreatedDate);
                        _item.updatedTime = _cursor.getLong(_cursorIndexOfUpdateDate);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    /**
     * Same contains search over all folders, with the newest createdDate first within each
     * folderType.
     */
    public Object searchByNameNewestFirst(final String name,
                                          final Continuation<? super List<FolderRecord>> continuation) {
        final String _sql = "Select * from FolderRecord where  name like '%' || ? || '%'  order by folderType desc,createdDate desc";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (name == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, name);
        }
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<FolderRecord>>() {
            @Override
            public List<FolderRecord> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfFolderPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "folderPhoto");
                    final int _cursorIndexOfFolderType = CursorUtil.getColumnIndexOrThrow(_cursor, "folderType");
                    final int _cursorIndexOfMainFolderId = CursorUtil.getColumnIndexOrThrow(_cursor, "mainFolderId");
                    final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
                    final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDate");
                    final int _cursorIndexOfUpdateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "updateDate");
                    final List<FolderRecord> _result = new ArrayList<FolderRecord>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final FolderRecord _item;
                        _item = new FolderRecord();
                        _item.lastModified = _cursor.getLong(_cursorIndexOfId);
                        final String _tmpMode;
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _tmpMode = null;
                        } else {
                            _tmpMode = _cursor.getString(_cursorIndexOfName);
                        }
                        _item.setMode(_tmpMode);
                        final String _tmpPath;
                        if (_cursor.isNull(_cursorIndexOfFolderPhoto)) {
                            _tmpPath = null;
                        } else {
                            _tmpPath = _cursor.getString(_cursorIndexOfFolderPhoto);
                        }
                        _item.setPath(_tmpPath);
                        final String _tmpFolderName;
                        if (_cursor.isNull(_cursorIndexOfFolderType)) {
                            _tmpFolderName = null;
                        } else {
                            _tmpFolderName = _cursor.getString(_cursorIndexOfFolderType);
                        }
                        _item.setFolderName(_tmpFolderName);
                        _item.size = _cursor.getLong(_cursorIndexOfMainFolderId);
                        _item.fileCount = _cursor.getInt(_cursorIndexOfCount);
                        _item.createdTime = _cursor.getLong(_cursorIndexOfCreatedDate);
                        _item.updatedTime = _cursor.getLong(_cursorIndexOfUpdateDate);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    /**
     * Counts rows whose name starts with name: Scan matches Scan, Scan 2 and scanner, but not My
     * Scan. count(*) always returns one row, so no match gives 0, and a null name makes the
     * pattern NULL, which also gives 0.
     */
    @Override
    public Object countFoldersByName(final String name, final Continuation<? super Integer> continuation) {
        // There is only a trailing %, unlike the contains searches, so the match is anchored at
        // the start of the name.
        final String _sql = "Select count(*) from FolderRecord where  name like ? || '%'";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (name == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, name);
        }
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final Integer _result;
                    // Reads column 0 of the single result row; the Integer stays boxed so a NULL
                    // cell can be reported as null.
                    if (_cursor.moveToFirst()) {
                        if (_cursor.isNull(0)) {
                            _result = null;
                        } else {
                            _result = _cursor.getInt(0);
                        }
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    /**
     * Counts the FileRecord rows with this groupId. count(fileId) skips rows whose fileId is NULL,
     * and a groupId with no files gives 0.
     */
    @Override
    public Object countFilesInFolder(final long groupId, final Continuation<? super Integer> continuation) {
        final String _sql = "Select count(fileId) from FileRecord where   groupId=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, groupId);
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final Integer _result;
                    // A count query returns one row, so only its first column is read.
                    if (_cursor.moveToFirst()) {
                        if (_cursor.isNull(0)) {
                            _result = null;
                        } else {
                            _result = _cursor.getInt(0);
                        }
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    /**
     * Runs FolderCountTask, built with this DAO and id, inside a suspending withTransaction; what
     * it writes is decided by that helper.
     */
    @Override
    public Object updateFolderCount(final long id, final Continuation<? super Unit> continuation) {
        return RoomDatabaseKt.withTransaction(__db, new FolderCountTask(this, id), continuation);
    }

    /**
     * Runs TransactionCallable, built with this DAO and id, through CoroutinesRoom.execute with
     * the transaction flag set. It therefore executes on Room's transaction executor as a blocking
     * Callable rather than a suspending block.
     */
    @Override
    public Object updateTheCount(final long id, final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new TransactionCallable(this, id), continuation);
    }

    /**
     * Another exact lookup by id, resuming with the row or null.
     */
    @Override
    public Object getCurrentFolder(final long id, final Continuation<? super FolderRecord> continuation) {
        final String _sql = "Select * from FolderRecord where    id=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, id);
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<FolderRecord>() {
            @Override
            public FolderRecord call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfFolderPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "folderPhoto");
                    final int _cursorIndexOfFolderType = CursorUtil.getColumnIndexOrThrow(_cursor, "folderType");
                    final int _cursorIndexOfMainFolderId = CursorUtil.getColumnIndexOrThrow(_cursor, "mainFolderId");
                    final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
                    final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDate");
                    final int _cursorIndexOfUpdateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "updateDate");
                    final FolderRecord _result;
                    // Resumes with null when no row has this id.
                    if (_cursor.moveToFirst()) {
                        _result = new FolderRecord();
                        _result.lastModified = _cursor.getLong(_cursorIndexOfId);
                        final String _tmpMode;
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _tmpMode = null;
                        } else {
                            _tmpMode = _cursor.getString(_cursorIndexOfName);
                        }
                        _result.setMode(_tmpMode);
                        final String _tmpPath;
                        if (_cursor.isNull(_cursorIndexOfFolderPhoto)) {
                            _tmpPath = null;
                        } else {
                            _tmpPath = _cursor.getString(_cursorIndexOfFolderPhoto);
                        }
                        _result.setPath(_tmpPath);
                        final String _tmpFolderName;
                        if (_cursor.isNull(_cursorIndexOfFolderType)) {
                            _tmpFolderName = null;
                        } else {
                            _tmpFolderName = _cursor.getString(_cursorIndexOfFolderType);
                        }
                        _result.setFolderName(_tmpFolderName);
                        _result.size = _cursor.getLong(_cursorIndexOfMainFolderId);
                        _result.fileCount = _cursor.getInt(_cursorIndexOfCount);
                        _result.createdTime = _cursor.getLong(_cursorIndexOfCreatedDate);
                        _result.updatedTime = _cursor.getLong(_cursorIndexOfUpdateDate);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    /**
     * Writes name into folderPhoto of the row with this id and resumes with the changed-row count,
     * which is 0 when the id is absent. The transaction and release steps follow the same order as
     * in delete.
     */
    @Override
    public Object countFolderItems(final String name, final long id,
                                   final Continuation<? super Integer> continuation) {
        // true runs this write on Room's transaction executor, as with the other writers.
        return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                // Slot 1 takes name as the folderPhoto value and slot 2 the id in the WHERE
                // clause; a null name stores NULL.
                final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateThePhotoNOTUSED.acquire();
                int _argIndex = 1;
                if (name == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindString(_argIndex, name);
                }
                _argIndex = 2;
                _stmt.bindLong(_argIndex, id);
                __db.assertNotMainThread();
                __db.beginTransaction();
                final Integer _result;
                try {
                    _result = _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                } finally {
                    __db.endTransaction();
                    __preparedStmtOfUpdateThePhotoNOTUSED.release(_stmt);
                }
                return _result;
            }
        }, continuation);
    }

    /**
     * Resumes with the filePath of the FileRecord in group groupIdNew that has the smallest
     * fileId, or null when the group is empty or that path is NULL. Example: fileIds 4, 2 and 9 in
     * the group yield the path of fileId 2.
     */
    @Override
    public Object getFolderPath(final long groupIdNew,
                                final Continuation<? super String> continuation) {
        // order by fileId asc limit 1 keeps only the row with the lowest fileId.
        final String _sql = "Select filePath from FileRecord where groupId=? order by fileId asc limit 1 ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, groupIdNew);
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<String>() {
            @Override
            public String call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final String _result;
                    // Column 0 is filePath, the only selected column.
                    if (_cursor.moveToFirst()) {
                        if (_cursor.isNull(0)) {
                            _result = null;
                        } else {
                            _result = _cursor.getString(0);
                        }
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    /**
     * Sets folderPhoto of the row whose id equals folderId to the given folderPhoto and resumes
     * with Unit; no row is removed.
     */
    @Override
    public Object deleteAllFolder(final long folderId, final String folderPhoto,
                                  final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // Acquired inside the Callable, so concurrent calls either share the cached
                // statement or get a freshly compiled one.
                final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllFolder.acquire();
                int _argIndex = 1;
                // A null folderPhoto stores NULL in that column.
                if (folderPhoto == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindString(_argIndex, folderPhoto);
                }
                _argIndex = 2;
                _stmt.bindLong(_argIndex, folderId);
                __db.assertNotMainThread();
                __db.beginTransaction();
                try {
                    // The changed-row count is discarded, so callers cannot tell whether folderId
                    // existed.
                    _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    // Returning inside try still runs finally, so endTransaction and release both
                    // happen before Unit reaches the caller.
                    return Unit.INSTANCE;
                } finally {
                    // Rolls back if executeUpdateDelete threw, since setTransactionSuccessful was
                    // then never reached.
                    __db.endTransaction();
                    __preparedStmtOfDeleteAllFolder.release(_stmt);
                }
            }
        }, continuation);
    }

    /**
     * Looks up exactly the row whose id is given. It does not follow mainFolderId links upward, so
     * it returns that row or null.
     */
    @Override
    public Object getRootFolder(final long id, final Continuation<? super FolderRecord> continuation) {
        final String _sql = "Select * from FolderRecord where    id=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, id);
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<FolderRecord>() {
            @Override
            public FolderRecord call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfFolderPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "folderPhoto");
                    final int _cursorIndexOfFolderType = CursorUtil.getColumnIndexOrThrow(_cursor, "folderType");
                    final int _cursorIndexOfMainFolderId = CursorUtil.getColumnIndexOrThrow(_cursor, "mainFolderId");
                    final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
                    final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDate");
                    final int _cursorIndexOfUpdateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "updateDate");
                    final FolderRecord _result;
                    if (_cursor.moveToFirst()) {
                        _result = new FolderRecord();
                        _result.lastModified = _cursor.getLong(_cursorIndexOfId);
                        final String _tmpMode;
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _tmpMode = null;
                        } else {
                            _tmpMode = _cursor.getString(_cursorIndexOfName);
                        }
                        _result.setMode(_tmpMode);
                        final String _tmpPath;
                        if (_cursor.isNull(_cursorIndexOfFolderPhoto)) {
                            _tmpPath = null;
                        } else {
                            _tmpPath = _cursor.getString(_cursorIndexOfFolderPhoto);
                        }
                        _result.setPath(_tmpPath);
                        final String _tmpFolderName;
                        if (_cursor.isNull(_cursorIndexOfFolderType)) {
                            _tmpFolderName = null;
                        } else {
                            _tmpFolderName = _cursor.getString(_cursorIndexOfFolderType);
                        }
                        _result.setFolderName(_tmpFolderName);
                        _result.size = _cursor.getLong(_cursorIndexOfMainFolderId);
                        _result.fileCount = _cursor.getInt(_cursorIndexOfCount);
                        _result.createdTime = _cursor.getLong(_cursorIndexOfCreatedDate);
                        _result.updatedTime = _cursor.getLong(_cursorIndexOfUpdateDate);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    /**
     * Returns the children of id whose name contains name, folderType high to low, with names Z to
     * A within each type.
     */
    @Override
    public Object getFoldersByName(final long id, final String name,
                                   final Continuation<? super List<FolderRecord>> continuation) {
        // Example: children named Alpha and Beta of the same type come back as Beta, then Alpha.
        final String _sql = "Select * from FolderRecord where  mainFolderId=? and name like '%' || ? || '%' order by folderType desc,name desc";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, id);
        _argIndex = 2;
        if (name == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, name);
        }
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<FolderRecord>>() {
            @Override
            public List<FolderRecord> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfFolderPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "folderPhoto");
                    final int _cursorIndexOfFolderType = CursorUtil.getColumnIndexOrThrow(_cursor, "folderType");
                    final int _cursorIndexOfMainFolderId = CursorUtil.getColumnIndexOrThrow(_cursor, "mainFolderId");
                    final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
                    final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDate");
                    final int _cursorIndexOfUpdateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "updateDate");
                    final List<FolderRecord> _result = new ArrayList<FolderRecord>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final FolderRecord _item;
                        _item = new FolderRecord();
                        _item.lastModified = _cursor.getLong(_cursorIndexOfId);
                        final String _tmpMode;
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _tmpMode = null;
                        } else {
                            _tmpMode = _cursor.getString(_cursorIndexOfName);
                        }
                        _item.setMode(_tmpMode);
                        final String _tmpPath;
                        if (_cursor.isNull(_cursorIndexOfFolderPhoto)) {
                            _tmpPath = null;
                        } else {
                            _tmpPath = _cursor.getString(_cursorIndexOfFolderPhoto);
                        }
                        _item.setPath(_tmpPath);
                        final String _tmpFolderName;
                        if (_cursor.isNull(_cursorIndexOfFolderType)) {
                            _tmpFolderName = null;
                        } else {
                            _tmpFolderName = _cursor.getString(_cursorIndexOfFolderType);
                        }
                        _item.setFolderName(_tmpFolderName);
                        _item.size = _cursor.getLong(_cursorIndexOfMainFolderId);
                        _item.fileCount = _cursor.getInt(_cursorIndexOfCount);
                        _item.createdTime = _cursor.getLong(_cursorIndexOfCreatedDate);
                        _item.updatedTime = _cursor.getLong(_cursorIndexOfUpdateDate);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    /**
     * Same filter as getFoldersByName, but names run A to Z within each folderType.
     */
    @Override
    public Object getFoldersByOwner(final long id, final String name,
                                    final Continuation<? super List<FolderRecord>> continuation) {
        // Children named Alpha and Beta of one type come back as Alpha, then Beta.
        final String _sql = "Select * from FolderRecord where  mainFolderId=? and name like '%' || ? || '%' order by folderType desc,name asc";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, id);
        _argIndex = 2;
        if (name == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, name);
        }
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<FolderRecord>>() {
            @Override
            public List<FolderRecord> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfFolderPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "folderPhoto");
                    final int _cursorIndexOfFolderType = CursorUtil.getColumnIndexOrThrow(_cursor, "folderType");
                    final int _cursorIndexOfMainFolderId = CursorUtil.getColumnIndexOrThrow(_cursor, "mainFolderId");
                    final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
                    final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDate");
                    final int _cursorIndexOfUpdateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "updateDate");
                    // The list keeps the SQL order; nothing re-sorts it afterwards.
                    final List<FolderRecord> _result = new ArrayList<FolderRecord>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final FolderRecord _item;
                        _item = new FolderRecord();
                        _item.lastModified = _cursor.getLong(_cursorIndexOfId);
                        final String _tmpMode;
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _tmpMode = null;
                        } else {
                            _tmpMode = _cursor.getString(_cursorIndexOfName);
                        }
                        _item.setMode(_tmpMode);
                        final String _tmpPath;
                        if (_cursor.isNull(_cursorIndexOfFolderPhoto)) {
                            _tmpPath = null;
                        } else {
                            _tmpPath = _cursor.getString(_cursorIndexOfFolderPhoto);
                        }
                        _item.setPath(_tmpPath);
                        final String _tmpFolderName;
                        if (_cursor.isNull(_cursorIndexOfFolderType)) {
                            _tmpFolderName = null;
                        } else {
                            _tmpFolderName = _cursor.getString(_cursorIndexOfFolderType);
                        }
                        _item.setFolderName(_tmpFolderName);
                        _item.size = _cursor.getLong(_cursorIndexOfMainFolderId);
                        _item.fileCount = _cursor.getInt(_cursorIndexOfCount);
                        _item.createdTime = _cursor.getLong(_cursorIndexOfCreatedDate);
                        _item.updatedTime = _cursor.getLong(_cursorIndexOfUpdateDate);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }
}
