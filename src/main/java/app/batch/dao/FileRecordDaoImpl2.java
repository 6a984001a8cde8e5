/*
 * Stores and fetches FileRecord rows through Room, mostly by binding arguments into a pooled query
 * or a reusable compiled statement and then running it. Every write runs inside a database
 * transaction, so an exception rolls it back. Suspending methods hand their work to
 * CoroutinesRoom.execute and return through the Continuation, while the methods that return int or
 * List run on the calling thread. Each read builds a fresh FileRecord per row with the insert's
 * pairing, so fileId fills startTime, fileName fills scanMode and order fills fileSize. The update
 * statements are built once in the constructor and shared by every call, so each use acquires one
 * and releases it afterwards.
 */
package app.batch.dao;

import kotlin.Unit;
import android.database.Cursor;
import android.os.CancellationSignal;

import kotlin.coroutines.Continuation;
import androidx.room.SharedSQLiteStatement;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import lite.fast.scanner.room.database.Entities.FileRecord;
import androidx.room.CoroutinesRoom;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Reads and writes the FileRecord table, mapping each row to and from a FileRecord by column
 * position rather than by matching names. The insert and every query use the same pairing, so a
 * value written from a field is read back into that same field. Keep the insert bindings and the
 * read blocks in step when a column is added or moved.
 */
public final class FileRecordDaoImpl2 implements FileRecordDao {
  /**
   * The database every call runs against; it also supplies the transaction calls and the thread
   * checks made before each write.
   */
  public final RoomDatabase __db;

  /**
   * Turns a FileRecord into the INSERT used by insertFile; the adapter keeps one compiled
   * statement and rebinds it for each record.
   */
  public final EntityInsertionAdapter<FileRecord> __insertionAdapterOfFileRecord;

  /**
   * DELETE by fileId, shared across deleteFile calls; each call acquires it and hands it back so
   * the next call can reuse the compiled form.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteFileRecord;

  /**
   * Sets filePath for one fileId; used only by the blocking updatePath.
   */
  public final SharedSQLiteStatement __preparedStmtOfUpdatePath;

  /**
   * Four placeholders, three flag columns and then the fileId; updateFlags fills all of them.
   */
  public final SharedSQLiteStatement __preparedStmtOfUpdateFlags;

  /**
   * Writes isCropped alone for one fileId, leaving the other two flag columns as they were.
   */
  public final SharedSQLiteStatement __preparedStmtOfUpdateCropped;

  /**
   * Writes the order column for one fileId; the queries that sort or filter by order see the new
   * value on their next run.
   */
  public final SharedSQLiteStatement __preparedStmtOfUpdateOrder;

  /**
   * Writes widthCrop and heightCrop together for one fileId.
   */
  public final SharedSQLiteStatement __preparedStmtOfUpdateCropSize;

  /**
   * Writes the rotation column for one fileId; updateRotation runs it on the calling thread.
   */
  public final SharedSQLiteStatement __preparedStmtOfUpdateRotation;

  /**
   * Only wires each statement object to the database; the SQL text of a shared statement is asked
   * for when a method first acquires it, so nothing runs against the database here.
   */
  public FileRecordDaoImpl2(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFileRecord = new EntityInsertionAdapter<FileRecord>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns a bound 0 into NULL, so a FileRecord whose startTime is 0 writes NULL
        // into fileId while any other value is written as given, for example 42 stays 42. OR
        // REPLACE makes an insert that clashes on a uniqueness constraint remove the old row
        // instead of failing.
        return "INSERT OR REPLACE INTO `FileRecord` (`fileId`,`fileName`,`filePath`,`groupId`,`parentFileId`,`isFilter`,`isCropped`,`processed`,`order`,`width`,`height`,`widthCrop`,`heightCrop`,`rotation`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, FileRecord entity) {
        // Placeholder numbers follow the column list above: 1 is fileId and is filled from
        // startTime, and 14 is rotation and is filled from thumbnailId.
        statement.bindLong(1, entity.startTime);
        // bindString takes a non-null value, so each nullable String field is checked first and a
        // null goes through bindNull.
        if (entity.scanMode == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.scanMode);
        }
        if (entity.label == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.label);
        }
        // endTime is written into groupId and lastScanTime into parentFileId, so endTime is the
        // value the group filters in the queries below compare against.
        statement.bindLong(4, entity.endTime);
        statement.bindLong(5, entity.lastScanTime);
        final int _tmp;
        // Booleans are stored as 1 or 0: autoCrop goes into isFilter, grayscale into isCropped and
        // multiPage into processed.
        _tmp = entity.autoCrop ? 1 : 0;
        statement.bindLong(6, _tmp);
        final int _tmp_1;
        _tmp_1 = entity.grayscale ? 1 : 0;
        statement.bindLong(7, _tmp_1);
        final int _tmp_2;
        _tmp_2 = entity.multiPage ? 1 : 0;
        statement.bindLong(8, _tmp_2);
        // fileSize lands in the order column, so the order-based queries sort and filter by it;
        // pageCount goes to width, rotation to height, dpi to widthCrop and contrast to
        // heightCrop.
        statement.bindLong(9, entity.fileSize);
        statement.bindLong(10, entity.pageCount);
        statement.bindLong(11, entity.rotation);
        statement.bindLong(12, entity.dpi);
        statement.bindLong(13, entity.contrast);
        // thumbnailId is a boxed Integer and the only numeric field that can be null; it fills the
        // rotation column, which updateRotation later overwrites by id.
        if (entity.thumbnailId == null) {
          statement.bindNull(14);
        } else {
          statement.bindLong(14, entity.thumbnailId);
        }
      }
    };
    new AtomicBoolean(false);
    new AtomicBoolean(false);
    this.__preparedStmtOfDeleteFileRecord = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Matches on fileId alone; an id with no row deletes nothing and is not an error.
        final String _query = "DELETE  from FileRecord where fileId = ?";
        return _query;
      }
    };
    new AtomicBoolean(false);
    new AtomicBoolean(false);
    new AtomicBoolean(false);
    this.__preparedStmtOfUpdatePath = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The path is bound first and the id second, matching the placeholders from left to right.
        final String _query = "Update FileRecord set filePath=? where fileId=?";
        return _query;
      }
    };
    new AtomicBoolean(false);
    this.__preparedStmtOfUpdateFlags = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The three flag columns come before the fileId, so the id is always placeholder 4.
        final String _query = "Update FileRecord set processed=?,isCropped=?,isFilter=? where fileId=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateCropped = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "Update FileRecord set isCropped=? where fileId=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateOrder = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "Update FileRecord set 'order'=? where fileId=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateCropSize = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Width is bound before height, then the id as placeholder 3.
        final String _query = "Update FileRecord set widthCrop=?,heightCrop=? where fileId=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateRotation = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The rotation column is the one reads put into thumbnailId, so a rotation written here
        // comes back in that field.
        final String _query = "Update FileRecord set rotation=? where fileId=?";
        return _query;
      }
    };
  }

  /**
   * Runs the insert inside a transaction on the coroutine path and resumes the caller with the id
   * from insertAndReturnId, which is the SQLite rowid of the new row, or -1 if SQLite reports that
   * nothing was inserted.
   */
  @Override
  public Object insertFile(final FileRecord options, final Continuation<? super Long> arg1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        // Room throws here if the work ends up on the main thread, unless the database was built
        // to allow main-thread queries.
        __db.assertNotMainThread();
        // If the insert throws, setTransactionSuccessful is skipped and endTransaction in the
        // finally block rolls the transaction back, then the exception reaches the caller.
        __db.beginTransaction();
        try {
          final Long _result = __insertionAdapterOfFileRecord.insertAndReturnId(options);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, arg1);
  }

  /**
   * Resumes with the number of rows deleted, which is 0 when no row has the given fileId.
   */
  @Override
  public Object deleteFile(final long fileId, final Continuation<? super Integer> arg1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteFileRecord.acquire();
        _stmt.bindLong(1, fileId);
        __db.assertNotMainThread();
        __db.beginTransaction();
        try {
          // executeUpdateDelete returns how many rows the statement changed.
          final Integer _result = _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
          // Hand the shared statement back for reuse
          __preparedStmtOfDeleteFileRecord.release(_stmt);
        }
      }
    }, arg1);
  }

  /**
   * Picks the row of the group with the smallest order value; rows with equal order are not ranked
   * by any other column, so which of them comes back is up to SQLite. Resumes with null when the
   * group has no rows.
   */
  @Override
  public Object getFirstFile(final long groupId, final Continuation<? super FileRecord> arg1) {
    // order is an SQL keyword, so the column name is quoted with backticks in both the WHERE and
    // ORDER BY parts.
    final String _sql = "Select * from FileRecord where groupId=? order by `order` asc limit 1";
    // Takes a pooled query object sized for one argument; the release in the finally block returns
    // it to the pool, so it must not be touched after the callable ends.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, groupId);
    // CoroutinesRoom.execute ties this signal to the calling coroutine, so cancelling the
    // coroutine cancels the signal.
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    // false means the read runs without opening a transaction, unlike the write methods, which
    // pass true.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<FileRecord>() {
      @Override
      public FileRecord call() throws Exception {
        // With copy set to false the live cursor is returned, so it has to be closed in the
        // finally block below.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per query rather than once per row; select
          // * returns every table column, so each lookup succeeds as long as the table keeps these
          // names.
          final int _cursorIndexOfFileId = CursorUtil.getColumnIndexOrThrow(_cursor, "fileId");
          final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
          final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "filePath");
          final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
          final int _cursorIndexOfParentFileId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentFileId");
          final int _cursorIndexOfIsFilter = CursorUtil.getColumnIndexOrThrow(_cursor, "isFilter");
          final int _cursorIndexOfIsCropped = CursorUtil.getColumnIndexOrThrow(_cursor, "isCropped");
          final int _cursorIndexOfProcessed = CursorUtil.getColumnIndexOrThrow(_cursor, "processed");
          final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
          final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "width");
          final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
          final int _cursorIndexOfWidthCrop = CursorUtil.getColumnIndexOrThrow(_cursor, "widthCrop");
          final int _cursorIndexOfHeightCrop = CursorUtil.getColumnIndexOrThrow(_cursor, "heightCrop");
          final int _cursorIndexOfRotation = CursorUtil.getColumnIndexOrThrow(_cursor, "rotation");
          final FileRecord _result;
          // An empty result yields null, never an empty FileRecord.
          if (_cursor.moveToFirst()) {
            _result = new FileRecord();
            final long _tmpStartTime;
            // fileId is read back into startTime, mirroring position 1 of the insert, so a record
            // saved through insertFile and read here carries the row's id in startTime.
            _tmpStartTime = _cursor.getLong(_cursorIndexOfFileId);
            _result.startTime = _tmpStartTime;
            final String _tmpScanMode;
            // Strings check isNull first so that a NULL column gives a null field rather than a
            // value from getString.
            if (_cursor.isNull(_cursorIndexOfFileName)) {
              _tmpScanMode = null;
            } else {
              _tmpScanMode = _cursor.getString(_cursorIndexOfFileName);
            }
            _result.setScanMode(_tmpScanMode);
            final String _tmpLabel;
            if (_cursor.isNull(_cursorIndexOfFilePath)) {
              _tmpLabel = null;
            } else {
              _tmpLabel = _cursor.getString(_cursorIndexOfFilePath);
            }
            _result.setLabel(_tmpLabel);
            final long _tmpEndTime;
            _tmpEndTime = _cursor.getLong(_cursorIndexOfGroupId);
            _result.endTime = _tmpEndTime;
            final long _tmpLastScanTime;
            _tmpLastScanTime = _cursor.getLong(_cursorIndexOfParentFileId);
            _result.lastScanTime = _tmpLastScanTime;
            final boolean _tmpAutoCrop;
            final int _tmp;
            // Any nonzero value counts as true: isFilter 1 gives autoCrop true and isFilter 0
            // gives false.
            _tmp = _cursor.getInt(_cursorIndexOfIsFilter);
            _tmpAutoCrop = _tmp != 0;
            _result.autoCrop = _tmpAutoCrop;
            final boolean _tmpGrayscale;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsCropped);
            _tmpGrayscale = _tmp_1 != 0;
            _result.grayscale = _tmpGrayscale;
            final boolean _tmpMultiPage;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfProcessed);
            _tmpMultiPage = _tmp_2 != 0;
            _result.multiPage = _tmpMultiPage;
            final long _tmpFileSize;
            // The order column comes back into fileSize, so a row whose order was changed by
            // updateOrder reports the new value here.
            _tmpFileSize = _cursor.getLong(_cursorIndexOfOrder);
            _result.fileSize = _tmpFileSize;
            final int _tmpPageCount;
            _tmpPageCount = _cursor.getInt(_cursorIndexOfWidth);
            _result.pageCount = _tmpPageCount;
            final int _tmpRotation;
            _tmpRotation = _cursor.getInt(_cursorIndexOfHeight);
            _result.rotation = _tmpRotation;
            final int _tmpDpi;
            _tmpDpi = _cursor.getInt(_cursorIndexOfWidthCrop);
            _result.dpi = _tmpDpi;
            final int _tmpContrast;
            _tmpContrast = _cursor.getInt(_cursorIndexOfHeightCrop);
            _result.contrast = _tmpContrast;
            final Integer _tmpThumbnailId;
            // Only this numeric field checks isNull, because thumbnailId is the only one that can
            // hold null; a NULL rotation column gives a null thumbnailId.
            if (_cursor.isNull(_cursorIndexOfRotation)) {
              _tmpThumbnailId = null;
            } else {
              _tmpThumbnailId = _cursor.getInt(_cursorIndexOfRotation);
            }
            _result.thumbnailId = _tmpThumbnailId;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed before the pooled query is released, and both happen on the error
          // path too.
          _cursor.close();
          _statement.release();
        }
      }
    }, arg1);
  }

  /**
   * Looks for a row with an exact order value inside one group; if several rows match, only the
   * first row the cursor yields is returned, and null comes back when none match.
   */
  @Override
  public Object getFileByOrder(final int order, final long groupId,
      final Continuation<? super FileRecord> arg2) {
    final String _sql = "Select * from FileRecord where `order`=? and groupId=?";
    // Two arguments, bound as order first and groupId second, in the same order as the
    // placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, order);
    _argIndex = 2;
    _statement.bindLong(_argIndex, groupId);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<FileRecord>() {
      @Override
      public FileRecord call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfFileId = CursorUtil.getColumnIndexOrThrow(_cursor, "fileId");
          final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
          final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "filePath");
          final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
          final int _cursorIndexOfParentFileId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentFileId");
          final int _cursorIndexOfIsFilter = CursorUtil.getColumnIndexOrThrow(_cursor, "isFilter");
          final int _cursorIndexOfIsCropped = CursorUtil.getColumnIndexOrThrow(_cursor, "isCropped");
          final int _cursorIndexOfProcessed = CursorUtil.getColumnIndexOrThrow(_cursor, "processed");
          final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
          final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "width");
          final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
          final int _cursorIndexOfWidthCrop = CursorUtil.getColumnIndexOrThrow(_cursor, "widthCrop");
          final int _cursorIndexOfHeightCrop = CursorUtil.getColumnIndexOrThrow(_cursor, "heightCrop");
          final int _cursorIndexOfRotation = CursorUtil.getColumnIndexOrThrow(_cursor, "rotation");
          final FileRecord _result;
          // moveToFirst is false for an empty result, which leads to the null branch below.
          if (_cursor.moveToFirst()) {
            _result = new FileRecord();
            final long _tmpStartTime;
            _tmpStartTime = _cursor.getLong(_cursorIndexOfFileId);
            _result.startTime = _tmpStartTime;
            final String _tmpScanMode;
            if (_cursor.isNull(_cursorIndexOfFileName)) {
              _tmpScanMode = null;
            } else {
              _tmpScanMode = _cursor.getString(_cursorIndexOfFileName);
            }
            _result.setScanMode(_tmpScanMode);
            final String _tmpLabel;
            if (_cursor.isNull(_cursorIndexOfFilePath)) {
              _tmpLabel = null;
            } else {
              _tmpLabel = _cursor.getString(_cursorIndexOfFilePath);
            }
            _result.setLabel(_tmpLabel);
            final long _tmpEndTime;
            _tmpEndTime = _cursor.getLong(_cursorIndexOfGroupId);
            _result.endTime = _tmpEndTime;
            final long _tmpLastScanTime;
            _tmpLastScanTime = _cursor.getLong(_cursorIndexOfParentFileId);
            _result.lastScanTime = _tmpLastScanTime;
            final boolean _tmpAutoCrop;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsFilter);
            _tmpAutoCrop = _tmp != 0;
            _result.autoCrop = _tmpAutoCrop;
            final boolean _tmpGrayscale;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsCropped);
            _tmpGrayscale = _tmp_1 != 0;
            _result.grayscale = _tmpGrayscale;
            final boolean _tmpMultiPage;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfProcessed);
            _tmpMultiPage = _tmp_2 != 0;
            _result.multiPage = _tmpMultiPage;
            final long _tmpFileSize;
            // The order argument this method matched on is the same stored value that is read here
            // into fileSize.
            _tmpFileSize = _cursor.getLong(_cursorIndexOfOrder);
            _result.fileSize = _tmpFileSize;
            final int _tmpPageCount;
            _tmpPageCount = _cursor.getInt(_cursorIndexOfWidth);
            _result.pageCount = _tmpPageCount;
            final int _tmpRotation;
            _tmpRotation = _cursor.getInt(_cursorIndexOfHeight);
            _result.rotation = _tmpRotation;
            final int _tmpDpi;
            _tmpDpi = _cursor.getInt(_cursorIndexOfWidthCrop);
            _result.dpi = _tmpDpi;
            final int _tmpContrast;
            _tmpContrast = _cursor.getInt(_cursorIndexOfHeightCrop);
            _result.contrast = _tmpContrast;
            final Integer _tmpThumbnailId;
            if (_cursor.isNull(_cursorIndexOfRotation)) {
              _tmpThumbnailId = null;
            } else {
              _tmpThumbnailId = _cursor.getInt(_cursorIndexOfRotation);
            }
            _result.thumbnailId = _tmpThumbnailId;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // Releasing the pooled query returns it for reuse, so the bound order and groupId are
          // not kept.
          _statement.release();
        }
      }
    }, arg2);
  }

  /**
   * The parameters arrive as to, groupId, from, but are bound as from, to, groupId to fit BETWEEN
   * ? AND ?. Example: to 7, groupId 3, from 2 binds 2, 7, 3 and returns the rows of group 3 whose
   * order is 2 through 7 inclusive. With from greater than to, BETWEEN matches nothing and the
   * list is empty.
   */
  @Override
  public Object getFilesInOrderRange(final long to, final long groupId, final long from,
      final Continuation<? super List<FileRecord>> arg3) {
    // Results are sorted by fileId, not by order, so inside the range the list follows id order.
    final String _sql = "Select * from FileRecord where `order` between ? and ? and groupId=?  order by fileId asc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, from);
    _argIndex = 2;
    _statement.bindLong(_argIndex, to);
    _argIndex = 3;
    _statement.bindLong(_argIndex, groupId);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<FileRecord>>() {
      @Override
      public List<FileRecord> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfFileId = CursorUtil.getColumnIndexOrThrow(_cursor, "fileId");
          final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
          final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "filePath");
          final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
          final int _cursorIndexOfParentFileId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentFileId");
          final int _cursorIndexOfIsFilter = CursorUtil.getColumnIndexOrThrow(_cursor, "isFilter");
          final int _cursorIndexOfIsCropped = CursorUtil.getColumnIndexOrThrow(_cursor, "isCropped");
          final int _cursorIndexOfProcessed = CursorUtil.getColumnIndexOrThrow(_cursor, "processed");
          final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
          final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "width");
          final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
          final int _cursorIndexOfWidthCrop = CursorUtil.getColumnIndexOrThrow(_cursor, "widthCrop");
          final int _cursorIndexOfHeightCrop = CursorUtil.getColumnIndexOrThrow(_cursor, "heightCrop");
          final int _cursorIndexOfRotation = CursorUtil.getColumnIndexOrThrow(_cursor, "rotation");
          // The list is sized from the row count up front; an empty cursor still yields an empty
          // list, not null.
          final List<FileRecord> _result = new ArrayList<FileRecord>(_cursor.getCount());
          // The cursor starts before the first row, so moveToNext visits each row exactly once and
          // stops after the last.
          while (_cursor.moveToNext()) {
            final FileRecord _item;
            _item = new FileRecord();
            final long _tmpStartTime;
            _tmpStartTime = _cursor.getLong(_cursorIndexOfFileId);
            _item.startTime = _tmpStartTime;
            final String _tmpScanMode;
            if (_cursor.isNull(_cursorIndexOfFileName)) {
              _tmpScanMode = null;
            } else {
              _tmpScanMode = _cursor.getString(_cursorIndexOfFileName);
            }
            _item.setScanMode(_tmpScanMode);
            final String _tmpLabel;
            if (_cursor.isNull(_cursorIndexOfFilePath)) {
              _tmpLabel = null;
            } else {
              _tmpLabel = _cursor.getString(_cursorIndexOfFilePath);
            }
            _item.setLabel(_tmpLabel);
            final long _tmpEndTime;
            _tmpEndTime = _cursor.getLong(_cursorIndexOfGroupId);
            _item.endTime = _tmpEndTime;
            final long _tmpLastScanTime;
            _tmpLastScanTime = _cursor.getLong(_cursorIndexOfParentFileId);
            _item.lastScanTime = _tmpLastScanTime;
            final boolean _tmpAutoCrop;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsFilter);
            _tmpAutoCrop = _tmp != 0;
            _item.autoCrop = _tmpAutoCrop;
            final boolean _tmpGrayscale;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsCropped);
            _tmpGrayscale = _tmp_1 != 0;
            _item.grayscale = _tmpGrayscale;
            final boolean _tmpMultiPage;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfProcessed);
            _tmpMultiPage = _tmp_2 != 0;
            _item.multiPage = _tmpMultiPage;
            final long _tmpFileSize;
            _tmpFileSize = _cursor.getLong(_cursorIndexOfOrder);
            _item.fileSize = _tmpFileSize;
            final int _tmpPageCount;
            _tmpPageCount = _cursor.getInt(_cursorIndexOfWidth);
            _item.pageCount = _tmpPageCount;
            final int _tmpRotation;
            _tmpRotation = _cursor.getInt(_cursorIndexOfHeight);
            _item.rotation = _tmpRotation;
            final int _tmpDpi;
            _tmpDpi = _cursor.getInt(_cursorIndexOfWidthCrop);
            _item.dpi = _tmpDpi;
            final int _tmpContrast;
            _tmpContrast = _cursor.getInt(_cursorIndexOfHeightCrop);
            _item.contrast = _tmpContrast;
            final Integer _tmpThumbnailId;
            if (_cursor.isNull(_cursorIndexOfRotation)) {
              _tmpThumbnailId = null;
            } else {
              _tmpThumbnailId = _cursor.getInt(_cursorIndexOfRotation);
            }
            _item.thumbnailId = _tmpThumbnailId;
            // Each row gets its own FileRecord, so changing one list item does not affect the
            // others.
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, arg3);
  }

  /**
   * Same query and binding as getFilesInOrderRange, but the parameters arrive as from, groupId, to
   * and the work runs on the calling thread. Example: from 2, groupId 3, to 7 binds 2, 7, 3 and
   * returns the rows of group 3 with order 2 through 7, sorted by fileId.
   */
  @Override
  public List<FileRecord> getFilesInOrderRangeBlocking(final long from, final long groupId, final long to) {
    final String _sql = "Select * from FileRecord where `order` between ? and ? and groupId=?  order by fileId asc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, from);
    _argIndex = 2;
    _statement.bindLong(_argIndex, to);
    _argIndex = 3;
    _statement.bindLong(_argIndex, groupId);
    // Room rejects this blocking call when it is made from inside a suspending transaction, which
    // it could otherwise wait on.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfFileId = CursorUtil.getColumnIndexOrThrow(_cursor, "fileId");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
      final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "filePath");
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
      final int _cursorIndexOfParentFileId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentFileId");
      final int _cursorIndexOfIsFilter = CursorUtil.getColumnIndexOrThrow(_cursor, "isFilter");
      final int _cursorIndexOfIsCropped = CursorUtil.getColumnIndexOrThrow(_cursor, "isCropped");
      final int _cursorIndexOfProcessed = CursorUtil.getColumnIndexOrThrow(_cursor, "processed");
      final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
      final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "width");
      final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
      final int _cursorIndexOfWidthCrop = CursorUtil.getColumnIndexOrThrow(_cursor, "widthCrop");
      final int _cursorIndexOfHeightCrop = CursorUtil.getColumnIndexOrThrow(_cursor, "heightCrop");
      final int _cursorIndexOfRotation = CursorUtil.getColumnIndexOrThrow(_cursor, "rotation");
      // The same column-to-field pairing as the other readers, so rows read here match those from
      // the suspending version.
      final List<FileRecord> _result = new ArrayList<FileRecord>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final FileRecord _item;
        _item = new FileRecord();
        final long _tmpStartTime;
        _tmpStartTime = _cursor.getLong(_cursorIndexOfFileId);
        _item.startTime = _tmpStartTime;
        final String _tmpScanMode;
        if (_cursor.isNull(_cursorIndexOfFileName)) {
          _tmpScanMode = null;
        } else {
          _tmpScanMode = _cursor.getString(_cursorIndexOfFileName);
        }
        _item.setScanMode(_tmpScanMode);
        final String _tmpLabel;
        if (_cursor.isNull(_cursorIndexOfFilePath)) {
          _tmpLabel = null;
        } else {
          _tmpLabel = _cursor.getString(_cursorIndexOfFilePath);
        }
        _item.setLabel(_tmpLabel);
        final long _tmpEndTime;
        _tmpEndTime = _cursor.getLong(_cursorIndexOfGroupId);
        _item.endTime = _tmpEndTime;
        final long _tmpLastScanTime;
        _tmpLastScanTime = _cursor.getLong(_cursorIndexOfParentFileId);
        _item.lastScanTime = _tmpLastScanTime;
        final boolean _tmpAutoCrop;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsFilter);
        _tmpAutoCrop = _tmp != 0;
        _item.autoCrop = _tmpAutoCrop;
        final boolean _tmpGrayscale;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsCropped);
        _tmpGrayscale = _tmp_1 != 0;
        _item.grayscale = _tmpGrayscale;
        final boolean _tmpMultiPage;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfProcessed);
        _tmpMultiPage = _tmp_2 != 0;
        _item.multiPage = _tmpMultiPage;
        final long _tmpFileSize;
        _tmpFileSize = _cursor.getLong(_cursorIndexOfOrder);
        _item.fileSize = _tmpFileSize;
        final int _tmpPageCount;
        _tmpPageCount = _cursor.getInt(_cursorIndexOfWidth);
        _item.pageCount = _tmpPageCount;
        final int _tmpRotation;
        _tmpRotation = _cursor.getInt(_cursorIndexOfHeight);
        _item.rotation = _tmpRotation;
        final int _tmpDpi;
        _tmpDpi = _cursor.getInt(_cursorIndexOfWidthCrop);
        _item.dpi = _tmpDpi;
        final int _tmpContrast;
        _tmpContrast = _cursor.getInt(_cursorIndexOfHeightCrop);
        _item.contrast = _tmpContrast;
        final Integer _tmpThumbnailId;
        if (_cursor.isNull(_cursorIndexOfRotation)) {
          _tmpThumbnailId = null;
        } else {
          _tmpThumbnailId = _cursor.getInt(_cursorIndexOfRotation);
        }
        _item.thumbnailId = _tmpThumbnailId;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int countEditedFiles(final long groupId, final boolean isCropped, final boolean isFilter) {
    // Counts rows of the group where isCropped equals the first flag or isFilter equals the
    // second. Example: groupId 5, isCropped true, isFilter false binds 5, 1, 0 and counts rows
    // with isCropped 1 or isFilter 0, each row once. Passing false for both counts rows where
    // either flag is 0.
    final String _sql = "Select Count(fileId) from FileRecord where groupId=? and (isCropped=? or isFilter=?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, groupId);
    _argIndex = 2;
    final int _tmp;
    _tmp = isCropped ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    _argIndex = 3;
    final int _tmp_1;
    _tmp_1 = isFilter ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp_1);
    // Blocking call; the same guard against running inside a suspending transaction as the other
    // calling-thread methods.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      int _result;
      // COUNT yields exactly one row, so the fallback to 0 only covers a cursor with no rows;
      // getInt(0) reads that single count column.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Object getFilesInGroup(final long groupId, final Continuation<? super List<FileRecord>> arg1) {
    // Returns every row of the group sorted by order ascending, where order holds what insert
    // wrote from fileSize or what updateOrder later set.
    final String _sql = "SELECT * FROM FileRecord where groupId = ? order by `order`  asc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, groupId);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<FileRecord>>() {
      @Override
      public List<FileRecord> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfFileId = CursorUtil.getColumnIndexOrThrow(_cursor, "fileId");
          final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
          final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "filePath");
          final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
          final int _cursorIndexOfParentFileId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentFileId");
          final int _cursorIndexOfIsFilter = CursorUtil.getColumnIndexOrThrow(_cursor, "isFilter");
          final int _cursorIndexOfIsCropped = CursorUtil.getColumnIndexOrThrow(_cursor, "isCropped");
          final int _cursorIndexOfProcessed = CursorUtil.getColumnIndexOrThrow(_cursor, "processed");
          final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
          final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "width");
          final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
          final int _cursorIndexOfWidthCrop = CursorUtil.getColumnIndexOrThrow(_cursor, "widthCrop");
          final int _cursorIndexOfHeightCrop = CursorUtil.getColumnIndexOrThrow(_cursor, "heightCrop");
          final int _cursorIndexOfRotation = CursorUtil.getColumnIndexOrThrow(_cursor, "rotation");
          // An unknown groupId gives an empty list rather than null.
          final List<FileRecord> _result = new ArrayList<FileRecord>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final FileRecord _item;
            _item = new FileRecord();
            final long _tmpStartTime;
            _tmpStartTime = _cursor.getLong(_cursorIndexOfFileId);
            _item.startTime = _tmpStartTime;
            final String _tmpScanMode;
            if (_cursor.isNull(_cursorIndexOfFileName)) {
              _tmpScanMode = null;
            } else {
              _tmpScanMode = _cursor.getString(_cursorIndexOfFileName);
            }
            _item.setScanMode(_tmpScanMode);
            final String _tmpLabel;
            if (_cursor.isNull(_cursorIndexOfFilePath)) {
              _tmpLabel = null;
            } else {
              _tmpLabel = _cursor.getString(_cursorIndexOfFilePath);
            }
            _item.setLabel(_tmpLabel);
            final long _tmpEndTime;
            _tmpEndTime = _cursor.getLong(_cursorIndexOfGroupId);
            _item.endTime = _tmpEndTime;
            final long _tmpLastScanTime;
            _tmpLastScanTime = _cursor.getLong(_cursorIndexOfParentFileId);
            _item.lastScanTime = _tmpLastScanTime;
            final boolean _tmpAutoCrop;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsFilter);
            _tmpAutoCrop = _tmp != 0;
            _item.autoCrop = _tmpAutoCrop;
            final boolean _tmpGrayscale;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsCropped);
            _tmpGrayscale = _tmp_1 != 0;
            _item.grayscale = _tmpGrayscale;
            final boolean _tmpMultiPage;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfProcessed);
            _tmpMultiPage = _tmp_2 != 0;
            _item.multiPage = _tmpMultiPage;
            final long _tmpFileSize;
            _tmpFileSize = _cursor.getLong(_cursorIndexOfOrder);
            _item.fileSize = _tmpFileSize;
            final int _tmpPageCount;
            _tmpPageCount = _cursor.getInt(_cursorIndexOfWidth);
            _item.pageCount = _tmpPageCount;
            final int _tmpRotation;
            _tmpRotation = _cursor.getInt(_cursorIndexOfHeight);
            _item.rotation = _tmpRotation;
            final int _tmpDpi;
            _tmpDpi = _cursor.getInt(_cursorIndexOfWidthCrop);
            _item.dpi = _tmpDpi;
            final int _tmpContrast;
            _tmpContrast = _cursor.getInt(_cursorIndexOfHeightCrop);
            _item.contrast = _tmpContrast;
            final Integer _tmpThumbnailId;
            if (_cursor.isNull(_cursorIndexOfRotation)) {
              _tmpThumbnailId = null;
            } else {
              _tmpThumbnailId = _cursor.getInt(_cursorIndexOfRotation);
            }
            _item.thumbnailId = _tmpThumbnailId;
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, arg1);
  }

  @Override
  public Object getEditedFiles(final long groupId, final boolean isCropped, final boolean isFilter,
      final Continuation<? super List<FileRecord>> arg3) {
    // Same filter as countEditedFiles, so for the same arguments and unchanged data this list has
    // as many items as that count, but here sorted by fileId.
    final String _sql = "SELECT * FROM FileRecord where groupId = ? and (isCropped=? or isFilter=?) order by fileId asc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, groupId);
    _argIndex = 2;
    final int _tmp;
    _tmp = isCropped ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    _argIndex = 3;
    final int _tmp_1;
    _tmp_1 = isFilter ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp_1);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<FileRecord>>() {
      @Override
      public List<FileRecord> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfFileId = CursorUtil.getColumnIndexOrThrow(_cursor, "fileId");
          final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
          final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "filePath");
          final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
          final int _cursorIndexOfParentFileId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentFileId");
          final int _cursorIndexOfIsFilter = CursorUtil.getColumnIndexOrThrow(_cursor, "isFilter");
          final int _cursorIndexOfIsCropped = CursorUtil.getColumnIndexOrThrow(_cursor, "isCropped");
          final int _cursorIndexOfProcessed = CursorUtil.getColumnIndexOrThrow(_cursor, "processed");
          final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
          final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "width");
          final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
          final int _cursorIndexOfWidthCrop = CursorUtil.getColumnIndexOrThrow(_cursor, "widthCrop");
          final int _cursorIndexOfHeightCrop = CursorUtil.getColumnIndexOrThrow(_cursor, "heightCrop");
          final int _cursorIndexOfRotation = CursorUtil.getColumnIndexOrThrow(_cursor, "rotation");
          final List<FileRecord> _result = new ArrayList<FileRecord>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final FileRecord _item;
            _item = new FileRecord();
            final long _tmpStartTime;
            _tmpStartTime = _cursor.getLong(_cursorIndexOfFileId);
            _item.startTime = _tmpStartTime;
            final String _tmpScanMode;
            if (_cursor.isNull(_cursorIndexOfFileName)) {
              _tmpScanMode = null;
            } else {
              _tmpScanMode = _cursor.getString(_cursorIndexOfFileName);
            }
            _item.setScanMode(_tmpScanMode);
            final String _tmpLabel;
            if (_cursor.isNull(_cursorIndexOfFilePath)) {
              _tmpLabel = null;
            } else {
              _tmpLabel = _cursor.getString(_cursorIndexOfFilePath);
            }
            _item.setLabel(_tmpLabel);
            final long _tmpEndTime;
            _tmpEndTime = _cursor.getLong(_cursorIndexOfGroupId);
            _item.endTime = _tmpEndTime;
            final long _tmpLastScanTime;
            _tmpLastScanTime = _cursor.getLong(_cursorIndexOfParentFileId);
            _item.lastScanTime = _tmpLastScanTime;
            final boolean _tmpAutoCrop;
            // The read temporaries start at _tmp_2 because _tmp and _tmp_1 already hold the bound
            // flag values in the enclosing method.
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsFilter);
            _tmpAutoCrop = _tmp_2 != 0;
            _item.autoCrop = _tmpAutoCrop;
            final boolean _tmpGrayscale;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsCropped);
            _tmpGrayscale = _tmp_3 != 0;
            _item.grayscale = _tmpGrayscale;
            final boolean _tmpMultiPage;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfProcessed);
            _tmpMultiPage = _tmp_4 != 0;
            _item.multiPage = _tmpMultiPage;
            final long _tmpFileSize;
            _tmpFileSize = _cursor.getLong(_cursorIndexOfOrder);
            _item.fileSize = _tmpFileSize;
            final int _tmpPageCount;
            _tmpPageCount = _cursor.getInt(_cursorIndexOfWidth);
            _item.pageCount = _tmpPageCount;
            final int _tmpRotation;
            _tmpRotation = _cursor.getInt(_cursorIndexOfHeight);
            _item.rotation = _tmpRotation;
            final int _tmpDpi;
            _tmpDpi = _cursor.getInt(_cursorIndexOfWidthCrop);
            _item.dpi = _tmpDpi;
            final int _tmpContrast;
            _tmpContrast = _cursor.getInt(_cursorIndexOfHeightCrop);
            _item.contrast = _tmpContrast;
            final Integer _tmpThumbnailId;
            if (_cursor.isNull(_cursorIndexOfRotation)) {
              _tmpThumbnailId = null;
            } else {
              _tmpThumbnailId = _cursor.getInt(_cursorIndexOfRotation);
            }
            _item.thumbnailId = _tmpThumbnailId;
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, arg3);
  }

  /**
   * Sets filePath for one row on the calling thread and returns the number of rows changed, 0 when
   * no row has the id; a null path stores NULL.
   */
  @Override
  public int updatePath(final long id, final String path) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdatePath.acquire();
    int _argIndex = 1;
    // bindString takes a non-null value, so a null path is bound with bindNull instead.
    if (path == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, path);
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, id);
    __db.assertNotMainThread();
    // A throw from executeUpdateDelete skips setTransactionSuccessful, so endTransaction rolls
    // back, and the finally block still releases the statement.
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdatePath.release(_stmt);
    }
  }

  /**
   * Resumes with the number of rows changed, 0 when no row has the fileId.
   */
  @Override
  public Object updateFlags(final long fileId, final boolean filtered,
      final Continuation<? super Integer> arg2) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateFlags.acquire();
        // The same flag is written to processed, isCropped and isFilter
        int _argIndex = 1;
        final int _tmp;
        // The same flag goes into all three columns, so passing false clears processed, isCropped
        // and isFilter together. In FileRecord these surface as multiPage, grayscale and
        // autoCrop.
        _tmp = filtered ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 2;
        final int _tmp_1;
        _tmp_1 = filtered ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp_1);
        _argIndex = 3;
        final int _tmp_2;
        _tmp_2 = filtered ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp_2);
        _argIndex = 4;
        // The fileId is bound last, after the three flag values.
        _stmt.bindLong(_argIndex, fileId);
        __db.assertNotMainThread();
        __db.beginTransaction();
        try {
          final Integer _result = _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdateFlags.release(_stmt);
        }
      }
    }, arg2);
  }

  /**
   * The work is done by FileRecordSaveTask, which receives this DAO, the position and the file.
   */
  @Override
  public Object saveFile(final long position, final FileRecord file, final Continuation<? super Unit> arg2) {
    // withTransaction runs the task inside one transaction that commits only if the task finishes
    // without throwing; an exception rolls back and reaches the caller.
    return RoomDatabaseKt.withTransaction(__db, new FileRecordSaveTask(this, position, file), arg2);
  }

  /**
   * Changes isCropped only, and reads put that column into grayscale; resumes with the number of
   * rows changed.
   */
  @Override
  public Object updateCropped(final long id, final boolean cropped, final Continuation<? super Integer> arg2) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateCropped.acquire();
        int _argIndex = 1;
        final int _tmp;
        _tmp = cropped ? 1 : 0;
        // true is stored as 1 and false as 0, the same encoding the readers turn back into a
        // boolean.
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, id);
        __db.assertNotMainThread();
        __db.beginTransaction();
        try {
          final Integer _result = _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdateCropped.release(_stmt);
        }
      }
    }, arg2);
  }

  /**
   * Writes the order column, which reads return as fileSize; resumes with Unit, so the number of
   * rows changed is dropped and an unknown fileId changes nothing without any signal.
   */
  public Object updateOrder(final long order, final long fileId,
      final Continuation<? super Unit> arg2) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateOrder.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, order);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, fileId);
        __db.assertNotMainThread();
        __db.beginTransaction();
        try {
          // The count from executeUpdateDelete is not used, since the method returns Unit.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdateOrder.release(_stmt);
        }
      }
    }, arg2);
  }

  /**
   * Writes widthCrop and heightCrop, which reads put into dpi and contrast. Example: id 9,
   * newWidth 800, newHeight 600 sets those columns on row 9, and a later read of that row gives
   * dpi 800 and contrast 600. Resumes with the number of rows changed.
   */
  @Override
  public Object updateCropSize(final long id, final int newWidth, final int newHeight,
      final Continuation<? super Integer> arg3) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateCropSize.acquire();
        int _argIndex = 1;
        // The ints are widened to long for binding, so any int value is stored unchanged.
        _stmt.bindLong(_argIndex, newWidth);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, newHeight);
        _argIndex = 3;
        _stmt.bindLong(_argIndex, id);
        __db.assertNotMainThread();
        __db.beginTransaction();
        try {
          final Integer _result = _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdateCropSize.release(_stmt);
        }
      }
    }, arg3);
  }

  /**
   * Sets the rotation column for one row on the calling thread and returns the number of rows
   * changed; reads return this value as thumbnailId, so the next read of the row shows it there.
   */
  @Override
  public int updateRotation(final long id, final int rotation) {
    // Checked before the statement is acquired, so a call from inside a suspending transaction
    // fails before the shared statement is taken.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateRotation.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, rotation);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, id);
    __db.assertNotMainThread();
    __db.beginTransaction();
    try {
      // Returns 1 when a row has the id and 0 otherwise, as long as fileId matches at most one
      // row.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateRotation.release(_stmt);
    }
  }
}
