/*
 * Wraps an inflated activity_detail layout in an object that holds its ConstraintLayout root and
 * the single ImageView with id _imageDetail. Both inflate overloads inflate the layout and pass
 * the root to bind, which looks up the view and builds the binding. A caller that already has an
 * inflated tree can call bind on it directly.
 */
package com.miveria.fastpdfcamerascanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.miveria.fastpdfcamerascanner.R;

public final class ActivityDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ImageDetail;

  private ActivityDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ImageDetail) {
    this.rootView = rootView;
    this.ImageDetail = ImageDetail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater build layout params suited to
    // that parent without adding the view to it. The view is added below only when asked, so
    // parent may be null only when attachToParent is false.
    View root = inflater.inflate(R.layout.activity_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDetailBinding bind(@NonNull View rootView) {
    int id;
    // If the lookup fails, the break skips the return, and id still holds the id that was looked
    // up, so the error names that view.
    missingId: {
      id = R.id._imageDetail;
      ImageView ImageDetail = (ImageView) rootView.findViewById(id);
      if (ImageDetail == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout throws ClassCastException if the layout's top element
      // has another type.
      return new ActivityDetailBinding((ConstraintLayout) rootView, ImageDetail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
