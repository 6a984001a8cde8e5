/*
 * Moves the crop data of a stored image between the screen and RepositoryDatabase. insertImage,
 * loadImageById and updateCropPoints each take a Continuation and hand it straight to the
 * database. Each returns the database call's result, which is either a value or a suspension
 * marker. getCropPoints and applyCropPoints convert between the eight corner-coordinate fields of
 * an ImageController and a four-element Point array. applyCropPoints writes the fields first and
 * then rebuilds the stored points through getCropPoints.
 */
package app.batch;

import android.graphics.Point;

import androidx.lifecycle.ViewModel;

import qd.RepositoryDatabase;
import app.repository.Repository;

import lite.fast.scanner.room.database.Entities.ImageController;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

public final class CropViewModel extends ViewModel {

   public final Repository imageRepository;

   public final RepositoryDatabase databaseRepository;
   public long imageId;


   public CropViewModel(Repository repository, RepositoryDatabase repositoryDatabase) {
      Intrinsics.checkNotNullParameter(repository, "repository");
      Intrinsics.checkNotNullParameter(repositoryDatabase, "repositoryDatabase");
      this.imageRepository = repository;
      this.databaseRepository = repositoryDatabase;
   }

   /**
    * Resumes the continuation with a Long from insertCaptureImage.
    */
   public final Object insertImage(String imagePath, Point[] points, String label, int width, int height, Continuation<? super Long> continuation) {
      RepositoryDatabase repositoryDatabase = this.databaseRepository;

       return repositoryDatabase.insertCaptureImage(imagePath, points, label, width, height, continuation);
   }

   /**
    * Looks the record up through the database's ImageController access object and resumes with the
    * matching row.
    */
   public final Object loadImageById(long imageId, Continuation<? super ImageController> continuaction) {
      RepositoryDatabase repositoryDatabase = this.databaseRepository;
      Object loadById =  repositoryDatabase.getImageController().findById(imageId, continuaction);

       return loadById;
   }

   public final Object updateCropPoints(Point[] points, long id, Continuation<? super Integer> continuation) {
      RepositoryDatabase repositoryDatabase = this.databaseRepository;
       Object updateImageRecordPathPoints = repositoryDatabase.updateImageRecordPathPoints(points, id, continuation);

        return updateImageRecordPathPoints;
   }

   public final Point[] getCropPoints(ImageController information) {
      Intrinsics.checkNotNullParameter(information, "information");
      Point[] points = null;
      // All eight coordinates being zero counts as "no crop saved", and the method returns null.
      // If any single value is non-zero, all four points are built. For example, only corner 3
      // having x=5 gives (0,0), (0,0), (5,0), (0,0).
      if (information.getImageCropPoint1X() != 0 || information.getImageCropPoint1Y() != 0 || information.getImageCropPoint2X() != 0 || information.getImageCropPoint2Y() != 0 || information.getImageCropPoint3X() != 0 || information.getImageCropPoint3Y() != 0 || information.getImageCropPoint4X() != 0 || information.getImageCropPoint4Y() != 0) {
         points = new Point[4];
         points[0] = new Point(information.getImageCropPoint1X(), information.getImageCropPoint1Y());
         points[1] = new Point(information.getImageCropPoint2X(), information.getImageCropPoint2Y());
         points[2] = new Point(information.getImageCropPoint3X(), information.getImageCropPoint3Y());
         points[3] = new Point(information.getImageCropPoint4X(), information.getImageCropPoint4Y());
      }
      return points;
   }

   /**
    * points needs at least four non-null entries. A shorter array throws
    * ArrayIndexOutOfBoundsException, and a null entry throws NullPointerException.
    */
   public final ImageController applyCropPoints(ImageController information, Point[] points) {
      Intrinsics.checkNotNullParameter(information, "information");
      information.setImageCropPoint1X(points[0].x);
      information.setImageCropPoint2X(points[1].x);
      information.setImageCropPoint3X(points[2].x);
      information.setImageCropPoint4X(points[3].x);
      information.setImageCropPoint1Y(points[0].y);
      information.setImageCropPoint2Y(points[1].y);
      information.setImageCropPoint3Y(points[2].y);
      information.setImageCropPoint4Y(points[3].y);
      // Runs after the eight setters so getCropPoints reads the new values. If all four points are
      // (0,0), setPoints receives null.
      information.setPoints(getCropPoints(information));
      return information;
   }
}
