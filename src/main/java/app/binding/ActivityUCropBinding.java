/*
 * Gives the crop screen typed access to its views. inflate creates the layout with no parent and
 * passes the root to the private constructor. The constructor fills every field directly with
 * findViewById, in field order.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;

import com.dorvetor.videoslideshow.videomaker.R;
import com.yalantis.ucrop.view.UCropView;
import com.yalantis.ucrop.view.widget.HorizontalProgressWheelView;

/**
 * Binding of activity_ucrop: the crop view, the aspect ratio row, the rotate and scale panels with
 * their wheels, the three tabs that switch them, and the progress shown while the crop is written.
 */
public final class ActivityUCropBinding implements ViewBinding {
   /**
    * The root view cast to ConstraintLayout; a root of another type throws ClassCastException in
    * the constructor.
    */
   public final ConstraintLayout root;
   public final ImageView btnBack;
   public final ImageView btnDone;
   public final UCropView ucrop;
   public final View blockingView;
   public final LinearLayout layoutAspectRatio;
   public final LinearLayout layoutRotateWheel;
   public final LinearLayout layoutScaleWheel;
   public final FrameLayout rotationReset;
   public final HorizontalProgressWheelView rotateWheel;
   public final ImageView btnRotate90;
   public final HorizontalProgressWheelView scaleWheel;
   public final TextView tabAspectRatio;
   public final TextView tabRotate;
   public final TextView tabScale;
   public final ContentLoadingProgressBar progressLoading;

   /**
    * Private, so inflate is the only way to get an instance.
    */
   private ActivityUCropBinding(View view) {
      this.root = (ConstraintLayout) view;
      // findViewById checks the root and all of its descendants for the id.
      this.btnBack = view.findViewById(R.id.btnBack);
      this.btnDone = view.findViewById(R.id.btnDone);
      this.ucrop = view.findViewById(R.id.ucrop);
      this.blockingView = view.findViewById(R.id.blockingView);
      this.layoutAspectRatio = view.findViewById(R.id.layoutAspectRatio);
      this.layoutRotateWheel = view.findViewById(R.id.layoutRotateWheel);
      this.layoutScaleWheel = view.findViewById(R.id.layoutScaleWheel);
      this.rotationReset = view.findViewById(R.id.rotationReset);
      this.rotateWheel = view.findViewById(R.id.rotateWheel);
      this.btnRotate90 = view.findViewById(R.id.btnRotate90);
      this.scaleWheel = view.findViewById(R.id.scaleWheel);
      this.tabAspectRatio = view.findViewById(R.id.tabAspectRatio);
      this.tabRotate = view.findViewById(R.id.tabRotate);
      this.tabScale = view.findViewById(R.id.tabScale);
      this.progressLoading = view.findViewById(R.id.progressLoading);
   }

   public static ActivityUCropBinding inflate(LayoutInflater inflater) {
      // No parent is given, so the root's layout params are set when the caller attaches it.
      return new ActivityUCropBinding(inflater.inflate(R.layout.activity_ucrop, null, false));
   }

   @Override
   public final View getRoot() {
      return this.root;
   }
}
