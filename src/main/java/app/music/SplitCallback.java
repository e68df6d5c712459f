/*
 * Listens to the audio-cut command started by SplitMusicCoroutine and acts only on success. It
 * then launches SplitSuccessCoroutine in the fragment's lifecycle scope, passing the output path
 * so the new file can become the editor's music.
 */
package app.music;

import androidx.lifecycle.LifecycleCoroutineScope;

import com.dorvetor.videoslideshow.videomaker.model.MusicItem;

import app.media.AppUtils;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import command.CommandRunner;

import kotlinx.coroutines.internal.MainDispatcherLoader;

public final class SplitCallback implements CommandRunner.Listener {

    public final EditMusicBottomFragment fragment;

    public final MusicItem musicItem;

    public final String outputPath;

    public SplitCallback(EditMusicBottomFragment fragment, MusicItem musicItem, String outputPath) {
        this.fragment = fragment;
        this.musicItem = musicItem;
        this.outputPath = outputPath;
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onProgress(double d2) {
    }

    @Override
    public final void onSuccess() {
        // The lifecycle scope ties the follow-up to the fragment. The main dispatcher is needed
        // because the follow-up updates the view model and dismisses the fragment.
        LifecycleCoroutineScope scope = AppUtils.getLifecycleScope(fragment);
        // Finish on the main dispatcher
        BuildersKt.launch(
                scope,
                MainDispatcherLoader.dispatcher,
                CoroutineStart.DEFAULT,
                new SplitSuccessCoroutine(fragment, outputPath, musicItem, null)
        );
    }

    @Override
    public final void onFailure() {
    }
}
