/*
 * Starts saving the video by choosing how the selected music is prepared before export. Silent
 * music or zero volume exports straight away. Otherwise the track may be speed-trimmed,
 * volume-adjusted, or passed on unchanged, depending on the export settings. Each path ends in a
 * MusicReadyHandler wrapping MusicExportCallback. k runs p on a fresh copy, and a only builds the
 * copy.
 */
package app.frame;

import com.dorvetor.videoslideshow.videomaker.viewmodel.ExportVideoViewModel;

import app.export.ExportConfig2;

@me.e_2(c = "com.dorvetor.videoslideshow.videomaker.viewmodel.ExportVideoViewModel$saveVideo$1",
        f = "ExportVideoViewModel.kt",
        l = {},
        m = "invokeSuspend")
public final class SaveVideoJob extends me.h_2 implements se.p_2 {
    public final ExportVideoViewModel viewModel;

    public SaveVideoJob(ExportVideoViewModel exportVideoViewModel, ke.d_2<? super SaveVideoJob> continuation) {
        super(2, (ke.d_2) continuation);
        this.viewModel = exportVideoViewModel;
    }

    @Override
    public final Object k(Object coroutineScope, Object continuation) {
        SaveVideoJob job = new SaveVideoJob(viewModel, (ke.d_2) continuation);
        he.k_2 unit = he.k_2.a;
        job.p(unit);
        return unit;
    }

    @Override
    public final ke.d_2<he.k_2> a(Object obj, ke.d_2<?> continuation) {
        return (ke.d_2<he.k_2>) (ke.d_2) new SaveVideoJob(viewModel, (ke.d_2) continuation);
    }

    @Override
    public final Object p(Object obj) {
        le.a_2 coroutineSingletons = le.a_2.COROUTINE_SUSPENDED;

        g0.a_2.g(obj);
        ExportConfig2 exportConfig = viewModel.exportSettings;
        // Exact float comparisons: only a volume of exactly 0.0f skips audio processing.
        if (exportConfig.volume == 0.0f || exportConfig.music.isSilent()) {
            viewModel.exportVideo(new ExportVideoCallback(viewModel));
        } else {
            MusicReadyHandler handler = new MusicReadyHandler(new MusicExportCallback(viewModel));
            // Processing needs both speed and volume to differ from exactly 1.0f. For example,
            // speed 1.5 with volume 0.5 goes here, and the trimmed result passes through
            // TrimmedMusicVolumeHandler, which also receives the view model.
            if (exportConfig.speed != 1.0f && exportConfig.volume != 1.0f) {
                ExportVideoViewModel.trimAudioSpeed(viewModel, exportConfig.music, new TrimmedMusicVolumeHandler(handler, viewModel));
            } else if (exportConfig.speed == 1.0f && !exportConfig.music.isTrimmed()) {
                if (exportConfig.volume != 1.0f) {
                    ExportVideoViewModel.adjustAudioVolume(viewModel, exportConfig.music, new MusicItemPreviewHandler(handler));
                } else {
                    handler.b(exportConfig.music);
                }
            } else {
                // Covers speed other than 1.0f with volume 1.0f, and normal speed on a trimmed
                // track. For example, speed 2.0 with volume 1.0 is trimmed for speed only.
                ExportVideoViewModel.trimAudioSpeed(viewModel, exportConfig.music, new MusicItemSelectHandler(handler));
            }
        }
        return he.k_2.a;
    }
}
