/*
 * Binds the fragment_main_rect layout, whose ConstraintLayout root holds a CropImageView from the
 * edmodo cropper library together with image buttons and layout containers. Callers inflate it
 * through the inflate overloads, which delegate to bind, or call bind on a root they already hold.
 * bind checks all thirteen required ids in a fixed order and stops at the first one missing, so
 * its exception names only that id even when several are absent. The fields are final and set once
 * in the private constructor, so a binding keeps the views found at bind time.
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
import androidx.viewbinding.ViewBinding;

import com.miveria.fastpdfcamerascanner.R;
import com.theartofdev.edmodo.cropper.CropImageView;

public final class FragmentMainRectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout adViewinterestial;

  @NonNull
  public final ImageView backBtnEditImage;

  @NonNull
  public final ImageView cropBtn;

  /**
   * Typed as the library's CropImageView, so that class's own methods can be called on it without
   * a cast.
   */
  @NonNull
  public final CropImageView cropImageViewRec;

  @NonNull
  public final ImageView flipHorizontal;

  @NonNull
  public final ImageView flipVertical;

  @NonNull
  public final LinearLayout layoutTop;

  @NonNull
  public final LinearLayout layoutTranslate;

  /**
   * Although named linearLayout, this view is held as a ConstraintLayout; bind assigns it to a
   * ConstraintLayout local, so the layout must declare that type under this id.
   */
  @NonNull
  public final ConstraintLayout linearLayout;

  @NonNull
  public final ImageView openGallery;

  @NonNull
  public final ImageView rotateBtn;

  @NonNull
  public final ImageView selectLanguageCropImage;

  @NonNull
  public final ConstraintLayout topBar;

  /**
   * Private, so only bind creates instances, after checking every view for null.
   */
  private FragmentMainRectBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout adViewinterestial, @NonNull ImageView backBtnEditImage,
      @NonNull ImageView cropBtn, @NonNull CropImageView cropImageViewRec,
      @NonNull ImageView flipHorizontal, @NonNull ImageView flipVertical,
      @NonNull LinearLayout layoutTop, @NonNull LinearLayout layoutTranslate,
      @NonNull ConstraintLayout linearLayout, @NonNull ImageView openGallery,
      @NonNull ImageView rotateBtn, @NonNull ImageView selectLanguageCropImage,
      @NonNull ConstraintLayout topBar) {
    this.rootView = rootView;
    this.adViewinterestial = adViewinterestial;
    this.backBtnEditImage = backBtnEditImage;
    this.cropBtn = cropBtn;
    this.cropImageViewRec = cropImageViewRec;
    this.flipHorizontal = flipHorizontal;
    this.flipVertical = flipVertical;
    this.layoutTop = layoutTop;
    this.layoutTranslate = layoutTranslate;
    this.linearLayout = linearLayout;
    this.openGallery = openGallery;
    this.rotateBtn = rotateBtn;
    this.selectLanguageCropImage = selectLanguageCropImage;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainRectBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is not attached and is not sized from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainRectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false here and handled by addView below, so bind always gets the layout
    // root; attachToParent with a null parent throws.
    View root = inflater.inflate(R.layout.fragment_main_rect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainRectBinding bind(@NonNull View rootView) {
    // Kept outside the labelled block so the id that failed survives the break and reaches
    // getResourceName below.
    int id;
    missingId: {
      id = R.id.adViewinterestial;
      LinearLayout adViewinterestial = rootView.findViewById(id);
      if (adViewinterestial == null) {
        break missingId;
      }

      id = R.id.backBtnEditImage;
      ImageView backBtnEditImage = rootView.findViewById(id);
      if (backBtnEditImage == null) {
        break missingId;
      }

      id = R.id.cropBtn;
      ImageView cropBtn = rootView.findViewById(id);
      if (cropBtn == null) {
        break missingId;
      }

      id = R.id.cropImageViewRec;
      // findViewById is generic, so a view with this id but of another class throws
      // ClassCastException at this assignment instead of being reported as missing.
      CropImageView cropImageViewRec = rootView.findViewById(id);
      if (cropImageViewRec == null) {
        break missingId;
      }

      id = R.id.flipHorizontal;
      ImageView flipHorizontal = rootView.findViewById(id);
      if (flipHorizontal == null) {
        break missingId;
      }

      id = R.id.flipVertical;
      ImageView flipVertical = rootView.findViewById(id);
      if (flipVertical == null) {
        break missingId;
      }

      id = R.id.layoutTop;
      LinearLayout layoutTop = rootView.findViewById(id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.layoutTranslate;
      LinearLayout layoutTranslate = rootView.findViewById(id);
      if (layoutTranslate == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      ConstraintLayout linearLayout = rootView.findViewById(id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.openGallery;
      ImageView openGallery = rootView.findViewById(id);
      if (openGallery == null) {
        break missingId;
      }

      id = R.id.rotateBtn;
      ImageView rotateBtn = rootView.findViewById(id);
      if (rotateBtn == null) {
        break missingId;
      }

      id = R.id.selectLanguageCropImage;
      ImageView selectLanguageCropImage = rootView.findViewById(id);
      if (selectLanguageCropImage == null) {
        break missingId;
      }

      id = R.id.topBar;
      ConstraintLayout topBar = rootView.findViewById(id);
      if (topBar == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; a different root type throws
      // ClassCastException.
      return new FragmentMainRectBinding((ConstraintLayout) rootView, adViewinterestial,
          backBtnEditImage, cropBtn, cropImageViewRec, flipHorizontal, flipVertical, layoutTop,
          layoutTranslate, linearLayout, openGallery, rotateBtn, selectLanguageCropImage, topBar);
    }
    // getResourceName turns the numeric id into its package:type/entry form, for example
    // com.miveria.fastpdfcamerascanner:id/topBar, so the message names the view rather than a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
