/*
 * Looks up the five required child views of the result screen by id and keeps them, with the root,
 * in final fields. bind checks them in a fixed order and stops at the first missing one, turning
 * its id into a resource name for the exception message. getRoot returns the view that was passed
 * to bind.
 */
package com.miveria.fastpdfcamerascanner.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.miveria.fastpdfcamerascanner.R;

/**
 * View binding for the activity_result layout. ResultActivity inflates the layout itself and calls
 * bind; bind throws rather than build a partial binding.
 */
public final class ActivityResultBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Typed as plain View, as are the other two buttons, so the layout may use any view class for
   * them without a cast failing in bind.
   */
  @NonNull
  public final View btnDelete;

  @NonNull
  public final View btnRotate;

  @NonNull
  public final View btnSave;

  @NonNull
  public final ImageView ivResult;

  @NonNull
  public final Toolbar toolbar;

  private ActivityResultBinding(@NonNull View rootView, @NonNull View btnDelete,
      @NonNull View btnRotate, @NonNull View btnSave, @NonNull ImageView ivResult,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.btnRotate = btnRotate;
    this.btnSave = btnSave;
    this.ivResult = ivResult;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResultBinding bind(@NonNull View rootView) {
    int id;
    // id holds the latest lookup, so on a break the exception names the view that was absent.
    missingId: {
      id = R.id.btnDelete;
      View btnDelete = rootView.findViewById(id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btnRotate;
      View btnRotate = rootView.findViewById(id);
      if (btnRotate == null) {
        break missingId;
      }

      id = R.id.btnSave;
      View btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.ivResult;
      // The result of findViewById is cast to ImageView; a view of another type under this id
      // fails with a ClassCastException, not with the missing-view message.
      ImageView ivResult = rootView.findViewById(id);
      if (ivResult == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded, so no field of the binding is null.
      return new ActivityResultBinding(rootView, btnDelete, btnRotate, btnSave, ivResult, toolbar);
    }
    // getResourceName turns the int id into a package:type/name string, so a missing toolbar gives
    // a message ending in id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
