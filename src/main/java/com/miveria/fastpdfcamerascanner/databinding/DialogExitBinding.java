/*
 * Typed access to the views of the dialog_exit layout: a title, cancel and yes buttons, and the
 * button row. inflate builds the tree and hands it to bind, which finds four children by id and
 * treats the root itself as customDialogLayoutDesignUserInputExit. It returns a binding only when
 * every lookup succeeds and throws a NullPointerException naming the first missing id otherwise.
 * The root must be a LinearLayout.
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

public final class DialogExitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton buttonCancelExit;

  @NonNull
  public final LinearLayout buttonLayoutExit;

  @NonNull
  public final MaterialButton buttonYesExit;

  /**
   * Refers to the same object as rootView, not a separate child.
   */
  @NonNull
  public final LinearLayout customDialogLayoutDesignUserInputExit;

  @NonNull
  public final TextView labelTitleExit;

  private DialogExitBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton buttonCancelExit, @NonNull LinearLayout buttonLayoutExit,
      @NonNull MaterialButton buttonYesExit,
      @NonNull LinearLayout customDialogLayoutDesignUserInputExit,
      @NonNull TextView labelTitleExit) {
    this.rootView = rootView;
    this.buttonCancelExit = buttonCancelExit;
    this.buttonLayoutExit = buttonLayoutExit;
    this.buttonYesExit = buttonYesExit;
    this.customDialogLayoutDesignUserInputExit = customDialogLayoutDesignUserInputExit;
    this.labelTitleExit = labelTitleExit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogExitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogExitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so the returned view is the layout root itself, ready for bind.
    View root = inflater.inflate(R.layout.dialog_exit, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogExitBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.button_cancel_exit;
      MaterialButton buttonCancelExit = rootView.findViewById(id);
      if (buttonCancelExit == null) {
        break missingId;
      }

      id = R.id.button_layout_exit;
      LinearLayout buttonLayoutExit = rootView.findViewById(id);
      if (buttonLayoutExit == null) {
        break missingId;
      }

      id = R.id.button_yes_exit;
      MaterialButton buttonYesExit = rootView.findViewById(id);
      if (buttonYesExit == null) {
        break missingId;
      }

      // Taken from the root rather than looked up, so it cannot be missing. A root of another type
      // throws ClassCastException here, before the title lookup.
      LinearLayout customDialogLayoutDesignUserInputExit = (LinearLayout) rootView;

      id = R.id.label_title_exit;
      TextView labelTitleExit = rootView.findViewById(id);
      if (labelTitleExit == null) {
        break missingId;
      }

      // Every required view was found; the root appears both as rootView and as
      // customDialogLayoutDesignUserInputExit.
      return new DialogExitBinding((LinearLayout) rootView, buttonCancelExit, buttonLayoutExit,
          buttonYesExit, customDialogLayoutDesignUserInputExit, labelTitleExit);
    }
    // For example, if button_cancel_exit is absent, the first break leaves id as
    // R.id.button_cancel_exit, and the message names it. The later lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
