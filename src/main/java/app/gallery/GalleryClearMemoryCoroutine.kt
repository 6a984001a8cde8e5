package app.gallery

import androidx.activity.c
import lite.fast.scanner.pdf.reader.Gallery.GalleryScreen

suspend fun GalleryClearMemoryCoroutine(galleryScreen: GalleryScreen) {
    // The cache is cleared first; the UI follow-up is only posted after it returns.
    galleryScreen.mainViewModel.databaseRepository.cache.clear(false)

    galleryScreen.runOnUiThread(c(galleryScreen, 6))
}
