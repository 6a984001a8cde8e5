/*
 * Actions showPopupMenu passes to its callback, one for each menu item id it maps.
 */
package app.util;

public enum MenuAction {
    SelectAll,
    Sorting,
    DeleteItem,
    RenameItem,
    ImportGallery,
    ShareItem,
    SaveToCloudItem,

    Go_To_Page,
    Scan_Pdf,
    Ocr_Current_Image,
    Print,
    Night_Mode,
    Horizontal_Scroll,

    Switch_Night,
    Switch_Horizontal

}
