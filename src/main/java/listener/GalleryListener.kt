package listener

/**
 * Taps on the gallery grid (adapters.GalleryAdapter); GalleryMain implements it.
 */
interface GalleryListener {
    /** The image at position was tapped: toggle it in the selection. */
    fun onClickPress(position: Int)

    /** The preview icon of the image at position was tapped: open the preview pager there. */
    fun onItemClick(position: Int)
}
