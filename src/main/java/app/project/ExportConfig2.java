package app.project;

import com.dorvetor.videoslideshow.videomaker.model.MusicItem;
import com.dorvetor.videoslideshow.videomaker.model.StickerInfo;
import com.dorvetor.videoslideshow.videomaker.ui.customview.frame.FrameCollagePuzzleView;

import java.util.ArrayList;

import app.enums.AspectRatio;

/**
 * Settings of one slideshow export. One instance is shared by the editor and the export: the
 * editor's save (ApplyExportSettings) fills it, ExportVideoViewModel reads it. Sizes are in
 * pixels; volumes and speed are factors where 1 keeps the original.
 */
public final class ExportConfig2 {
    // Size of the editor's preview, in which stickers and the frame were laid out
    public int layoutWidth = 1080;
    public int layoutHeight = 1080;
    // Size of the encoded video
    public int widthExport = 1080;
    public int heightExport = 1080;
    public AspectRatio aspectRatio = AspectRatio.RATIO_1_1;
    // Static overlay image F_<filterId>.png (0: none) and its opacity
    public int filterId;
    public float filterOpacity = 0.75f;
    public ArrayList<StickerInfo> stickers = new ArrayList<>();
    // Lottie effect JSON, or null
    public String animationJson;
    public MusicItem music = MusicItem.Companion.createDefaultMusic();
    public float volume = 1f;
    public float videoVolume = 1f;
    public float speed = 1f;
    // Collage frame layout, or null
    public FrameCollagePuzzleView.FrameCollagePuzzleData frameData;
    // Folder of the selected frame, "<category>/<id>"
    public String framePath;
}
