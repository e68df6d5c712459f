/*
 * Holds the views of a large editor layout in one object. They include a slide preview surface, a
 * collage puzzle view, two Lottie animations, four frames, three images, a seek bar, a ViewPager2,
 * a RecyclerView, two text views and a nested PagerPanelBinding. It does no lookup of its own:
 * every reference arrives through the constructor and is stored unchanged. The fields and getRoot
 * are therefore only as valid as what the caller passed.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.dorvetor.videoslideshow.videomaker.renderer.SlideSurfaceView;
import com.dorvetor.videoslideshow.videomaker.ui.customview.frame.FrameCollagePuzzleView;

public final class LargeEditorBinding implements ViewBinding {
   public final PagerPanelBinding pagerPanel;
   public final RecyclerView recyclerView;
   public final SeekBar seekBar;
   public final Space spacer;
   public final SlideSurfaceView previewView;
   public final TextView subtitleText;
   public final TextView titleText;
   public final ViewPager2 viewPager;
   public final FrameCollagePuzzleView puzzleView;
   public final FrameLayout frameFour;
   public final FrameLayout frameOne;
   public final FrameLayout frameThree;
   public final FrameLayout frameTwo;
   public final ImageView imageExtra;
   public final ImageView imageSide;
   public final ImageView imageTop;
   public final LottieAnimationView animationBottom;
   public final LottieAnimationView animationTop;
   public final ConstraintLayout layoutPanel;
   public final ConstraintLayout root;
   /**
    * The parameter order differs from the field declaration order, so arguments must follow this
    * signature: animationTop comes right after root, and animationBottom comes last. Several
    * parameters share a type (four FrameLayouts, three ImageViews, two TextViews, two
    * LottieAnimationViews, two ConstraintLayouts). Swapping two of the same type still compiles
    * but binds the wrong view.
    */
   public LargeEditorBinding(final ConstraintLayout root,
       final LottieAnimationView animationTop, final ImageView imageTop,
       final ImageView imageSide, final ConstraintLayout layoutPanel,
       final FrameLayout frameOne, final FrameLayout frameTwo,
       final FrameLayout frameThree, final Space spacer, final ImageView imageExtra,
       final SeekBar seekBar, final SlideSurfaceView previewView,
       final FrameLayout frameFour, final PagerPanelBinding pagerPanel,
       final ViewPager2 viewPager, final RecyclerView recyclerView, final TextView titleText,
       final TextView subtitleText, final FrameCollagePuzzleView puzzleView,
       final LottieAnimationView animationBottom) {
      this.root = root;
      this.animationTop = animationTop;
      this.imageTop = imageTop;
      this.imageSide = imageSide;
      this.layoutPanel = layoutPanel;
      this.frameOne = frameOne;
      this.frameTwo = frameTwo;
      this.frameThree = frameThree;
      this.spacer = spacer;
      this.imageExtra = imageExtra;
      this.seekBar = seekBar;
      this.previewView = previewView;
      this.frameFour = frameFour;
      this.pagerPanel = pagerPanel;
      this.viewPager = viewPager;
      this.recyclerView = recyclerView;
      this.titleText = titleText;
      this.subtitleText = subtitleText;
      this.puzzleView = puzzleView;
      this.animationBottom = animationBottom;
   }

   @Override
   public final View getRoot() {
      return this.root;
   }
}
