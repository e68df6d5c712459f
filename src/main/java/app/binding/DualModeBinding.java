/*
 * Holds the views of one of two layouts that share a single set of fields, and records in mode
 * which constructor built it. No lookup or inflation happens here; callers pass in views they have
 * already found. The fields use common supertypes so that both layouts fit: inputText is a
 * TextView, which also covers EditText, and leftView and rightView are plain Views that accept a
 * TextView in mode 0 and an AppCompatImageButton in mode 1.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class DualModeBinding implements ViewBinding {
  // 0 for the text-only layout, 1 for the layout with an input field and image buttons.
  public final int mode;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView inputText;

  @NonNull
  public final ImageView imageOne;

  @NonNull
  public final ImageView imageTwo;

  @NonNull
  public final View leftView;

  @NonNull
  public final View rightView;

  @NonNull
  public final TextView titleText;

  /**
   * Mode 0 constructor. Its parameter order (titleText second, the side views last) differs from
   * the mode 1 constructor, so same-typed arguments are easy to swap unnoticed.
   */
  public DualModeBinding(@NonNull ConstraintLayout rootView, @NonNull TextView titleText,
      @NonNull ConstraintLayout container, @NonNull TextView inputText,
      @NonNull ImageView imageOne, @NonNull ImageView imageTwo, @NonNull TextView leftView,
      @NonNull TextView rightView) {
    this.mode = 0;
    this.rootView = rootView;
    this.titleText = titleText;
    this.container = container;
    this.inputText = inputText;
    this.imageOne = imageOne;
    this.imageTwo = imageTwo;
    this.leftView = leftView;
    this.rightView = rightView;
  }

  /**
   * Mode 1 constructor. Casting inputText back to EditText, or the side views to
   * AppCompatImageButton, only holds when mode is 1.
   */
  public DualModeBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText inputText, @NonNull ConstraintLayout container,
      @NonNull ImageView imageOne, @NonNull ImageView imageTwo,
      @NonNull AppCompatImageButton leftView, @NonNull AppCompatImageButton rightView,
      @NonNull TextView titleText) {
    this.mode = 1;
    this.rootView = rootView;
    this.inputText = inputText;
    this.container = container;
    this.imageOne = imageOne;
    this.imageTwo = imageTwo;
    this.leftView = leftView;
    this.rightView = rightView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
