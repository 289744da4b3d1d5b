/*
 * Typed access to save_dialog: a ConstraintLayout root holding an inner ConstraintLayout, the
 * openImage and textView5 TextViews and the rateus LinearLayout. inflate builds the view tree,
 * attaches it only when asked, and always finishes through bind. bind looks up the four children
 * in order and builds the binding only if all are present; otherwise it throws a
 * NullPointerException naming the first missing ID.
 */
package com.miveria.fastpdfcamerascanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.miveria.fastpdfcamerascanner.R;

public final class SaveDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is an inner view with ID constraintLayout, not the root; the root is held separately in
   * rootView.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final TextView openImage;

  @NonNull
  public final LinearLayout rateus;

  @NonNull
  public final TextView textView5;

  private SaveDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull TextView openImage,
      @NonNull LinearLayout rateus, @NonNull TextView textView5) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.openImage = openImage;
    this.rateus = rateus;
    this.textView5 = textView5;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SaveDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SaveDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false defers attaching to the next step, so the parent only shapes layout params; a null
    // parent with attachToParent true fails on addView.
    View root = inflater.inflate(R.layout.save_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SaveDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = rootView.findViewById(id);
      if (constraintLayout == null) {
        break missingId;
      }

      // The resource ID is open_Image while the field is openImage; renaming the ID in the layout
      // means changing this lookup too.
      id = R.id.open_Image;
      TextView openImage = rootView.findViewById(id);
      if (openImage == null) {
        break missingId;
      }

      id = R.id.rateus;
      LinearLayout rateus = rootView.findViewById(id);
      if (rateus == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = rootView.findViewById(id);
      if (textView5 == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new SaveDialogBinding((ConstraintLayout) rootView, constraintLayout, openImage, rateus,
          textView5);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
