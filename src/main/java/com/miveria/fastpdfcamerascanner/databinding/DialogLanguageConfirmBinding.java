/*
 * Binds the dialog_language_confirm layout, whose root is a ConstraintLayout, so getRoot returns
 * that type rather than a LinearLayout. inflate creates the tree, adds it to parent only when
 * asked, and passes it to bind. bind looks up five children by ID and stores them in a new holder.
 * All five fields are required, and a missing one makes bind throw.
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

public final class DialogLanguageConfirmBinding implements ViewBinding {
  /**
   * getRoot narrows ViewBinding's declared View return type to ConstraintLayout, so callers can
   * use the root without a cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btntick;

  @NonNull
  public final LinearLayout layoutbutton;

  @NonNull
  public final LinearLayout layouttick;

  @NonNull
  public final ImageView selectedtick;

  @NonNull
  public final TextView txtDesLanguage;

  private DialogLanguageConfirmBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btntick, @NonNull LinearLayout layoutbutton,
      @NonNull LinearLayout layouttick, @NonNull ImageView selectedtick,
      @NonNull TextView txtDesLanguage) {
    this.rootView = rootView;
    this.btntick = btntick;
    this.layoutbutton = layoutbutton;
    this.layouttick = layouttick;
    this.selectedtick = selectedtick;
    this.txtDesLanguage = txtDesLanguage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLanguageConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and does not attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLanguageConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes the root's layout parameters only. Attaching is a separate step below, and
    // it needs parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_language_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLanguageConfirmBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // Order is btntick, layoutbutton, layouttick, selectedtick, txtDesLanguage. With layouttick
      // and txtDesLanguage both absent, the exception names layouttick.
      id = R.id.btntick;
      ImageView btntick = rootView.findViewById(id);
      if (btntick == null) {
        break missingId;
      }

      id = R.id.layoutbutton;
      LinearLayout layoutbutton = rootView.findViewById(id);
      if (layoutbutton == null) {
        break missingId;
      }

      id = R.id.layouttick;
      LinearLayout layouttick = rootView.findViewById(id);
      if (layouttick == null) {
        break missingId;
      }

      id = R.id.selectedtick;
      ImageView selectedtick = rootView.findViewById(id);
      if (selectedtick == null) {
        break missingId;
      }

      id = R.id.txtDesLanguage;
      TextView txtDesLanguage = rootView.findViewById(id);
      if (txtDesLanguage == null) {
        break missingId;
      }

      // The cast to ConstraintLayout fails with ClassCastException if the root is another type,
      // even when all five children were found.
      return new DialogLanguageConfirmBinding((ConstraintLayout) rootView, btntick, layoutbutton,
          layouttick, selectedtick, txtDesLanguage);
    }
    // Turns the missing ID into its resource name so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
