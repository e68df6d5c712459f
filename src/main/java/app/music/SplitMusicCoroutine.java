/*
 * Coroutine body that cuts the selected part of the current music into a new file. It reads the
 * item's start and end times, resets the item's range and builds a unique .m4a path in a
 * MusicSplit folder. It then runs the cut command through CommandRunner with a SplitCallback as
 * listener. Nothing here suspends; the outcome reaches the fragment later through SplitCallback
 * and SplitSuccessCoroutine.
 */
package app.music;

import android.util.Log;

import com.dorvetor.videoslideshow.videomaker.app.MyApp;
import com.dorvetor.videoslideshow.videomaker.model.MusicItem;

import app.util.FileUtils;

import kotlin.ResultKt;

import command.CommandRunner;

import kotlin.Unit;

import java.io.File;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

@DebugMetadata(
        c = "com.dorvetor.videoslideshow.videomaker.fragment.music.EditMusicBottomFragment$splitMusic$1",
        f = "EditMusicBottomFragment.kt",
        l = {},
        m = "invokeSuspend"
)
public final class SplitMusicCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final MusicItem musicItem;

    public final EditMusicBottomFragment fragment;

    public SplitMusicCoroutine(MusicItem musicItem, EditMusicBottomFragment fragment, Continuation<? super SplitMusicCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.musicItem = musicItem;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // invoke builds a fresh instance through create and runs it at once with Unit as the
        // result.
        return ((SplitMusicCoroutine) (Continuation) create(p1, (Continuation<?>) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        long startMs;
        long endMs;
        String[] command;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure($result);
        // Start and end are captured before resetAudioRange is called, so the command gets the
        // values the item held at this point.
        startMs = musicItem.getAudioStartTime();
        endMs = musicItem.getAudioEndTime();
        musicItem.resetAudioRange();
        StringBuilder output = new StringBuilder();
        // Check audio split folder
        StringBuilder dirBuilder = new StringBuilder();
        String splitFolder = FileUtils.buildPath(MyApp.companion, null, dirBuilder, "/MusicSplit");
        File file = new File(splitFolder);
        if (!file.exists()) {
            file.mkdirs();
        }
        // The current time in milliseconds is appended, so a song named Intro cut at time 123456
        // becomes Intro_123456.m4a, and repeated cuts get distinct names.
        String outputPath = output.append(file.getAbsolutePath())
                .append(File.separator)
                .append(musicItem.getName())
                .append('_')
                .append(System.currentTimeMillis())
                .append(".m4a").toString();
        Log.d("MusicLog", "MusicActivity_splitMusic_205: output = " + outputPath);
        command = CommandRunner.cutAudio(musicItem.getPath(), startMs, endMs, outputPath);
        CommandRunner.Builder builder = new CommandRunner.Builder();
        // The command's timeout in milliseconds is set to the item's duration value.
        builder.timeoutMillis = musicItem.getDuration();
        builder.command = command;
        builder.listener = new SplitCallback(fragment, musicItem, outputPath);
        builder.build().execute();
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new SplitMusicCoroutine(musicItem, fragment, (Continuation) continuation);
    }
}
