package app.compat

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.widget.ImageView
import app.gallery.importer.BitmapTargetCallback
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.gson.Gson
import lite.fast.scanner.pdf.basicfunctionality.RemoteConfigLite.RemoteAdSettings
import scannerapp.pdf.scanner.camscanner.pdfscanner.docscanner.R
import util.getScreenSize

/**
 * Serves as a transcoder that returns its input unchanged; the companion holds shared image,
 * remote-config and array helpers.
 */
class ImageHelper : ResourceTranscoder<Any, Any> {
    companion object {
        val INSTANCE = ImageHelper()
        val FILTER_ATTRS = intArrayOf(android.R.attr.name, R.attr.action, R.attr.data, R.attr.dataPattern, R.attr.targetPackage)
        val NAV_GRAPH_ATTRS = intArrayOf(R.attr.navGraph)
        val GRAPH_ATTRS = intArrayOf(R.attr.graph)
        val EMPTY_OBJECTS = arrayOfNulls<Any>(0)
        val SHARED_INSTANCE = ImageHelper()

        // Largest array size that is still allocated when a collection grows while being copied
        private const val MAX_ARRAY_SIZE = Int.MAX_VALUE - 2

        /**
         * Both setters are asynchronous, so the returned instance may briefly still use the
         * previous fetch interval and defaults. Fetches are limited to once an hour.
         */
        @JvmStatic
        fun initRemoteConfig(): FirebaseRemoteConfig {
            val firebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
            val configs = FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(3600L)
                .build()
            firebaseRemoteConfig.setConfigSettingsAsync(configs)
            // The ad settings default is a JSON string, matching the string form in which remote
            // values arrive.
            val defaults = mapOf(
                "FastScanLite_Remote_Release" to Gson().toJson(RemoteAdSettings()),
                "Notification" to true
            )
            firebaseRemoteConfig.setDefaultsAsync(defaults)
            return firebaseRemoteConfig
        }

        /**
         * Blocks the calling thread until Glide finishes decoding, so it must not run on the main
         * thread. When both sizes are 0 the image keeps its own size; otherwise a size of 0 keeps
         * the image's own size in that dimension.
         */
        @JvmStatic
        @JvmOverloads
        fun loadBitmap(
            context: Context,
            file: String,
            width: Int = 0,
            height: Int = 0,
            format: DecodeFormat = DecodeFormat.PREFER_ARGB_8888,
            isCache: Boolean = false
        ): Bitmap {
            val request = Glide.with(context).asBitmap()
                .load(file)
                .format(format)
            // Without caching, neither disk nor memory copies are used, so each call decodes from
            // the file itself.
            if (!isCache) {
                val glide = request
                glide.diskCacheStrategy(DiskCacheStrategy.NONE)
                glide.skipMemoryCache(true)
            }
            val submission = if (width != 0 || height != 0) {
                request.submit(
                    if (width != 0) width else Target.SIZE_ORIGINAL,
                    if (height != 0) height else Target.SIZE_ORIGINAL
                )
            } else {
                request.submit()
            }
            return submission.get() as Bitmap
        }

        /**
         * By default the width is the screen width and the height is 76% of the screen height, for
         * example 1080x2340 gives 1080x1778. A failure while building the request is only printed,
         * and the callback is then never called.
         */
        fun loadBitmapAsync(
            activity: Activity,
            path: Any,
            isCache: Boolean = false,
            width: Int = activity.getScreenSize().first,
            height: Int = (activity.getScreenSize().second.toDouble() * 0.76).toInt(),
            callback: (Any?) -> Unit
        ) {
            try {
                val request = Glide.with(activity).asBitmap()
                if (!isCache) {
                    request.diskCacheStrategy(DiskCacheStrategy.NONE)
                    request.skipMemoryCache(true)
                }
                request.override(width, height)
                request.load(path).into(BitmapTargetCallback(callback))
            } catch (exc: Exception) {
                exc.printStackTrace()
            }
        }

        /**
         * Loading through the application context ties the request to the app lifecycle rather
         * than the view's screen. A bitmap already in memory gets no disk cache entry.
         */
        @JvmStatic
        fun showBitmap(view: ImageView, bitmap: Bitmap) {
            Glide.with(view.context.applicationContext).asDrawable().load(bitmap)
                .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE))
                .into(view)
        }

        /**
         * The size is only a hint: the result always has exactly as many slots as the iterator
         * yielded, growing or trimming as needed.
         */
        fun <T> Collection<T>.toArray(): Array<Any?> {
            val size = this.size
            if (size != 0) {
                val iterator = this.iterator()
                if (iterator.hasNext()) {
                    var result = arrayOfNulls<Any>(size)
                    var index = 0
                    while (true) {
                        val count = index + 1
                        result[index] = iterator.next()
                        if (count >= result.size) {
                            if (!iterator.hasNext()) {
                                // An exact fit is returned without a further copy.
                                return result
                            }
                            // The collection yields more elements than its size: grow by about half
                            var newSize = (count * 3 + 1) ushr 1
                            // Because ushr treats the product as unsigned, growth stays correct
                            // until it passes 32 bits. Beyond that it wraps to a value at or below
                            // count, and the size is capped instead. For example, count 10 gives
                            // 15.
                            if (newSize <= count) {
                                if (count >= MAX_ARRAY_SIZE) {
                                    throw OutOfMemoryError()
                                }
                                newSize = MAX_ARRAY_SIZE
                            }
                            result = result.copyOf(newSize)
                        } else if (!iterator.hasNext()) {
                            // Fewer elements than the reported size: trim to the number actually
                            // read.
                            return result.copyOf(count)
                        }
                        index = count
                    }
                }
            }
            // An empty collection, or one whose iterator yields nothing, gets the shared
            // zero-length array.
            return EMPTY_OBJECTS
        }

        /**
         * Returns an array containing all of the elements of this collection, using the provided
         * [array] as storage, or allocating a new array of the same type if [array] is not large
         * enough.
         *
         * If this collection fits in the specified array with room to spare (i.e., the array has more
         * elements than this collection), the element in the array immediately following the end of
         * the collection is left with a `null` value.
         *
         * @see [java.util.Collection.toArray]
         */
        fun <T> Collection<T>.toArray(array: Array<T?>): Array<T?> {
            val size = this.size
            if (size == 0) {
                if (array.isNotEmpty()) {
                    // A null in the first slot marks the end of the (empty) contents for the
                    // caller.
                    array[0] = null
                }
                return array
            }
            val iterator = this.iterator()
            if (iterator.hasNext()) {
                @Suppress("UNCHECKED_CAST")
                var result: Array<T?> = if (size <= array.size) {
                    array
                } else {
                    // Creating the array by reflection keeps the caller array's runtime element
                    // type, which the erased T cannot supply.
                    java.lang.reflect.Array.newInstance(array.javaClass.componentType, size) as Array<T?>
                }
                var index = 0
                while (true) {
                    val count = index + 1
                    result[index] = iterator.next()
                    if (count >= result.size) {
                        if (!iterator.hasNext()) {
                            return result
                        }
                        // The collection yields more elements than its size: grow by about half
                        var newSize = (count * 3 + 1) ushr 1
                        if (newSize <= count) {
                            if (count >= MAX_ARRAY_SIZE) {
                                throw OutOfMemoryError()
                            }
                            newSize = MAX_ARRAY_SIZE
                        }
                        result = result.copyOf(newSize)
                    } else if (!iterator.hasNext()) {
                        // Here count is below result.size, so the slot after the last element
                        // exists and is set to null as the end marker.
                        if (result === array) {
                            array[count] = null
                            return array
                        }
                        return result.copyOf(count)
                    }
                    index = count
                }
            }
            // The size said non-empty but the iterator yielded nothing; this is treated like an
            // empty collection.
            if (array.isNotEmpty()) {
                array[0] = null
            }
            return array
        }
    }

    override fun transcode(toTranscode: Resource<Any>, options: Options): Resource<Any> {
        return toTranscode
    }

}
