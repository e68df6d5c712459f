/*
 * Gathers the editor's current state into the view model's export config just before a slideshow
 * export. It first reads the selected slide's animation JSON, either from the bundled asset folder
 * or from the app's private EffectAnim folder. It then pairs each on-screen sticker view with its
 * StickerInfo by id. Next it resets the config to defaults and overwrites it with the preview
 * size, the export width and height derived from resolution and aspect ratio, the filter, the
 * audio settings and the collage layout. The export's audio list is rebuilt at the end.
 */
package com.dorvetor.videoslideshow.videomaker.activity;

import android.util.Log;

import kotlin.jvm.internal.Intrinsics;

import ads.BaseInterstitialAdManager;
import ads.NoVideoInterstitialAdManager;

import app.enums.AspectRatio;
import app.enums.ExportResolution;
import kotlin.io.FilesKt;

import kotlin.math.MathKt;

import com.dorvetor.videoslideshow.videomaker.app.MyApp;
import com.dorvetor.videoslideshow.videomaker.model.AnimItem;
import com.dorvetor.videoslideshow.videomaker.model.MusicItem;
import com.dorvetor.videoslideshow.videomaker.model.StickerInfo;
import com.dorvetor.videoslideshow.videomaker.ui.customview.StickerView;
import com.dorvetor.videoslideshow.videomaker.ui.customview.frame.FrameCollagePuzzleView;
import com.dorvetor.videoslideshow.videomaker.viewmodel.EditVideoViewModel;

import kotlin.io.CloseableKt;

import kotlin.Unit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.text.Charsets;
import kotlin.text.StringsKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.project.ExportConfig2;
import app.config.HomeViewModelHolder;

/**
 * Callback that takes the collage layout, or null when there is none, and copies the current
 * editor state into viewModel.getDataSave(). It then shows an interstitial ad, which launches the
 * export.
 */
public final class ApplyExportSettings extends Lambda implements Function1 {
    /**
     * Sticker views taken from the preview container; each is matched to a StickerInfo by id, and
     * a view with no match is left out of the export.
     */
    public final ArrayList<StickerView> $stickerViews;
    public final EditVideoActivity activity;

    /**
     * Arity 1 marks this as a one-argument Kotlin function, so Kotlin code can call it as a
     * (FrameCollagePuzzleData?) -> Unit.
     */
    public ApplyExportSettings(EditVideoActivity editVideoActivity, ArrayList<StickerView> arrayList) {
        super(1);
        this.activity = editVideoActivity;
        this.$stickerViews = arrayList;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            String readAll;
            FrameCollagePuzzleView.FrameCollagePuzzleData puzzleLayout = (FrameCollagePuzzleView.FrameCollagePuzzleData) obj;
            int i10 = EditVideoActivity.DEFAULT_INDEX;
            EditVideoActivity editVideoActivity = this.activity;
            // With no selected slide, readAll stays null, and animationJson is then saved as null.
            AnimItem animItem = (AnimItem) editVideoActivity.getViewModel().getSelectedSlide().getValue();
            if (animItem != null) {
                if (animItem.isAssets()) {
                    AnimItem animItem2 = (AnimItem) editVideoActivity.getViewModel().getSelectedSlide().getValue();
                    String str2 = "effect/";
                    // The asset path is the effect folder plus the slide's name; a name such as
                    // "a.json" gives "effect/a.json".
                    String join = Intrinsics.stringPlus(str2, animItem2.getName());
                    Log.e("HNV123", "initAction: ".concat(join));
                    InputStream inputStream = editVideoActivity.getAssets().open(join);
                    BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream, Charsets.UTF_8), 8192);
                    // The reader is closed on both paths: on failure closeFinally gets the error
                    // before it is rethrown, and on success it gets null below.
                    try {
                        readAll = kotlin.io.TextStreamsKt.readText(bufferedReader);
                    } catch (Throwable errorText) {
                        try {
                            throw errorText;
                        } finally {
                            CloseableKt.closeFinally(bufferedReader, errorText);
                        }
                    }
                    CloseableKt.closeFinally(bufferedReader, null);
                } else {
                    StringBuilder sb = new StringBuilder();
                    // Creating the folder when missing does not make the file appear; a missing
                    // file still makes readText throw, and that error is rethrown unchanged at the
                    // end of invoke.
                    sb.append(MyApp.companion.getInstance().getFilesDir());
                    sb.append("/EffectAnim");
                    String string = sb.toString();
                    File file = new File(string);
                    if (!file.exists()) {
                        file.mkdirs();
                    }
                    String absolutePath = file.getAbsolutePath();
                    readAll = FilesKt.readText(new File(absolutePath, animItem.getName()), Charsets.UTF_8);
                }
            } else {
                readAll = null;
            }
            EditVideoViewModel viewModel = editVideoActivity.getViewModel();
            int width = editVideoActivity.getBinding().previewView.getWidth();
            int height = editVideoActivity.getBinding().previewView.getHeight();
            ArrayList<StickerView> arrayList = this.$stickerViews;

            HomeViewModelHolder cfg = viewModel.getConfigApp();
            // Writes the chosen resolution's ordinal into the app config's exportQuality property,
            // which sits at index 6 of the delegated properties.
            cfg.exportQuality.setValue(cfg, HomeViewModelHolder.delegatedProperties[6], ((ExportResolution) viewModel.getScaleMode().getValue()).ordinal());
            ArrayList arrayList2 = new ArrayList();
            // Nested linear search: for each view, the sticker list is scanned until the first
            // StickerInfo with an equal id, so with duplicate ids only the first is used.
            Iterator<StickerView> it = arrayList.iterator();
            while (it.hasNext()) {
                StickerView next = it.next();
                Iterator<StickerInfo> it2 = viewModel.getStickerList().iterator();
                StickerInfo stickerInfo2;
                while (true) {
                    if (it2.hasNext()) {
                        stickerInfo2 = it2.next();
                        if (stickerInfo2.getId() == next.getId()) {
                            break;
                        }
                    } else {
                        stickerInfo2 = null;
                        break;
                    }
                }
                if (stickerInfo2 != null) {
                    // The export matrix comes from the live view, so the saved sticker carries its
                    // current on-screen position and scale.
                    stickerInfo2.setSaveMatrix(next.getMatrixForExport());
                    arrayList2.add(stickerInfo2);
                }
            }
            // Every default set in this block is overwritten later in this method.
            // stickers.clear() empties the list object the config held before the new list is
            // assigned.
            viewModel.getDataSave().layoutWidth = 1080;
            viewModel.getDataSave().layoutHeight = 1080;
            viewModel.getDataSave().widthExport = 1080;
            viewModel.getDataSave().heightExport = 1080;
            viewModel.getDataSave().aspectRatio = AspectRatio.RATIO_1_1;
            ExportResolution defaultQuality = ExportResolution.HD_720P;
            viewModel.getDataSave().filterId = 0;
            viewModel.getDataSave().filterOpacity = 0.75f;
            viewModel.getDataSave().stickers.clear();
            viewModel.getDataSave().music = MusicItem.Companion.createDefaultMusic();
            viewModel.getDataSave().volume = 1.0f;
            viewModel.getDataSave().videoVolume = 1.0f;
            viewModel.getDataSave().frameData = null;


            // The preview view's current pixel size; it is 0 if the view has not been laid out
            // yet.
            viewModel.getDataSave().layoutWidth = width;
            viewModel.getDataSave().layoutHeight = height;
            viewModel.getDataSave().aspectRatio = (AspectRatio) viewModel.getAspectRatio().getValue();
            ExportResolution exportResolution = (ExportResolution) viewModel.getScaleMode().getValue();
            AspectRatio aspectRatio = viewModel.getDataSave().aspectRatio;

            viewModel.getDataSave().aspectRatio = aspectRatio;
            // This is the length of the longer side: 480, 720 or 1080 for the three named
            // resolutions, and 1440 for any other value.
            float f = exportResolution == ExportResolution.SD_480P ? 480.0f : exportResolution == ExportResolution.HD_720P ? 720.0f : exportResolution == ExportResolution.FULL_HD_1080P ? 1080.0f : 1440.0f;
            // The ratio text is split on ":" into two numbers, for example "16:9". Parsing fails
            // if the text has no colon or a part is not numeric.
            List<String> split = StringsKt.split(viewModel.getDataSave().aspectRatio.getData(), new String[]{":"}, false, 0);
            float parseFloat = Float.parseFloat((String) split.get(0));
            float parseFloat2 = Float.parseFloat((String) split.get(1));
            // The min is f divided by the larger ratio part, so the longer side becomes f. For HD
            // and 16:9, min(720/16, 720/9) = 45, giving 720 by 405, which the step below makes 720
            // by 406.
            float min2 = Math.min(f / parseFloat, f / parseFloat2);
            int i = MathKt.roundToInt(parseFloat * min2);
            int i2 = MathKt.roundToInt(parseFloat2 * min2);
            // Encoders need even frame dimensions
            if (i % 2 != 0) {
                i++;
            }
            if (i2 % 2 != 0) {
                i2++;
            }
            viewModel.getDataSave().widthExport = i;
            viewModel.getDataSave().heightExport = i2;
            // Unboxing these LiveData values throws if either is still null.
            viewModel.getDataSave().filterId = ((Number) viewModel.getStickerIndex().getValue()).intValue();
            viewModel.getDataSave().filterOpacity = ((Number) viewModel.getScaleFactor().getValue()).floatValue();
            viewModel.getDataSave().animationJson = readAll;
            ExportConfig2 exportConfig2 = viewModel.getDataSave();

            // Only stickers that matched a view reach the export. Any StickerInfo with no view on
            // screen is left out.
            exportConfig2.stickers = arrayList2;
            // With silent music, the default music is saved and the clip audio is muted too.
            // Otherwise the player's music and clip volume are copied.
            if (viewModel.getPlayerManager().music.isSilent()) {
                viewModel.getDataSave().music = MusicItem.Companion.createDefaultMusic();
                viewModel.getDataSave().videoVolume = 0.0f;
            } else {
                viewModel.getDataSave().music = viewModel.getPlayerManager().music;
                viewModel.getDataSave().videoVolume = viewModel.getPlayerManager().videoVolume;
            }
            // Silent music forces the volume to 0, and that keeps the audio list below empty.
            viewModel.getDataSave().volume = viewModel.getDataSave().music.isSilent() ? 0.0f : viewModel.getPlayerManager().volume;
            // The music's playback speed (0.5x to 2x) goes to the export with it.
            viewModel.getDataSave().speed = viewModel.getPlayerManager().speed;
            // The export's audio step works on the slideshow's audios: a copy of the audible music.
            MusicItem music = viewModel.getDataSave().music;
            // Clearing first keeps tracks from earlier calls from piling up, so the list holds at
            // most one track.
            viewModel.getSlideShow().audios.clear();
            if (viewModel.getDataSave().volume != 0.0f) {
                viewModel.getSlideShow().audios.add(new MusicItem(music.getUrlOnline(), music.getPath(), music.getName(), music.getDuration(),
                        music.getAudioStartTime(), music.getAudioEndTime(), music.getState(), music.getLocalizedId(), false));
            }
            // A null here means the export uses no collage layout.
            viewModel.getDataSave().frameData = puzzleLayout;
            BaseInterstitialAdManager holder = NoVideoInterstitialAdManager.Holder.INSTANCE;

            holder.showAd(editVideoActivity, new LaunchExportAction(editVideoActivity));
            return Unit.INSTANCE;
        } catch (Throwable throwable) {
            // Any error, including a checked IOException from the reads, leaves invoke unwrapped.
            // The throw keyword only satisfies the compiler, since sneakyThrow never returns.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions from the asset and file reads without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        // T is erased to Throwable at run time, so this cast never fails and the original
        // exception is thrown as is.
        throw (T) throwable;
    }
}
