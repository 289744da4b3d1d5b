/*
 * Binds the dialog_image_process layout, whose LinearLayout root holds two ImageView children with
 * the IDs btnCamera and btnGallery. inflate creates the tree, adds it to a parent only when asked,
 * and then hands it to bind. bind either returns a holder with both fields filled or throws,
 * naming the first absent ID.
 */
package com.miveria.fastpdfcamerascanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.miveria.fastpdfcamerascanner.R;

public final class DialogImageProcessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnCamera;

  @NonNull
  public final ImageView btnGallery;

  private DialogImageProcessBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnCamera,
      @NonNull ImageView btnGallery) {
    this.rootView = rootView;
    this.btnCamera = btnCamera;
    this.btnGallery = btnGallery;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogImageProcessBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching. The caller places getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogImageProcessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to resolve the root's layout parameters. Adding the view happens
    // separately and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_image_process, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogImageProcessBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // btnCamera is checked before btnGallery, so a layout lacking both reports btnCamera.
      id = R.id.btnCamera;
      ImageView btnCamera = rootView.findViewById(id);
      if (btnCamera == null) {
        break missingId;
      }

      id = R.id.btnGallery;
      ImageView btnGallery = rootView.findViewById(id);
      if (btnGallery == null) {
        break missingId;
      }

      // The root cast comes after both lookups, so a root that is not a LinearLayout throws
      // ClassCastException here.
      return new DialogImageProcessBinding((LinearLayout) rootView, btnCamera, btnGallery);
    }
    // Converts the failed ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
