/*
 * Binding for the content_test layout, which exposes no child views, only its root
 * ConstraintLayout. bind checks that a root was supplied and casts it, so it fails only on null or
 * on a root of another type.
 */
package com.miveria.fastpdfcamerascanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.miveria.fastpdfcamerascanner.R;

import java.util.Objects;

public final class ContentTestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ContentTestBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout root; it is added to parent only when
    // asked.
    View root = inflater.inflate(R.layout.content_test, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentTestBinding bind(@NonNull View rootView) {
    // With no children to look up, a null root is the only case reported by name, as "rootView".
    Objects.requireNonNull(rootView, "rootView");

    // Throws ClassCastException if the layout root is not a ConstraintLayout.
    return new ContentTestBinding((ConstraintLayout) rootView);
  }
}
