package app.batch

import androidx.lifecycle.ViewModel
import qd.RepositoryDatabase
import app.logging.AppLogger
import app.model.FolderScanOptions
import app.repository.Repository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.runBlocking

/**
 * Each blocking method below holds its calling thread until the database call returns, so callers
 * should avoid the main thread.
 */
class HomeScreenModel(val repository: Repository, val repositoryDatabase: RepositoryDatabase):
    ViewModel() {
    fun createFolder(folderName: String, parentId : Long): Long {
        return runBlocking {
            repositoryDatabase.createFolder(folderName,parentId)
        }
    }
    /**
     * Emits true when at least one entry of type "Folder" under parentId already has this name;
     * the query runs on the IO dispatcher.
     */
    fun haveSameName(parentId:Long,name:String): Flow<Boolean> = flow {
        val sizeOfFolder = repositoryDatabase.folderDao.getFoldersByName(parentId, name,"Folder").size
        AppLogger.logger.log("Size Of Folder${sizeOfFolder}")
        emit(sizeOfFolder>0)
    }.flowOn(Dispatchers.IO)



    fun getFileCount(parentId: Long): FolderScanOptions {
        return runBlocking {
            repositoryDatabase.folderDao.getFolder(parentId)
        }
    }


    fun updateFolderName(folder: FolderScanOptions): Int {
        return runBlocking {
            repositoryDatabase.folderDao.updateFolderName(folder)
        }
    }



}
