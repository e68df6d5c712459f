package app.project;

import com.dorvetor.videoslideshow.videomaker.model.AnimItem;
import com.dorvetor.videoslideshow.videomaker.model.Filter;
import com.dorvetor.videoslideshow.videomaker.model.MusicItem;
import com.dorvetor.videoslideshow.videomaker.model.Video;

/**
 * Settings of one single-video job (effect export, trim or audio extract). One instance is shared
 * by the effect, trim and export view models: the editing screen fills it, the export screen reads
 * it. Times are in milliseconds; volumes and speed are factors where 1 keeps the original.
 */
public final class ExportConfig {
    private Video video;
    public MusicItem musicItem;
    public float videoVolume = 1f;
    public float musicVolume = 1f;
    public float speed = 1f;
    public long startTime;
    public long endTime;
    // Magic effect index for EffectFactory.createEffect
    public int effectId;
    // Lottie overlay, or null
    public AnimItem animItem;
    // Static overlay image F_<filterIndex>.png (0: none) and its opacity
    public int filterIndex;
    public float filterStrength;
    // Colour lookup filter and its strength
    public Filter effectSource;
    public float intensity = 1f;
    public int width;
    public int height;

    public final Video getVideo() {
        return video;
    }

    public final void setVideo(Video video) {
        this.video = video;
    }

    /** Resets every setting before a new job is described. */
    public final void clear() {
        video = null;
        musicItem = null;
        videoVolume = 1f;
        musicVolume = 1f;
        speed = 1f;
        startTime = 0;
        endTime = 0;
        effectId = 0;
        animItem = null;
        filterIndex = 0;
        filterStrength = 0f;
        effectSource = null;
        intensity = 1f;
        width = 0;
        height = 0;
    }
}
