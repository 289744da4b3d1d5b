/*
 * Typed access to the views of the dialog_confirmation layout: a title, cancel and yes buttons,
 * and their container. inflate builds the tree and calls bind, which looks up four children by id.
 * The field customDialogLayoutDesignUserInput is simply the root itself, so it is never looked up.
 * A missing child makes bind throw a NullPointerException with that id's resource name. The root
 * must be a LinearLayout, because it is cast to that type twice.
 */
package com.miveria.fastpdfcamerascanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.miveria.fastpdfcamerascanner.R;
import com.google.android.material.button.MaterialButton;

public final class DialogConfirmationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton buttonCancel;

  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final MaterialButton buttonYes;

  /**
   * Refers to the same LinearLayout object as rootView.
   */
  @NonNull
  public final LinearLayout customDialogLayoutDesignUserInput;

  @NonNull
  public final TextView labelTitle;

  private DialogConfirmationBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton buttonCancel, @NonNull LinearLayout buttonLayout,
      @NonNull MaterialButton buttonYes,
      @NonNull LinearLayout customDialogLayoutDesignUserInput, @NonNull TextView labelTitle) {
    this.rootView = rootView;
    this.buttonCancel = buttonCancel;
    this.buttonLayout = buttonLayout;
    this.buttonYes = buttonYes;
    this.customDialogLayoutDesignUserInput = customDialogLayoutDesignUserInput;
    this.labelTitle = labelTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached by the inflater, so the returned view is the dialog's own root.
    View root = inflater.inflate(R.layout.dialog_confirmation, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConfirmationBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.button_cancel;
      MaterialButton buttonCancel = rootView.findViewById(id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.button_layout;
      LinearLayout buttonLayout = rootView.findViewById(id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.button_yes;
      MaterialButton buttonYes = rootView.findViewById(id);
      if (buttonYes == null) {
        break missingId;
      }

      // The root is the view with this id, so the root is used directly. No lookup or null check
      // is needed, and id is left unchanged.
      LinearLayout customDialogLayoutDesignUserInput = (LinearLayout) rootView;

      id = R.id.label_title;
      TextView labelTitle = rootView.findViewById(id);
      if (labelTitle == null) {
        break missingId;
      }

      // rootView is passed twice: once as the root and once as customDialogLayoutDesignUserInput.
      return new DialogConfirmationBinding((LinearLayout) rootView, buttonCancel, buttonLayout,
          buttonYes, customDialogLayoutDesignUserInput, labelTitle);
    }
    // If the buttons and button layout are found but label_title is not, id is R.id.label_title
    // here and the message names it. A root that is not a LinearLayout fails earlier, at the cast.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
