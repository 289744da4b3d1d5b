/*
 * Wraps the views of the fragment_document layout so callers reach its camera and gallery buttons,
 * its RecyclerView, two LinearLayouts and an embedded search header through typed final fields
 * instead of repeated lookups. A caller either inflates the layout through one of the inflate
 * overloads, which both end in bind, or passes an already inflated root straight to bind. bind
 * looks up each required id in turn. For the included search header, it hands the found view to
 * IncludeSearchBinding.bind, so the nested binding is built at the same moment as this one.
 */
package com.miveria.fastpdfcamerascanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.miveria.fastpdfcamerascanner.R;

public final class FragmentDocumentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnCamera;

  @NonNull
  public final ImageView btnGallery;

  @NonNull
  public final RecyclerView gridViewdocument;

  @NonNull
  public final LinearLayout gridviewlayout;

  /**
   * Holds a nested binding rather than a view; the included view itself is reached through
   * includelayout1.getRoot().
   */
  @NonNull
  public final IncludeSearchBinding includelayout1;

  @NonNull
  public final LinearLayout layoutselectoption;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private FragmentDocumentBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnCamera,
      @NonNull ImageView btnGallery, @NonNull RecyclerView gridViewdocument,
      @NonNull LinearLayout gridviewlayout, @NonNull IncludeSearchBinding includelayout1,
      @NonNull LinearLayout layoutselectoption) {
    this.rootView = rootView;
    this.btnCamera = btnCamera;
    this.btnGallery = btnGallery;
    this.gridViewdocument = gridViewdocument;
    this.gridviewlayout = gridviewlayout;
    this.includelayout1 = includelayout1;
    this.layoutselectoption = layoutselectoption;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDocumentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root stays detached and no parent supplies layout params to the
    // inflater.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach forced to false and adds the view by hand afterwards, so bind always
    // receives the layout root and not the parent. If attachToParent is true, parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_document, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDocumentBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that, after a break, it still holds the id of the
    // first view not found, which the exception then names.
    int id;
    missingId: {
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

      id = R.id.gridViewdocument;
      RecyclerView gridViewdocument = rootView.findViewById(id);
      if (gridViewdocument == null) {
        break missingId;
      }

      id = R.id.gridviewlayout;
      LinearLayout gridviewlayout = rootView.findViewById(id);
      if (gridviewlayout == null) {
        break missingId;
      }

      id = R.id.includelayout1;
      View includelayout1 = rootView.findViewById(id);
      if (includelayout1 == null) {
        break missingId;
      }
      // If the included layout lacks any of its own required views, IncludeSearchBinding.bind
      // throws here and this binding is never built.
      IncludeSearchBinding binding_includelayout1 = IncludeSearchBinding.bind(includelayout1);

      id = R.id.layoutselectoption;
      LinearLayout layoutselectoption = rootView.findViewById(id);
      if (layoutselectoption == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type fails with
      // ClassCastException.
      return new FragmentDocumentBinding((ConstraintLayout) rootView, btnCamera, btnGallery,
          gridViewdocument, gridviewlayout, binding_includelayout1, layoutselectoption);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
