/*
 * Turns an inflated activity_filters layout into an object that exposes its RelativeLayout root
 * and thirteen named views as public final fields. The views include close, crop and rotate
 * buttons, two image views, a progress bar, a top bar and a NonSwipeableViewPager. The inflate
 * overloads inflate the layout and pass its root to bind. bind looks the children up by id in a
 * fixed order and throws on the first one it cannot find. One field, rlContainer, is not looked
 * up: it is the root view itself, so it and getRoot refer to the same object.
 */
package com.miveria.fastpdfcamerascanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.miveria.fastpdfcamerascanner.R;
import com.miveria.fastpdfcamerascanner.commons.utils.NonSwipeableViewPager;
import com.rishabhharit.roundedimageview.RoundedImageView;

public final class ActivityFiltersBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout adViewinterestial;

  @NonNull
  public final ImageView backBtnEditImage;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final ImageView btnImageCrop;

  @NonNull
  public final ImageView btnRotate;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final RoundedImageView imageView;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final LinearLayout initLayout;

  @NonNull
  public final LinearLayout layoutTop;

  @NonNull
  public final ProgressBar progressBar2;

  @NonNull
  public final RelativeLayout rlContainer;

  @NonNull
  public final ConstraintLayout topBar;

  @NonNull
  public final NonSwipeableViewPager viewpager;

  private ActivityFiltersBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout adViewinterestial, @NonNull ImageView backBtnEditImage,
      @NonNull ImageView btnClose, @NonNull ImageView btnImageCrop, @NonNull ImageView btnRotate,
      @NonNull FrameLayout frameLayout, @NonNull RoundedImageView imageView,
      @NonNull ImageView imageView2, @NonNull LinearLayout initLayout,
      @NonNull LinearLayout layoutTop, @NonNull ProgressBar progressBar2,
      @NonNull RelativeLayout rlContainer, @NonNull ConstraintLayout topBar,
      @NonNull NonSwipeableViewPager viewpager) {
    this.rootView = rootView;
    this.adViewinterestial = adViewinterestial;
    this.backBtnEditImage = backBtnEditImage;
    this.btnClose = btnClose;
    this.btnImageCrop = btnImageCrop;
    this.btnRotate = btnRotate;
    this.frameLayout = frameLayout;
    this.imageView = imageView;
    this.imageView2 = imageView2;
    this.initLayout = initLayout;
    this.layoutTop = layoutTop;
    this.progressBar2 = progressBar2;
    this.rlContainer = rlContainer;
    this.topBar = topBar;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFiltersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFiltersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies matching layout params; attachToRoot stays false, and attaching
    // happens in the next step when requested.
    View root = inflater.inflate(R.layout.activity_filters, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFiltersBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump to the error path with id still set to the
    // view that was missing. The lookup order therefore decides which view is reported when
    // several are absent. For example, if btnClose and topBar are both missing, the error names
    // btnClose.
    missingId: {
      id = R.id.adViewinterestial;
      LinearLayout adViewinterestial = (LinearLayout) rootView.findViewById(id);
      if (adViewinterestial == null) {
        break missingId;
      }

      id = R.id.backBtnEditImage;
      ImageView backBtnEditImage = (ImageView) rootView.findViewById(id);
      if (backBtnEditImage == null) {
        break missingId;
      }

      id = R.id.btnClose;
      ImageView btnClose = (ImageView) rootView.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnImageCrop;
      ImageView btnImageCrop = (ImageView) rootView.findViewById(id);
      if (btnImageCrop == null) {
        break missingId;
      }

      id = R.id.btnRotate;
      ImageView btnRotate = (ImageView) rootView.findViewById(id);
      if (btnRotate == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      FrameLayout frameLayout = (FrameLayout) rootView.findViewById(id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.imageView;
      // The cast requires the imageView id to be the library's RoundedImageView; a plain ImageView
      // there throws ClassCastException, not the missing-view error.
      RoundedImageView imageView = (RoundedImageView) rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = (ImageView) rootView.findViewById(id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.init_layout;
      LinearLayout initLayout = (LinearLayout) rootView.findViewById(id);
      if (initLayout == null) {
        break missingId;
      }

      id = R.id.layoutTop;
      LinearLayout layoutTop = (LinearLayout) rootView.findViewById(id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.progressBar2;
      ProgressBar progressBar2 = (ProgressBar) rootView.findViewById(id);
      if (progressBar2 == null) {
        break missingId;
      }

      // rlContainer is the root itself, so it needs no lookup or null check. At this point id
      // still holds progressBar2's id, but the error path is reached only from a failed check, and
      // this step has none.
      RelativeLayout rlContainer = (RelativeLayout) rootView;

      id = R.id.topBar;
      ConstraintLayout topBar = (ConstraintLayout) rootView.findViewById(id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.viewpager;
      // The cast expects the project's own NonSwipeableViewPager class under the viewpager id; any
      // other view type there fails the cast.
      NonSwipeableViewPager viewpager = (NonSwipeableViewPager) rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      // The arguments are matched to the constructor only by position. Five of them are ImageViews
      // and three are LinearLayouts, so swapping two of the same type still compiles but silently
      // binds the wrong views to those fields.
      return new ActivityFiltersBinding((RelativeLayout) rootView, adViewinterestial, backBtnEditImage,
          btnClose, btnImageCrop, btnRotate, frameLayout, imageView, imageView2, initLayout,
          layoutTop, progressBar2, rlContainer, topBar, viewpager);
    }
    // getResourceName gives the full name, for example
    // "com.miveria.fastpdfcamerascanner:id/topBar".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
