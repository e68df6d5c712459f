/*
 * Lets the user browse songs on two tabs, preview one in a bottom player with a two-handle range
 * seek bar, and return it, trimmed if needed, to the caller through setResult. The starting
 * MusicItem comes from the intent's "key_bundle" and is written to viewModel.selectedSongFlow.
 * From then on the view model drives the screen: currentItemFlow shows, hides and fills the
 * player, currentIndexFlow loads album art, and playingFlow swaps the play/pause icon. The apply
 * button reads viewModel.currentMusic and either returns it as is or runs splitMusic on an IO
 * coroutine first. isSplittingAudio is shared between that coroutine and onAdLoaded, whose cancel
 * dialog clears it so a finished split result is dropped.
 */
package com.dorvetor.videoslideshow.videomaker.activity

import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.transition.Slide
import android.transition.Transition
import android.transition.TransitionManager
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewTreeObserver
import android.view.inputmethod.EditorInfo
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewpager.widget.ViewPager
import app.adapter.FragmentTabAdapter
import com.dorvetor.videoslideshow.videomaker.R
import com.dorvetor.videoslideshow.videomaker.model.MusicItem
import com.dorvetor.videoslideshow.videomaker.viewmodel.MusicViewModel
import app.media.AppUtils
import app.media.AudioArtLoader
import app.media.setDebouncedClickListener
import app.binding.ActivityMusicBinding
import app.listeners.MusicTrimCallback
import app.dialog.ConfirmDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.music.MyMusicFragment
import app.music.PopularMusicFragment
import popup.PlayingPopup
import app.extension.formatDuration
import app.extension.hide
import app.extension.setTextColorRes
import app.extension.show
import app.extension.showRoot

/**
 * Most view access goes through getBinding, which asserts the base binding is non-null. A few
 * spots instead use a nullable cast and skip their work when binding is null.
 */
class MusicActivity : Hilt_MusicActivity<ActivityMusicBinding>() {
    val viewModel: MusicViewModel by viewModels<MusicViewModel>()

    private lateinit var musicPagerAdapter: FragmentTabAdapter
    private var playingPopup: PlayingPopup? = null
    /**
     * True from the start of a split until the result is delivered, or until the user confirms the
     * cancel dialog in onAdLoaded. The split coroutine checks it on the main thread and discards
     * its result when it has been cleared, but the split itself still runs to the end.
     */
    @JvmField var isSplittingAudio = false

    override fun createBinding() = ActivityMusicBinding.inflate(layoutInflater)

    /**
     * Casts the base class's binding to this screen's type; the !! throws NullPointerException if
     * it is called before the binding exists.
     */
    private fun getBinding(activity: MusicActivity): ActivityMusicBinding =
        activity.binding!! as ActivityMusicBinding

    override fun setupToolbar() {
        getBinding(this@MusicActivity).run {
            // Finishing without setResult leaves the caller with the default RESULT_CANCELED.
            imgClose.setOnClickListener {
                finish()
            }
            txtPopular.setOnClickListener {
                openPopularMusicTab()
            }

            txtMySong.setOnClickListener {
                openMySongsTab()
            }
            header.apply {
                // Only restyles the tab labels to the Popular state; it neither hides the search
                // group nor changes the pager page.
                ivCancel.setOnClickListener {
                    openPopularMusicTab()
                }
                ivSearch.setOnClickListener {
                    // Styles the My songs label and reveals the search field, but the pager page
                    // is left as it is.
                    openMySongsTab()
                    openSearchBarMusic()
                }
                imgClear.setOnClickListener {
                    edtSearch.setText("")
                }

                edtSearch.apply {
                    addTextChangedListener(object : TextWatcher {
                        override fun beforeTextChanged(
                            s: CharSequence?,
                            start: Int,
                            count: Int,
                            after: Int
                        ) {
                        }

                        override fun onTextChanged(
                            s: CharSequence?,
                            start: Int,
                            before: Int,
                            count: Int
                        ) {
                        }

                        // Runs on every edit, including the clear button's setText("") and the
                        // reset in onAdLoaded, so clearing the field also filters with an empty
                        // query. Unlike the IME search action, the text is passed untrimmed.
                        override fun afterTextChanged(s: Editable?) {
                            viewModel.filterSongs(s.toString(), this@MusicActivity)
                        }
                    })
                    imgPlayPauseBottom.setOnClickListener {
                        // Only the playback state changes here; the icon is updated by the
                        // playingFlow collector in observer.
                        viewModel.togglePlayPause()
                    }
                    // Pauses the preview, then chooses a path. With no current song it just
                    // finishes. A song whose range still spans the whole track is returned as is;
                    // otherwise it is split first. Example: duration 180000 ms with start 0 and
                    // end 180000 gives isChange false, while start 5000 gives isChange true.
                    tvApply.setDebouncedClickListener {
                        viewModel.pause()
                        val currentMusic = viewModel.currentMusic
                        if (currentMusic != null) {
                            val isChange = currentMusic.audioStartTime != 0L
                                    || currentMusic.audioEndTime != currentMusic.duration
                            if (isChange) {
                                (binding as ActivityMusicBinding?)?.viewSplitting?.showRoot()
                                applyStatusBarColor(R.color.chinese_black)
                                isSplittingAudio = true
                                AppUtils.getLifecycleScope(this@MusicActivity).launch(Dispatchers.IO) {
                                    val splitMusic = viewModel.splitMusic(this@MusicActivity, currentMusic)
                                    withContext(Dispatchers.Main) {
                                        // Checked after the split returns: if the cancel dialog
                                        // cleared the flag meanwhile, the activity stays open and
                                        // splitMusic's result is thrown away.
                                        if (isSplittingAudio) {
                                            val intent = Intent().apply {
                                                // The caller reads "extra_music" and
                                                // "extra_position_music". The position is the value
                                                // of currentIndexFlow at the moment of finishing,
                                                // not when Apply was tapped.
                                                putExtra("extra_music", splitMusic)
                                                putExtra(
                                                    "extra_position_music",
                                                    viewModel.currentIndexFlow.value
                                                )
                                            }
                                            setResult(RESULT_OK, intent)
                                            finish()
                                        }
                                    }
                                }
                            } else {
                                val intent = Intent().apply {
                                    putExtra("extra_music", currentMusic)
                                    putExtra(
                                        "extra_position_music",
                                        viewModel.currentIndexFlow.value
                                    )
                                }
                                setResult(RESULT_OK, intent)
                                finish()
                            }
                        } else {
                            finish()
                        }
                    }
                }
                // The IME search action trims the query before filtering. Returning false still
                // lets the default editor-action handling run.
                edtSearch.setOnEditorActionListener { textView, actionId, keyEvent ->
                    if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                        viewModel.filterSongs(
                            textView.text.toString().trim(),
                            this@MusicActivity
                        )
                        hideKeyboard()
                    }
                    return@setOnEditorActionListener false
                }
            }
        }
    }

    override fun setupUi() {
        val key_bundle = intent.getBundleExtra("key_bundle")
        // A null bundle or a missing item both reach finish().
        val musicItem =
            key_bundle?.getParcelable<MusicItem>("extra_music")
        if (musicItem != null) {
            musicItem.apply {
                // The incoming song's range is reset to the whole track, so it always opens
                // untrimmed. With that range, tvApply returns it unchanged unless the handles are
                // moved.
                audioStartTime = 0
                audioEndTime = duration
            }
            viewModel.selectedSongFlow.value = musicItem
        } else {
            // finish() only schedules closing, so the rest of setupUi still runs after this.
            finish()
        }
        // The elvis default applies only when the bundle itself is null; Bundle.getInt already
        // yields 0 for a missing key.
        val tabType = key_bundle?.getInt("tab_music") ?: DEFAULT_TAB

        applyStatusBarColor(R.color.chinese_black)
        getBinding(this@MusicActivity).header.tvTitle.text = getString(R.string.label_tool_music)

        // The order in which fragments are added fixes the page positions: 0 is Popular and 1 is
        // My songs. onPageSelected and tabType both rely on these positions.
        musicPagerAdapter = FragmentTabAdapter(supportFragmentManager).apply {
            addFragment(PopularMusicFragment(), getString(R.string.popular))
            addFragment(MyMusicFragment(), getString(R.string.my_songs))
        }

        getBinding(this@MusicActivity).run {
            viewPagerMusic.adapter = musicPagerAdapter
            viewPagerMusic.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int,
                ) {
                }

                // Keeps the label styling in sync when the user swipes between pages instead of
                // tapping a label.
                override fun onPageSelected(position: Int) {
                    when (position) {
                        0 -> openPopularMusicTab()
                        1 -> openMySongsTab()
                    }
                }

                override fun onPageScrollStateChanged(state: Int) {
                }
            })

            groupPlaying.apply {
                // Waits for the first layout pass that gives groupPlaying a nonzero size, then
                // hides it. The listener removes itself first, so this happens exactly once.
                val layoutListener = object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        // this will be called as soon as the height and width is set
                        if (this@apply.measuredHeight > 0 && this@apply.measuredWidth > 0) {
                            this@apply.viewTreeObserver.removeOnGlobalLayoutListener(this)
                            this@apply.hide()
                        }
                    }
                }
                viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
            }

            // Any tabType other than 0 opens the My songs page.
            if (tabType == 0) {
                viewPagerMusic.currentItem = 0
                openPopularMusicTab()
            } else {
                viewPagerMusic.currentItem = 1
                openMySongsTab()
            }
        }

        // The popup is created once here, shown in onResume and dismissed in onPause.
        playingPopup = PlayingPopup(this@MusicActivity).apply {
            listeners.add {
                PlayingPopup.updatePosition(this)
            }
        }
        // The nullable cast passes null to loadBannerAd if the binding is missing, rather than
        // throwing.
        loadBannerAd((binding as ActivityMusicBinding?)?.adContainerView)
    }

    override fun observer() {
        // Each of the three collectors runs only while the activity is at least STARTED; it is
        // cancelled on stop and restarted on the next start.
        AppUtils.getLifecycleScope(this@MusicActivity).launch {
            this@MusicActivity.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // A non-null item slides the player up only when it was hidden, and the seek bar
                // callbacks are installed at that moment. Every emission, including a repeat for a
                // visible player, then copies the item's range, duration and name into the views.
                viewModel.currentItemFlow.collect { musicItem ->
                    if (musicItem != null) {
                        hideKeyboard()
                        if (!getBinding(this@MusicActivity).groupPlaying.isVisible) {
                            // Sliding from the bottom over 200 ms, targeted at groupPlaying so
                            // other views are not animated.
                            val slide = Slide(Gravity.BOTTOM)
                            slide.apply {
                                duration = 200
                                addTarget(getBinding(this@MusicActivity).groupPlaying.id)
                            }
                            TransitionManager.beginDelayedTransition(
                                getBinding(this@MusicActivity).groupPlaying,
                                slide
                            )
                            getBinding(this@MusicActivity).groupPlaying.show()
                            getBinding(this@MusicActivity).musicSeekBar.apply {
                                setStartChange {
                                    // Playback pauses while a handle is dragged. The time labels
                                    // refresh on every change.
                                    viewModel.pause()
                                    updateTimeLabels()
                                }
                                setChangingStart {
                                    updateTimeLabels()
                                }
                                setChangingEnd {
                                    updateTimeLabels()
                                }
                                // Releasing a handle trims the song to the range and seeks back
                                // to the trimmed start before playing, so the preview always
                                // covers the chosen range.
                                setChangeTimeRange { start, end ->
                                    MusicTrimCallback(this@MusicActivity).invoke(start, end)
                                    viewModel.resume()
                                }
                            }
                            updateTimeLabels()
                        }
                        getBinding(this@MusicActivity).musicSeekBar.apply {
                            // These come straight from the item, so a freshly opened song shows
                            // handles at 0 and at its full duration.
                            leftTime = musicItem.audioStartTime
                            rightTime = musicItem.audioEndTime
                            durationMs = musicItem.duration
                            invalidate()
                        }
                        getBinding(this@MusicActivity).tvNameMusic.text =
                            musicItem.getDisplayName(this@MusicActivity)
                        getBinding(this@MusicActivity).tvDurationMusic.text =
                            musicItem.formattedDuration
                        // Refreshes the start and end labels from the seek bar's current values
                        // after its range was replaced.
                        updateTimeLabels()
                    } else {
                        // A null item slides the player down. The group is hidden only in
                        // onTransitionEnd, so it stays visible while the slide runs.
                        if (!getBinding(this@MusicActivity).groupPlaying.isGone) {
                            val slide = Slide(Gravity.BOTTOM)
                            slide.apply {
                                duration = 200
                                addTarget(getBinding(this@MusicActivity).groupPlaying.id)
                                addListener(object : Transition.TransitionListener {
                                    override fun onTransitionStart(transition: Transition) {
                                    }

                                    override fun onTransitionEnd(transition: Transition) {
                                        getBinding(this@MusicActivity).groupPlaying.hide()
                                    }

                                    override fun onTransitionCancel(transition: Transition) {
                                    }

                                    override fun onTransitionPause(transition: Transition) {
                                    }

                                    override fun onTransitionResume(transition: Transition) {
                                    }
                                })
                            }
                            TransitionManager.beginDelayedTransition(
                                getBinding(this@MusicActivity).groupPlaying,
                                slide
                            )
                            Log.d(
                                "MusicDebug",
                                "MusicActivity_hideBottomViewPlaying_302: gone = ${getBinding(this@MusicActivity).groupPlaying.isGone}"
                            )
                        }
                    }
                }
            }
        }

        AppUtils.getLifecycleScope(this@MusicActivity).launch {
            this@MusicActivity.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Negative indexes are ignored. For any other index, art is loaded for
                // viewModel.currentMusic at that moment.
                viewModel.currentIndexFlow.collect { index ->
                    if (index >= 0) {
                        val musicItem = viewModel.currentMusic
                        musicItem?.let {
                            AppUtils.getLifecycleScope(this@MusicActivity).launch {
                                // For an online song (non-empty urlOnline) an empty path is passed
                                // instead of the local file path.
                                val path = if (musicItem.urlOnline.isNotEmpty()) "" else musicItem.path
                                AudioArtLoader.loadAlbumArt(getBinding(this@MusicActivity).imgMusic, path, index)
                            }
                        }
                    }
                }
            }
        }

        AppUtils.getLifecycleScope(this@MusicActivity).launch {
            this@MusicActivity.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Swaps the bottom play/pause icon so it matches the view model's playing state.
                viewModel.playingFlow.collect { isPlaying ->
                    if (isPlaying) {
                        getBinding(this@MusicActivity).imgPlayPauseBottom.setImageResource(R.drawable.ic_pause_item_music)
                    } else {
                        getBinding(this@MusicActivity).imgPlayPauseBottom.setImageResource(R.drawable.ic_play_item_music)
                    }
                }
            }
        }
    }

    override fun onAdLoaded() {
        // While a split is running, asks for confirmation instead of leaving. Otherwise an open
        // search bar is closed first, and only a second call finishes the activity.
        if (isSplittingAudio) {
            val exitDialog = ConfirmDialog(
                this,
                getString(R.string.noti_warning),
                getString(R.string.cancel_split_audio_message)
            ) {
                //Reset
                if (isSplittingAudio) {
                    // Rechecked inside the callback because the split may have completed while the
                    // dialog was showing.
                    isSplittingAudio = false
                    (binding as ActivityMusicBinding?)?.viewSplitting?.root?.hide()
                    applyStatusBarColor(R.color.chinese_black)
                }
            }
            // The dialog's buttons read No and Yes; the reset above is the callback given to
            // ConfirmDialog.
            exitDialog.setButtonLabels(getString(R.string.tv_no), getString(R.string.tv_yes))
            exitDialog.show()
        } else {
            val header = getBinding(this@MusicActivity).header
            header.groupSearch.let {
                if (it.isVisible) {
                    hideKeyboard()
                    header.run {
                        // Clearing the text fires the TextWatcher, so the song list is filtered
                        // again with an empty query.
                        edtSearch.setText("")
                        edtSearch.clearFocus()
                        tvTitle.show()
                        ivSearch.show()
                        groupSearch.hide()
                    }
                } else {
                    finish()
                }
            }
        }
    }

    /**
     * Only restyles the two labels, giving My songs the primary background and white text. The
     * pager page is changed by callers, not here.
     */
    fun openMySongsTab() {
        getBinding(this@MusicActivity).txtPopular.apply {
            setTextColorRes(R.color.black)
            background =
                ContextCompat.getDrawable(this.context, R.drawable.ripple_music_inactive_14)
        }
        getBinding(this@MusicActivity).txtMySong.apply {
            setTextColorRes(R.color.white)
            background = ContextCompat.getDrawable(this.context, R.drawable.ripple_primary_14)
        }
    }

    /**
     * The mirror of openMySongsTab: Popular gets the primary background and white text.
     */
    fun openPopularMusicTab() {
        getBinding(this@MusicActivity).txtPopular.apply {
            setTextColorRes(R.color.white)
            background = ContextCompat.getDrawable(this.context, R.drawable.ripple_primary_14)
        }
        getBinding(this@MusicActivity).txtMySong.apply {
            setTextColorRes(R.color.black)
            background = ContextCompat.getDrawable(this.context, R.drawable.ripple_music_inactive_14)
        }
    }

    fun updateTimeLabels() {
        // Returns quietly when there is no binding. The labels use the seek bar's leftTimeMs and
        // rightTimeMs, formatted through formatDuration.
        val musicSeekBar = (binding as ActivityMusicBinding?)?.musicSeekBar ?: return
        getBinding(this@MusicActivity).run {
            tvTimeStart.text = musicSeekBar.leftTimeMs.formatDuration()
            tvTimeEnd.text = musicSeekBar.rightTimeMs.formatDuration()
        }
    }

    /**
     * Swaps the title and search icon for the search group; onAdLoaded reverses this.
     */
    private fun openSearchBarMusic() {
        getBinding(this@MusicActivity).header.apply {
            tvTitle.apply {
                isVisible = false
            }
            ivSearch.apply {
                isVisible = false
            }
            groupSearch.apply {
                isVisible = true
            }
        }
    }

    /**
     * The player is stopped and then released when the activity is destroyed for good, not for a
     * configuration change.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (!isChangingConfigurations) {
            viewModel.mediaPlayer.stop()
            viewModel.mediaPlayer.release()
        }
    }

    override fun onPause() {
        super.onPause()
        // Playback is paused whenever the screen leaves the foreground.
        viewModel.pause()
        playingPopup?.let { popup ->
            popup.popupView.viewTreeObserver.removeOnGlobalLayoutListener {
                PlayingPopup.updatePosition(popup)
            }
            // Dismissed on every pause and shown again in onResume, so the popup exists only while
            // the activity is in the foreground.
            popup.dismiss()
        }
    }

    override fun onResume() {
        super.onResume()
        playingPopup?.let { popup ->
            val view = popup.activity.findViewById<View>(android.R.id.content)
            // The popup is reattached to the current content view, which may be a new one after
            // recreation.
            popup.parentView = view
            // Posting defers showAtLocation until the content view is attached and laid out; a
            // PopupWindow needs the window token that attachment gives.
            view?.post {
                popup.showAtLocation(view, Gravity.NO_GRAVITY, 0, 0)
            }
        }
    }

    companion object {
        /**
         * Page index 0, the Popular tab, used when no bundle is passed.
         */
        const val DEFAULT_TAB = 0
    }
}
