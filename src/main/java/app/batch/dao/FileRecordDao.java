package app.batch.dao;

import db.Unit;
import fb.Continuation;
import app.model.FileRecord;

import java.util.List;

/**
 * Methods that take a Continuation return either their result or the suspension marker.
 * updateFileValue, countFilteredFiles, updateFilePath and getFilesPageSync return their value
 * directly.
 */
public interface FileRecordDao {
    Object insertFile(FileRecord file, Continuation<? super Long> continuation);

    Object getFileById(long fileId, Continuation<? super FileRecord> continuation);

    int updateFileValue(long fileId, int value);

    Object countFiles(long groupId, Continuation<? super Integer> continuation);

    Object updateFileSize(long fileId, int width, int height, Continuation<? super Integer> continuation);

    Object getFileByOrder(int order, long groupId, Continuation<? super FileRecord> continuation);

    Object updateFileFlag(long fileId, boolean flag, Continuation<? super Integer> continuation);

    Object updateFile(long fileId, FileRecord file, Continuation<? super Unit> continuation);

    Object getFilesPage(long groupId, long limit, long offset, Continuation<? super List<FileRecord>> continuation);

    /**
     * Same parameters as getFilesPage, but returns the list directly instead of through a
     * Continuation.
     */
    List<FileRecord> getFilesPageSync(long groupId, long limit, long offset);

    Object getFiles(long groupId, Continuation<? super List<FileRecord>> continuation);

    Object getFilteredFiles(long groupId, boolean isFilter, boolean isCropped, Continuation<? super List<FileRecord>> continuation);

    int countFilteredFiles(long groupId, boolean isFilter, boolean isCropped);

    int updateFilePath(long fileId, String path);

    Object updateFileStatus(long fileId, boolean status, Continuation<? super Integer> continuation);
}
