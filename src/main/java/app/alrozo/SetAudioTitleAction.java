package app.alrozo;

import com.dorvetor.videoslideshow.videomaker.model.Audio;

/**
 * Receives the new name from the rename dialog. It calls requestMediaWrite for the audio, then
 * stores the name.
 */
public final class SetAudioTitleAction extends te.h_2 implements se.l_2 {
    public final Audio audio;
    public final AlroZoFragment owner;

    @Override
    public final Object b(Object p0) {
        String it = (String) p0;
        k3.f_2.h(it, "it");
        AlroZoFragment.requestMediaWrite(owner, audio);
        // pendingName is set only after requestMediaWrite returns.
        owner.pendingName = it;
        return he.k_2.a;
    }

    public SetAudioTitleAction(AlroZoFragment alroZoFragment, Audio audio) {
        super(1);
        this.owner = alroZoFragment;
        this.audio = audio;
    }
}
