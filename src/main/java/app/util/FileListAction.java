/*
 * Actions the file-list popup reports to its callback, such as CreateFolder or SortBy.
 */
package app.util;

public enum FileListAction {
    CreateFolder,
    ImportPdfGallery,
    AllPdf,
    GridListView,
    SortBy,
    Select
}
