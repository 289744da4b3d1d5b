/*
 * Typed access to select_language_dialog, a LinearLayout root wrapping a single ListView. inflate
 * builds the tree and calls bind, which finds the ListView by ID and throws a NullPointerException
 * naming that ID if it is absent, then casts the root to LinearLayout.
 */
package com.miveria.fastpdfcamerascanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.miveria.fastpdfcamerascanner.R;

public final class SelectLanguageDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView ListViewselectlanguage;

  private SelectLanguageDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ListView ListViewselectlanguage) {
    this.rootView = rootView;
    this.ListViewselectlanguage = ListViewselectlanguage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectLanguageDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectLanguageDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params here; attachToParent true adds the view afterwards and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.select_language_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectLanguageDialogBinding bind(@NonNull View rootView) {
    int id;
    // With only one lookup, a break here always reports ListViewselectlanguage.
    missingId: {
      id = R.id.ListViewselectlanguage;
      ListView ListViewselectlanguage = rootView.findViewById(id);
      if (ListViewselectlanguage == null) {
        break missingId;
      }

      return new SelectLanguageDialogBinding((LinearLayout) rootView, ListViewselectlanguage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
