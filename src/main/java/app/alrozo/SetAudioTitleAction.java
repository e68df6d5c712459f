/*
 * The callback given to RenameDialog that takes the new name string: it passes the audio to the
 * fragment's requestRenameAudio, and then stores the name with setName.
 */
package app.alrozo;

import com.dorvetor.videoslideshow.videomaker.model.Audio;

public final class SetAudioTitleAction extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<String, kotlin.Unit> {
    public final Audio audio;
    public final MyAlroZoFragment owner;

    @Override
    public final kotlin.Unit invoke(String p0) {
        String it = (String) p0;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
        // The audio is handed over before the name is set, and this call order is kept.
        owner.requestRenameAudio(audio);
        owner.setName(it);
        return kotlin.Unit.INSTANCE;
    }

    public SetAudioTitleAction(MyAlroZoFragment alroZoFragment, Audio audio) {
        // 1 is the arity the Kotlin Lambda base expects, matching Function1.
        super(1);
        this.owner = alroZoFragment;
        this.audio = audio;
    }
}
