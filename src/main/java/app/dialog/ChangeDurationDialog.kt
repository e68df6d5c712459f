/*
 * Shows a list of durations in seconds and reports the user's pick to the caller. The init block,
 * which reads binding and so relies on setupContent having already set it, attaches a lazily built
 * DurationAdapter. It seeds the adapter with its own durations and marks the entry matching
 * durationMs, converted from milliseconds to seconds. The adapter callback forwards a chosen value
 * in seconds, or, for -1, closes the dialog and reports the starting duration.
 */
package app.dialog

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import app.adapter.DurationAdapter
import app.binding.ChangeDurationBinding
import app.media.setDebouncedClickListener
import com.dorvetor.videoslideshow.videomaker.R

class ChangeDurationDialog(
    context: Activity,
    var durationMs: Int,
    private val onDurationChanged: ((Int) -> Unit)?,
    val onDismissRequested: ((Int) -> Unit)?
) : BaseSizedDialog(context, android.R.style.Theme_Material_Light_Dialog) {

    private val adapter: DurationAdapter by lazy {
        // -1 is handled as a request to leave: for example durationMs 3000 passes 3 to
        // onDismissRequested after dismiss.
        DurationAdapter { seconds ->
            if (seconds != -1) {
                onDurationChanged?.invoke(seconds)
            } else {
                dismiss()
                onDismissRequested?.invoke(durationMs / 1000)
            }
        }
    }

    private lateinit var binding: ChangeDurationBinding

    init {
        binding.rvDuration.run {
            adapter = this@ChangeDurationDialog.adapter
        }

        adapter.updateDurations(adapter.durations)
        // Integer division drops the remainder, so 2500 ms selects the 2-second entry.
        adapter.setSelectedSeconds(durationMs / 1000)

        // Both photo buttons only dismiss; neither reports a value to a callback.
        binding.btn1Photo.setOnClickListener {
            dismiss()
        }

        binding.btnAllPhoto.setOnClickListener {
            dismiss()
        }

        binding.ivClose.setDebouncedClickListener {
            dismiss()
        }
    }

    override fun setupContent() {
        val layout = (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
            .inflate(R.layout.dialog_change_duration, null, false)

        binding = ChangeDurationBinding.bind(layout)
        setContentView(layout)
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
