/*
 * Binds the views of the dialog_feedback layout to typed, final fields. inflate builds the view
 * tree from that layout, attaches it to a parent only when asked, and then hands it to bind. bind
 * looks up each required child by ID and passes them all to the private constructor, so every
 * public field is non-null once an instance exists. getRoot returns the outer LinearLayout for the
 * caller to place in a dialog or container. If a looked-up ID is absent, bind throws instead of
 * returning a partly filled object.
 */
package com.miveria.fastpdfcamerascanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.miveria.fastpdfcamerascanner.R;
import com.google.android.material.button.MaterialButton;

public final class DialogFeedbackBinding implements ViewBinding {
  /**
   * Outer view of the inflated layout and the value getRoot returns. bind also stores this same
   * object in customDialogLayoutDesignUserInputExit.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton buttonCancelFeedback;

  @NonNull
  public final LinearLayout buttonLayoutFeedback;

  @NonNull
  public final MaterialButton buttonYesFeedback;

  /**
   * Not found by ID. bind assigns the root view itself here, so this field and getRoot always
   * refer to the same LinearLayout.
   */
  @NonNull
  public final LinearLayout customDialogLayoutDesignUserInputExit;

  @NonNull
  public final EditText editTitleFeedback;

  @NonNull
  public final TextView labelTitleFeedback;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private DialogFeedbackBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton buttonCancelFeedback, @NonNull LinearLayout buttonLayoutFeedback,
      @NonNull MaterialButton buttonYesFeedback,
      @NonNull LinearLayout customDialogLayoutDesignUserInputExit,
      @NonNull EditText editTitleFeedback, @NonNull TextView labelTitleFeedback) {
    this.rootView = rootView;
    this.buttonCancelFeedback = buttonCancelFeedback;
    this.buttonLayoutFeedback = buttonLayoutFeedback;
    this.buttonYesFeedback = buttonYesFeedback;
    this.customDialogLayoutDesignUserInputExit = customDialogLayoutDesignUserInputExit;
    this.editTitleFeedback = editTitleFeedback;
    this.labelTitleFeedback = labelTitleFeedback;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and never attaches, so the caller must add getRoot to a container or dialog
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent while forcing attachToRoot to false lets LayoutInflater build the root's
    // layout parameters from the parent without adding it. Attaching is done just below, so
    // attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws only after the root has already been
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static DialogFeedbackBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // IDs are checked in this fixed order. If both button_cancel_feedback and
      // edit_title_feedback were missing, the exception would name button_cancel_feedback, because
      // it is checked first.
      id = R.id.button_cancel_feedback;
      MaterialButton buttonCancelFeedback = rootView.findViewById(id);
      if (buttonCancelFeedback == null) {
        break missingId;
      }

      id = R.id.button_layout_feedback;
      LinearLayout buttonLayoutFeedback = rootView.findViewById(id);
      if (buttonLayoutFeedback == null) {
        break missingId;
      }

      id = R.id.button_yes_feedback;
      MaterialButton buttonYesFeedback = rootView.findViewById(id);
      if (buttonYesFeedback == null) {
        break missingId;
      }

      // The root is cast rather than searched for, so a root that is not a LinearLayout fails here
      // with ClassCastException, not with the missing-view exception.
      LinearLayout customDialogLayoutDesignUserInputExit = (LinearLayout) rootView;

      id = R.id.edit_title_feedback;
      EditText editTitleFeedback = rootView.findViewById(id);
      if (editTitleFeedback == null) {
        break missingId;
      }

      id = R.id.label_title_feedback;
      TextView labelTitleFeedback = rootView.findViewById(id);
      if (labelTitleFeedback == null) {
        break missingId;
      }

      return new DialogFeedbackBinding((LinearLayout) rootView, buttonCancelFeedback,
          buttonLayoutFeedback, buttonYesFeedback, customDialogLayoutDesignUserInputExit,
          editTitleFeedback, labelTitleFeedback);
    }
    // id still holds the ID that found nothing. It is turned into its full resource name, which
    // ends in id/label_title_feedback when that view is the one missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing is caught here, so the exception reaches whoever called bind or inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
