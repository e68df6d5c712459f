/*
 * Hosts the filter list and intensity seekbar and owns the current GPU filter that FilterLoader
 * and IntensityChangeListener both change. Views are fetched lazily through requireView, so they
 * must not be touched before onViewCreated. The adapter is also lazy, and its first access loads
 * categories from the filters.json asset into both categories and the adapter's items. Changes go
 * out through the onFilterSelected callback with the new GPU filter and the matching list entry.
 */
package app.filter2

import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.widget.SeekBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.filter.Filter2 as Filter
import app.filter.FilterCategory
import app.filter.tabs.EmptyCallback
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.vn.filtersdk.customfilter.GPUImageDuoToneFilter
import com.vn.filtersdk.customfilter.GPUImageLookupFilter3D
import com.vn.filtersdk.customscroll.CustomScrollLinearLayoutManager
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter as Lut3dFilter
import filterresources.LayoutIds
import filterresources.ViewIds
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class Lut3dFragment(
    var sourceBitmap: Bitmap?,
    val onFilterSelected: (Lut3dFilter, Filter?) -> Unit,

) : Fragment() {
    companion object {
        const val DEFAULT_INTENSITY = 0
    }

    @JvmField
    var currentFilter: Lut3dFilter = Lut3dFilter()

    val tvIntensityValue: TextView by lazy { requireView().findViewById(ViewIds.tvIntensityValue) }

    val recyclerView: RecyclerView by lazy { requireView().findViewById(ViewIds.mRecyclerViewFilters) }

    /**
     * The intensity listener is attached on first access, so every later progress change,
     * including ones made in code, reaches the label.
     */
    val sbIntensity: SeekBar by lazy {
        requireView().findViewById<SeekBar>(ViewIds.intensity).apply {
            setOnSeekBarChangeListener(IntensityChangeListener(this@Lut3dFragment))
        }
    }

    var categories = arrayListOf<FilterCategory>()

    /**
     * The first access builds the adapter and runs genBitmapFilter on it, so the list is filled
     * before onViewCreated attaches the adapter.
     */
    val filterAdapter by lazy {
        FilterListAdapter(
            requireContext(),
            sourceBitmap,
            CategoryClickHandler(this@Lut3dFragment),
            FilterLoader(this@Lut3dFragment)
        ).also { adapter ->
            genBitmapFilter(adapter, EmptyCallback.INSTANCE)
        }
    }

    override fun onCreateView(
        inflater: android.view.LayoutInflater,
        container: android.view.ViewGroup?,
        savedInstanceState: Bundle?
    ): android.view.View? =
        android.view.LayoutInflater.from(context)
            .inflate(LayoutIds.fragment_lut_3d_filter, container, false)

    override fun onViewCreated(view: android.view.View, savedInstanceState: Bundle?) {
        recyclerView.apply {
            layoutManager = CustomScrollLinearLayoutManager(requireContext())
            adapter = filterAdapter
            filterAdapter.notifyDataSetChanged()
            // With the item animator removed, the single-row and range updates from the adapter
            // redraw without change animations.
            itemAnimator = null
        }
    }

    /**
     * Loads filters from the JSON asset file if not loaded yet, then assigns the source bitmap
     * to every filter asynchronously.
     *
     * @param adapter Adapter to populate with filters.
     * @param setup Setup action to run after the bitmaps are assigned.
     */
    fun genBitmapFilter(adapter: FilterListAdapter, setup: () -> Unit) {
        // Categories are parsed only once; later calls just give the filters sourceBitmap again
        // and run setup.
        if (categories.isEmpty()) {
            val context = requireContext()

            val jsonString = try {
                val inputStream = context.assets.open("filters.json")
                // The buffer is sized from available() and read once, then decoded as UTF-8.
                val buffer = ByteArray(inputStream.available())
                inputStream.read(buffer)
                inputStream.close()
                String(buffer, Charsets.UTF_8)
            } catch (e: IOException) {
                // After a read failure the text is empty, Gson returns null for empty input, and
                // the list falls back to empty.
                e.printStackTrace()
                ""
            }

            val categoryType = object : TypeToken<List<FilterCategory>>() {}.type
            val loadedCategories = Gson().fromJson<List<FilterCategory>>(jsonString, categoryType) ?: emptyList()
            // The adapter's items get the same FilterCategory objects, so bitmaps set below show
            // up in the list rows.
            categories.addAll(loadedCategories)

            adapter.items.apply {
                clear()
                addAll(categories)
            }
            adapter.notifyDataSetChanged()
        }

        // Assign the source bitmap to all filters in the background, then run setup on the main thread
        CoroutineScope(Dispatchers.Main).launch {
            withContext(Dispatchers.IO) {
                categories.forEach { category ->
                    category.items?.forEach { filter ->
                        filter.bitmapSource = sourceBitmap
                    }
                }
            }
            withContext(Dispatchers.Main) {
                setup.invoke()
            }
        }
    }

    /**
     * Sets the current filter and updates intensity UI accordingly.
     *
     * @param filter Filter to make current.
     */
    fun setCurrentFilter(filter: Lut3dFilter) {
        // Replaces the filter that IntensityChangeListener changes on the next drag.
        this.currentFilter = filter

        val isDuoTone = currentFilter is GPUImageDuoToneFilter
        val isLutFilter = currentFilter is GPUImageLookupFilter3D
        // INVISIBLE, not GONE, keeps the space of the hidden controls in the layout.
        sbIntensity.visibility =
            if (isDuoTone || isLutFilter) View.VISIBLE else View.INVISIBLE
        tvIntensityValue.visibility =
            if (isDuoTone || isLutFilter) View.VISIBLE else View.INVISIBLE

        // For other filter types, the seekbar keeps its last progress.
        when (filter) {
            is GPUImageDuoToneFilter -> {
                // An intensity of 0.5 becomes progress 50, and the seekbar listener then updates
                // the label.
                sbIntensity.progress = (filter.intensity * 100).toInt()
            }

            is GPUImageLookupFilter3D -> {
                sbIntensity.progress = (filter.intensity * 100).toInt()

            }
        }
    }

}
