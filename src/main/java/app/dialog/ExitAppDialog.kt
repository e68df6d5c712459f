/*
 * Exit dialog whose body is a native ad. setupContent inflates and binds the layout, installs
 * BackKeyListener for key events, and asks the shared NativeAdBinder to fill the container with
 * onExitConfirmed, the passed NativeAd, which may be null.
 */
package app.dialog

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import ads.NativeAdBinder
import app.binding.FrameBinding
import com.google.android.gms.ads.nativead.NativeAd
import com.dorvetor.videoslideshow.videomaker.R

class ExitAppDialog(
    @JvmField val activity: Activity,
    private val onExitConfirmed: NativeAd?
) : BaseSizedDialog(
    activity,
    android.R.style.Theme_Material_Light_Dialog
) {

    private lateinit var binding: FrameBinding

    override fun setupContent() {
        val layout = (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(
            R.layout.dialog_exit_app,
            null,
            false
        )

        binding = FrameBinding.bind(layout)
        setContentView(layout)

        // Key events go to BackKeyListener, which is given this dialog.
        setOnKeyListener(BackKeyListener(this))

        NativeAdBinder.instance.populateAdView(
            binding.container,
            onExitConfirmed,
            false
        )
    }
}
