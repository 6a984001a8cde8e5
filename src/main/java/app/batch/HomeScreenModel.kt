/*
 * Exposes folder database calls to the home screen: creating and renaming folders, fetching a
 * folder record and checking a parent for a name clash. All but the name check block the calling
 * thread with runBlocking until the database answers. The name check is a flow that runs its query
 * on the IO dispatcher.
 */
package app.batch

import androidx.lifecycle.ViewModel
import qd.RepositoryDatabase
import lite.fast.scanner.room.database.Entities.FolderRecord
import timber.log.Timber
import app.repository.Repository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.runBlocking

class HomeScreenModel(val repository: Repository, val repositoryDatabase: RepositoryDatabase):
    ViewModel() {
    fun createFolder(folderName: String, parentId : Long): Long {
        return runBlocking {
            repositoryDatabase.createFolder(folderName,parentId)
        }
    }
    fun haveSameName(parentId:Long,name:String): Flow<Boolean> = flow {
        val sizeOfFolder = repositoryDatabase.folderDao.queryFolders(parentId, name,"Folder").size
        Timber.d("Size Of Folder${sizeOfFolder}")
        // Any matching row counts as a clash, so only an empty result emits false.
        emit(sizeOfFolder>0)
    }.flowOn(Dispatchers.IO)



    fun getFileCount(parentId: Long): FolderRecord {
        return runBlocking {
            // The !! throws NullPointerException when no folder has this id.
            repositoryDatabase.folderDao.getFolderById(parentId)!!
        }
    }


    fun updateFolderName(folder: FolderRecord): Int {
        return runBlocking {
            repositoryDatabase.folderDao.updateFolder(folder)
        }
    }



}
