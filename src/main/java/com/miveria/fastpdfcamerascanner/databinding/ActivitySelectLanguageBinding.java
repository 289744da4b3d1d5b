/*
 * Gives typed access to the list and heading of the activity_select_language layout. inflate
 * builds the tree and hands it to bind, which finds both children by id and returns a binding only
 * when both exist; otherwise it throws a NullPointerException naming the missing id. The root must
 * be a ConstraintLayout.
 */
package com.miveria.fastpdfcamerascanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.miveria.fastpdfcamerascanner.R;

public final class ActivitySelectLanguageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ListView listView;

  @NonNull
  public final TextView txtchooselanguage;

  private ActivitySelectLanguageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ListView listView, @NonNull TextView txtchooselanguage) {
    this.rootView = rootView;
    this.listView = listView;
    this.txtchooselanguage = txtchooselanguage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always left to the code below, so the inflater returns the layout root itself,
    // which is what bind needs.
    View root = inflater.inflate(R.layout.activity_select_language, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectLanguageBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.listView;
      ListView listView = rootView.findViewById(id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.txtchooselanguage;
      TextView txtchooselanguage = rootView.findViewById(id);
      if (txtchooselanguage == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new ActivitySelectLanguageBinding((ConstraintLayout) rootView, listView,
          txtchooselanguage);
    }
    // If listView exists but txtchooselanguage does not, id is R.id.txtchooselanguage at this
    // point, and that name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
