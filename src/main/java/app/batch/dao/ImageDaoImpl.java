package app.batch.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import fb.d_2;
import app.task3.c0_2;
import app.task3.h_2;
import app.task3.i_2;
import app.task3.u_2;
import app.task3.z_2;
import k2.b_2;
import k2.c_2;
import lite.fast.scanner.room.database.Entities.ImageController;
import m2.f_2;
import app.transition.arc.e_2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Reads go through e_2.e with false and a CancellationSignal. Writes go through e_2.f with true
 * and run between database.i() and database.j(). database.n() is called only after the write
 * returns.
 */
public final class ImageDaoImpl implements ImageDao {
     final public u_2 database;

     final public i_2<ImageController> insertionAdapter;

     final public h_2<ImageController> updateAdapter;

     final public c0_2 updatePathEditingStmt;

     final public c0_2 updateCropStmt;

     final public c0_2 updatePathStmt;

     final public c0_2 deleteProcessedStmt;

     final public c0_2 deleteByIdStmt;

     final public c0_2 setProcessedStmt;


    @Override
    public Object findById(long imageId, d_2<? super ImageController> continuation) {
        // The 1 matches the single ? in the SQL and must change with it.
        z_2 statement = z_2.f("Select * from ImageController where id=?", 1);
        statement.v0(1, imageId);
        CancellationSignal signal = new CancellationSignal();
        return e_2.e(database,false,signal,new Callable<ImageController>() {
            @Override
            public ImageController call() {
                Cursor cursor= c_2.b(database,statement,false,null);
                try {
                    int id=b_2.a(cursor,"id");
                    int pathColumnIndex= b_2.a(cursor,"path");
                    int editedPathColumn=b_2.a(cursor,"pathEditing");
                    int imageNameColumn=b_2.a(cursor,"name");
                    int cropPoint1XColumn=b_2.a(cursor,"cropPoint1X");
                    int cropPoint1YColumn=b_2.a(cursor,"cropPoint1Y");
                    int cropPoint2XColumn=b_2.a(cursor,"cropPoint2X");
                    int cropPoint2YColumn=b_2.a(cursor,"cropPoint2Y");
                    int cropPoint3XColumn=b_2.a(cursor,"cropPoint3X");
                    int cropPoint3YColumn=b_2.a(cursor,"cropPoint3Y");
                    int cropPoint4XColumn=b_2.a(cursor,"cropPoint4X");
                    int cropPoint4YColumn=b_2.a(cursor,"cropPoint4Y");
                    int isProcessedColumn=b_2.a(cursor,"isProcessed");
                    int widthColumn=b_2.a(cursor,"width");
                    int heightColumn=b_2.a(cursor,"height");
                    ImageController imageController=null;
                    // Only the first row is read. With no match imageController stays null and
                    // null is returned.
                    if (cursor.moveToFirst()){
                        imageController = new ImageController();
                        imageController.setImageId(cursor.getLong(id));
                        // path, pathEditing and name may be NULL and are copied as null. The int
                        // columns below are read without a NULL check.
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
                        // isProcessed is stored as an integer. Any nonzero value reads as true.
                        imageController.setProcessingComplete(cursor.getInt(isProcessedColumn)!=0);
                        imageController.setAcutalWidth(cursor.getInt(widthColumn));
                        imageController.setAcutalHeight(cursor.getInt(heightColumn));
                    }
                    return imageController;
                } finally {
                    cursor.close();
                    statement.h();
                }
            }
        },continuation);
    }

    @Override
    public Object getProcessedIds(boolean isProcessed, d_2<? super List<Long>> continuation) {
        z_2 statement = z_2.f("Select id from ImageController where isProcessed=?", 1);
        // Booleans are bound as 1 or 0, the same encoding the adapters and setProcessed write.
        statement.v0(1,isProcessed?1:0);
        CancellationSignal signal = new CancellationSignal();

        return
                e_2.e(database,false,signal,new Callable<List<Long>>(){
                    @Override
                    public List<Long> call() {
                        Cursor cursor=c_2.b(database,statement,false, null);
                        try{
                            // Presized to the row count. There is no ORDER BY, so order is
                            // whatever the query yields.
                            ArrayList arrayList = new ArrayList(cursor.getCount());
                            while (cursor.moveToNext()){
                                Long l1;
                                // A NULL id is added as a null element rather than skipped.
                                if (cursor.isNull(0))l1=null;
                                else l1=cursor.getLong(0);
                                arrayList.add(l1);
                            }
                            return arrayList;
                        }finally {
                            cursor.close();
                            statement.h();
                        }
                    }
                },continuation);

    }

    @Override
    public Object setProcessed(long imageId,boolean isProcessed, d_2<? super Integer> continuation) {
        return e_2.f(database,true,new Callable<Integer>() {
            @Override
            public Integer call() {
                // Slot 1 is the flag and slot 2 the id, in the order of setProcessedStmt's SQL.
                f_2 acquire = setProcessedStmt.a();
                acquire.v0(1,isProcessed?1:0);
                acquire.v0(2,imageId);

                database.a();
                database.i();
                try {
                    Integer result=acquire.L();
                    database.n();
                    return result;
                } finally {
                    database.j();
                    // hand the shared statement back so it can be reused
                    if (acquire == setProcessedStmt.c) {
                        setProcessedStmt.a.set(false);
                    }
                }
            }
        },continuation);
    }

    @Override
    public Object deleteProcessed(boolean isProcessed, d_2<? super Integer> continuation) {
        return e_2.f(database,true,new Callable<Integer>() {
            @Override
            public Integer call() {
                f_2 acquire = deleteProcessedStmt.a();
                // Only one slot: every row whose isProcessed equals the flag is deleted, not a
                // single image.
                acquire.v0(1,isProcessed?1:0);

                database.a();
                database.i();
                try {
                    Integer result=acquire.L();
                    database.n();
                    return result;
                } finally {
                    database.j();
                    // hand the shared statement back so it can be reused
                    if (acquire == deleteProcessedStmt.c) {
                        deleteProcessedStmt.a.set(false);
                    }
                }
            }
        },continuation);
    }

    /**
     * Each statement field below holds one SQL string. Its placeholder count and order fix how the
     * matching method binds.
     */
    public ImageDaoImpl(u_2 database) {
        super();
        this.database = database;
        insertionAdapter =new i_2<ImageController>(database) {
            @Override
            public String c() {
                // nullif(?, 0) turns an id of 0 into NULL, so an object whose id is still 0 is
                // never stored under key 0. OR REPLACE replaces a row that clashes on a unique
                // column instead of failing.
                return "INSERT OR REPLACE INTO `ImageController` (`id`,`path`,`pathEditing`,`name`,`cropPoint1X`,`cropPoint1Y`,`cropPoint2X`,`cropPoint2Y`,`cropPoint3X`,`cropPoint3Y`,`cropPoint4X`,`cropPoint4Y`,`isProcessed`,`width`,`height`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void e(f_2 statement, ImageController imageController) {
                // Slots follow the column list in c(): id, path, pathEditing, name, the eight crop
                // values, isProcessed, width, height. Adding a column means renumbering from that
                // point.
                statement.v0(1,imageController.getImageId());
                if (imageController.getImagePath()==null)statement.R(2);
                else statement.z(2,imageController.getImagePath());
                if (imageController.getPathImageEditing()==null)statement.R(3);
                else statement.z(3,imageController.getPathImageEditing());

                if (imageController.getImageName()==null)statement.R(4);
                else statement.z(4,imageController.getImageName());
                statement.v0(5,imageController.getImageCropPoint1X());
                statement.v0(6,imageController.getImageCropPoint1Y());
                statement.v0(7,imageController.getImageCropPoint2X());
                statement.v0(8,imageController.getImageCropPoint2Y());
                statement.v0(9,imageController.getImageCropPoint3X());
                statement.v0(10,imageController.getImageCropPoint3Y());
                statement.v0(11,imageController.getImageCropPoint4X());
                statement.v0(12,imageController.getImageCropPoint4Y());
                // The flag is stored as 1 or 0.
                statement.v0(13,imageController.getProcessingComplete()?1:0);
                statement.v0(14,imageController.getAcutalWidth());
                statement.v0(15,imageController.getAcutalHeight());
            }
        };
        updateAdapter = new h_2<ImageController>(database) {
            @Override
            public String c() {
                // Slot 1 writes the object's id back and slot 16 matches on that same id, so the
                // row's key never changes.
                return "UPDATE OR REPLACE `ImageController` SET `id` = ?,`path` = ?,`pathEditing` = ?,`name` = ?,`cropPoint1X` = ?,`cropPoint1Y` = ?,`cropPoint2X` = ?,`cropPoint2Y` = ?,`cropPoint3X` = ?,`cropPoint3Y` = ?,`cropPoint4X` = ?,`cropPoint4Y` = ?,`isProcessed` = ?,`width` = ?,`height` = ? WHERE `id` = ?";
            }

            @Override
            public void e(f_2 statement, ImageController value) {
                statement.v0(1,value.getImageId());
                if (value.getImagePath()==null)statement.R(2);
                else statement.z(2,value.getImagePath());
                if (value.getPathImageEditing()==null)statement.R(3);
                else statement.z(3,value.getPathImageEditing());

                if (value.getImageName()==null)statement.R(4);
                else statement.z(4,value.getImageName());
                statement.v0(5,value.getImageCropPoint1X());
                statement.v0(6,value.getImageCropPoint1Y());
                statement.v0(7,value.getImageCropPoint2X());
                statement.v0(8,value.getImageCropPoint2Y());
                statement.v0(9,value.getImageCropPoint3X());
                statement.v0(10,value.getImageCropPoint3Y());
                statement.v0(11,value.getImageCropPoint4X());
                statement.v0(12,value.getImageCropPoint4Y());
                statement.v0(13,value.getProcessingComplete()?1:0);
                statement.v0(14,value.getAcutalWidth());
                statement.v0(15,value.getAcutalHeight());
                // Must equal slot 1; a different value here would update a row other than the
                // object's own.
                statement.v0(16,value.getImageId());
            }
        };
        updatePathEditingStmt = new c0_2(database){
            @Override
            public String c() {
                // Twelve placeholders: pathEditing first, then cropPoint1X and cropPoint1Y twice
                // each, points 2 to 4, and id last. updateCropPoints binds in this order.
                return "Update ImageController set pathEditing=?,cropPoint1X=? ,cropPoint1Y=? ,cropPoint1X=? ,cropPoint1Y=?," +
                        "cropPoint2X=? ,cropPoint2Y=? ,cropPoint3X=? ,cropPoint3Y=?," +
                        "cropPoint4X=? ,cropPoint4Y=? where id=?";
            }
        };
        updateCropStmt = new c0_2(database){
            @Override
            public String c() {
                // Eleven placeholders, the same layout as updatePathEditingStmt without
                // pathEditing. updateCropPointsById binds them.
                return "Update ImageController set cropPoint1X=? ,cropPoint1Y=? ,cropPoint1X=? ,cropPoint1Y=?," +
                        "cropPoint2X=? ,cropPoint2Y=? ,cropPoint3X=? ,cropPoint3Y=?," +
                        "cropPoint4X=? ,cropPoint4Y=? where id=?";
            }
        };
        updatePathStmt= new c0_2(database){
            @Override
            public String c() {
                // Used by updatePathEditing, not updatePathEditingStmt; the field names cross
                // over.
                return "Update ImageController set pathEditing=? where id=?";
            }
        };

        deleteProcessedStmt = new c0_2(database) {
            @Override
            public String c() {
                return "Delete from ImageController where isProcessed=?";
            }
        };

        deleteByIdStmt = new c0_2(database) {
            @Override
            public String c() {
                return "Delete from ImageController where id=?";
            }
        };

        setProcessedStmt = new c0_2(database) {
            @Override
            public String c() {
                return "Update ImageController set isProcessed=? where id=?";
            }
        };
    }

    @Override
    public Object insertImage(ImageController image, d_2<? super Long> continuation) {
        return e_2.f(database,true,new Callable<Long>(){
            @Override
            public Long call() {
                database.a();
                database.i();
                try {
                    // database.n() is reached only after g returns. If g throws, database.j()
                    // still runs.
                    Long result=insertionAdapter.g(image);
                    database.n();
                    return result;
                } finally {
                    database.j();
                }
            }
        },continuation);
    }

    @Override
    public Object updateImage(ImageController imageController, d_2<? super Integer> continuation) {
        return e_2.f(database,true,new Callable<Integer>(){
            @Override
            public Integer call() {
                database.a();
                database.i();
                try {
                    // Starts at 0 and adds updateAdapter.f's result for the single object.
                    int handleResult=0;
                    handleResult+=updateAdapter.f(imageController);
                    database.n();
                    return handleResult;
                } finally {
                    database.j();
                }
            }
        },continuation);
    }

    @Override
    public Object updatePathEditing(String path, long id, d_2<? super Integer> continuation) {
        return e_2.f(database,true,new Callable<Integer>() {
            @Override
            public Integer call() {
                // Uses updatePathStmt, which sets only pathEditing. updatePathEditingStmt belongs
                // to updateCropPoints.
                f_2 acquire = updatePathStmt.a();
                // A null path writes NULL into pathEditing.
                if (path==null)acquire.R(1);
                else acquire.z(1,path);
                acquire.v0(2,id);

                database.a();
                database.i();
                try {
                    Integer result=acquire.L();
                    database.n();
                    return result;
                } finally {
                    database.j();
                    // hand the shared statement back so it can be reused
                    if (acquire == updatePathStmt.c) {
                        updatePathStmt.a.set(false);
                    }
                }
            }
        },continuation);
    }

    @Override
    public Object updateCropPoints(String path, int img1X, int img1Y, int img2X, int img2Y, int img3X, int img3Y, int img4X, int img4Y, long id, d_2<? super Integer> continuation) {
        return e_2.f(database,
                true, new Callable<Integer>() {
                    @Override
                    public Integer call() {
                        // Slots follow updatePathEditingStmt: path at 1, point 1 at 2 to 5 since
                        // its columns appear twice, points 2 to 4 at 6 to 11, id at 12.
                        f_2 acquire=updatePathEditingStmt.a();
                        if (path==null)acquire.R(1);
                        else acquire.z(1,path);
                        acquire.v0(2,img1X);
                        acquire.v0(3,img1Y);
                        acquire.v0(4,img1X);
                        acquire.v0(5,img1Y);
                        acquire.v0(6,img2X);
                        acquire.v0(7,img2Y);
                        acquire.v0(8,img3X);
                        acquire.v0(9,img3Y);
                        acquire.v0(10,img4X);
                        acquire.v0(11,img4Y);
                        acquire.v0(12,id);

                        database.a();
                        database.i();
                        // Everything is bound before database.a() and database.i(). Only the write
                        // itself sits inside the try.
                        try {
                            Integer result=acquire.L();
                            database.n();
                            return result;
                        } finally {
                            database.j();
                            // hand the shared statement back so it can be reused
                            if (acquire == updatePathEditingStmt.c) {
                                updatePathEditingStmt.a.set(false);
                            }
                        }
                    }
                }, continuation);
    }

    @Override
    public Object updateCropPointsById(int img1X, int img1Y, int img2X, int img2Y, int img3X, int img3Y, int img4X, int img4Y, long id, d_2<? super Integer> continuation) {
        return e_2.f(database,
                true, new Callable<Integer>() {
                    @Override
                    public Integer call() {
                        // Same layout as updateCropPoints shifted down one: point 1 at 1 to 4,
                        // points 2 to 4 at 5 to 10, id at 11.
                        f_2 acquire=updateCropStmt.a();
                        acquire.v0(1,img1X);
                        acquire.v0(2,img1Y);
                        acquire.v0(3,img1X);
                        acquire.v0(4,img1Y);
                        acquire.v0(5,img2X);
                        acquire.v0(6,img2Y);
                        acquire.v0(7,img3X);
                        acquire.v0(8,img3Y);
                        acquire.v0(9,img4X);
                        acquire.v0(10,img4Y);
                        acquire.v0(11,id);

                        database.a();
                        database.i();
                        try {
                            Integer result=acquire.L();
                            database.n();
                            return result;
                        } finally {
                            database.j();
                            // hand the shared statement back so it can be reused
                            if (acquire == updateCropStmt.c) {
                                updateCropStmt.a.set(false);
                            }
                        }
                    }
                }, continuation);
    }

    @Override
    public Object deleteImage(long id, d_2<? super Integer> continuation) {
        return e_2.f(database,
                true, new Callable<Integer>() {
                    @Override
                    public Integer call() {
                        // Deletes by id only. An id with no row changes nothing.
                        f_2 acquire = deleteByIdStmt.a();
                        acquire.v0(1,id);

                        database.a();
                        database.i();
                        try {
                            Integer result=acquire.L();
                            database.n();
                            return result;
                        } finally {
                            database.j();
                            // hand the shared statement back so it can be reused
                            if (acquire == deleteByIdStmt.c) {
                                deleteByIdStmt.a.set(false);
                            }
                        }
                    }
                }, continuation);
    }
}
