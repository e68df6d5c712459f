/*
 * Builds the catalogue of online music tracks and marks which ones are already downloaded. The
 * body pairs a fixed table of 37 track entries with a remote URL under the API resource base and a
 * local path in the app's Audio folder. It then sets each item's state by checking whether that
 * local file exists. It stores the resulting list on the view model's deviceSongs and emits it
 * through deviceSongsFlow. invoke runs the body at once on a fresh copy, and create only builds
 * the copy.
 */
package app.frame;

import com.dorvetor.videoslideshow.videomaker.R;
import com.dorvetor.videoslideshow.videomaker.app.MyApp;
import com.dorvetor.videoslideshow.videomaker.model.MusicItem;
import com.dorvetor.videoslideshow.videomaker.model.MusicOnlineItem;
import com.dorvetor.videoslideshow.videomaker.util.ApiHelper;
import com.dorvetor.videoslideshow.videomaker.viewmodel.MusicViewModel;

import java.io.File;
import java.util.ArrayList;

import app.enums.DownloadState;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

@DebugMetadata(c = "com.dorvetor.videoslideshow.videomaker.viewmodel.MusicViewModel$getPopularMusic$1", f = "MusicViewModel.kt", l = {}, m = "invokeSuspend")
public final class LoadPopularMusicJob extends SuspendLambda implements Function1<Object, Object> {
    public final MusicViewModel viewModel;

    public LoadPopularMusicJob(MusicViewModel musicViewModel, Continuation<? super LoadPopularMusicJob> continuation) {
        super(1, (Continuation) continuation);
        this.viewModel = musicViewModel;
    }

    @Override
    public final Object invoke(Object continuation) {
        LoadPopularMusicJob job = new LoadPopularMusicJob(this.viewModel, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation<Unit> create(Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new LoadPopularMusicJob(this.viewModel, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // Each entry holds a file name, a duration value and a string resource id. The file name
        // is later used as the URL suffix, the local file name and the source of the title.
        Iterable musics = CollectionsKt.listOf(new MusicOnlineItem[]{new MusicOnlineItem("Attractive melody.mp3", 96000, R.string.online_music_1), new MusicOnlineItem("Beautiful nature.mp3", 122000, R.string.online_music_2), new MusicOnlineItem("Burning.mp3", 103000, R.string.online_music_3), new MusicOnlineItem("Christmas night.mp3", 106000, R.string.online_music_4), new MusicOnlineItem("Deep melody.mp3", 147000, R.string.online_music_5), new MusicOnlineItem("Deep.mp3", 136000, R.string.online_music_6), new MusicOnlineItem("Delicous and happy eating.mp3", 19000, R.string.online_music_7), new MusicOnlineItem("Deposition melody 1.mp3", 39000, R.string.online_music_8), new MusicOnlineItem("Fashionable.mp3", 90000, R.string.online_music_9), new MusicOnlineItem("Fun.mp3", 163000, R.string.online_music_10), new MusicOnlineItem("Gentle Melodies.mp3", 102000, R.string.online_music_11), new MusicOnlineItem("Good night to babies.mp3", 89000, R.string.online_music_12), new MusicOnlineItem("Happy 1.mp3", 27000, R.string.online_music_13), new MusicOnlineItem("Happy 2.mp3", 54000, R.string.online_music_14), new MusicOnlineItem("Happy 3.mp3", 136000, R.string.online_music_15), new MusicOnlineItem("Happy 4.mp3", 212000, R.string.online_music_16), new MusicOnlineItem("Happy birthday.mp3", 128000, R.string.online_music_17), new MusicOnlineItem("Happy New Year.mp3", 262000, R.string.online_music_18), new MusicOnlineItem("Happy wedding 1.mp3", 100000, R.string.online_music_19), new MusicOnlineItem("Happy wedding 2.mp3", 130000, R.string.online_music_20), new MusicOnlineItem("Improvisational.mp3", 138000, R.string.online_music_21), new MusicOnlineItem("Love life.mp3", 151000, R.string.online_music_22), new MusicOnlineItem("Meditation.mp3", 122000, R.string.online_music_23), new MusicOnlineItem("Merry Christmas.mp3", 42000, R.string.online_music_24), new MusicOnlineItem("Mountain and forest melodies.mp3", 264000, R.string.online_music_25), new MusicOnlineItem("Mysterious.mp3", 185000, R.string.online_music_26), new MusicOnlineItem("Mystical.mp3", 58000, R.string.online_music_27), new MusicOnlineItem("Peaceful Christmas.mp3", 103000, R.string.online_music_28), new MusicOnlineItem("Peaceful melodies.mp3", 112000, R.string.online_music_29), new MusicOnlineItem("Peaceful.mp3", 93000, R.string.online_music_30), new MusicOnlineItem("Relax.mp3", 82000, R.string.online_music_31), new MusicOnlineItem("Sad 1.mp3", 71000, R.string.online_music_32), new MusicOnlineItem("Sad 2.mp3", 107000, R.string.online_music_33), new MusicOnlineItem("Sad rain.mp3", 119000, R.string.online_music_34), new MusicOnlineItem("Soft.mp3", 126000, R.string.online_music_35), new MusicOnlineItem("Symphony music.mp3", 39000, R.string.online_music_36), new MusicOnlineItem("Thrilling.mp3", 69000, R.string.online_music_37)});

        // The folder is created if missing so later downloads have a target. The mkdirs result is
        // not checked, and the existence checks below still work on a missing folder, simply
        // reporting every track as not downloaded.
        File file = new File(MyApp.Companion.getContext().getFilesDir() + "/Audio");
        if (!file.exists()) {
            file.mkdirs();
        }
        String absolutePath = file.getAbsolutePath();
        // Base URL for every track. The file name is appended as-is, spaces included.
        String stringPlus = ApiHelper.instance.urlResource() + "videomaker2023/music_april/";
        ArrayList arrayList = new ArrayList();
        for (Object obj2 : musics) {
            MusicOnlineItem song = (MusicOnlineItem) obj2;
            // Builds each item from the remote URL, the local path, the title, the duration passed
            // twice, the localized string id and 320. For "Relax.mp3" the values are base +
            // "Relax.mp3", Audio + separator + "Relax.mp3" and "Relax". replace removes every
            // ".mp3" in the name, not only a trailing one.
            MusicItem musicItem = new MusicItem(new StringBuilder(stringPlus).append(song.getName()).toString(), new StringBuilder(absolutePath).append(File.separator).append(song.getName()).toString(), song.getName().replace(".mp3", ""), song.getDuration(), song.getDuration(), song.getLocalizedId(), 320);
            // The file's presence alone decides DOWNLOADED. A partial file left at that path would
            // also count.
            if (new File(absolutePath, song.getName()).exists()) {
                musicItem.setState(DownloadState.DOWNLOADED);
            } else {
                musicItem.setState(DownloadState.NOT_DOWNLOAD);
            }
            arrayList.add(musicItem);
        }
        // The field is set before the flow emits, so code that reacts to the emission and reads
        // deviceSongs sees the same new list.
        this.viewModel.deviceSongs = arrayList;
        this.viewModel.deviceSongsFlow.setValue(arrayList);
        return Unit.INSTANCE;
    }
}
