/*
 * Reads and writes rows of the ImageController table through Room, each method wrapping its work
 * in a Callable that it hands to CoroutinesRoom.execute together with the caller's Continuation.
 * The constructor prepares two entity adapters and six shared statements once. The fixed-SQL write
 * methods each acquire one of those statements, bind values, run it inside a transaction and
 * release it in a finally block, while insertImage and updateImage go through the adapters. Reads
 * acquire a pooled RoomSQLiteQuery instead and release it with their cursor. Writes yield an
 * affected row count, except insertImage, which yields a row id.
 */
package app.batch.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import kotlin.coroutines.Continuation;
import androidx.room.SharedSQLiteStatement;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import lite.fast.scanner.room.database.Entities.ImageController;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.CoroutinesRoom;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Reads go through e_2.e with false and a CancellationSignal. Writes go through e_2.f with true
 * and run between database.beginTransaction() and database.endTransaction(). database.setTransactionSuccessful() is called only after the write
 * returns.
 */
public final class ImageDaoImpl implements ImageDao {
     /**
      * Every query, transaction and adapter in this class runs against this database, which the
      * constructor passes to each of them.
      */
     final public RoomDatabase database;

     /**
      * Binds an ImageController to the 15-column INSERT OR REPLACE; insertImage is its only user.
      */
     final public EntityInsertionAdapter<ImageController> insertionAdapter;

     /**
      * Rewrites every column of the row matching an entity's id; updateImage is its only user.
      */
     final public EntityDeletionOrUpdateAdapter<ImageController> updateAdapter;

     /**
      * Sets pathEditing together with the crop point columns for one id; it backs
      * updateCropPoints, while updatePathEditing uses updatePathStmt.
      */
     final public SharedSQLiteStatement updatePathEditingStmt;

     /**
      * Sets only the crop point columns for one id; it backs updateCropPointsById.
      */
     final public SharedSQLiteStatement updateCropStmt;

     /**
      * Sets only pathEditing for one id; it backs updatePathEditing.
      */
     final public SharedSQLiteStatement updatePathStmt;

     /**
      * Deletes all rows whose isProcessed equals the bound 0 or 1; it backs deleteProcessed.
      */
     final public SharedSQLiteStatement deleteProcessedStmt;

     /**
      * Deletes the rows with a given id; it backs deleteImage.
      */
     final public SharedSQLiteStatement deleteByIdStmt;

     /**
      * Writes isProcessed for one id; it backs setProcessed.
      */
     final public SharedSQLiteStatement setProcessedStmt;


    /**
     * Maps the first row with the given id to a new ImageController, or yields null when no row
     * has that id. The query is acquired on each call and released in the finally block together
     * with the cursor, so each call works on its own bound query.
     */
    @Override
    public Object findById(long imageId, Continuation<? super ImageController> continuation) {
        // The 1 is the number of ? placeholders, matching the single bindLong that follows.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("Select * from ImageController where id=?", 1);
        statement.bindLong(1, imageId);
        // CoroutinesRoom.execute cancels this signal if the waiting coroutine is cancelled.
        CancellationSignal signal = new CancellationSignal();
        return CoroutinesRoom.execute(database,false,signal,new Callable<ImageController>() {
            @Override
            public ImageController call() {
                // The false asks DBUtil not to copy the cursor, so rows are read from it directly.
                Cursor cursor= DBUtil.query(database,statement,false,null);
                try {
                    // Columns are located by name, and getColumnIndexOrThrow throws if any is
                    // missing, so a table lacking one of these 15 columns fails here before any
                    // row is read.
                    int id=CursorUtil.getColumnIndexOrThrow(cursor,"id");
                    int pathColumnIndex= CursorUtil.getColumnIndexOrThrow(cursor,"path");
                    int editedPathColumn=CursorUtil.getColumnIndexOrThrow(cursor,"pathEditing");
                    int imageNameColumn=CursorUtil.getColumnIndexOrThrow(cursor,"name");
                    int cropPoint1XColumn=CursorUtil.getColumnIndexOrThrow(cursor,"cropPoint1X");
                    int cropPoint1YColumn=CursorUtil.getColumnIndexOrThrow(cursor,"cropPoint1Y");
                    int cropPoint2XColumn=CursorUtil.getColumnIndexOrThrow(cursor,"cropPoint2X");
                    int cropPoint2YColumn=CursorUtil.getColumnIndexOrThrow(cursor,"cropPoint2Y");
                    int cropPoint3XColumn=CursorUtil.getColumnIndexOrThrow(cursor,"cropPoint3X");
                    int cropPoint3YColumn=CursorUtil.getColumnIndexOrThrow(cursor,"cropPoint3Y");
                    int cropPoint4XColumn=CursorUtil.getColumnIndexOrThrow(cursor,"cropPoint4X");
                    int cropPoint4YColumn=CursorUtil.getColumnIndexOrThrow(cursor,"cropPoint4Y");
                    int isProcessedColumn=CursorUtil.getColumnIndexOrThrow(cursor,"isProcessed");
                    int widthColumn=CursorUtil.getColumnIndexOrThrow(cursor,"width");
                    int heightColumn=CursorUtil.getColumnIndexOrThrow(cursor,"height");
                    // Left null when the cursor is empty; that null is the result for an unknown
                    // id.
                    ImageController imageController=null;
                    // Only the first row is mapped; any further rows would be ignored.
                    if (cursor.moveToFirst()){
                        imageController = new ImageController();
                        imageController.setImageId(cursor.getLong(id));
                        // Text columns are checked with isNull so SQL NULL becomes a Java null
                        // rather than going through getString.
                        if (cursor.isNull(pathColumnIndex))imageController.setImagePath(null);
                        else imageController.setImagePath(cursor.getString(pathColumnIndex));
                        if (cursor.isNull(editedPathColumn))imageController.setPathImageEditing(null);
                        else imageController.setPathImageEditing(cursor.getString(editedPathColumn));
                        if (cursor.isNull(imageNameColumn))imageController.setImageName(null);
                        else imageController.setImageName(cursor.getString(imageNameColumn));
                        imageController.setImageCropPoint1X(cursor.getInt(cropPoint1XColumn));
                        imageController.setImageCropPoint1Y(cursor.getInt(cropPoint1YColumn));
                        imageController.setImageCropPoint2X(cursor.getInt(cropPoint2XColumn));
                        imageController.setImageCropPoint2Y(cursor.getInt(cropPoint2YColumn));
                        imageController.setImageCropPoint3X(cursor.getInt(cropPoint3XColumn));
                        imageController.setImageCropPoint3Y(cursor.getInt(cropPoint3YColumn));
                        imageController.setImageCropPoint4X(cursor.getInt(cropPoint4XColumn));
                        imageController.setImageCropPoint4Y(cursor.getInt(cropPoint4YColumn));
                        // The flag is stored as an integer and any non-zero value means true: 1
                        // gives true, 0 gives false.
                        imageController.setProcessingComplete(cursor.getInt(isProcessedColumn)!=0);
                        imageController.setAcutalWidth(cursor.getInt(widthColumn));
                        imageController.setAcutalHeight(cursor.getInt(heightColumn));
                    }
                    return imageController;
                } finally {
                    // Closing the cursor and returning the query to Room's pool both run even when
                    // mapping throws.
                    cursor.close();
                    statement.release();
                }
            }
        },continuation);
    }

    /**
     * Returns the ids of every row whose isProcessed matches the argument, in cursor order. No
     * match gives an empty list, not null; with rows 3 and 8 processed, getProcessedIds(true)
     * yields a list holding 3 and 8.
     */
    @Override
    public Object getProcessedIds(boolean isProcessed, Continuation<? super List<Long>> continuation) {
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("Select id from ImageController where isProcessed=?", 1);
        // True binds 1 and false binds 0, the same encoding the adapters and setProcessed write.
        statement.bindLong(1,isProcessed?1:0);
        CancellationSignal signal = new CancellationSignal();

        return
                CoroutinesRoom.execute(database,false,signal,new Callable<List<Long>>(){
                    @Override
                    public List<Long> call() {
                        Cursor cursor=DBUtil.query(database,statement,false, null);
                        try{
                            // Sized to the cursor's row count up front, so five matching rows give
                            // an initial capacity of five.
                            ArrayList arrayList = new ArrayList(cursor.getCount());
                            while (cursor.moveToNext()){
                                Long l1;
                                // Index 0 is the only selected column, id; a NULL id would be
                                // added as a null entry rather than skipped.
                                if (cursor.isNull(0))l1=null;
                                else l1=cursor.getLong(0);
                                arrayList.add(l1);
                            }
                            return arrayList;
                        }finally {
                            cursor.close();
                            statement.release();
                        }
                    }
                },continuation);

    }

    /**
     * Sets isProcessed for one id and returns the count of changed rows, 0 when no row has that
     * id.
     */
    @Override
    public Object setProcessed(long imageId,boolean isProcessed, Continuation<? super Integer> continuation) {
        // The true makes CoroutinesRoom run the callable on the database's transaction dispatcher.
        return CoroutinesRoom.execute(database,true,new Callable<Integer>() {
            @Override
            public Integer call() {
                // Bind positions follow the query: 1 is the flag, 2 the id.
                SupportSQLiteStatement acquire = setProcessedStmt.acquire();
                acquire.bindLong(1,isProcessed?1:0);
                acquire.bindLong(2,imageId);

                // Throws when called on the main thread, since the write below blocks.
                database.assertNotMainThread();
                database.beginTransaction();
                try {
                    // executeUpdateDelete reports the affected row count, which becomes the
                    // method's result.
                    Integer result=acquire.executeUpdateDelete();
                    // Skipped if the write throws, so endTransaction then rolls the change back
                    // instead of committing it.
                    database.setTransactionSuccessful();
                    return result;
                } finally {
                    // Runs on every exit, committing when the transaction was marked successful
                    // and rolling back otherwise.
                    database.endTransaction();
                    // hand the shared statement back so it can be reused
                    setProcessedStmt.release(acquire);
                }
            }
        },continuation);
    }

    /**
     * Deletes every row whose isProcessed matches the argument in one statement and returns how
     * many went: with three processed rows, deleteProcessed(true) returns 3; with none it returns
     * 0 and changes nothing.
     */
    @Override
    public Object deleteProcessed(boolean isProcessed, Continuation<? super Integer> continuation) {
        return CoroutinesRoom.execute(database,true,new Callable<Integer>() {
            @Override
            public Integer call() {
                SupportSQLiteStatement acquire = deleteProcessedStmt.acquire();
                // The flag is encoded as 1 or 0, as in getProcessedIds, so both select the same
                // rows for the same argument.
                acquire.bindLong(1,isProcessed?1:0);

                database.assertNotMainThread();
                database.beginTransaction();
                try {
                    Integer result=acquire.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return result;
                } finally {
                    database.endTransaction();
                    // hand the shared statement back so it can be reused
                    deleteProcessedStmt.release(acquire);
                }
            }
        },continuation);
    }

    /**
     * Creates each adapter and shared statement once for the given database; Room compiles their
     * createQuery SQL when a statement is first acquired, so these fields must exist before any
     * method runs.
     */
    public ImageDaoImpl(RoomDatabase database) {
        super();
        this.database = database;
        insertionAdapter =new EntityInsertionAdapter<ImageController>(database) {
            @Override
            public String createQuery() {
                // OR REPLACE makes a clash on a unique key replace the existing row instead of
                // failing. nullif(?, 0) binds an id of 0 as NULL and leaves any other id as is, so
                // an entity with id 0 is inserted without an explicit id while one with id 12
                // targets id 12.
                return "INSERT OR REPLACE INTO `ImageController` (`id`,`path`,`pathEditing`,`name`,`cropPoint1X`,`cropPoint1Y`,`cropPoint2X`,`cropPoint2Y`,`cropPoint3X`,`cropPoint3Y`,`cropPoint4X`,`cropPoint4Y`,`isProcessed`,`width`,`height`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, ImageController imageController) {
                // Bind positions must line up with the column list in createQuery: 1 is id, 2 to 4
                // the text columns, 5 to 12 the four crop points X then Y, 13 the flag, 14 width
                // and 15 height.
                statement.bindLong(1,imageController.getImageId());
                // A null value is bound with bindNull, so the column holds SQL NULL and findById
                // reads it back as null.
                if (imageController.getImagePath()==null)statement.bindNull(2);
                else statement.bindString(2,imageController.getImagePath());
                if (imageController.getPathImageEditing()==null)statement.bindNull(3);
                else statement.bindString(3,imageController.getPathImageEditing());

                if (imageController.getImageName()==null)statement.bindNull(4);
                else statement.bindString(4,imageController.getImageName());
                statement.bindLong(5,imageController.getImageCropPoint1X());
                statement.bindLong(6,imageController.getImageCropPoint1Y());
                statement.bindLong(7,imageController.getImageCropPoint2X());
                statement.bindLong(8,imageController.getImageCropPoint2Y());
                statement.bindLong(9,imageController.getImageCropPoint3X());
                statement.bindLong(10,imageController.getImageCropPoint3Y());
                statement.bindLong(11,imageController.getImageCropPoint4X());
                statement.bindLong(12,imageController.getImageCropPoint4Y());
                // Stored as 1 or 0, which findById turns back into a boolean with its non-zero
                // test.
                statement.bindLong(13,imageController.getProcessingComplete()?1:0);
                statement.bindLong(14,imageController.getAcutalWidth());
                statement.bindLong(15,imageController.getAcutalHeight());
            }
        };
        // handle binds one entity to the UPDATE and returns how many rows it changed.
        updateAdapter = new EntityDeletionOrUpdateAdapter<ImageController>(database) {
            @Override
            public String createQuery() {
                // Every column is rewritten, id included, but the WHERE matches that same id, so
                // the key does not change. OR REPLACE removes any other row that a unique
                // constraint would otherwise clash with.
                return "UPDATE OR REPLACE `ImageController` SET `id` = ?,`path` = ?,`pathEditing` = ?,`name` = ?,`cropPoint1X` = ?,`cropPoint1Y` = ?,`cropPoint2X` = ?,`cropPoint2Y` = ?,`cropPoint3X` = ?,`cropPoint3Y` = ?,`cropPoint4X` = ?,`cropPoint4Y` = ?,`isProcessed` = ?,`width` = ?,`height` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, ImageController value) {
                statement.bindLong(1,value.getImageId());
                if (value.getImagePath()==null)statement.bindNull(2);
                else statement.bindString(2,value.getImagePath());
                if (value.getPathImageEditing()==null)statement.bindNull(3);
                else statement.bindString(3,value.getPathImageEditing());

                if (value.getImageName()==null)statement.bindNull(4);
                else statement.bindString(4,value.getImageName());
                statement.bindLong(5,value.getImageCropPoint1X());
                statement.bindLong(6,value.getImageCropPoint1Y());
                statement.bindLong(7,value.getImageCropPoint2X());
                statement.bindLong(8,value.getImageCropPoint2Y());
                statement.bindLong(9,value.getImageCropPoint3X());
                statement.bindLong(10,value.getImageCropPoint3Y());
                statement.bindLong(11,value.getImageCropPoint4X());
                statement.bindLong(12,value.getImageCropPoint4Y());
                statement.bindLong(13,value.getProcessingComplete()?1:0);
                statement.bindLong(14,value.getAcutalWidth());
                statement.bindLong(15,value.getAcutalHeight());
                // Position 16 fills the WHERE and repeats the id, so an entity whose id has no row
                // updates nothing and updateImage returns 0.
                statement.bindLong(16,value.getImageId());
            }
        };
        updatePathEditingStmt = new SharedSQLiteStatement(database){
            @Override
            public String createQuery() {
                // Twelve placeholders in all: pathEditing first, then the crop point values, with
                // the id last at position 12.
                return "Update ImageController set pathEditing=?,cropPoint1X=? ,cropPoint1Y=? ,cropPoint1X=? ,cropPoint1Y=?," +
                        "cropPoint2X=? ,cropPoint2Y=? ,cropPoint3X=? ,cropPoint3Y=?," +
                        "cropPoint4X=? ,cropPoint4Y=? where id=?";
            }
        };
        updateCropStmt = new SharedSQLiteStatement(database){
            @Override
            public String createQuery() {
                // Eleven placeholders: the same crop point list without pathEditing, with the id
                // last at position 11.
                return "Update ImageController set cropPoint1X=? ,cropPoint1Y=? ,cropPoint1X=? ,cropPoint1Y=?," +
                        "cropPoint2X=? ,cropPoint2Y=? ,cropPoint3X=? ,cropPoint3Y=?," +
                        "cropPoint4X=? ,cropPoint4Y=? where id=?";
            }
        };
        updatePathStmt= new SharedSQLiteStatement(database){
            @Override
            public String createQuery() {
                // Two placeholders: the new pathEditing, then the id.
                return "Update ImageController set pathEditing=? where id=?";
            }
        };

        deleteProcessedStmt = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "Delete from ImageController where isProcessed=?";
            }
        };

        deleteByIdStmt = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "Delete from ImageController where id=?";
            }
        };

        setProcessedStmt = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "Update ImageController set isProcessed=? where id=?";
            }
        };
    }

    /**
     * Inserts or replaces one image and returns the row id that insertAndReturnId reports, inside
     * one transaction so the row is committed only when the insert returns normally.
     */
    @Override
    public Object insertImage(ImageController image, Continuation<? super Long> continuation) {
        return CoroutinesRoom.execute(database,true,new Callable<Long>(){
            @Override
            public Long call() {
                database.assertNotMainThread();
                database.beginTransaction();
                try {
                    // database.setTransactionSuccessful() is reached only after g returns. If g throws, database.endTransaction()
                    // still runs.
                    Long result=insertionAdapter.insertAndReturnId(image);
                    database.setTransactionSuccessful();
                    return result;
                } finally {
                    database.endTransaction();
                }
            }
        },continuation);
    }

    /**
     * Overwrites every column of the row whose id matches the entity, inside one transaction, and
     * returns the changed row count, 0 when no row has that id.
     */
    @Override
    public Object updateImage(ImageController imageController, Continuation<? super Integer> continuation) {
        return CoroutinesRoom.execute(database,true,new Callable<Integer>(){
            @Override
            public Integer call() {
                database.assertNotMainThread();
                database.beginTransaction();
                try {
                    // Starts at 0 and adds the single handle result, so the return value is
                    // exactly the count handle reported.
                    int handleResult=0;
                    handleResult+=updateAdapter.handle(imageController);
                    database.setTransactionSuccessful();
                    return handleResult;
                } finally {
                    database.endTransaction();
                }
            }
        },continuation);
    }

    /**
     * Replaces only pathEditing for one id and leaves the crop points untouched, returning the
     * changed row count.
     */
    @Override
    public Object updatePathEditing(String path, long id, Continuation<? super Integer> continuation) {
        return CoroutinesRoom.execute(database,true,new Callable<Integer>() {
            @Override
            public Integer call() {
                SupportSQLiteStatement acquire = updatePathStmt.acquire();
                // A null path is bound with bindNull, which clears pathEditing for that row.
                if (path==null)acquire.bindNull(1);
                else acquire.bindString(1,path);
                acquire.bindLong(2,id);

                database.assertNotMainThread();
                database.beginTransaction();
                try {
                    Integer result=acquire.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return result;
                } finally {
                    database.endTransaction();
                    // hand the shared statement back so it can be reused
                    updatePathStmt.release(acquire);
                }
            }
        },continuation);
    }

    /**
     * Writes pathEditing and all four crop points for one id in a single UPDATE, so the edited
     * path and its crop change together or not at all, and returns the changed row count.
     */
    @Override
    public Object updateCropPoints(String path, int img1X, int img1Y, int img2X, int img2Y, int img3X, int img3Y, int img4X, int img4Y, long id, Continuation<? super Integer> continuation) {
        return CoroutinesRoom.execute(database,
                true, new Callable<Integer>() {
                    @Override
                    public Integer call() {
                        // Binding order must match the 12 placeholders of updatePathEditingStmt,
                        // with path at 1 and id at 12.
                        SupportSQLiteStatement acquire=updatePathEditingStmt.acquire();
                        if (path==null)acquire.bindNull(1);
                        else acquire.bindString(1,path);
                        acquire.bindLong(2,img1X);
                        acquire.bindLong(3,img1Y);
                        acquire.bindLong(4,img1X);
                        acquire.bindLong(5,img1Y);
                        acquire.bindLong(6,img2X);
                        acquire.bindLong(7,img2Y);
                        acquire.bindLong(8,img3X);
                        acquire.bindLong(9,img3Y);
                        acquire.bindLong(10,img4X);
                        acquire.bindLong(11,img4Y);
                        acquire.bindLong(12,id);

                        database.assertNotMainThread();
                        database.beginTransaction();
                        // Everything is bound before database.assertNotMainThread() and database.beginTransaction(). Only the write
                        // itself sits inside the try.
                        try {
                            Integer result=acquire.executeUpdateDelete();
                            database.setTransactionSuccessful();
                            return result;
                        } finally {
                            database.endTransaction();
                            // hand the shared statement back so it can be reused
                            updatePathEditingStmt.release(acquire);
                        }
                    }
                }, continuation);
    }

    /**
     * Writes the four crop points for one id, leaving pathEditing as it is, and returns the
     * changed row count.
     */
    @Override
    public Object updateCropPointsById(int img1X, int img1Y, int img2X, int img2Y, int img3X, int img3Y, int img4X, int img4Y, long id, Continuation<? super Integer> continuation) {
        return CoroutinesRoom.execute(database,
                true, new Callable<Integer>() {
                    @Override
                    public Integer call() {
                        // Binding order must match the 11 placeholders of updateCropStmt, with the
                        // id at 11.
                        SupportSQLiteStatement acquire=updateCropStmt.acquire();
                        acquire.bindLong(1,img1X);
                        acquire.bindLong(2,img1Y);
                        acquire.bindLong(3,img1X);
                        acquire.bindLong(4,img1Y);
                        acquire.bindLong(5,img2X);
                        acquire.bindLong(6,img2Y);
                        acquire.bindLong(7,img3X);
                        acquire.bindLong(8,img3Y);
                        acquire.bindLong(9,img4X);
                        acquire.bindLong(10,img4Y);
                        acquire.bindLong(11,id);

                        database.assertNotMainThread();
                        database.beginTransaction();
                        try {
                            Integer result=acquire.executeUpdateDelete();
                            database.setTransactionSuccessful();
                            return result;
                        } finally {
                            database.endTransaction();
                            // hand the shared statement back so it can be reused
                            updateCropStmt.release(acquire);
                        }
                    }
                }, continuation);
    }

    /**
     * Deletes the rows with the given id in its own transaction and returns how many were removed,
     * 0 when the id is absent.
     */
    @Override
    public Object deleteImage(long id, Continuation<? super Integer> continuation) {
        return CoroutinesRoom.execute(database,
                true, new Callable<Integer>() {
                    @Override
                    public Integer call() {
                        SupportSQLiteStatement acquire = deleteByIdStmt.acquire();
                        acquire.bindLong(1,id);

                        database.assertNotMainThread();
                        database.beginTransaction();
                        try {
                            Integer result=acquire.executeUpdateDelete();
                            database.setTransactionSuccessful();
                            return result;
                        } finally {
                            database.endTransaction();
                            // hand the shared statement back so it can be reused
                            deleteByIdStmt.release(acquire);
                        }
                    }
                }, continuation);
    }
}
