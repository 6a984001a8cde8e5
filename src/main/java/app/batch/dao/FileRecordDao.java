package app.batch.dao;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import lite.fast.scanner.room.database.Entities.FileRecord;

import java.util.List;

/**
 * Methods that take a Continuation return either their result or the suspension marker.
 * countEditedFiles, updatePath, updateRotation and getFilesInOrderRangeBlocking return their value
 * directly.
 */
public interface FileRecordDao {
    Object insertFile(FileRecord file, Continuation<? super Long> continuation);

    Object deleteFile(long fileId, Continuation<? super Integer> continuation);

    Object getFirstFile(long groupId, Continuation<? super FileRecord> continuation);

    Object getFileByOrder(int order, long groupId, Continuation<? super FileRecord> continuation);

    Object getFilesInOrderRange(long to, long groupId, long from, Continuation<? super List<FileRecord>> continuation);

    /**
     * Same query as getFilesInOrderRange, but takes (from, groupId, to) and returns the list
     * directly instead of through a Continuation.
     */
    List<FileRecord> getFilesInOrderRangeBlocking(long from, long groupId, long to);

    int countEditedFiles(long groupId, boolean isCropped, boolean isFilter);

    Object getFilesInGroup(long groupId, Continuation<? super List<FileRecord>> continuation);

    Object getEditedFiles(long groupId, boolean isCropped, boolean isFilter, Continuation<? super List<FileRecord>> continuation);

    int updatePath(long fileId, String path);

    Object updateFlags(long fileId, boolean filtered, Continuation<? super Integer> continuation);

    Object saveFile(long position, FileRecord file, Continuation<? super Unit> continuation);

    Object updateCropped(long fileId, boolean cropped, Continuation<? super Integer> continuation);

    Object updateCropSize(long fileId, int width, int height, Continuation<? super Integer> continuation);

    int updateRotation(long fileId, int rotation);
}
