/*
 * Builds a FragmentMusicVideoBinding from the music-and-video layout, packaged as a three-argument
 * function that a base fragment can call with an inflater, a parent and an attach flag. It
 * inflates the layout, adds it to the parent when asked, and then looks up each required child
 * view in a fixed order. Every lookup must succeed. The first missing view stops the chain, and
 * its resource name goes into the thrown exception. The class holds no state, and one shared
 * INSTANCE is exposed.
 */
package app.effect;

import app.binding.FragmentMusicVideoBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.dorvetor.videoslideshow.videomaker.R;

import kotlin.jvm.functions.Function3;

public final class MusicVideoBindingInflater extends kotlin.jvm.internal.FunctionReferenceImpl implements Function3 {

    /**
     * A single stateless instance, the one MusicVideoFragment passes to its base class.
     */
    public static final MusicVideoBindingInflater INSTANCE = new MusicVideoBindingInflater();

    public MusicVideoBindingInflater() {
        // These arguments describe the referenced function (arity 3, owner class, name, signature,
        // flags) for Kotlin's function-reference support; invoke does not read them.
        super(3, FragmentMusicVideoBinding.class,
                "inflate",
                "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/dorvetor/videoslideshow/videomaker/databinding/FragmentMusicVideoBinding;",
                0);
    }

    @Override
    public FragmentMusicVideoBinding invoke(Object inflater, Object parent, Object attachToParent) {
        LayoutInflater p0 = (LayoutInflater) inflater;
        ViewGroup p1 = (ViewGroup) parent;
        Boolean p2 = (Boolean) attachToParent;
        // The layout is always inflated unattached, so the root view itself comes back; attaching
        // is done separately below, and that step needs a non-null parent when the flag is true.
        View view = p0.inflate(R.layout.fragment_music_video, p1, false);
        if (p2) {
            p1.addView(view);
        }
        // id always holds the ID of the latest lookup, so a failed check leaves it naming that
        // view; for example, a missing ivThumbnail leaves id at R.id.ivThumbnail for the error
        // message.
        int id = R.id.constraintThumb;
        // All fourteen lookups must return non-null; findChildViewById yields null when no
        // descendant carries the ID.
        ConstraintLayout constraintThumb = ViewBindings.findChildViewById(view, id);
        if (constraintThumb != null) {
            id = R.id.ctlVolumeMusic;
            ConstraintLayout ctlVolumeMusic = ViewBindings.findChildViewById(view, id);
            if (ctlVolumeMusic != null) {
                id = R.id.ctlVolumeVideo;
                ConstraintLayout ctlVolumeVideo = ViewBindings.findChildViewById(view, id);
                if (ctlVolumeVideo != null) {
                    id = R.id.ivChangeMusic;
                    ImageView ivChangeMusic = ViewBindings.findChildViewById(view, id);
                    if (ivChangeMusic != null) {
                        id = R.id.ivDeleteMusic;
                        ImageView ivDeleteMusic = ViewBindings.findChildViewById(view, id);
                        if (ivDeleteMusic != null) {
                            id = R.id.ivThumbnail;
                            ImageView ivThumbnail = ViewBindings.findChildViewById(view, id);
                            if (ivThumbnail != null) {
                                id = R.id.ivVolumeMusic;
                                ImageView ivVolumeMusic = ViewBindings.findChildViewById(view, id);
                                if (ivVolumeMusic != null) {
                                    id = R.id.ivVolumeVideo;
                                    ImageView ivVolumeVideo = ViewBindings.findChildViewById(view, id);
                                    if (ivVolumeVideo != null) {
                                        id = R.id.seekBarVolumeMusic;
                                        SeekBar seekBarVolumeMusic = ViewBindings.findChildViewById(view, id);
                                        if (seekBarVolumeMusic != null) {
                                            id = R.id.seekBarVolumeVideo;
                                            SeekBar seekBarVolumeVideo = ViewBindings.findChildViewById(view, id);
                                            if (seekBarVolumeVideo != null) {
                                                id = R.id.tvDuration;
                                                TextView tvDuration = ViewBindings.findChildViewById(view, id);
                                                if (tvDuration != null) {
                                                    id = R.id.tvNameVideo;
                                                    TextView tvNameVideo = ViewBindings.findChildViewById(view, id);
                                                    if (tvNameVideo != null) {
                                                        id = R.id.tvVolumeMusic;
                                                        TextView tvVolumeMusic = ViewBindings.findChildViewById(view, id);
                                                        if (tvVolumeMusic != null) {
                                                            id = R.id.tvVolumeVideo;
                                                            TextView tvVolumeVideo = ViewBindings.findChildViewById(view, id);
                                                            if (tvVolumeVideo != null) {
                                                                // The root is cast to ConstraintLayout, so the
                                                                // layout's root element must be one, or the cast
                                                                // throws.
                                                                return new FragmentMusicVideoBinding((ConstraintLayout) view, ivChangeMusic, ivDeleteMusic, ivThumbnail, ivVolumeMusic, ivVolumeVideo, seekBarVolumeMusic, seekBarVolumeVideo, tvDuration, tvNameVideo);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // This point is reached only when a lookup returned null; by then the inflated view has
        // already been added to the parent if the flag was true.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
