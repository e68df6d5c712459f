/*
 * Drives a RecyclerView grid of Lottie effect previews for one EffectStyle at a time. setCategory
 * builds the item list for a style, puts a blank 'none' row at index 0 and submits it.
 * onBindViewHolder then picks a source for each preview from the item's download flags and draws
 * its download badge and selection border. Clicks go through setSelectedItem, which moves the
 * isSelected flag, before onItemClick is called. checkDownloaded re-reads one row's download state
 * from app storage, and onViewRecycled stops animations on reused rows.
 */
package app.adapter

import android.content.Context
import android.graphics.Color
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import app.base.BaseListAdapter
import app.base.ItemViewHolder
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.LottieDrawable
import com.bumptech.glide.Glide
import com.dorvetor.videoslideshow.videomaker.R
import com.dorvetor.videoslideshow.videomaker.app.MyApp
import com.dorvetor.videoslideshow.videomaker.databinding.ItemEffectLottieBinding
import com.dorvetor.videoslideshow.videomaker.model.AnimItem
import com.dorvetor.videoslideshow.videomaker.util.ApiHelper
import app.enums.DownloadState
import app.enums.EffectStyle
import app.extension.setTintRes
import app.media.GeneralUtils
import app.media.ViewExtensions
import java.io.File

class EffectAdapter(
    context: Context,
    private val onItemClick: (index: Int, item: AnimItem) -> Unit
) : BaseListAdapter<Any>() {
    /**
     * Index of the row last marked selected, starting at the 'none' row; setSelectedItem refreshes
     * this row before replacing it.
     */
    private var selectedIndex = 0

    /**
     * Style last passed to setCategory; onBindViewHolder reads it only to choose the preview
     * background.
     */
    private var category = EffectStyle.LOVE

    init {
        // Starts with an empty list so the adapter has a list before setCategory supplies a
        // style's effects.
        this.submitList(mutableListOf())
    }
    companion object {
        /**
         * Position of the blank entry that setCategory inserts; that row shows a static icon
         * instead of an animation and never shows a download badge.
         */
        const val NONE_INDEX = 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = itemList[position] as AnimItem

        val binding: ItemEffectLottieBinding = (holder as ItemViewHolder).binding as ItemEffectLottieBinding
        val name = item.name
        binding.imgNone.isVisible = position == NONE_INDEX

        // Halloween previews get a gray backdrop, every other style a black one.
        when (category) {
            EffectStyle.HALLOWEEN -> {binding.lottieAnimationView.setBackgroundResource(R.color.gray)}
            else -> binding.lottieAnimationView.setBackgroundResource(R.color.black)

        }

        // The 'none' row is tinted with the primary color when selected and gray otherwise.
        if (position == NONE_INDEX) {


            Glide.with(binding.imgNone)
                .load(R.drawable.ic_none_filter)
                .into(binding.imgNone)

            if (item.isSelected) {
                binding.imgNone.setTintRes(R.color.primaryColor)
            } else {
                binding.imgNone.setTintRes(R.color.gray)
            }
            binding.imgNone.setBackgroundResource(R.color.black)
        } else {
            val lottie = binding.lottieAnimationView

            // Play then cancel leaves the reused view stopped before a new animation source is set
            // below.
            lottie.playAnimation()
            lottie.cancelAnimation()

            // Three sources: not-downloaded effects stream from the remote resource URL with a
            // spinner shown meanwhile, custom downloads are parsed from the item's own stream, and
            // anything else is read from the bundled assets under effect/.
            if (item.isNotDownloaded) {
                val circularProgressDrawable = CircularProgressDrawable(lottie.context)
                circularProgressDrawable.strokeWidth = 5f
                circularProgressDrawable.centerRadius = 20f
                circularProgressDrawable.setColorSchemeColors(Color.parseColor("#979797"))
                circularProgressDrawable.start()

                // The link is the ApiHelper base followed by a fixed folder and the file name, so
                // an item named love_5.json ends the link with effect_lottie/love_5.json.
                val link = ApiHelper.instance.urlResource() +
                        "videomaker2023/effect_lottie/" + item.name

                lottie.setImageDrawable(circularProgressDrawable)

                // load failures are ignored
                lottie.setFailureListener { }

                // The item name is passed as the cache key, so each effect file is cached under
                // its own name.
                lottie.setAnimationFromUrl(
                    link,
                    item.name
                )

            } else if (item.isDownloadedCustom) {
                val streamResult = LottieCompositionFactory.fromJsonInputStream(
                    item.openEffectStream(), item.name
                )
                // The composition is applied only when parsing succeeds; on failure the view keeps
                // whatever it already showed.
                streamResult.addListener { composition ->
                    binding.lottieAnimationView.setComposition(composition)
                }
                streamResult.addFailureListener { }
            } else {
                lottie.setAnimation("effect/${name}")
            }

            // Playback starts 50 ms later, after the source set above has had a chance to load.
            lottie.postDelayed({
                lottie.playAnimation()
            }, 50)

            // Downloaded, downloading and any other state map to three different badge icons.
            val drawableDownload = when (item.stateDownload) {
                DownloadState.DOWNLOADED -> R.drawable.ic_downloaded
                DownloadState.DOWNLOADING -> {
                    R.drawable.ic_downloading
                }

                else -> R.drawable.ic_download
            }

            // Holders are reused, so any rotation left from an earlier bind is cancelled and reset
            // to 0 before the badge is redrawn.
            binding.imgDownload.animate().cancel()
            binding.imgDownload.rotation = 0f
            binding.imgDownload.setImageResource(drawableDownload)
            if (item.stateDownload == DownloadState.DOWNLOADING) {
                // keeps spinning the download icon by re-running itself at the end of each turn
                lateinit var rotateTask: Runnable
                rotateTask = Runnable {
                    binding.imgDownload.animate()
                        .rotationBy(360f)
                        .setDuration(1000)
                        .withEndAction(rotateTask)
                        .start()
                }
                rotateTask.run()
            }
        }

        // The badge is hidden once an effect is downloaded, and on the 'none' row whatever its
        // state.
        binding.imgDownload.isVisible = item.stateDownload != DownloadState.DOWNLOADED && position != NONE_INDEX
        val drawableBorder = if (item.isSelected) R.drawable.border_bg_active else R.drawable.border_bg_black
        binding.imgBorder.setBackgroundResource(drawableBorder)
        // The click reports the position captured at this bind; selection is updated first, so the
        // border redraw is queued before onItemClick runs.
        ViewExtensions.setBindingClickListener(binding) {
            setSelectedItem(position)
            this.onItemClick(position, item)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {


            val binding = ItemEffectLottieBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )

            return ItemViewHolder(binding)

    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        // Cancelling the badge animator also stops the self-restarting spin, because withEndAction
        // runs only when an animation ends normally; clearing the composition drops the loaded
        // animation from the recycled view.
        val itemHolder = holder as ItemViewHolder
        val binding = itemHolder.binding as ItemEffectLottieBinding
        binding.imgDownload.animate().cancel()
        if (binding.lottieAnimationView.isAnimating) {
            binding.lottieAnimationView.cancelAnimation()
        }
        (binding.lottieAnimationView.drawable as? LottieDrawable)?.clearComposition()
    }

    fun checkDownloaded(position: Int) {
        // Row 0 is the 'none' entry and out-of-range positions have nothing to check, so both
        // return early; bundled asset items never need a download.
        if (position <= 0 || position >= itemCount) return


        val item = itemList[position] as AnimItem
        if (item.isAssets) return

        // Downloads are looked up by item name in the EffectAnim folder under the app's files
        // directory, which is created if missing; love_7.json counts as DOWNLOADED only if
        // filesDir/EffectAnim/love_7.json exists.
        val file = File(MyApp.instance.filesDir.toString() + "/EffectAnim")
        if (!file.exists()) file.mkdirs()
        val dir = file.absolutePath

        val isDownloaded = File(dir, item.name).exists()
        (itemList[position] as AnimItem).stateDownload =
            if (isDownloaded) DownloadState.DOWNLOADED else DownloadState.NOT_DOWNLOAD

        // Only this row is rebound, so its badge and preview source follow the new state.
        this.notifyItemChanged(position)
    }

    fun setCategory(category: EffectStyle) {
        this.category = category

        val list = when (category) {

            EffectStyle.LOVE -> {
                GeneralUtils.toDownloadedAnimItems((1..3).map {
                    "love_$it.json"
                }).also {
                    it.addAll(GeneralUtils.toAnimItemsWithStatus((4..11).map {
                        "love_$it.json"
                    }))
                }
            }
            EffectStyle.EMOJI -> {
                GeneralUtils.toDownloadedAnimItems(listOf(1,2,3,4,5).map {
                    "emoji_$it.json"
                }).also {
                    it.addAll(GeneralUtils.toAnimItemsWithStatus(listOf(6,7,8,9,10,11).map {
                        "emoji_$it.json"
                    }))
                }
            }
            EffectStyle.LIGHT -> { 
                GeneralUtils.toDownloadedAnimItems(listOf(1,2).map {
                    "light_$it.json"
                }).also {
                    it.addAll(GeneralUtils.toAnimItemsWithStatus((3..6).map {
                        "light_$it.json"
                    }))
                }
            }
            EffectStyle.BUBBLE -> { 
                GeneralUtils.toAnimItemsWithStatus((1..11).map {
                    "bubble_$it.json"
                })
            }
            EffectStyle.SNOW -> { 
                GeneralUtils.toAnimItemsWithStatus((1..10).map {
                    "snow_$it.json"
                })
            }
            EffectStyle.FLOWER -> { 
                GeneralUtils.toAnimItemsWithStatus((1..13).map {
                    "flower_$it.json"
                })
            }
            EffectStyle.BUTTERFLY -> {
                GeneralUtils.toAnimItemsWithStatus((1..9).map {
                    "butterfly_$it.json"
                })
            }
            EffectStyle.STAR -> { 
                GeneralUtils.toAnimItemsWithStatus((1..10).map {
                    "star_$it.json"
                })
            }
            EffectStyle.HALLOWEEN -> { 
                GeneralUtils.toAnimItemsWithStatus((1..15).map {
                    "halloween_$it.json"
                })
            }
            else -> mutableListOf<AnimItem>()
        }.let { it as MutableList<AnimItem> }.apply {
            // The blank entry lands at NONE_INDEX, so LOVE ends with twelve rows and an unlisted
            // style with just this one.
            this.add(0, AnimItem("", false, false, DownloadState.DOWNLOADED))
        }

        this.submitList(list)
    }
    /**
     * set item position select
     */
    fun setSelectedItem(h: Int) {
        Log.e("DEV123", "setItemSelected: $h")

        // Negative indexes are ignored; otherwise only row h keeps isSelected set and every other
        // row is cleared.
        if(h < 0) return
        itemList.forEachIndexed { i, anim ->
            (anim as AnimItem).isSelected = h == i
        }

        // The old index must go to notifyItemChanged before it is overwritten. Only the old and new rows are
        // passed on, though every flag changes.
        notifyItemChanged(selectedIndex)
        selectedIndex = h
        notifyItemChanged(selectedIndex)
    }


}
