package app.gallery

import com.bumptech.glide.Glide
import lite.fast.scanner.pdf.reader.Gallery.GalleryScreen

suspend fun GalleryClearMemoryCoroutine(galleryScreen: GalleryScreen) {
    // The disk cache is cleared first (off the main thread, as Glide requires); the memory cache,
    // which must be cleared on the main thread, is only posted after it returns.
    Glide.get(galleryScreen).clearDiskCache()

    galleryScreen.runOnUiThread { Glide.get(galleryScreen).clearMemory() }
}
