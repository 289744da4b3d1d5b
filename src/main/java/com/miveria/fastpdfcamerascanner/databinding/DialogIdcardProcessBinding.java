/*
 * Binds the dialog_idcard_process layout to typed fields. inflate builds the view tree and passes
 * it to bind, which finds the add, btnCamera, btnGallery and linearLayout5 children by ID and
 * wraps them together with the LinearLayout root. Each of the four child fields comes from a
 * lookup; none of them is the root itself. Any ID the layout lacks makes bind throw instead of
 * returning.
 */
package com.miveria.fastpdfcamerascanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.miveria.fastpdfcamerascanner.R;

public final class DialogIdcardProcessBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the given view to LinearLayout only after all four lookups
   * succeed, so a root of another type throws ClassCastException at that point.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout add;

  @NonNull
  public final ImageView btnCamera;

  @NonNull
  public final ImageView btnGallery;

  @NonNull
  public final LinearLayout linearLayout5;

  private DialogIdcardProcessBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout add,
      @NonNull ImageView btnCamera, @NonNull ImageView btnGallery,
      @NonNull LinearLayout linearLayout5) {
    this.rootView = rootView;
    this.add = add;
    this.btnCamera = btnCamera;
    this.btnGallery = btnGallery;
    this.linearLayout5 = linearLayout5;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogIdcardProcessBinding inflate(@NonNull LayoutInflater inflater) {
    // One-argument form: no parent is used and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogIdcardProcessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. Attaching happens below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_idcard_process, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogIdcardProcessBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // Checked in the order add, btnCamera, btnGallery, linearLayout5. The first null stops the
      // search, so only one missing ID is reported even if several are absent.
      id = R.id.add;
      LinearLayout add = rootView.findViewById(id);
      if (add == null) {
        break missingId;
      }

      id = R.id.btnCamera;
      ImageView btnCamera = rootView.findViewById(id);
      if (btnCamera == null) {
        break missingId;
      }

      id = R.id.btnGallery;
      ImageView btnGallery = rootView.findViewById(id);
      if (btnGallery == null) {
        break missingId;
      }

      id = R.id.linearLayout5;
      LinearLayout linearLayout5 = rootView.findViewById(id);
      if (linearLayout5 == null) {
        break missingId;
      }

      return new DialogIdcardProcessBinding((LinearLayout) rootView, add, btnCamera, btnGallery,
          linearLayout5);
    }
    // id holds the ID of the lookup that failed, and it is converted to its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
