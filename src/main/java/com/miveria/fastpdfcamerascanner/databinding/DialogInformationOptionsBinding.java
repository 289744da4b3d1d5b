/*
 * Binds the dialog_information_options layout: a LinearLayout root holding a ListView, an
 * ImageView and a TextView found by ID. Callers get an instance from inflate, which builds the
 * tree and forwards it to bind, or call bind directly on a view they have already inflated. bind
 * either returns an object whose three public fields are all non-null or throws, naming the first
 * ID it could not find.
 */
package com.miveria.fastpdfcamerascanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.miveria.fastpdfcamerascanner.R;

public final class DialogInformationOptionsBinding implements ViewBinding {
  /**
   * Outer LinearLayout returned by getRoot. It is cast from the view given to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Field names match the layout IDs used in bind exactly, including capitalisation and spelling.
   */
  @NonNull
  public final ListView ListViewTranslatedlanguage;

  @NonNull
  public final ImageView btncloseLanguageInformation;

  @NonNull
  public final TextView txtTranslateLnaguage;

  private DialogInformationOptionsBinding(@NonNull LinearLayout rootView,
      @NonNull ListView ListViewTranslatedlanguage,
      @NonNull ImageView btncloseLanguageInformation, @NonNull TextView txtTranslateLnaguage) {
    this.rootView = rootView;
    this.ListViewTranslatedlanguage = ListViewTranslatedlanguage;
    this.btncloseLanguageInformation = btncloseLanguageInformation;
    this.txtTranslateLnaguage = txtTranslateLnaguage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInformationOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach. The caller must add getRoot where it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInformationOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout parameters come from parent if one is given. The view is added only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_information_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInformationOptionsBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // Looked up in the order ListView, close ImageView, TextView. The first one that is missing
      // ends the block with id still set to it.
      id = R.id.ListViewTranslatedlanguage;
      ListView ListViewTranslatedlanguage = rootView.findViewById(id);
      if (ListViewTranslatedlanguage == null) {
        break missingId;
      }

      id = R.id.btncloseLanguageInformation;
      ImageView btncloseLanguageInformation = rootView.findViewById(id);
      if (btncloseLanguageInformation == null) {
        break missingId;
      }

      id = R.id.txtTranslateLnaguage;
      TextView txtTranslateLnaguage = rootView.findViewById(id);
      if (txtTranslateLnaguage == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after all three lookups succeed.
      return new DialogInformationOptionsBinding((LinearLayout) rootView,
          ListViewTranslatedlanguage, btncloseLanguageInformation, txtTranslateLnaguage);
    }
    // Builds the message from the resource name of the ID that failed, for example one ending in
    // id/txtTranslateLnaguage.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
