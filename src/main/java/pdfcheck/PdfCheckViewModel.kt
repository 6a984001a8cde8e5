package pdfcheck

import androidx.lifecycle.ViewModel
import qd.RepositoryDatabase

/**
 * The view model that PdfCheckViewModelModule builds over the database repository.
 */
class PdfCheckViewModel(val repositoryDatabase: RepositoryDatabase) : ViewModel()
