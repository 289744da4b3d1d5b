/*
 * Turns an inflated activity_documents layout into an object whose public fields hold the search
 * button, search field, empty-list layout, back button, RecyclerView and toolbars, next to the
 * CoordinatorLayout root. The inflate overloads inflate the layout and pass its root to bind. bind
 * looks up each child by id, stops at the first one it cannot find, and builds the binding only
 * when all eight are present. Because the constructor is private and called only at that point, a
 * binding returned here has no null field.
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

public final class ActivityDocumentsBinding implements ViewBinding {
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

  private ActivityDocumentsBinding(@NonNull CoordinatorLayout rootView,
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
  public static ActivityDocumentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDocumentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the root gets layout params that match it; attachToRoot stays
    // false, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_documents, parent, false);
    // A true attachToParent with a null parent fails at addView, so callers who want the view
    // attached must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDocumentsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before it runs, and a failed check breaks out of this block, so the
    // error path names the first missing view in lookup order. For example, if edtSearch and
    // rv_docs are both absent, only edtSearch is reported, because its check comes first.
    missingId: {
      id = R.id.btnSearch;
      ImageView btnSearch = (ImageView) rootView.findViewById(id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.edtSearch;
      EditText edtSearch = (EditText) rootView.findViewById(id);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.id.empty_list;
      LinearLayout emptyList = (LinearLayout) rootView.findViewById(id);
      if (emptyList == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = (ImageView) rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rv_docs;
      // The cast assumes rv_docs is a RecyclerView; a different view type under that id throws
      // ClassCastException instead of the missing-view error.
      RecyclerView rvDocs = (RecyclerView) rootView.findViewById(id);
      if (rvDocs == null) {
        break missingId;
      }

      id = R.id.searchLayout;
      LinearLayout searchLayout = (LinearLayout) rootView.findViewById(id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      LinearLayout toolbar = (LinearLayout) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.top_toolbar;
      ConstraintLayout topToolbar = (ConstraintLayout) rootView.findViewById(id);
      if (topToolbar == null) {
        break missingId;
      }

      // Only reached after all eight checks pass. The root cast to CoordinatorLayout throws
      // ClassCastException if the layout's top element has another type.
      return new ActivityDocumentsBinding((CoordinatorLayout) rootView, btnSearch, edtSearch,
          emptyList, ivBack, rvDocs, searchLayout, toolbar, topToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException with the full resource name, e.g.
    // "com.miveria.fastpdfcamerascanner:id/rv_docs".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
