/*
 * Makes Glide produce filtered preview bitmaps from a FilterModel. Module registers Factory for
 * the FilterModel-to-Bitmap pair, and Factory builds a FilterModelLoader. That loader keys each
 * load on the whole model and hands the work to a Fetcher. Inside loadData, Fetcher gets the
 * source bitmap, builds either a duotone or a lookup filter from the model's path, and returns
 * what GPUImage renders. Any exception in those steps is reported to Glide as a failed load.
 */
package filtermodel

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.Registry
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.data.DataFetcher
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import com.bumptech.glide.module.GlideModule
import com.bumptech.glide.signature.ObjectKey
import com.vn.filtersdk.customfilter.GPUImageDuoToneFilter
import com.vn.filtersdk.customfilter.GPUImageLookupFilter3D
import jp.co.cyberagent.android.gpuimage.GPUImage

/**
 * Glide loader of a filter thumbnail: the source bitmap (or the asset image path) with the
 * filter's preset applied through GPUImage, the way FilterLoader builds it: "c1;c2" is a duotone,
 * any other path a lookup image in the assets.
 */
class FilterModelLoader(private val context: Context) : ModelLoader<FilterModel, Bitmap> {
    /**
     * FilterModel is a data class, so models with equal fields share one cache key.
     */
    override fun buildLoadData(model: FilterModel, width: Int, height: Int, options: Options) =
        ModelLoader.LoadData(ObjectKey(model), Fetcher(context, model))

    override fun handles(model: FilterModel) = true

    class Fetcher(private val context: Context, private val model: FilterModel) : DataFetcher<Bitmap> {
        override fun loadData(priority: Priority, callback: DataFetcher.DataCallback<in Bitmap>) {
            try {
                val source = model.bitmapSource ?: context.assets
                    .open(model.imagePath.removePrefix("file:///android_asset/")).use { BitmapFactory.decodeStream(it) }
                val path = model.path.orEmpty()
                // For a path like "12;34", the duotone gets the two numbers 12 and 34; a part that
                // is not an integer throws, and the catch turns that into onLoadFailed.
                val filter = if (path.contains(";")) {
                    GPUImageDuoToneFilter(path.substringBefore(";").toInt(), path.substringAfter(";").toInt(), 0.5F)
                } else {
                    GPUImageLookupFilter3D(1.0F).apply {
                        setLookupBitmap(context.assets.open(path).use { BitmapFactory.decodeStream(it) })
                    }
                }
                val gpuImage = GPUImage(context)
                gpuImage.setImage(source)
                gpuImage.setFilter(filter)
                // The whole filter pass runs synchronously in this call.
                callback.onDataReady(gpuImage.bitmapWithFilterApplied)
            } catch (e: Exception) {
                callback.onLoadFailed(e)
            }
        }

        /**
         * The streams are closed by use before loadData returns, so cleanup and cancel have
         * nothing to do.
         */
        override fun cleanup() {}

        override fun cancel() {}

        override fun getDataClass() = Bitmap::class.java

        override fun getDataSource() = DataSource.LOCAL
    }

    /**
     * Receives the application context from Module, so the loaders it builds keep no activity.
     */
    class Factory(private val context: Context) : ModelLoaderFactory<FilterModel, Bitmap> {
        override fun build(multiFactory: MultiModelLoaderFactory) = FilterModelLoader(context)

        override fun teardown() {}
    }

    /** Registers the loader; declared in the manifest (meta-data value "GlideModule"). */
    class Module : GlideModule {
        /**
         * Leaves Glide's default options untouched.
         */
        override fun applyOptions(context: Context, builder: GlideBuilder) {}

        override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
            registry.append(FilterModel::class.java, Bitmap::class.java, Factory(context.applicationContext))
        }
    }
}
