/*
 * Click handler for an audio row's checkbox. It flips the held Audio's selected flag, shows the
 * new state on the row's checkbox, then passes the audio to the adapter's onLongClick callback.
 */
package app.adapter;

import android.view.View;

import app.binding.VideoItemBinding2;

import com.dorvetor.videoslideshow.videomaker.model.Audio;

import kotlin.jvm.internal.Intrinsics;

public final class AudioCheckClick implements View.OnClickListener {

    public final Audio audio;
    public final VideoItemBinding2 binding;
    public final AudioAdapter adapter;

    public AudioCheckClick(Audio audio, VideoItemBinding2 videoItemBinding2, AudioAdapter audioAdapter) {
        this.audio = audio;
        this.binding = videoItemBinding2;
        this.adapter = audioAdapter;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Audio audio = this.audio;
        VideoItemBinding2 videoItemBinding2 = this.binding;
        AudioAdapter audioAdapter = this.adapter;
        Intrinsics.checkNotNullParameter(audio, "$item");
        Intrinsics.checkNotNullParameter(videoItemBinding2, "$this_apply");
        Intrinsics.checkNotNullParameter(audioAdapter, "this$0");
        // The flip comes first, so the checkbox and the callback both see the new value. For
        // example, an unselected audio becomes selected and its box is checked.
        audio.setSelected(!audio.isSelected());
        videoItemBinding2.checkBox.setChecked(audio.isSelected());
        audioAdapter.onLongClick.invoke(audio);
    }
}
