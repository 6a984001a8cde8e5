package app.batch.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import fb.d_2;
import app.task3.c0_2;
import app.task3.i_2;
import app.task3.u_2;
import app.task3.x_2;
import app.task3.z_2;
import k2.b_2;
import k2.c_2;
import m2.f_2;
import app.model.ScanOptions;
import app.transition.arc.e_2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Reads and writes the FileRecord table, mapping each row to and from a ScanOptions by column
 * position rather than by matching names. The insert and every query use the same pairing, so a
 * value written from a field is read back into that same field. Keep the insert bindings and the
 * read blocks in step when a column is added or moved.
 */
public final class FileRecordDaoImpl2 implements FileRecordDao {
  public final u_2 __db;

  public final i_2<ScanOptions> __insertionAdapterOfFileRecord;

  /**
   * One holder per UPDATE or DELETE. Their SQL never changes after construction.
   */
  public final c0_2 __preparedStmtOfDeleteFileRecord;

  public final c0_2 __preparedStmtOfUpdatePath;

  public final c0_2 __preparedStmtOfUpdateFlags;

  public final c0_2 __preparedStmtOfUpdateCropped;

  public final c0_2 __preparedStmtOfUpdateOrder;

  public final c0_2 __preparedStmtOfUpdateCropSize;

  public final c0_2 __preparedStmtOfUpdateRotation;

  /**
   * Each holder below returns one fixed SQL text. Its placeholders are bound by position, starting
   * at 1, in the methods that use it.
   */
  public FileRecordDaoImpl2(u_2 __db) {
    this.__db = __db;
    this.__insertionAdapterOfFileRecord = new i_2<ScanOptions>(__db) {
      @Override
      public String c() {
        // A fileId bound as 0 becomes NULL through nullif, so the database picks the key instead
        // of storing 0. Any other value is stored as given. Because of OR REPLACE, a clash on a
        // unique column deletes the old row and inserts this one rather than failing.
        return "INSERT OR REPLACE INTO `FileRecord` (`fileId`,`fileName`,`filePath`,`groupId`,`parentFileId`,`isFilter`,`isCropped`,`processed`,`order`,`width`,`height`,`widthCrop`,`heightCrop`,`rotation`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void e(f_2 statement, ScanOptions entity) {
        statement.v0(1, entity.startTime);
        // A null string is bound as SQL NULL, and the readers turn NULL back into null.
        if (entity.scanMode == null) {
          statement.R(2);
        } else {
          statement.z(2, entity.scanMode);
        }
        if (entity.label == null) {
          statement.R(3);
        } else {
          statement.z(3, entity.label);
        }
        statement.v0(4, entity.endTime);
        statement.v0(5, entity.lastScanTime);
        final int _tmp;
        // Booleans are stored as 1 or 0. Readers treat any non-zero value as true.
        _tmp = entity.autoCrop ? 1 : 0;
        statement.v0(6, _tmp);
        final int _tmp_1;
        _tmp_1 = entity.grayscale ? 1 : 0;
        statement.v0(7, _tmp_1);
        final int _tmp_2;
        _tmp_2 = entity.multiPage ? 1 : 0;
        statement.v0(8, _tmp_2);
        // fileSize fills the order column, so sorting by `order` sorts by this field.
        statement.v0(9, entity.fileSize);
        statement.v0(10, entity.pageCount);
        // The rotation field is stored in the height column, not in rotation.
        statement.v0(11, entity.rotation);
        statement.v0(12, entity.dpi);
        statement.v0(13, entity.contrast);
        if (entity.thumbnailId == null) {
          statement.R(14);
        } else {
          // A null thumbnailId stores NULL in the rotation column. Otherwise its int value is
          // stored.
          statement.v0(14, entity.thumbnailId);
        }
      }
    };
    new AtomicBoolean(false);
    new AtomicBoolean(false);
    this.__preparedStmtOfDeleteFileRecord = new c0_2(__db) {
      @Override
      public String c() {
        final String _query = "DELETE  from FileRecord where fileId = ?";
        return _query;
      }
    };
    new AtomicBoolean(false);
    new AtomicBoolean(false);
    new AtomicBoolean(false);
    this.__preparedStmtOfUpdatePath = new c0_2(__db) {
      @Override
      public String c() {
        final String _query = "Update FileRecord set filePath=? where fileId=?";
        return _query;
      }
    };
    new AtomicBoolean(false);
    this.__preparedStmtOfUpdateFlags = new c0_2(__db) {
      @Override
      public String c() {
        final String _query = "Update FileRecord set processed=?,isCropped=?,isFilter=? where fileId=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateCropped = new c0_2(__db) {
      @Override
      public String c() {
        final String _query = "Update FileRecord set isCropped=? where fileId=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateOrder = new c0_2(__db) {
      @Override
      public String c() {
        // order is an SQL keyword, so every query that names this column quotes it.
        final String _query = "Update FileRecord set 'order'=? where fileId=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateCropSize = new c0_2(__db) {
      @Override
      public String c() {
        final String _query = "Update FileRecord set widthCrop=?,heightCrop=? where fileId=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateRotation = new c0_2(__db) {
      @Override
      public String c() {
        final String _query = "Update FileRecord set rotation=? where fileId=?";
        return _query;
      }
    };
  }

  @Override
  public Object insertFile(final ScanOptions options, final d_2<? super Long> arg1) {
    return e_2.f(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.a();
        __db.i();
        try {
          final Long _result = __insertionAdapterOfFileRecord.g(options);
          // Reached only when the insert did not throw. The call in the finally block runs on both
          // paths.
          __db.n();
          return _result;
        } finally {
          __db.j();
        }
      }
    }, arg1);
  }

  @Override
  public Object deleteFile(final long fileId, final d_2<? super Integer> arg1) {
    return e_2.f(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final f_2 _stmt = __preparedStmtOfDeleteFileRecord.a();
        _stmt.v0(1, fileId);
        __db.a();
        __db.i();
        try {
          final Integer _result = _stmt.L();
          __db.n();
          return _result;
        } finally {
          __db.j();
          // Hand the shared statement back for reuse
          if (_stmt == __preparedStmtOfDeleteFileRecord.c) {
            __preparedStmtOfDeleteFileRecord.a.set(false);
          }
        }
      }
    }, arg1);
  }

  @Override
  public Object getFirstFile(final long groupId, final d_2<? super ScanOptions> arg1) {
    // LIMIT 1 after sorting by `order` gives the smallest order in the group. Rows that tie on
    // order come back in no defined sequence.
    final String _sql = "Select * from FileRecord where groupId=? order by `order` asc limit 1";
    final z_2 _statement = z_2.f(_sql, 1);
    int _argIndex = 1;
    _statement.v0(_argIndex, groupId);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return e_2.e(__db, false, _cancellationSignal, new Callable<ScanOptions>() {
      @Override
      public ScanOptions call() throws Exception {
        // The statement was built and bound outside this Callable, so the Callable only runs it
        // and reads it.
        final Cursor _cursor = c_2.b(__db, _statement, false, null);
        try {
          final int _cursorIndexOfFileId = b_2.a(_cursor, "fileId");
          final int _cursorIndexOfFileName = b_2.a(_cursor, "fileName");
          final int _cursorIndexOfFilePath = b_2.a(_cursor, "filePath");
          final int _cursorIndexOfGroupId = b_2.a(_cursor, "groupId");
          final int _cursorIndexOfParentFileId = b_2.a(_cursor, "parentFileId");
          final int _cursorIndexOfIsFilter = b_2.a(_cursor, "isFilter");
          final int _cursorIndexOfIsCropped = b_2.a(_cursor, "isCropped");
          final int _cursorIndexOfProcessed = b_2.a(_cursor, "processed");
          final int _cursorIndexOfOrder = b_2.a(_cursor, "order");
          final int _cursorIndexOfWidth = b_2.a(_cursor, "width");
          final int _cursorIndexOfHeight = b_2.a(_cursor, "height");
          final int _cursorIndexOfWidthCrop = b_2.a(_cursor, "widthCrop");
          final int _cursorIndexOfHeightCrop = b_2.a(_cursor, "heightCrop");
          final int _cursorIndexOfRotation = b_2.a(_cursor, "rotation");
          final ScanOptions _result;
          // An empty result yields null, never an empty ScanOptions.
          if (_cursor.moveToFirst()) {
            _result = new ScanOptions();
            final long _tmpStartTime;
            // The fileId column is stored in startTime, matching the field used for it on insert.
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
            // Any non-zero integer reads as true, not only 1.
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
            // The order column is stored in fileSize.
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
            // The rotation column is nullable and maps to the boxed thumbnailId. The rotation
            // field is taken from the height column.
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
          // The cursor is closed and the statement released even if mapping a row throws.
          _cursor.close();
          _statement.h();
        }
      }
    }, arg1);
  }

  /**
   * Returns the first row where both order and groupId match, or null if none does. The query has
   * no LIMIT and no ORDER BY, so if several rows share an order within the group, which one is
   * returned is not defined.
   */
  @Override
  public Object getFileByOrder(final int order, final long groupId,
      final d_2<? super ScanOptions> arg2) {
    final String _sql = "Select * from FileRecord where `order`=? and groupId=?";
    final z_2 _statement = z_2.f(_sql, 2);
    int _argIndex = 1;
    _statement.v0(_argIndex, order);
    _argIndex = 2;
    _statement.v0(_argIndex, groupId);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return e_2.e(__db, false, _cancellationSignal, new Callable<ScanOptions>() {
      @Override
      public ScanOptions call() throws Exception {
        final Cursor _cursor = c_2.b(__db, _statement, false, null);
        try {
          final int _cursorIndexOfFileId = b_2.a(_cursor, "fileId");
          final int _cursorIndexOfFileName = b_2.a(_cursor, "fileName");
          final int _cursorIndexOfFilePath = b_2.a(_cursor, "filePath");
          final int _cursorIndexOfGroupId = b_2.a(_cursor, "groupId");
          final int _cursorIndexOfParentFileId = b_2.a(_cursor, "parentFileId");
          final int _cursorIndexOfIsFilter = b_2.a(_cursor, "isFilter");
          final int _cursorIndexOfIsCropped = b_2.a(_cursor, "isCropped");
          final int _cursorIndexOfProcessed = b_2.a(_cursor, "processed");
          final int _cursorIndexOfOrder = b_2.a(_cursor, "order");
          final int _cursorIndexOfWidth = b_2.a(_cursor, "width");
          final int _cursorIndexOfHeight = b_2.a(_cursor, "height");
          final int _cursorIndexOfWidthCrop = b_2.a(_cursor, "widthCrop");
          final int _cursorIndexOfHeightCrop = b_2.a(_cursor, "heightCrop");
          final int _cursorIndexOfRotation = b_2.a(_cursor, "rotation");
          final ScanOptions _result;
          if (_cursor.moveToFirst()) {
            _result = new ScanOptions();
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
          _statement.h();
        }
      }
    }, arg2);
  }

  /**
   * The parameters arrive as (to, groupId, from), but the query binds from first and to second. A
   * caller must pass the upper bound first. The blocking variant below takes (from, groupId, to),
   * so the two are not interchangeable.
   */
  @Override
  public Object getFilesInOrderRange(final long to, final long groupId, final long from,
      final d_2<? super List<ScanOptions>> arg3) {
    // BETWEEN is inclusive at both ends. For example, from 2 and to 4 match order 2, 3 and 4. If
    // from is greater than to, no row matches. Rows come back sorted by fileId, not by order.
    final String _sql = "Select * from FileRecord where `order` between ? and ? and groupId=?  order by fileId asc";
    final z_2 _statement = z_2.f(_sql, 3);
    int _argIndex = 1;
    _statement.v0(_argIndex, from);
    _argIndex = 2;
    _statement.v0(_argIndex, to);
    _argIndex = 3;
    _statement.v0(_argIndex, groupId);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return e_2.e(__db, false, _cancellationSignal, new Callable<List<ScanOptions>>() {
      @Override
      public List<ScanOptions> call() throws Exception {
        final Cursor _cursor = c_2.b(__db, _statement, false, null);
        try {
          final int _cursorIndexOfFileId = b_2.a(_cursor, "fileId");
          final int _cursorIndexOfFileName = b_2.a(_cursor, "fileName");
          final int _cursorIndexOfFilePath = b_2.a(_cursor, "filePath");
          final int _cursorIndexOfGroupId = b_2.a(_cursor, "groupId");
          final int _cursorIndexOfParentFileId = b_2.a(_cursor, "parentFileId");
          final int _cursorIndexOfIsFilter = b_2.a(_cursor, "isFilter");
          final int _cursorIndexOfIsCropped = b_2.a(_cursor, "isCropped");
          final int _cursorIndexOfProcessed = b_2.a(_cursor, "processed");
          final int _cursorIndexOfOrder = b_2.a(_cursor, "order");
          final int _cursorIndexOfWidth = b_2.a(_cursor, "width");
          final int _cursorIndexOfHeight = b_2.a(_cursor, "height");
          final int _cursorIndexOfWidthCrop = b_2.a(_cursor, "widthCrop");
          final int _cursorIndexOfHeightCrop = b_2.a(_cursor, "heightCrop");
          final int _cursorIndexOfRotation = b_2.a(_cursor, "rotation");
          // The list is presized to the row count. A query with no matching rows returns an empty
          // list, never null.
          final List<ScanOptions> _result = new ArrayList<ScanOptions>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ScanOptions _item;
            _item = new ScanOptions();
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
          _statement.h();
        }
      }
    }, arg3);
  }

  /**
   * Runs the query and maps rows on the calling thread before returning. The bounds are inclusive,
   * and rows come back sorted by fileId.
   */
  @Override
  public List<ScanOptions> getFilesInOrderRangeBlocking(final long from, final long groupId, final long to) {
    final String _sql = "Select * from FileRecord where `order` between ? and ? and groupId=?  order by fileId asc";
    final z_2 _statement = z_2.f(_sql, 3);
    int _argIndex = 1;
    _statement.v0(_argIndex, from);
    _argIndex = 2;
    _statement.v0(_argIndex, to);
    _argIndex = 3;
    _statement.v0(_argIndex, groupId);
    __db.b();
    final Cursor _cursor = c_2.b(__db, _statement, false, null);
    try {
      final int _cursorIndexOfFileId = b_2.a(_cursor, "fileId");
      final int _cursorIndexOfFileName = b_2.a(_cursor, "fileName");
      final int _cursorIndexOfFilePath = b_2.a(_cursor, "filePath");
      final int _cursorIndexOfGroupId = b_2.a(_cursor, "groupId");
      final int _cursorIndexOfParentFileId = b_2.a(_cursor, "parentFileId");
      final int _cursorIndexOfIsFilter = b_2.a(_cursor, "isFilter");
      final int _cursorIndexOfIsCropped = b_2.a(_cursor, "isCropped");
      final int _cursorIndexOfProcessed = b_2.a(_cursor, "processed");
      final int _cursorIndexOfOrder = b_2.a(_cursor, "order");
      final int _cursorIndexOfWidth = b_2.a(_cursor, "width");
      final int _cursorIndexOfHeight = b_2.a(_cursor, "height");
      final int _cursorIndexOfWidthCrop = b_2.a(_cursor, "widthCrop");
      final int _cursorIndexOfHeightCrop = b_2.a(_cursor, "heightCrop");
      final int _cursorIndexOfRotation = b_2.a(_cursor, "rotation");
      final List<ScanOptions> _result = new ArrayList<ScanOptions>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ScanOptions _item;
        _item = new ScanOptions();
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
      _statement.h();
    }
  }

  /**
   * Runs on the calling thread and returns the count directly. The booleans are bound as 1 or 0 to
   * match how the flags are stored.
   */
  @Override
  public int countEditedFiles(final long groupId, final boolean isCropped, final boolean isFilter) {
    // Counts rows whose isCropped equals the first flag or whose isFilter equals the second, not
    // rows that are edited. For example, passing true and false counts rows with isCropped 1 plus
    // rows with isFilter 0. Passing false and false counts every row where either column is 0.
    final String _sql = "Select Count(fileId) from FileRecord where groupId=? and (isCropped=? or isFilter=?)";
    final z_2 _statement = z_2.f(_sql, 3);
    int _argIndex = 1;
    _statement.v0(_argIndex, groupId);
    _argIndex = 2;
    final int _tmp;
    _tmp = isCropped ? 1 : 0;
    _statement.v0(_argIndex, _tmp);
    _argIndex = 3;
    final int _tmp_1;
    _tmp_1 = isFilter ? 1 : 0;
    _statement.v0(_argIndex, _tmp_1);
    __db.b();
    final Cursor _cursor = c_2.b(__db, _statement, false, null);
    try {
      int _result;
      // Only reached if the cursor has no row, in which case the count is taken as 0.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.h();
    }
  }

  /**
   * Returns every row of the group sorted by `order`, ascending. An unknown groupId gives an empty
   * list.
   */
  @Override
  public Object getFilesInGroup(final long groupId, final d_2<? super List<ScanOptions>> arg1) {
    final String _sql = "SELECT * FROM FileRecord where groupId = ? order by `order`  asc";
    final z_2 _statement = z_2.f(_sql, 1);
    int _argIndex = 1;
    _statement.v0(_argIndex, groupId);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return e_2.e(__db, false, _cancellationSignal, new Callable<List<ScanOptions>>() {
      @Override
      public List<ScanOptions> call() throws Exception {
        final Cursor _cursor = c_2.b(__db, _statement, false, null);
        try {
          final int _cursorIndexOfFileId = b_2.a(_cursor, "fileId");
          final int _cursorIndexOfFileName = b_2.a(_cursor, "fileName");
          final int _cursorIndexOfFilePath = b_2.a(_cursor, "filePath");
          final int _cursorIndexOfGroupId = b_2.a(_cursor, "groupId");
          final int _cursorIndexOfParentFileId = b_2.a(_cursor, "parentFileId");
          final int _cursorIndexOfIsFilter = b_2.a(_cursor, "isFilter");
          final int _cursorIndexOfIsCropped = b_2.a(_cursor, "isCropped");
          final int _cursorIndexOfProcessed = b_2.a(_cursor, "processed");
          final int _cursorIndexOfOrder = b_2.a(_cursor, "order");
          final int _cursorIndexOfWidth = b_2.a(_cursor, "width");
          final int _cursorIndexOfHeight = b_2.a(_cursor, "height");
          final int _cursorIndexOfWidthCrop = b_2.a(_cursor, "widthCrop");
          final int _cursorIndexOfHeightCrop = b_2.a(_cursor, "heightCrop");
          final int _cursorIndexOfRotation = b_2.a(_cursor, "rotation");
          final List<ScanOptions> _result = new ArrayList<ScanOptions>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ScanOptions _item;
            _item = new ScanOptions();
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
          _statement.h();
        }
      }
    }, arg1);
  }

  /**
   * Uses the same either-or flag test as countEditedFiles, so false arguments select rows whose
   * flag columns are 0. Results are sorted by fileId, not by order.
   */
  @Override
  public Object getEditedFiles(final long groupId, final boolean isCropped, final boolean isFilter,
      final d_2<? super List<ScanOptions>> arg3) {
    final String _sql = "SELECT * FROM FileRecord where groupId = ? and (isCropped=? or isFilter=?) order by fileId asc";
    final z_2 _statement = z_2.f(_sql, 3);
    int _argIndex = 1;
    _statement.v0(_argIndex, groupId);
    _argIndex = 2;
    final int _tmp;
    _tmp = isCropped ? 1 : 0;
    _statement.v0(_argIndex, _tmp);
    _argIndex = 3;
    final int _tmp_1;
    _tmp_1 = isFilter ? 1 : 0;
    _statement.v0(_argIndex, _tmp_1);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return e_2.e(__db, false, _cancellationSignal, new Callable<List<ScanOptions>>() {
      @Override
      public List<ScanOptions> call() throws Exception {
        final Cursor _cursor = c_2.b(__db, _statement, false, null);
        try {
          final int _cursorIndexOfFileId = b_2.a(_cursor, "fileId");
          final int _cursorIndexOfFileName = b_2.a(_cursor, "fileName");
          final int _cursorIndexOfFilePath = b_2.a(_cursor, "filePath");
          final int _cursorIndexOfGroupId = b_2.a(_cursor, "groupId");
          final int _cursorIndexOfParentFileId = b_2.a(_cursor, "parentFileId");
          final int _cursorIndexOfIsFilter = b_2.a(_cursor, "isFilter");
          final int _cursorIndexOfIsCropped = b_2.a(_cursor, "isCropped");
          final int _cursorIndexOfProcessed = b_2.a(_cursor, "processed");
          final int _cursorIndexOfOrder = b_2.a(_cursor, "order");
          final int _cursorIndexOfWidth = b_2.a(_cursor, "width");
          final int _cursorIndexOfHeight = b_2.a(_cursor, "height");
          final int _cursorIndexOfWidthCrop = b_2.a(_cursor, "widthCrop");
          final int _cursorIndexOfHeightCrop = b_2.a(_cursor, "heightCrop");
          final int _cursorIndexOfRotation = b_2.a(_cursor, "rotation");
          final List<ScanOptions> _result = new ArrayList<ScanOptions>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ScanOptions _item;
            _item = new ScanOptions();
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
          _statement.h();
        }
      }
    }, arg3);
  }

  /**
   * Runs on the calling thread. It writes filePath, which readers place in the label field.
   */
  @Override
  public int updatePath(final long id, final String path) {
    __db.b();
    final f_2 _stmt = __preparedStmtOfUpdatePath.a();
    int _argIndex = 1;
    // A null path stores NULL rather than an empty string.
    if (path == null) {
      _stmt.R(_argIndex);
    } else {
      _stmt.z(_argIndex, path);
    }
    _argIndex = 2;
    _stmt.v0(_argIndex, id);
    __db.a();
    __db.i();
    try {
      final int _result = _stmt.L();
      __db.n();
      return _result;
    } finally {
      __db.j();
      // Only the shared statement instance is handed back. Any other instance is left alone.
      if (_stmt == __preparedStmtOfUpdatePath.c) {
        __preparedStmtOfUpdatePath.a.set(false);
      }
    }
  }

  /**
   * Writes one flag into three columns of the row with this fileId.
   */
  @Override
  public Object updateFlags(final long fileId, final boolean filtered,
      final d_2<? super Integer> arg2) {
    return e_2.f(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final f_2 _stmt = __preparedStmtOfUpdateFlags.a();
        // The same flag is written to processed, isCropped and isFilter
        int _argIndex = 1;
        final int _tmp;
        // The same flag goes into all three columns, so passing false clears processed, isCropped
        // and isFilter together. In ScanOptions these surface as multiPage, grayscale and
        // autoCrop.
        _tmp = filtered ? 1 : 0;
        _stmt.v0(_argIndex, _tmp);
        _argIndex = 2;
        final int _tmp_1;
        _tmp_1 = filtered ? 1 : 0;
        _stmt.v0(_argIndex, _tmp_1);
        _argIndex = 3;
        final int _tmp_2;
        _tmp_2 = filtered ? 1 : 0;
        _stmt.v0(_argIndex, _tmp_2);
        _argIndex = 4;
        _stmt.v0(_argIndex, fileId);
        __db.a();
        __db.i();
        try {
          final Integer _result = _stmt.L();
          __db.n();
          return _result;
        } finally {
          __db.j();
          if (_stmt == __preparedStmtOfUpdateFlags.c) {
            __preparedStmtOfUpdateFlags.a.set(false);
          }
        }
      }
    }, arg2);
  }

  /**
   * The work is done by FileRecordSaveTask, which receives this DAO, the id and the options.
   */
  @Override
  public Object saveFile(final long id, final ScanOptions options, final d_2<? super db.i_2> arg2) {
    return x_2.b(__db, new FileRecordSaveTask(this, id, options), arg2);
  }

  /**
   * isCropped is read back into the grayscale field.
   */
  @Override
  public Object updateCropped(final long id, final boolean cropped, final d_2<? super Integer> arg2) {
    return e_2.f(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final f_2 _stmt = __preparedStmtOfUpdateCropped.a();
        int _argIndex = 1;
        final int _tmp;
        _tmp = cropped ? 1 : 0;
        _stmt.v0(_argIndex, _tmp);
        _argIndex = 2;
        _stmt.v0(_argIndex, id);
        __db.a();
        __db.i();
        try {
          final Integer _result = _stmt.L();
          __db.n();
          return _result;
        } finally {
          __db.j();
          if (_stmt == __preparedStmtOfUpdateCropped.c) {
            __preparedStmtOfUpdateCropped.a.set(false);
          }
        }
      }
    }, arg2);
  }

  /**
   * The `order` column is read back into fileSize. This same column drives the sort in
   * getFirstFile and getFilesInGroup.
   */
  public Object updateOrder(final long order, final long fileId,
      final d_2<? super db.i_2> arg2) {
    return e_2.f(__db, true, new Callable<db.i_2>() {
      @Override
      public db.i_2 call() throws Exception {
        final f_2 _stmt = __preparedStmtOfUpdateOrder.a();
        int _argIndex = 1;
        _stmt.v0(_argIndex, order);
        _argIndex = 2;
        _stmt.v0(_argIndex, fileId);
        __db.a();
        __db.i();
        try {
          // The result of the statement is ignored. An unknown fileId still completes with the
          // same fixed value.
          _stmt.L();
          __db.n();
          return db.i_2.a;
        } finally {
          __db.j();
          if (_stmt == __preparedStmtOfUpdateOrder.c) {
            __preparedStmtOfUpdateOrder.a.set(false);
          }
        }
      }
    }, arg2);
  }

  /**
   * widthCrop and heightCrop are read back into the dpi and contrast fields.
   */
  @Override
  public Object updateCropSize(final long id, final int newWidth, final int newHeight,
      final d_2<? super Integer> arg3) {
    return e_2.f(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final f_2 _stmt = __preparedStmtOfUpdateCropSize.a();
        int _argIndex = 1;
        _stmt.v0(_argIndex, newWidth);
        _argIndex = 2;
        _stmt.v0(_argIndex, newHeight);
        _argIndex = 3;
        _stmt.v0(_argIndex, id);
        __db.a();
        __db.i();
        try {
          final Integer _result = _stmt.L();
          __db.n();
          return _result;
        } finally {
          __db.j();
          if (_stmt == __preparedStmtOfUpdateCropSize.c) {
            __preparedStmtOfUpdateCropSize.a.set(false);
          }
        }
      }
    }, arg3);
  }

  /**
   * The rotation column is read back into thumbnailId, not into the rotation field, because that
   * field maps to height.
   */
  @Override
  public int updateRotation(final long id, final int rotation) {
    __db.b();
    final f_2 _stmt = __preparedStmtOfUpdateRotation.a();
    int _argIndex = 1;
    _stmt.v0(_argIndex, rotation);
    _argIndex = 2;
    _stmt.v0(_argIndex, id);
    __db.a();
    __db.i();
    try {
      final int _result = _stmt.L();
      __db.n();
      return _result;
    } finally {
      __db.j();
      if (_stmt == __preparedStmtOfUpdateRotation.c) {
        __preparedStmtOfUpdateRotation.a.set(false);
      }
    }
  }
}
