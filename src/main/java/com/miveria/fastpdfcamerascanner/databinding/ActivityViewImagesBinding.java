/*
 * Gives typed access to the views of the activity_view_images layout: a search bar, a back icon, a
 * RecyclerView, an empty-state container and the toolbars. The inflate overloads build the tree
 * and call bind. bind looks up each of the eight required children by id in a fixed order and
 * returns the binding only when every one is present. Otherwise it throws a NullPointerException
 * naming the first missing id. The layout root must be a CoordinatorLayout.
 */
package com.miveria.fastpdfcamerascanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.miveria.fastpdfcamerascanner.R;

public final class ActivityViewImagesBinding implements ViewBinding {
  /**
   * Returned by getRoot; this is the exact view passed to bind.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView btnSearch;

  @NonNull
  public final EditText edtSearch;

  @NonNull
  public final LinearLayout emptyList;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rvDocs;

  @NonNull
  public final LinearLayout searchLayout;

  @NonNull
  public final LinearLayout toolbar;

  @NonNull
  public final ConstraintLayout topToolbar;

  private ActivityViewImagesBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView btnSearch, @NonNull EditText edtSearch, @NonNull LinearLayout emptyList,
      @NonNull ImageView ivBack, @NonNull RecyclerView rvDocs, @NonNull LinearLayout searchLayout,
      @NonNull LinearLayout toolbar, @NonNull ConstraintLayout topToolbar) {
    this.rootView = rootView;
    this.btnSearch = btnSearch;
    this.edtSearch = edtSearch;
    this.emptyList = emptyList;
    this.ivBack = ivBack;
    this.rvDocs = rvDocs;
    this.searchLayout = searchLayout;
    this.toolbar = toolbar;
    this.topToolbar = topToolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityViewImagesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's XML layout params are not applied until the caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityViewImagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so that the inflater returns the layout root, not the parent.
    View root = inflater.inflate(R.layout.activity_view_images, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityViewImagesBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block with its id.
    int id;
    // The label is targeted by each break below. Leaving through it means id names a view that
    // findViewById could not find.
    missingId: {
      id = R.id.btnSearch;
      ImageView btnSearch = rootView.findViewById(id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.edtSearch;
      EditText edtSearch = rootView.findViewById(id);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.id.empty_list;
      LinearLayout emptyList = rootView.findViewById(id);
      if (emptyList == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rv_docs;
      RecyclerView rvDocs = rootView.findViewById(id);
      if (rvDocs == null) {
        break missingId;
      }

      id = R.id.searchLayout;
      LinearLayout searchLayout = rootView.findViewById(id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      LinearLayout toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.top_toolbar;
      ConstraintLayout topToolbar = rootView.findViewById(id);
      if (topToolbar == null) {
        break missingId;
      }

      // All eight lookups succeeded; the root cast fails with ClassCastException if the layout
      // root is some other type.
      return new ActivityViewImagesBinding((CoordinatorLayout) rootView, btnSearch, edtSearch,
          emptyList, ivBack, rvDocs, searchLayout, toolbar, topToolbar);
    }
    // For example, with every view present except rv_docs, the break happens while id is
    // R.id.rv_docs, so the message names rv_docs. getResourceName throws
    // Resources.NotFoundException if the id is unknown to the resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
