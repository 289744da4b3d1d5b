/*
 * Binds the include_search layout, exposing nineteen of its views as typed final fields over a
 * ConstraintLayout root. It is reached in two ways: directly through the inflate overloads, or
 * through FragmentDocumentBinding.bind, which passes the included view with id includelayout1 to
 * bind here. In the second case rootView is that included view, so every lookup below searches
 * only inside it. bind checks each id in order and throws on the first one missing, naming it in
 * the message.
 */
package com.miveria.fastpdfcamerascanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.miveria.fastpdfcamerascanner.R;

public final class IncludeSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout adViewinterestial;

  /**
   * bind requires the view with id btnDocument to be a ConstraintLayout; the same holds for
   * historyBtn, photoBtn and topLayoutParent below.
   */
  @NonNull
  public final ConstraintLayout btnDocument;

  @NonNull
  public final ImageView btnSearch;

  /**
   * The field names are camelCase, while the ids document_image, history_image, option_right_menu
   * and photo_image use underscores; bind is where each id is paired with its field.
   */
  @NonNull
  public final ImageView documentImage;

  @NonNull
  public final ConstraintLayout historyBtn;

  @NonNull
  public final ImageView historyImage;

  @NonNull
  public final ImageView ivDrawarBtn;

  @NonNull
  public final LinearLayout layoutTop;

  @NonNull
  public final ImageView optionRightMenu;

  @NonNull
  public final ConstraintLayout photoBtn;

  @NonNull
  public final ImageView photoImage;

  @NonNull
  public final LinearLayout searchLayout;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textViewTitle;

  @NonNull
  public final LinearLayout toolbar;

  @NonNull
  public final ConstraintLayout topLayoutParent;

  @NonNull
  public final TextView tvSearch;

  /**
   * Private, so every instance comes from bind and no field is ever null.
   */
  private IncludeSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout adViewinterestial, @NonNull ConstraintLayout btnDocument,
      @NonNull ImageView btnSearch, @NonNull ImageView documentImage,
      @NonNull ConstraintLayout historyBtn, @NonNull ImageView historyImage,
      @NonNull ImageView ivDrawarBtn, @NonNull LinearLayout layoutTop,
      @NonNull ImageView optionRightMenu, @NonNull ConstraintLayout photoBtn,
      @NonNull ImageView photoImage, @NonNull LinearLayout searchLayout,
      @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView textView4,
      @NonNull TextView textViewTitle, @NonNull LinearLayout toolbar,
      @NonNull ConstraintLayout topLayoutParent, @NonNull TextView tvSearch) {
    this.rootView = rootView;
    this.adViewinterestial = adViewinterestial;
    this.btnDocument = btnDocument;
    this.btnSearch = btnSearch;
    this.documentImage = documentImage;
    this.historyBtn = historyBtn;
    this.historyImage = historyImage;
    this.ivDrawarBtn = ivDrawarBtn;
    this.layoutTop = layoutTop;
    this.optionRightMenu = optionRightMenu;
    this.photoBtn = photoBtn;
    this.photoImage = photoImage;
    this.searchLayout = searchLayout;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textViewTitle = textViewTitle;
    this.toolbar = toolbar;
    this.topLayoutParent = topLayoutParent;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: no parent supplies layout params and the view is not added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false and done by hand, so bind receives the header root itself;
    // attachToParent with a null parent throws in addView.
    View root = inflater.inflate(R.layout.include_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeSearchBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so the code after the block knows which view was
    // absent.
    int id;
    missingId: {
      id = R.id.adViewinterestial;
      LinearLayout adViewinterestial = rootView.findViewById(id);
      if (adViewinterestial == null) {
        break missingId;
      }

      id = R.id.btnDocument;
      ConstraintLayout btnDocument = rootView.findViewById(id);
      if (btnDocument == null) {
        break missingId;
      }

      id = R.id.btnSearch;
      ImageView btnSearch = rootView.findViewById(id);
      if (btnSearch == null) {
        break missingId;
      }

      // Looked up by the underscore id document_image but stored in documentImage.
      id = R.id.document_image;
      ImageView documentImage = rootView.findViewById(id);
      if (documentImage == null) {
        break missingId;
      }

      id = R.id.historyBtn;
      ConstraintLayout historyBtn = rootView.findViewById(id);
      if (historyBtn == null) {
        break missingId;
      }

      id = R.id.history_image;
      ImageView historyImage = rootView.findViewById(id);
      if (historyImage == null) {
        break missingId;
      }

      id = R.id.ivDrawarBtn;
      ImageView ivDrawarBtn = rootView.findViewById(id);
      if (ivDrawarBtn == null) {
        break missingId;
      }

      id = R.id.layoutTop;
      LinearLayout layoutTop = rootView.findViewById(id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.option_right_menu;
      ImageView optionRightMenu = rootView.findViewById(id);
      if (optionRightMenu == null) {
        break missingId;
      }

      id = R.id.photoBtn;
      ConstraintLayout photoBtn = rootView.findViewById(id);
      if (photoBtn == null) {
        break missingId;
      }

      id = R.id.photo_image;
      ImageView photoImage = rootView.findViewById(id);
      if (photoImage == null) {
        break missingId;
      }

      id = R.id.searchLayout;
      LinearLayout searchLayout = rootView.findViewById(id);
      if (searchLayout == null) {
        break missingId;
      }

      // textView2, textView3 and textView4 are required like every other view; a layout that drops
      // any one of them makes bind throw.
      id = R.id.textView2;
      TextView textView2 = rootView.findViewById(id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = rootView.findViewById(id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = rootView.findViewById(id);
      if (textView4 == null) {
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

      id = R.id.topLayoutParent;
      ConstraintLayout topLayoutParent = rootView.findViewById(id);
      if (topLayoutParent == null) {
        break missingId;
      }

      // This is the last check, so reaching the constructor means all nineteen lookups succeeded.
      id = R.id.tvSearch;
      TextView tvSearch = rootView.findViewById(id);
      if (tvSearch == null) {
        break missingId;
      }

      // The cast assumes the header root is a ConstraintLayout; when called from
      // FragmentDocumentBinding, the included view itself must be one.
      return new IncludeSearchBinding((ConstraintLayout) rootView, adViewinterestial, btnDocument,
          btnSearch, documentImage, historyBtn, historyImage, ivDrawarBtn, layoutTop,
          optionRightMenu, photoBtn, photoImage, searchLayout, textView2, textView3, textView4,
          textViewTitle, toolbar, topLayoutParent, tvSearch);
    }
    // The failure is thrown as a NullPointerException carrying the resource name, so callers
    // cannot tell a missing view from other null errors by type alone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
