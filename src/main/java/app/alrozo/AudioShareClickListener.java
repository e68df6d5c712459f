/*
 * Shares one audio file through the system share sheet. The file path is turned into a content URI
 * with FileProvider, put into a send intent with ShareCompat.IntentBuilder, and offered through a
 * chooser; the popup menu closes afterwards.
 */
package app.alrozo;

import androidx.core.app.ShareCompat;

import android.net.Uri;
import android.view.View;
import android.widget.PopupWindow;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.dorvetor.videoslideshow.videomaker.model.Audio;

import java.io.File;

public final class AudioShareClickListener implements View.OnClickListener {
    public final MyAlroZoFragment fragment;
    public final Audio audio;
    public final PopupWindow popupWindow;

    @Override
    public final void onClick(View view) {
        Fragment fragment = this.fragment;
        Audio audio = this.audio;
        PopupWindow popupWindow = this.popupWindow;
        int i = MyAlroZoFragment.placeholder;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(audio, "$videoModel");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(popupWindow, "$popupWindow");
        // The file object is built from the stored path and is not checked for existence;
        // getUriForFile below needs a path that falls under the provider's configured directories.
        File file = new File(audio.getPath());
        // The authority is the package name plus ".provider", e.g. "com.example.app.provider", and
        // it must match a FileProvider declared in the manifest; otherwise getUriForFile throws
        // IllegalArgumentException.
        Uri contentUri = FileProvider.getUriForFile(fragment.requireContext(), fragment.requireContext().getPackageName() + ".provider", file);
        ShareCompat.IntentBuilder recommendIntent = new ShareCompat.IntentBuilder(fragment.requireContext());
        recommendIntent.addStream(contentUri);
        // The MIME type is fixed as audio/mp3 for every item, whatever the file's actual format.
        recommendIntent.setType("audio/mp3");
        recommendIntent.setChooserTitle("Share audio...");
        // The chooser opens from the fragment's context, so requireContext must succeed here as
        // well.
        recommendIntent.startChooser();
        popupWindow.dismiss();
    }

    public AudioShareClickListener(MyAlroZoFragment alroZoFragment, Audio audio, PopupWindow popupWindow) {
        this.fragment = alroZoFragment;
        this.audio = audio;
        this.popupWindow = popupWindow;
    }
}
