/*
 * Wraps the views of the layout_no_item layout so callers reach them as typed fields instead of
 * repeated lookups. Both inflate overloads inflate the layout and hand the resulting view to bind,
 * which finds imageView2 and textView3 by ID and fails on the first one absent. The root
 * ConstraintLayout serves as both getRoot and layoutNoItem.
 */
package com.miveria.fastpdfcamerascanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.miveria.fastpdfcamerascanner.R;

public final class LayoutNoItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ConstraintLayout layoutNoItem;

  @NonNull
  public final TextView textView3;

  private LayoutNoItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView2,
      @NonNull ConstraintLayout layoutNoItem, @NonNull TextView textView3) {
    this.rootView = rootView;
    this.imageView2 = imageView2;
    this.layoutNoItem = layoutNoItem;
    this.textView3 = textView3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false still lets the parent supply layout params, and the view is attached by hand
    // afterwards, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_no_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNoItemBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last ID looked up, so breaking out of the block reports exactly the
    // first missing view.
    missingId: {
      id = R.id.imageView2;
      ImageView imageView2 = rootView.findViewById(id);
      if (imageView2 == null) {
        break missingId;
      }

      // The root itself is the layoutNoItem view, so no lookup is needed; a root that is not a
      // ConstraintLayout fails here with a ClassCastException.
      ConstraintLayout layoutNoItem = (ConstraintLayout) rootView;

      id = R.id.textView3;
      TextView textView3 = rootView.findViewById(id);
      if (textView3 == null) {
        break missingId;
      }

      return new LayoutNoItemBinding((ConstraintLayout) rootView, imageView2, layoutNoItem,
          textView3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
