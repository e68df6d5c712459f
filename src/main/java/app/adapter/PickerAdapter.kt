/*
 * One adapter backs two kinds of picker: text templates shown as asset thumbnails, or colour
 * swatches drawn as top-to-bottom gradients. The public constructor used fixes the private mode,
 * and the mode chooses both the row layout and the binding. The stored listener is cast back to
 * the matching function type when a row is tapped. Colour entries can be read from a bundled JSON
 * asset, and a blank entry can be put first to stand for no colour.
 */
package app.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseListAdapter
import app.base.ItemViewHolder
import app.extension.gone
import app.extension.visible
import app.media.AppUtils
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.dorvetor.videoslideshow.videomaker.R
import com.dorvetor.videoslideshow.videomaker.app.MyApp
import com.dorvetor.videoslideshow.videomaker.databinding.ItemColorPickerBinding
import com.dorvetor.videoslideshow.videomaker.databinding.ItemTemplateTextBinding
import com.dorvetor.videoslideshow.videomaker.model.TextPickerColor
import com.dorvetor.videoslideshow.videomaker.model.TextTemplateInfo

class PickerAdapter private constructor(
    private val mode: Int,
    @JvmField var listener: Function<Unit>
) : BaseListAdapter<Any>() {

    /**
     * Holds NO_POSITION until a row is chosen, so at first no row shows its tick.
     */
    @JvmField var selectedPosition = RecyclerView.NO_POSITION

    /**
     * A template listener gives mode 1. The colour listener below gives mode 0, which every branch
     * that is not 1 treats as the colour picker.
     */
    constructor(listener: (TextTemplateInfo) -> Unit) : this(1, listener)
    constructor(listener: (TextPickerColor, Int) -> Unit) : this(0, listener)

    fun addNoColorItem() {
        // A colour with null from and to is drawn with the no-colour drawable in bindItem. Putting
        // it at index 0 makes it the first swatch and shifts every other position up by one.
        itemList.add(0, TextPickerColor(null, null))
    }

    /**
     * Parses the JSON array one element at a time. If parsing throws partway, the entries already
     * read are kept. Null entries are dropped, so the result can be empty but never holds null.
     */
    fun loadColorsFromAsset(context: Context): ArrayList<TextPickerColor> {
        val jsonString = AppUtils.readAssetText(context, "color/picker.json")
        val arr: ArrayList<TextPickerColor?> = arrayListOf()

        try {
            val gson = Gson()
            for (element in JsonParser().parse(jsonString).asJsonArray) {
                arr.add(gson.fromJson(element, TextPickerColor::class.java))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        val retArr: ArrayList<TextPickerColor> = ArrayList()

        arr.forEach { color ->
            if (color != null) {
                retArr.add(color)
            }
        }

        return retArr
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (mode) {
            1 -> createItemHolder(parent, viewType)
            else -> createItemHolder(parent, viewType)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (mode) {
            1 -> bindItem(holder as ItemViewHolder, position)
            else -> bindItem(holder as ItemViewHolder, position)
        }
    }

    fun bindItem(holder: ItemViewHolder, position: Int) {
        when (mode) {
            1 -> {
                var template = itemList[position]
                val viewBinding = holder.binding as ItemTemplateTextBinding
                viewBinding.ivSelected.isVisible = selectedPosition == position

                val image = (template as TextTemplateInfo).thumb
                loadImageFromAsset(viewBinding.ivTemplate, image)
                // In template mode a tap moves the tick before the template goes to the listener.
                // In colour mode the listener gets the colour and its position, and the selection
                // is left to the caller.
                holder.itemView.setOnClickListener {
                    setSelectedPositionAndRefresh(position)
                    (listener as (TextTemplateInfo) -> Unit)
                        .invoke(template as TextTemplateInfo)
                }
            }

            else -> {
                val color = itemList[position] as TextPickerColor
                val viewBinding = holder.binding as ItemColorPickerBinding

                if (color.from != null) {
                    // from becomes the top of the gradient and to the bottom; both go through
                    // Color.parseColor, so they must be colour strings such as #FF0000.
                    val colors = intArrayOf(Color.parseColor(color.from), Color.parseColor(color.to))
                    val gradientDrawable = GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors)
                    gradientDrawable.cornerRadius = 0f
                    viewBinding.colorPickerView.background = gradientDrawable
                } else {
                    viewBinding.colorPickerView.setBackgroundResource(R.drawable.ic_no_color)
                }

                if (selectedPosition == position) {
                    viewBinding.ivSelected.visible()
                } else {
                    viewBinding.ivSelected.gone()
                }

                holder.itemView.setOnClickListener {
                    (listener as (TextPickerColor, Int) -> Unit)
                        .invoke(color, position)
                }
            }
        }
    }

    fun createItemHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        return when (mode) {
            1 -> ItemViewHolder(
                ItemTemplateTextBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )

            else -> ItemViewHolder(
                ItemColorPickerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
        }
    }

    fun loadImageFromAsset(imageView: ImageView, assetPath: String) {
        // Glide is given the application context, so the request is not tied to a screen's
        // lifecycle. assetPath is parsed as a URI exactly as given.
        Glide.with(MyApp.instance)
            .load(Uri.parse(assetPath))
            .into(imageView)
        Log.e("AAAAA", "loadImageFromAsset: $assetPath")
    }

    /**
     * Both setters store the position and redraw every row, because the old tick and the new tick
     * can be anywhere in the list.
     */
    fun setSelectedPosition(position : Int){
        this.selectedPosition = position
        notifyDataSetChanged()
    }

    fun setSelectedPositionAndRefresh(position: Int) {
        this.selectedPosition = position
        notifyDataSetChanged()
    }
}
