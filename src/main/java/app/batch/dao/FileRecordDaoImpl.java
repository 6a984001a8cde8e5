/*
 * Implements BatchDao over a Room database holding FileRecord, FolderRecord and ImageController
 * rows. Reads acquire a pooled RoomSQLiteQuery and run it through CoroutinesRoom.execute, which
 * maps cursor columns onto entity fields and then closes the cursor and releases the query in
 * finally. Writes bind one of the shared statements built in the constructor, execute it between
 * begin and end transaction, and release it in finally. Blocking variants run on the caller's
 * thread, while suspending ones pass inTransaction true. List inserts and replacements run
 * BatchDao's default methods inside withTransaction through FileListInserter and FileListReplacer.
 */
package app.batch.dao;

import androidx.room.CoroutinesRoom;
import android.database.Cursor;
import android.os.CancellationSignal;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import lite.fast.scanner.room.database.Entities.FileRecord;
import lite.fast.scanner.room.database.Entities.FolderRecord;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import lite.fast.scanner.room.database.Entities.ImageController;

public final class FileRecordDaoImpl implements BatchDao {
    /**
     * Every method uses this instance for its queries, transactions and thread checks, and every
     * adapter and statement holder below is bound to it.
     */
    public final RoomDatabase database;
    /**
     * Writes a FileRecord with INSERT OR REPLACE, so a row that conflicts on a key is replaced
     * instead of making the insert fail. insertFile uses it.
     */
    public final EntityInsertionAdapter<FileRecord> fileRecordInsertAdapter;
    /**
     * Writes an ImageController with INSERT OR IGNORE, so on a conflict the stored row is left as
     * it is and nothing new is written.
     */
    public final EntityInsertionAdapter<ImageController> imageControllerInsertAdapter;
    /**
     * Each SharedSQLiteStatement holds one reusable compiled statement for its SQL. Every acquire
     * below is paired with a release in a finally block, so the next caller can get the same
     * statement back.
     */
    public final SharedSQLiteStatement __preparedStmtOfDeleteFilesByGroup;
    public final SharedSQLiteStatement __preparedStmtOfUpdateFolderCount;
    public final SharedSQLiteStatement __preparedStmtOfDeleteFolder;
    public final SharedSQLiteStatement __preparedStmtOfUpdateFileOrder;
    public final SharedSQLiteStatement __preparedStmtOfUpdateFolderPhoto;
    public final SharedSQLiteStatement __preparedStmtOfDeleteFile;
    public final SharedSQLiteStatement __preparedStmtOfUpdateMainFolder;
    public final SharedSQLiteStatement __preparedStmtOfDeleteFolderById;

    /**
     * Only builds the adapters and statement holders. No SQL runs here, because each holder
     * compiles its query string when it is first acquired.
     */
    public FileRecordDaoImpl(RoomDatabase __db) {
        this.database = __db;
        this.fileRecordInsertAdapter = new EntityInsertionAdapter<FileRecord>(__db) {
            @Override
            public String createQuery() {
                // nullif(?, 0) turns a bound 0 into NULL for fileId, so a record whose startTime
                // is 0 is written without an explicit id. Under OR REPLACE, a row that already
                // holds a conflicting key is deleted before the new one is written.
                return "INSERT OR REPLACE INTO `FileRecord` (`fileId`,`fileName`,`filePath`,`groupId`,`parentFileId`,`isFilter`,`isCropped`,`processed`,`order`,`width`,`height`,`widthCrop`,`heightCrop`,`rotation`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, FileRecord value) {
                // Parameter positions must match the column list above. startTime fills fileId,
                // and getFilesByGroup reads fileId back into startTime.
                stmt.bindLong(1, value.startTime);
                // scanMode goes to fileName and label to filePath. A null string is bound as SQL
                // NULL, because bindString rejects null with an exception.
                String fileName = value.scanMode;
                if (fileName == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, fileName);
                }
                String filePath = value.label;
                if (filePath == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, filePath);
                }
                // endTime fills groupId and lastScanTime fills parentFileId, the same pairs
                // getFilesByGroup reads back.
                stmt.bindLong(4, value.endTime);
                stmt.bindLong(5, value.lastScanTime);
                // Booleans are stored as 1 or 0, and the readers turn any non-zero value back into
                // true.
                stmt.bindLong(6, value.autoCrop ? 1 : 0);
                stmt.bindLong(7, value.grayscale ? 1 : 0);
                stmt.bindLong(8, value.multiPage ? 1 : 0);
                // fileSize fills order. pageCount, rotation, dpi and contrast then fill width,
                // height, widthCrop and heightCrop, in that order.
                stmt.bindLong(9, value.fileSize);
                stmt.bindLong(10, value.pageCount);
                stmt.bindLong(11, value.rotation);
                stmt.bindLong(12, value.dpi);
                stmt.bindLong(13, value.contrast);
                // thumbnailId is a nullable Integer bound to the rotation column. A null stays SQL
                // NULL instead of being unboxed, which would throw a NullPointerException.
                Integer rotation = value.thumbnailId;
                if (rotation == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindLong(14, rotation.intValue());
                }
            }
        };
        this.imageControllerInsertAdapter = new EntityInsertionAdapter<ImageController>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR IGNORE INTO `ImageController` (`id`,`path`,`pathEditing`,`name`,`cropPoint1X`,`cropPoint1Y`,`cropPoint2X`,`cropPoint2Y`,`cropPoint3X`,`cropPoint3Y`,`cropPoint4X`,`cropPoint4Y`,`isProcessed`,`width`,`height`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, ImageController value) {
                // An image id of 0 becomes NULL through nullif, so that insert carries no explicit
                // id. With OR IGNORE, a non-zero id that is already present leaves the stored row
                // unchanged.
                stmt.bindLong(1, value.getImageId());
                if (value.getImagePath() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getImagePath());
                }
                if (value.getPathImageEditing() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getPathImageEditing());
                }
                if (value.getImageName() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getImageName());
                }
                stmt.bindLong(5, value.getImageCropPoint1X());
                stmt.bindLong(6, value.getImageCropPoint1Y());
                stmt.bindLong(7, value.getImageCropPoint2X());
                stmt.bindLong(8, value.getImageCropPoint2Y());
                stmt.bindLong(9, value.getImageCropPoint3X());
                stmt.bindLong(10, value.getImageCropPoint3Y());
                stmt.bindLong(11, value.getImageCropPoint4X());
                stmt.bindLong(12, value.getImageCropPoint4Y());
                stmt.bindLong(13, value.getProcessingComplete() ? 1 : 0);
                stmt.bindLong(14, value.getAcutalWidth());
                stmt.bindLong(15, value.getAcutalHeight());
            }
        };
        new AtomicBoolean(false);
        this.__preparedStmtOfDeleteFilesByGroup = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Removes every file row of one group in a single statement. The blocking
                // deleteFilesByGroup executes it.
                return "Delete from FileRecord where groupId=?";
            }
        };
        new AtomicBoolean(false);
        this.__preparedStmtOfUpdateFolderCount = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "Update FolderRecord set count=?,folderPhoto=? where id=?";
            }
        };
        // Holds the same folder deletion as the holder at the end of the constructor, with
        // different spacing. deleteFolder and deleteFolderById each acquire their own holder, so
        // the two never wait on one shared statement.
        this.__preparedStmtOfDeleteFolder = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "Delete from  FolderRecord  where id=?";
            }
        };
        this.__preparedStmtOfUpdateFileOrder = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "update FileRecord set `order`=? where fileId=?";
            }
        };
        this.__preparedStmtOfUpdateFolderPhoto = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // The first argument is a group id, and the inner select picks that group's file
                // with the lowest order. count over that result of at most one row makes the outer
                // select return exactly one row even for an empty group. For example, files with
                // order 3 at path A and order 1 at path B set folderPhoto to B. A group with no
                // files sets folderPhoto to a one-space string.
                return "UPDATE FolderRecord SET folderPhoto=(SELECT CASE WHEN count(fileId) = 0 THEN \" \" ELSE filePath END  filePath from (SELECT fileId, filePath from FileRecord where groupId=? order by `order` LIMIT 1)) WHERE id=?;";
            }
        };
        new AtomicBoolean(false);
        this.__preparedStmtOfDeleteFile = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "Delete From FileRecord where fileId=?";
            }
        };
        new AtomicBoolean(false);
        this.__preparedStmtOfUpdateMainFolder = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "Update FolderRecord set mainFolderId=? where id=?";
            }
        };
        this.__preparedStmtOfDeleteFolderById = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "Delete from FolderRecord where id=?";
            }
        };
    }

    @Override
    public Object getImageController(long imageId, Continuation<? super ImageController> continuation) {
        // acquire takes a query from Room's pool with room for one argument. It must be released
        // exactly once, which the finally block in call does.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("Select * from ImageController where id=?", 1);
        _statement.bindLong(1, imageId);
        CancellationSignal cancellationSignal = new CancellationSignal();
        // false runs the read without opening a transaction. The Callable executes on Room's query
        // dispatcher, and its return value becomes the result of the suspending call.
        return CoroutinesRoom.execute(this.database, false, cancellationSignal, new Callable() {
            @Override
            public Object call() {
                Cursor _cursor = DBUtil.query(FileRecordDaoImpl.this.database, _statement, false, null);
                ImageController _result;
                try {
                    // getColumnIndexOrThrow throws if the result lacks a column, before any row is
                    // read.
                    int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
                    int _cursorIndexOfPathEditing = CursorUtil.getColumnIndexOrThrow(_cursor, "pathEditing");
                    int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    int _cursorIndexOfCropPoint1X = CursorUtil.getColumnIndexOrThrow(_cursor, "cropPoint1X");
                    int _cursorIndexOfCropPoint1Y = CursorUtil.getColumnIndexOrThrow(_cursor, "cropPoint1Y");
                    int _cursorIndexOfCropPoint2X = CursorUtil.getColumnIndexOrThrow(_cursor, "cropPoint2X");
                    int _cursorIndexOfCropPoint2Y = CursorUtil.getColumnIndexOrThrow(_cursor, "cropPoint2Y");
                    int _cursorIndexOfCropPoint3X = CursorUtil.getColumnIndexOrThrow(_cursor, "cropPoint3X");
                    int _cursorIndexOfCropPoint3Y = CursorUtil.getColumnIndexOrThrow(_cursor, "cropPoint3Y");
                    int _cursorIndexOfCropPoint4X = CursorUtil.getColumnIndexOrThrow(_cursor, "cropPoint4X");
                    int _cursorIndexOfCropPoint4Y = CursorUtil.getColumnIndexOrThrow(_cursor, "cropPoint4Y");
                    int _cursorIndexOfIsProcessed = CursorUtil.getColumnIndexOrThrow(_cursor, "isProcessed");
                    int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "width");
                    int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
                    // Only the first row is mapped. When no row has that id, the result is null.
                    if (_cursor.moveToFirst()) {
                        _result = new ImageController();
                        _result.setImageId(_cursor.getLong(_cursorIndexOfId));
                        _result.setImagePath(_cursor.isNull(_cursorIndexOfPath) ? null : _cursor.getString(_cursorIndexOfPath));
                        _result.setPathImageEditing(_cursor.isNull(_cursorIndexOfPathEditing) ? null : _cursor.getString(_cursorIndexOfPathEditing));
                        _result.setImageName(_cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName));
                        _result.setImageCropPoint1X(_cursor.getInt(_cursorIndexOfCropPoint1X));
                        _result.setImageCropPoint1Y(_cursor.getInt(_cursorIndexOfCropPoint1Y));
                        _result.setImageCropPoint2X(_cursor.getInt(_cursorIndexOfCropPoint2X));
                        _result.setImageCropPoint2Y(_cursor.getInt(_cursorIndexOfCropPoint2Y));
                        _result.setImageCropPoint3X(_cursor.getInt(_cursorIndexOfCropPoint3X));
                        _result.setImageCropPoint3Y(_cursor.getInt(_cursorIndexOfCropPoint3Y));
                        _result.setImageCropPoint4X(_cursor.getInt(_cursorIndexOfCropPoint4X));
                        _result.setImageCropPoint4Y(_cursor.getInt(_cursorIndexOfCropPoint4Y));
                        _result.setProcessingComplete(_cursor.getInt(_cursorIndexOfIsProcessed) != 0);
                        _result.setAcutalWidth(_cursor.getInt(_cursorIndexOfWidth));
                        _result.setAcutalHeight(_cursor.getInt(_cursorIndexOfHeight));
                    } else {
                        _result = null;
                    }
                } finally {
                    // Runs whether mapping succeeds or throws, so neither the cursor nor the
                    // pooled query is left open.
                    _cursor.close();
                    _statement.release();
                }
                return _result;
            }
        }, continuation);
    }

    @Override
    public Object getFilesByGroup(long groupId, Continuation<? super List<FileRecord>> continuation) {
        // Rows come back ordered by fileId, not by the order column. An empty group yields an
        // empty list, never null.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("Select * from FileRecord where groupId=?  order by fileId", 1);
        _statement.bindLong(1, groupId);
        CancellationSignal cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(this.database, false, cancellationSignal, new Callable() {
            @Override
            public Object call() {
                Cursor _cursor = DBUtil.query(FileRecordDaoImpl.this.database, _statement, false, null);
                List<FileRecord> _result;
                try {
                    int _cursorIndexOfFileId = CursorUtil.getColumnIndexOrThrow(_cursor, "fileId");
                    int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
                    int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "filePath");
                    int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
                    int _cursorIndexOfParentFileId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentFileId");
                    int _cursorIndexOfIsFilter = CursorUtil.getColumnIndexOrThrow(_cursor, "isFilter");
                    int _cursorIndexOfIsCropped = CursorUtil.getColumnIndexOrThrow(_cursor, "isCropped");
                    int _cursorIndexOfProcessed = CursorUtil.getColumnIndexOrThrow(_cursor, "processed");
                    int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
                    int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "width");
                    int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
                    int _cursorIndexOfWidthCrop = CursorUtil.getColumnIndexOrThrow(_cursor, "widthCrop");
                    int _cursorIndexOfHeightCrop = CursorUtil.getColumnIndexOrThrow(_cursor, "heightCrop");
                    int _cursorIndexOfRotation = CursorUtil.getColumnIndexOrThrow(_cursor, "rotation");
                    // Sizing the list from getCount avoids regrowth, and the loop then visits each
                    // row once.
                    _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        FileRecord _item = new FileRecord();
                        // Each column lands in the same field the insert adapter bound it from. A
                        // record read here and passed to insertFile therefore writes back the same
                        // column values, including its existing fileId.
                        _item.startTime = _cursor.getLong(_cursorIndexOfFileId);
                        _item.setScanMode(_cursor.isNull(_cursorIndexOfFileName) ? null : _cursor.getString(_cursorIndexOfFileName));
                        _item.setLabel(_cursor.isNull(_cursorIndexOfFilePath) ? null : _cursor.getString(_cursorIndexOfFilePath));
                        _item.endTime = _cursor.getLong(_cursorIndexOfGroupId);
                        _item.lastScanTime = _cursor.getLong(_cursorIndexOfParentFileId);
                        _item.autoCrop = _cursor.getInt(_cursorIndexOfIsFilter) != 0;
                        _item.grayscale = _cursor.getInt(_cursorIndexOfIsCropped) != 0;
                        _item.multiPage = _cursor.getInt(_cursorIndexOfProcessed) != 0;
                        _item.fileSize = _cursor.getLong(_cursorIndexOfOrder);
                        _item.pageCount = _cursor.getInt(_cursorIndexOfWidth);
                        _item.rotation = _cursor.getInt(_cursorIndexOfHeight);
                        _item.dpi = _cursor.getInt(_cursorIndexOfWidthCrop);
                        _item.contrast = _cursor.getInt(_cursorIndexOfHeightCrop);
                        // A NULL rotation column gives a null thumbnailId instead of 0.
                        _item.thumbnailId = _cursor.isNull(_cursorIndexOfRotation) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfRotation));
                        _result.add(_item);
                    }
                } finally {
                    _cursor.close();
                    _statement.release();
                }
                return _result;
            }
        }, continuation);
    }

    @Override
    public Object countFilesInGroup(long groupId, Continuation<? super Integer> continuation) {
        // An aggregate count with no GROUP BY always yields one row, so an empty group produces 0
        // rather than no row.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("Select count(fileId) from FileRecord where groupId=?", 1);
        _statement.bindLong(1, groupId);
        CancellationSignal cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(this.database, false, cancellationSignal, new Callable() {
            @Override
            public Object call() {
                Integer num = null;
                Cursor _cursor = DBUtil.query(FileRecordDaoImpl.this.database, _statement, false, null);
                try {
                    // The null branch only guards a missing or NULL first column. In that case the
                    // suspending call returns null.
                    if (_cursor.moveToFirst() && !_cursor.isNull(0)) {
                        num = Integer.valueOf(_cursor.getInt(0));
                    }
                    return num;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    /**
     * Deletes every file in a group and blocks until done, returning the number of rows removed.
     * It must run off the main thread, unless the database allows main-thread queries, and outside
     * a suspending Room transaction. Each check throws otherwise.
     */
    @Override
    public int deleteFilesByGroup(long groupId) {
        this.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteFilesByGroup.acquire();
        _stmt.bindLong(1, groupId);
        this.database.assertNotMainThread();
        // The delete runs in its own transaction. endTransaction commits only after
        // setTransactionSuccessful, so if executeUpdateDelete throws, the group's rows stay as
        // they were.
        this.database.beginTransaction();
        int _result;
        try {
            _result = _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            // hand the shared statement back for reuse
            this.__preparedStmtOfDeleteFilesByGroup.release(_stmt);
        }
        return _result;
    }

    /**
     * Reads one FolderRecord by id, or returns null when no row has that id.
     */
    @Override
    public Object getFolder(long folderId, Continuation<? super FolderRecord> continuation) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("Select * from FolderRecord where id=?", 1);
        _statement.bindLong(1, folderId);
        CancellationSignal cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(this.database, false, cancellationSignal, new Callable() {
            @Override
            public Object call() {
                FolderRecord _result = null;
                Cursor _cursor = DBUtil.query(FileRecordDaoImpl.this.database, _statement, false, null);
                try {
                    int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    int _cursorIndexOfFolderPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "folderPhoto");
                    int _cursorIndexOfFolderType = CursorUtil.getColumnIndexOrThrow(_cursor, "folderType");
                    int _cursorIndexOfMainFolderId = CursorUtil.getColumnIndexOrThrow(_cursor, "mainFolderId");
                    int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
                    int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDate");
                    int _cursorIndexOfUpdateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "updateDate");
                    if (_cursor.moveToFirst()) {
                        FolderRecord folder = new FolderRecord();
                        // Columns map to fields with different names. id goes to lastModified,
                        // name via setMode, folderPhoto via setPath, folderType via setFolderName,
                        // mainFolderId to size, count to fileCount, and createdDate and updateDate
                        // to createdTime and updatedTime.
                        folder.lastModified = _cursor.getLong(_cursorIndexOfId);
                        folder.setMode(_cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName));
                        folder.setPath(_cursor.isNull(_cursorIndexOfFolderPhoto) ? null : _cursor.getString(_cursorIndexOfFolderPhoto));
                        String str = null;
                        if (!_cursor.isNull(_cursorIndexOfFolderType)) {
                            str = _cursor.getString(_cursorIndexOfFolderType);
                        }
                        folder.setFolderName(str);
                        folder.size = _cursor.getLong(_cursorIndexOfMainFolderId);
                        folder.fileCount = _cursor.getInt(_cursorIndexOfCount);
                        folder.createdTime = _cursor.getLong(_cursorIndexOfCreatedDate);
                        folder.updatedTime = _cursor.getLong(_cursorIndexOfUpdateDate);
                        _result = folder;
                    }
                } finally {
                    _cursor.close();
                    _statement.release();
                }
                return _result;
            }
        }, continuation);
    }

    /**
     * Inserts an ImageController and blocks until done, inside its own transaction. It makes the
     * same thread and transaction checks as deleteFilesByGroup.
     */
    @Override
    public long insertImageController(ImageController imageController) {
        this.database.assertNotSuspendingTransaction();
        this.database.assertNotMainThread();
        this.database.beginTransaction();
        long _result;
        try {
            // Returns the row id reported for the insert. Under OR IGNORE, a conflicting id writes
            // nothing.
            _result = this.imageControllerInsertAdapter.insertAndReturnId(imageController);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
        return _result;
    }

    /**
     * Returns the filePath of the group's lowest-fileId file. It returns null when the group is
     * empty or that path is NULL. refreshFolderPhoto picks by the order column instead, so the two
     * can name different files.
     */
    @Override
    public Object getFirstFilePath(long groupId, Continuation<? super String> continuation) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("Select filePath from FileRecord where groupId=?   order by fileId asc Limit 1", 1);
        _statement.bindLong(1, groupId);
        CancellationSignal cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(this.database, false, cancellationSignal, new Callable() {
            @Override
            public Object call() {
                String str = null;
                Cursor _cursor = DBUtil.query(FileRecordDaoImpl.this.database, _statement, false, null);
                try {
                    if (_cursor.moveToFirst() && !_cursor.isNull(0)) {
                        str = _cursor.getString(0);
                    }
                    return str;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    /**
     * Updates a folder's count and folderPhoto together and blocks until done. Returns the number
     * of rows changed, which is 0 when no folder has that id.
     */
    @Override
    public int updateFolderCount(long folderId, int count, String img) {
        this.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement _stmt = this.__preparedStmtOfUpdateFolderCount.acquire();
        // Binding follows the placeholder order in the SQL: count, then folderPhoto, then id. A
        // null img sets folderPhoto to NULL.
        _stmt.bindLong(1, count);
        if (img == null) {
            _stmt.bindNull(2);
        } else {
            _stmt.bindString(2, img);
        }
        _stmt.bindLong(3, folderId);
        this.database.assertNotMainThread();
        this.database.beginTransaction();
        int _result;
        try {
            _result = _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            // hand the shared statement back for reuse
            this.__preparedStmtOfUpdateFolderCount.release(_stmt);
        }
        return _result;
    }

    /**
     * Deletes one file by id. inTransaction true routes the Callable to Room's transaction
     * dispatcher, where the explicit begin and end below make the delete atomic.
     */
    @Override
    public Object deleteFile(final long fileId, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable() {
            @Override
            public Object call() {
                SupportSQLiteStatement _stmt = FileRecordDaoImpl.this.__preparedStmtOfDeleteFile.acquire();
                _stmt.bindLong(1, fileId);
                FileRecordDaoImpl.this.database.assertNotMainThread();
                FileRecordDaoImpl.this.database.beginTransaction();
                try {
                    // The deleted-row count is ignored, so deleting a missing id still completes
                    // with Unit.
                    _stmt.executeUpdateDelete();
                    FileRecordDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    FileRecordDaoImpl.this.database.endTransaction();
                    // hand the shared statement back for reuse
                    SharedSQLiteStatement shared = FileRecordDaoImpl.this.__preparedStmtOfDeleteFile;
                    shared.release(_stmt);
                }
            }
        }, continuation);
    }

    /**
     * Follows the same steps as deleteFile but on FolderRecord, and returns the deleted-row count.
     * The count is 0 when no folder has that id.
     */
    @Override
    public Object deleteFolder(final long folderId, Continuation<? super Integer> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable() {
            @Override
            public Object call() {
                SupportSQLiteStatement _stmt = FileRecordDaoImpl.this.__preparedStmtOfDeleteFolder.acquire();
                _stmt.bindLong(1, folderId);
                FileRecordDaoImpl.this.database.assertNotMainThread();
                FileRecordDaoImpl.this.database.beginTransaction();
                Integer _result;
                try {
                    // The int count is boxed into an Integer because the Callable returns Object.
                    _result = _stmt.executeUpdateDelete();
                    FileRecordDaoImpl.this.database.setTransactionSuccessful();
                } finally {
                    FileRecordDaoImpl.this.database.endTransaction();
                    // hand the shared statement back for reuse
                    SharedSQLiteStatement shared = FileRecordDaoImpl.this.__preparedStmtOfDeleteFolder;
                    shared.release(_stmt);
                }
                return _result;
            }
        }, continuation);
    }

    /**
     * withTransaction runs FileListReplacer as one suspending transaction. Whatever BatchDao's
     * default replaceFiles does through this DAO commits together, or rolls back if it throws.
     */
    @Override
    public Object replaceFiles(List<FileRecord> files, long groupId, Continuation<? super Unit> continuation) {
        return RoomDatabaseKt.withTransaction(this.database, new FileListReplacer(this, files, groupId), continuation);
    }

    /**
     * Inserts one FileRecord through the REPLACE adapter inside a transaction. A zero startTime is
     * sent as a NULL fileId, and the inserted row id is not returned.
     */
    @Override
    public Object insertFile(final FileRecord file, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable() {
            @Override
            public Object call() {
                FileRecordDaoImpl.this.database.assertNotMainThread();
                FileRecordDaoImpl.this.database.beginTransaction();
                try {
                    // insert binds the record through the adapter's bind method and executes it;
                    // the resulting row id is not kept.
                    FileRecordDaoImpl.this.fileRecordInsertAdapter.insert(file);
                    FileRecordDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    FileRecordDaoImpl.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Sets the order value of one file. The result is Unit whether or not a row matched.
     */
    @Override
    public Object updateFileOrder(final long fileId, final int order, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable() {
            @Override
            public Object call() {
                SupportSQLiteStatement _stmt = FileRecordDaoImpl.this.__preparedStmtOfUpdateFileOrder.acquire();
                // Binding follows the SQL, so order fills the first placeholder and fileId the
                // second.
                _stmt.bindLong(1, order);
                _stmt.bindLong(2, fileId);
                FileRecordDaoImpl.this.database.assertNotMainThread();
                FileRecordDaoImpl.this.database.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    FileRecordDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    FileRecordDaoImpl.this.database.endTransaction();
                    // hand the shared statement back for reuse
                    SharedSQLiteStatement shared = FileRecordDaoImpl.this.__preparedStmtOfUpdateFileOrder;
                    shared.release(_stmt);
                }
            }
        }, continuation);
    }

    /**
     * Runs the same DELETE as deleteFolder through its own statement holder, but returns Unit
     * instead of the count.
     */
    @Override
    public Object deleteFolderById(final long folderId, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable() {
            @Override
            public Object call() {
                SupportSQLiteStatement _stmt = FileRecordDaoImpl.this.__preparedStmtOfDeleteFolderById.acquire();
                _stmt.bindLong(1, folderId);
                FileRecordDaoImpl.this.database.assertNotMainThread();
                FileRecordDaoImpl.this.database.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    FileRecordDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    FileRecordDaoImpl.this.database.endTransaction();
                    // hand the shared statement back for reuse
                    SharedSQLiteStatement shared = FileRecordDaoImpl.this.__preparedStmtOfDeleteFolderById;
                    shared.release(_stmt);
                }
            }
        }, continuation);
    }

    /**
     * Passes this DAO instance to BatchDao's default updateFolders, and returns whatever that
     * default returns.
     */
    @Override
    public Object updateFolders(FolderRecord firstFolder, FolderRecord secondFolder, Continuation<? super Integer> continuation) {
        return BatchDao.DefaultImpls.updateFolders(this, firstFolder, secondFolder, continuation);
    }

    /**
     * Recomputes a folder's folderPhoto from the group whose id equals the folder id, taking that
     * group's first file by order. The SQL in the constructor covers the empty-group case.
     */
    @Override
    public Object refreshFolderPhoto(final long folderId, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable() {
            @Override
            public Object call() {
                SupportSQLiteStatement _stmt = FileRecordDaoImpl.this.__preparedStmtOfUpdateFolderPhoto.acquire();
                // the folder id is used both as the files' group id and as the folder's id
                _stmt.bindLong(1, folderId);
                _stmt.bindLong(2, folderId);
                FileRecordDaoImpl.this.database.assertNotMainThread();
                FileRecordDaoImpl.this.database.beginTransaction();
                try {
                    // The changed-row count is dropped, so a folder id with no row still returns
                    // Unit.
                    _stmt.executeUpdateDelete();
                    FileRecordDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    FileRecordDaoImpl.this.database.endTransaction();
                    // hand the shared statement back for reuse
                    SharedSQLiteStatement shared = FileRecordDaoImpl.this.__preparedStmtOfUpdateFolderPhoto;
                    shared.release(_stmt);
                }
            }
        }, continuation);
    }

    /**
     * Works like replaceFiles, but runs BatchDao's default insertFiles through FileListInserter
     * inside one withTransaction. The Long that default produces is the caller's result.
     */
    @Override
    public Object insertFiles(List<FileRecord> files, long groupId, Continuation<? super Long> continuation) {
        return RoomDatabaseKt.withTransaction(this.database, new FileListInserter(this, files, groupId), continuation);
    }

    /**
     * Sets mainFolderId on the folder whose id is folderId. Returns the changed-row count, which
     * is 0 when no folder matches.
     */
    public Object updateMainFolder(final long folderId, final long mainFolderId, Continuation<? super Integer> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable() {
            @Override
            public Object call() {
                SupportSQLiteStatement _stmt = FileRecordDaoImpl.this.__preparedStmtOfUpdateMainFolder.acquire();
                // mainFolderId fills the SET placeholder and folderId the WHERE placeholder.
                // Swapping them would update a different row.
                _stmt.bindLong(1, mainFolderId);
                _stmt.bindLong(2, folderId);
                FileRecordDaoImpl.this.database.assertNotMainThread();
                FileRecordDaoImpl.this.database.beginTransaction();
                Integer _result;
                try {
                    // The int count is boxed into the Integer returned from the Callable.
                    _result = _stmt.executeUpdateDelete();
                    FileRecordDaoImpl.this.database.setTransactionSuccessful();
                } finally {
                    FileRecordDaoImpl.this.database.endTransaction();
                    // hand the shared statement back for reuse
                    SharedSQLiteStatement shared = FileRecordDaoImpl.this.__preparedStmtOfUpdateMainFolder;
                    shared.release(_stmt);
                }
                return _result;
            }
        }, continuation);
    }
}
