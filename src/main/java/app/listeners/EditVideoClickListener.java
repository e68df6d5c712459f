package app.listeners;

import android.view.View;

import app.adjust.fragment.AdjustFragment;
import app.binding.ActivityMusicBinding;
import app.binding.FragmentEditAdjustTextBinding;
import com.dorvetor.videoslideshow.videomaker.activity.EditVideoActivity;
import com.dorvetor.videoslideshow.videomaker.activity.MusicActivity;
import com.dorvetor.videoslideshow.videomaker.model.TextStickerData;
import k3.f_2;
import textedit.TextEditFragment;

/**
 * classId picks the branch: 0 EditVideoActivity, 1 MusicActivity, 2 TextEditFragment, any other
 * value AdjustFragment. target must match that type.
 */
public final class EditVideoClickListener implements View.OnClickListener {
    public final int classId;
    public final Object target;

    @Override
    public final void onClick(View view) {
        switch (this.classId) {
            case 0: {
                EditVideoActivity activity = (EditVideoActivity) this.target;
                int companion = EditVideoActivity.companion;
                f_2.h(activity, "this$0");
                activity.getViewModel().handleClick();
                return;
            }
            case 1: {
                MusicActivity activity = (MusicActivity) this.target;
                int companion = MusicActivity.companion;
                f_2.h(activity, "this$0");
                q1.a_2 viewBinding = activity.binding;
                f_2.e(viewBinding);
                ((ActivityMusicBinding) viewBinding).viewPager.setCurrentItem(0);
                // Page 0 is the popular page, and the tab state is updated right after the pager
                // moves.
                activity.showPopularTab();
                return;
            }
            case 2: {
                TextEditFragment fragment = (TextEditFragment) this.target;
                int companion = TextEditFragment.companion;
                f_2.h(fragment, "this$0");
                // Flips styleEnabled and uses the new value for style flag 2 on the sticker.
                boolean enabled = fragment.styleEnabled ^= true;
                TextStickerData textStickerData = fragment.textStickerData;
                // textStickerData must be set before this click, otherwise the click ends in an
                // exception.
                if (textStickerData == null) {
                    f_2.n("textStickerData");
                    throw null;
                }
                textStickerData.setStyleFlag(2, enabled);
                fragment.getViewModel().updateSticker();
                q1.a_2 binding = fragment.binding;
                f_2.e(binding);
                ((FragmentEditAdjustTextBinding) binding).toggleView.setSelected(fragment.styleEnabled);
                return;
            }
            default: {
                AdjustFragment fragment = (AdjustFragment) this.target;
                int companion = AdjustFragment.companion;
                f_2.h(fragment, "this$0");
                f_2.g(view, "it");
                fragment.selectButton(view);
                // Passes inputParams.k() where MultiClickListener2 passes l().
                fragment.updateFilter(fragment.inputParams.k());
                return;
            }
        }
    }

    public EditVideoClickListener(Object obj, int i) {
        this.classId = i;
        this.target = obj;
    }
}
