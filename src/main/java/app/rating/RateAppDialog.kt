/*
 * Shows a full-screen rating prompt on a transparent background and reports the user's choice
 * through two callbacks. The init block inflates the layout and checks that each expected child
 * view exists. It keeps only the two button text views in a RateDialogBinding, then sets the
 * content, the window size and the click handlers, in that order. Each button dismisses the dialog
 * first and then invokes its callback.
 */
package app.rating

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.binding.RateDialogBinding
import com.airbnb.lottie.LottieAnimationView
import com.dorvetor.videoslideshow.videomaker.R

class RateAppDialog(
    context: Context,
    private val onRateLater: () -> Unit,
    private val onRateNow: () -> Unit
) : Dialog(context) {
    /**
     * Assigned in init, so it is always set once construction finishes.
     */
    private lateinit var binding: RateDialogBinding

    companion object {
        const val DEFAULT_INDEX = 0

    }

    init {
        // Has to come before setContentView, because requesting a window feature after content is
        // added throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        val inflater = this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Inflated with no parent, so the root's XML layout params are not applied; the window
        // params below size it instead.
        val view = inflater.inflate(R.layout.dialog_rate_app_style_3, null, false)
        // Every view of the layout must be present, although only the two buttons are kept
        ViewBindings.findChildViewById<LottieAnimationView>(view, R.id.animStar) ?: throw createMissingViewException(view, R.id.animStar)
        ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.containerButton) ?: throw createMissingViewException(view, R.id.containerButton)
        ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.containerStar) ?: throw createMissingViewException(view, R.id.containerStar)
        ViewBindings.findChildViewById<ImageView>(view, R.id.iconApp) ?: throw createMissingViewException(view, R.id.iconApp)
        ViewBindings.findChildViewById<ImageView>(view, R.id.imageFinger) ?: throw createMissingViewException(view, R.id.imageFinger)
        ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.linear_rate) ?: throw createMissingViewException(view, R.id.linear_rate)
        // A missing view throws a NullPointerException that names the resource, and construction
        // of the dialog is aborted.
        val rateLater = ViewBindings.findChildViewById<TextView>(view, R.id.rateLater) ?: throw createMissingViewException(view, R.id.rateLater)
        val rateNow = ViewBindings.findChildViewById<TextView>(view, R.id.rateNow) ?: throw createMissingViewException(view, R.id.rateNow)
        ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tvDetail) ?: throw createMissingViewException(view, R.id.tvDetail)
        ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tvSuggestRate) ?: throw createMissingViewException(view, R.id.tvSuggestRate)
        ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tvTitleAsk) ?: throw createMissingViewException(view, R.id.tvTitleAsk)
        // The root must be a ConstraintLayout, or this cast throws ClassCastException.
        val layout = view as ConstraintLayout
        binding = RateDialogBinding(layout, rateLater, rateNow)
        setContentView(layout)
        // Cancelling by back press or an outside tap closes the dialog without running onRateLater
        // or onRateNow.
        setCancelable(true)
        // A transparent window background removes the default dialog frame, so only the layout's
        // own drawing is visible.
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Copies the current attributes first so that only size and gravity change; MATCH_PARENT
        // in both directions makes the window fill the screen.
        val layoutParams = WindowManager.LayoutParams().apply {
            copyFrom(window!!.attributes)
            height = ViewGroup.LayoutParams.MATCH_PARENT
            width = ViewGroup.LayoutParams.MATCH_PARENT
            gravity = Gravity.CENTER
        }
        window!!.attributes = layoutParams
        // In both handlers the dialog is dismissed before the callback runs.
        binding.rateNow.setOnClickListener {
            dismiss()
            onRateNow.invoke()
        }
        binding.rateLater.setOnClickListener {
            dismiss()
            onRateLater.invoke()
        }
    }

    /**
     * getResourceName turns the numeric id into its package:type/entry form for the message.
     */
    private fun createMissingViewException(view: View, viewId: Int): NullPointerException {
        val resourceName = view.resources.getResourceName(viewId)
        return NullPointerException("Missing required view with ID: $resourceName")
    }
}
