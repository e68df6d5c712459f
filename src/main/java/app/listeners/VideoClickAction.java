/*
 * Callback for a tap on a video in the picker. It checks that the video is not null, then asks
 * NoVideoInterstitialAdManager to show an ad, handing it a VideoSelectAction for that video.
 * Opening the video therefore happens in that action, not here.
 */
package app.listeners;

import com.dorvetor.videoslideshow.videomaker.activity.PickVideoActivityNew;
import com.dorvetor.videoslideshow.videomaker.model.Video;

import ads.NoVideoInterstitialAdManager;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class VideoClickAction extends Lambda<Unit> implements Function2<Integer, Video, Unit> {
    public final PickVideoActivityNew activity;
    @Override
    public final Unit invoke(Integer positionObject, Video itemObject) {
        ((Number) positionObject).intValue();

        Video item = (Video) itemObject;
        Intrinsics.checkNotNullParameter(item, "item");


        // The new VideoSelectAction captures this activity and the tapped item at tap time.
        NoVideoInterstitialAdManager.Holder.INSTANCE.
                showAd(activity,
                new VideoSelectAction(activity, item));

        return Unit.INSTANCE;
    }

    public VideoClickAction(PickVideoActivityNew activity) {
        super(2);
        this.activity = activity;
    }
}
