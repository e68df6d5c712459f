/*
 * Keeps one shared native ad: it loads the ad, caches it and inflates it into a host FrameLayout.
 * maybeLoadAd and reloadAd start a load through loadAd, and the loading flag stops a second load
 * from overlapping a running one. A successful load stores the ad, clears loading and invokes
 * callback. On failure, NativeAdListener only clears loading. populateAdView shows either the ad
 * it is given or the cached one, so callers usually set callback before loading and populate from
 * inside it.
 */
package ads

import com.dorvetor.videoslideshow.videomaker.R
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import app.resources.AdIds
import app.resources.AdLayoutIds
import app.resources.AnimIds
import app.resources.StringIds
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.gms.ads.nativead.NativeAdView

class NativeAdBinder {

    /**
     * Last successfully loaded ad; null before the first success and again while reloadAd runs,
     * and used by populateAdView when no ad is passed in.
     */
    @JvmField
    var nativeAd: NativeAd? = null
    /**
     * True from the start of a load until success or failure; maybeLoadAd and reloadAd set it, but
     * loadAd neither checks nor sets it.
     */
    @JvmField
    var loading = false
    /**
     * Runs after every successful load and never on failure.
     */
    @JvmField
    var callback: (() -> Unit)? = null

    /**
     * Both fields hold the same object as NativeAdBinder.instance.
     */
    class Holder {
        companion object {
            @JvmField
            val INSTANCE = NativeAdBinder.instance
            @JvmField
            val instance = INSTANCE
        }
    }

    companion object {
        @JvmField
        val instance = NativeAdBinder()
    }

    fun populateAdView(
            layout: FrameLayout,
            adToShow: NativeAd?,
            showAnimation: Boolean
    ) {
        // A passed ad wins over the cached one; with both null the method returns before touching
        // the layout.
        val ad = adToShow ?: nativeAd ?: return

        val context = layout.context

        val inflater = layout.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Inflated without a parent, so it is sized only when added to the layout further down.
        val adView = inflater.inflate(AdLayoutIds.ad_unified, null) as NativeAdView

        val headline = adView.findViewById<TextView>(AdIds.ad_headline)
        val body = adView.findViewById<TextView>(AdIds.ad_body)

        val callToAction = adView.findViewById<Button>(AdIds.ad_call_to_action)
        val icon = adView.findViewById<ImageView>(AdIds.ad_app_icon)
        val price = adView.findViewById<TextView>(AdIds.ad_price)
        val starRating = adView.findViewById<RatingBar>(AdIds.ad_stars)
        val store = adView.findViewById<TextView>(AdIds.ad_store)
        val advertiser = adView.findViewById<TextView>(AdIds.ad_advertiser)


        headline.setText(ad.getHeadline())
        body.setText(ad.getBody())

        // These assets aren't guaranteed to be in every native ad, so it's important to
        // check the ad for the assets.
        callToAction.setText(ad.getCallToAction())
        // A missing icon uses GONE and frees its space, while missing price, store or advertiser
        // use INVISIBLE and keep theirs.
        icon.setVisibility(if (ad.getIcon() != null) View.VISIBLE else View.GONE)

        val iconImage = ad.getIcon()
        if (iconImage != null) {
            icon.setImageDrawable(iconImage.drawable)
        }

        if (ad.getPrice() == null) {
            price.setVisibility(View.INVISIBLE)
        } else {
            price.setVisibility(View.VISIBLE)
            price.setText(ad.getPrice())
        }

        if (ad.getStore() == null) {
            store.setVisibility(View.INVISIBLE)
        } else {
            store.setVisibility(View.VISIBLE)
            store.setText(ad.getStore())
        }

        // The flag is true when the rating is absent, so the bar shows only for ads that carry a
        // rating.
        val hasRating = (ad.getStarRating() == null)
        starRating.setVisibility(if (!hasRating) View.VISIBLE else View.GONE)
        val rating = ad.getStarRating()
        if (rating != null) {
            starRating.setRating(rating.toFloat())
        }

        if (ad.getAdvertiser() == null) {
            advertiser.setVisibility(View.INVISIBLE)
        } else {
            advertiser.setText(ad.getAdvertiser())
            advertiser.setVisibility(View.VISIBLE)
        }

        val adImage = adView.findViewById<ImageView>(AdIds.ad_image)

        // The static image is always hidden; images and video are shown through the MediaView
        // registered next.
        adImage.setVisibility(View.GONE)
        val mediaView = adView.findViewById<MediaView>(AdIds.ad_media)
        adView.setMediaView(mediaView)

        adView.setNativeAd(ad)

        // Place the ad in the layout
        layout.removeAllViews()
        // Earlier content is removed first, so repeated calls leave only the newest ad view in the
        // frame.
        layout.setVisibility(View.VISIBLE)
        // The gray background shows through a 1dp padding as a thin border; at density 2.0 the
        // padding is (2 + 0.5).toInt() = 2px, and at 1.5 it is also 2px.
        layout.setBackgroundColor(Color.GRAY)
        // Get the DisplayMetrics object for the device
        val displayMetrics = context.resources.displayMetrics

        // Get the density of the device's screen for converting dp values to pixels
        val density = displayMetrics.density

        // Convert padding from dp to pixels
        val paddingPx = (1f * density + 0.5f).toInt()

        // Set the padding for all four sides of the layout
        layout.setPadding(paddingPx, paddingPx, paddingPx, paddingPx)
        layout.addView(adView)
        if (showAnimation) {
            val fadeIn = AnimationUtils.loadAnimation(layout.getContext(), R.anim.fade_in)
            layout.setAnimation(fadeIn)
        }
    }

    /**
     * Skips the request while a load is running or an ad is already cached, so repeated calls
     * reuse one ad.
     */
    fun maybeLoadAd(context: Context) {
        if (!loading) {
            if (nativeAd == null) {
                loading = true
                loadAd(context)
            }
        }
    }

    /**
     * Video starts muted.
     */
    fun loadAd(context: Context) {
        val videoOptionsBuilder = VideoOptions.Builder()
        videoOptionsBuilder.setStartMuted(true)
        val videoOptions = videoOptionsBuilder.build()

        // The ad unit id comes from a string resource.
        val adIdAdmob = context.getString(StringIds.ads_native)

        val builder = AdLoader.Builder(context, adIdAdmob)

        // Runs on success and completes the load cycle that the callers started.
        val loadedListener = NativeAd.OnNativeAdLoadedListener { ad ->
            nativeAd = ad
            loading = false
            callback?.invoke()
        }
        builder.forNativeAd(loadedListener)

        // The failure path lives in NativeAdListener, which resets loading so a later call can
        // retry.
        val adListener = NativeAdListener(this)
        builder.withAdListener(adListener)

        builder.withNativeAdOptions(NativeAdOptions.Builder().setVideoOptions(videoOptions).build())

        val adLoader = builder.build()
        adLoader.loadAd(AdRequest.Builder().build())
    }

    /**
     * Drops the cached ad even when one exists and forces a fresh load, but does nothing while a
     * load is running.
     */
    fun reloadAd(context: Context) {
        if (!loading) {
            loading = true
            nativeAd = null
            loadAd(context)
        }
    }
}
