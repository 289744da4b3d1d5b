/*
 * Turns an inflated activity_history layout into an object whose public fields hold the search
 * button, search field, empty-list layout, back button, RecyclerView, title TextView and toolbars,
 * next to the CoordinatorLayout root. The inflate overloads inflate the layout and pass its root
 * to bind. bind resolves each child by id and either builds the binding once all nine are found or
 * throws for the first one that is missing. The layout shares most of its ids with
 * activity_documents, and adds a textViewTitle lookup.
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

public final class ActivityHistoryBinding implements ViewBinding {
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

  private ActivityHistoryBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView btnSearch, @NonNull EditText edtSearch, @NonNull LinearLayout emptyList,
      @NonNull ImageView ivBack, @NonNull RecyclerView rvDocs, @NonNull LinearLayout searchLayout,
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
  public static ActivityHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attachToRoot stays false, so the view is attached
    // below or not at all.
    View root = inflater.inflate(R.layout.activity_history, parent, false);
    // A null parent with attachToParent true fails at addView, so attaching requires a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHistoryBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes id before checking, and a failed check breaks out of the block, so the
    // error path names the first missing view in this order. For example, with searchLayout and
    // toolbar both absent, searchLayout is reported.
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
      RecyclerView rvDocs = (RecyclerView) rootView.findViewById(id);
      if (rvDocs == null) {
        break missingId;
      }

      id = R.id.searchLayout;
      LinearLayout searchLayout = (LinearLayout) rootView.findViewById(id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      // This view is required: a layout without textViewTitle makes bind throw, even if every
      // other view is present.
      TextView textViewTitle = (TextView) rootView.findViewById(id);
      if (textViewTitle == null) {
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

      // Reached only after all nine checks pass. The root cast to CoordinatorLayout throws
      // ClassCastException if the layout's top element has another type.
      return new ActivityHistoryBinding((CoordinatorLayout) rootView, btnSearch, edtSearch,
          emptyList, ivBack, rvDocs, searchLayout, textViewTitle, toolbar, topToolbar);
    }
    // The error is a NullPointerException naming the resource, e.g.
    // "com.miveria.fastpdfcamerascanner:id/textViewTitle".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
