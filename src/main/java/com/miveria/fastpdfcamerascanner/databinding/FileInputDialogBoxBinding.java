/*
 * Binds the file_input_dialog_box layout, whose RelativeLayout root holds nineteen required
 * children. These include save and cancel buttons, a text input, a radio group with two radio
 * buttons, and four ImageView and TextView pairs sharing the suffixes Low, Max, Medium and
 * Regular. inflate builds the tree, optionally attaches it, and always hands it to bind. bind
 * looks up each child by ID in field order and builds the holder only when all of them are found.
 * Callers then read and wire the public fields directly; the binding itself holds no listeners or
 * state beyond these references.
 */
package com.miveria.fastpdfcamerascanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.miveria.fastpdfcamerascanner.R;

public final class FileInputDialogBoxBinding implements ViewBinding {
  /**
   * Root returned by getRoot, typed as RelativeLayout because bind casts the given view to that
   * class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final ImageView btnPremiumgold;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final ImageView ivPencil;

  @NonNull
  public final ImageView ivQLow;

  @NonNull
  public final ImageView ivQMax;

  @NonNull
  public final ImageView ivQMedium;

  @NonNull
  public final ImageView ivQRegular;

  @NonNull
  public final TextView labelQuantity;

  @NonNull
  public final ConstraintLayout layoutQuality;

  /**
   * The radio buttons and their group are stored as separate fields. Whether rbJpeg and rbPdf sit
   * inside rgDocType depends on the layout and is not checked here.
   */
  @NonNull
  public final RadioButton rbJpeg;

  @NonNull
  public final RadioButton rbPdf;

  @NonNull
  public final RadioGroup rgDocType;

  @NonNull
  public final LinearLayout selectionLayout;

  @NonNull
  public final TextView tvQLow;

  @NonNull
  public final TextView tvQMax;

  @NonNull
  public final TextView tvQMedium;

  @NonNull
  public final TextView tvQRegular;

  @NonNull
  public final EditText userInputDialog;

  /**
   * Takes all nineteen views by position. Six are ImageView and five are TextView, so swapping two
   * arguments of the same type would still compile. The order must therefore match the field list
   * exactly.
   */
  private FileInputDialogBoxBinding(@NonNull RelativeLayout rootView, @NonNull Button btnCancel,
      @NonNull ImageView btnPremiumgold, @NonNull Button btnSave, @NonNull ImageView ivPencil,
      @NonNull ImageView ivQLow, @NonNull ImageView ivQMax, @NonNull ImageView ivQMedium,
      @NonNull ImageView ivQRegular, @NonNull TextView labelQuantity,
      @NonNull ConstraintLayout layoutQuality, @NonNull RadioButton rbJpeg,
      @NonNull RadioButton rbPdf, @NonNull RadioGroup rgDocType,
      @NonNull LinearLayout selectionLayout, @NonNull TextView tvQLow, @NonNull TextView tvQMax,
      @NonNull TextView tvQMedium, @NonNull TextView tvQRegular,
      @NonNull EditText userInputDialog) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnPremiumgold = btnPremiumgold;
    this.btnSave = btnSave;
    this.ivPencil = ivPencil;
    this.ivQLow = ivQLow;
    this.ivQMax = ivQMax;
    this.ivQMedium = ivQMedium;
    this.ivQRegular = ivQRegular;
    this.labelQuantity = labelQuantity;
    this.layoutQuality = layoutQuality;
    this.rbJpeg = rbJpeg;
    this.rbPdf = rbPdf;
    this.rgDocType = rgDocType;
    this.selectionLayout = selectionLayout;
    this.tvQLow = tvQLow;
    this.tvQMax = tvQMax;
    this.tvQMedium = tvQMedium;
    this.tvQRegular = tvQRegular;
    this.userInputDialog = userInputDialog;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FileInputDialogBoxBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and never attaches. The caller adds getRoot to its dialog.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FileInputDialogBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, supplies layout parameters only. The view is added below when
    // attachToParent is true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.file_input_dialog_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FileInputDialogBoxBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in field order. IDs mix snake_case such as btn_cancel with camelCase such as
      // btnPremiumgold, and each field name is the camelCase form of its ID; for example, iv_q_low
      // becomes ivQLow.
      id = R.id.btn_cancel;
      Button btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnPremiumgold;
      ImageView btnPremiumgold = rootView.findViewById(id);
      if (btnPremiumgold == null) {
        break missingId;
      }

      id = R.id.btn_save;
      Button btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.iv_pencil;
      ImageView ivPencil = rootView.findViewById(id);
      if (ivPencil == null) {
        break missingId;
      }

      id = R.id.iv_q_low;
      ImageView ivQLow = rootView.findViewById(id);
      if (ivQLow == null) {
        break missingId;
      }

      id = R.id.iv_q_max;
      ImageView ivQMax = rootView.findViewById(id);
      if (ivQMax == null) {
        break missingId;
      }

      id = R.id.iv_q_medium;
      ImageView ivQMedium = rootView.findViewById(id);
      if (ivQMedium == null) {
        break missingId;
      }

      id = R.id.iv_q_regular;
      ImageView ivQRegular = rootView.findViewById(id);
      if (ivQRegular == null) {
        break missingId;
      }

      id = R.id.label_quantity;
      TextView labelQuantity = rootView.findViewById(id);
      if (labelQuantity == null) {
        break missingId;
      }

      // findViewById returns a generic type, so if this ID belongs to a view that is not a
      // ConstraintLayout, the assignment throws ClassCastException rather than producing a null.
      id = R.id.layout_quality;
      ConstraintLayout layoutQuality = rootView.findViewById(id);
      if (layoutQuality == null) {
        break missingId;
      }

      id = R.id.rb_jpeg;
      RadioButton rbJpeg = rootView.findViewById(id);
      if (rbJpeg == null) {
        break missingId;
      }

      id = R.id.rb_pdf;
      RadioButton rbPdf = rootView.findViewById(id);
      if (rbPdf == null) {
        break missingId;
      }

      id = R.id.rg_doc_type;
      RadioGroup rgDocType = rootView.findViewById(id);
      if (rgDocType == null) {
        break missingId;
      }

      id = R.id.selectionLayout;
      LinearLayout selectionLayout = rootView.findViewById(id);
      if (selectionLayout == null) {
        break missingId;
      }

      id = R.id.tv_q_low;
      TextView tvQLow = rootView.findViewById(id);
      if (tvQLow == null) {
        break missingId;
      }

      id = R.id.tv_q_max;
      TextView tvQMax = rootView.findViewById(id);
      if (tvQMax == null) {
        break missingId;
      }

      id = R.id.tv_q_medium;
      TextView tvQMedium = rootView.findViewById(id);
      if (tvQMedium == null) {
        break missingId;
      }

      id = R.id.tv_q_regular;
      TextView tvQRegular = rootView.findViewById(id);
      if (tvQRegular == null) {
        break missingId;
      }

      // Last of the nineteen checks. Reaching the return below means every field is non-null.
      id = R.id.userInputDialog;
      EditText userInputDialog = rootView.findViewById(id);
      if (userInputDialog == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all lookups succeed, so a different root
      // type fails here with ClassCastException.
      return new FileInputDialogBoxBinding((RelativeLayout) rootView, btnCancel, btnPremiumgold,
          btnSave, ivPencil, ivQLow, ivQMax, ivQMedium, ivQRegular, labelQuantity, layoutQuality,
          rbJpeg, rbPdf, rgDocType, selectionLayout, tvQLow, tvQMax, tvQMedium, tvQRegular,
          userInputDialog);
    }
    // id holds the first ID that found nothing. Its resource name becomes part of the exception
    // message, which ends in id/tv_q_max when that view is the one absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
