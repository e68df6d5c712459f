/*
 * Long-press handler for an audio row that passes the held Audio to the adapter's onLongClick
 * callback, the same callback the checkbox click uses.
 */
package app.adapter;

import android.view.View;

import com.dorvetor.videoslideshow.videomaker.model.Audio;

import kotlin.jvm.internal.Intrinsics;

public final class AudioLongClick implements View.OnLongClickListener {

    public final AudioAdapter adapter;
    public final Audio audio;

    public AudioLongClick(AudioAdapter audioAdapter, Audio audio) {
        this.adapter = audioAdapter;
        this.audio = audio;
    }

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View view) {
        AudioAdapter audioAdapter = this.adapter;
        Audio audio = this.audio;
        Intrinsics.checkNotNullParameter(audioAdapter, "this$0");
        Intrinsics.checkNotNullParameter(audio, "$item");
        audioAdapter.onLongClick.invoke(audio);
        // Returning true marks the long press as consumed, so the view does not also perform its
        // normal click.
        return true;
    }
}
