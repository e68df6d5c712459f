/*
 * Main-thread follow-up to a successful cut. If the fragment still marks a cut as being applied,
 * it clears that flag and reads the new file's duration. It then wraps the file in a new MusicItem
 * that keeps the source item's name and localized id, gives that item to the view model and closes
 * the editor. If the flag was already cleared, as CancelSplitAction does, the new file is not
 * applied.
 */
package app.music;

import android.util.Log;

import com.dorvetor.videoslideshow.videomaker.model.MusicItem;

import app.media.MediaFileUtils;

import kotlin.ResultKt;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

@DebugMetadata(
        c = "com.dorvetor.videoslideshow.videomaker.fragment.music.EditMusicBottomFragment$splitSuccess$1",
        f = "EditMusicBottomFragment.kt",
        l = {},
        m = "invokeSuspend"
)
public final class SplitSuccessCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final EditMusicBottomFragment fragment;
    public final String songPath;
    public final MusicItem musicItem;

    public SplitSuccessCoroutine(EditMusicBottomFragment fragment, String songPath, MusicItem musicItem, Continuation<? super SplitSuccessCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.fragment = fragment;
        this.songPath = songPath;
        this.musicItem = musicItem;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((SplitSuccessCoroutine) (Continuation) create(p1, (Continuation<?>) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure($result);
        Log.d("MusicLog", "MusicActivity_splitMusic_207: DONE. isSplitting = " + fragment.isApplyingCut);
        // The flag doubles as a cancel signal, so a cut cancelled from the back-press dialog ends
        // here without touching the music.
        if (!fragment.isApplyingCut) return Unit.INSTANCE;
        fragment.isApplyingCut = false;
        long duration = MediaFileUtils.getMediaDuration(songPath);
        // The measured length of the cut file fills both duration arguments, so the new item's
        // values come from the file rather than from the source song.
        MusicItem splitItem = new MusicItem(null, songPath, musicItem.getName(),
                duration, duration, musicItem.getLocalizedId(), 337
        );
        fragment.getViewModel().setMusic(splitItem, false);
        Log.d("MusicLog", "EditMusicBottomFragment_splitMusic_206: editVideoViewModel.changeMusic");
        fragment.dismissFragment();
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new SplitSuccessCoroutine(fragment, songPath, musicItem, (Continuation) continuation);
    }
}
