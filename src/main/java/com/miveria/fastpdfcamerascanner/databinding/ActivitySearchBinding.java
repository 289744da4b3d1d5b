/*
 * Wraps the views of the activity_search layout in one object whose public fields give typed
 * access to each child. The inflate overloads build the view tree from that layout and then pass
 * it to bind. bind looks up every required child by id and either returns a binding with all
 * fields non-null or throws a NullPointerException that names the first id it could not find. The
 * root handed to bind must be a CoordinatorLayout, because bind casts it to that type.
 */
package com.miveria.fastpdfcamerascanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.miveria.fastpdfcamerascanner.R;

public final class ActivitySearchBinding implements ViewBinding {
  /**
   * The view given to bind, cast to CoordinatorLayout; getRoot returns it so callers can pass it
   * to setContentView or add it to a parent.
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
  public final TextView textViewTitle;

  @NonNull
  public final LinearLayout toolbar;

  @NonNull
  public final ConstraintLayout topToolbar;

  private ActivitySearchBinding(@NonNull CoordinatorLayout rootView, @NonNull ImageView btnSearch,
      @NonNull EditText edtSearch, @NonNull LinearLayout emptyList, @NonNull ImageView ivBack,
      @NonNull RecyclerView rvDocs, @NonNull LinearLayout searchLayout,
      @NonNull TextView textViewTitle, @NonNull LinearLayout toolbar,
      @NonNull ConstraintLayout topToolbar) {
    this.rootView = rootView;
    this.btnSearch = btnSearch;
    this.edtSearch = edtSearch;
    this.emptyList = emptyList;
    this.ivBack = ivBack;
    this.rvDocs = rvDocs;
    this.searchLayout = searchLayout;
    this.textViewTitle = textViewTitle;
    this.toolbar = toolbar;
    this.topToolbar = topToolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told never to attach, so it returns the layout's own root rather than the
    // parent. A non-null parent still supplies layout params for the root.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null; a null parent here throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block with its id.
    int id;
    // A break out of this labeled block skips the return, so control reaches the lookup of the
    // resource name with id still set to the failing view.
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

      id = R.id.textViewTitle;
      TextView textViewTitle = rootView.findViewById(id);
      if (textViewTitle == null) {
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

      // Reached only when all nine lookups found a view; the cast throws ClassCastException if the
      // layout root is not a CoordinatorLayout.
      return new ActivitySearchBinding((CoordinatorLayout) rootView, btnSearch, edtSearch,
          emptyList, ivBack, rvDocs, searchLayout, textViewTitle, toolbar, topToolbar);
    }
    // For example, if btnSearch is found but edtSearch is not, id still holds R.id.edtSearch, and
    // the message names that entry in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
