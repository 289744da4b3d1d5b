/*
 * Gives typed access to the listgrid layout, whose root is a CardView holding a LinearLayout
 * PdfImageName, a CircleImageView imgpdf and a TextView namepdf. inflate builds the view tree and
 * defers to bind, which looks up the three children in a fixed order and then casts the root to
 * CardView. The first missing ID stops the lookup and becomes a NullPointerException naming that
 * ID's resource.
 */
package com.miveria.fastpdfcamerascanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.miveria.fastpdfcamerascanner.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ListgridBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout PdfImageName;

  @NonNull
  public final CircleImageView imgpdf;

  @NonNull
  public final TextView namepdf;

  private ListgridBinding(@NonNull CardView rootView, @NonNull LinearLayout PdfImageName,
      @NonNull CircleImageView imgpdf, @NonNull TextView namepdf) {
    this.rootView = rootView;
    this.PdfImageName = PdfImageName;
    this.imgpdf = imgpdf;
    this.namepdf = namepdf;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListgridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListgridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only shapes layout params here; adding to it happens below, and
    // attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.listgrid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListgridBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so the exception after the block names the view that
    // broke the chain.
    missingId: {
      id = R.id.PdfImageName;
      LinearLayout PdfImageName = rootView.findViewById(id);
      if (PdfImageName == null) {
        break missingId;
      }

      id = R.id.imgpdf;
      CircleImageView imgpdf = rootView.findViewById(id);
      if (imgpdf == null) {
        break missingId;
      }

      id = R.id.namepdf;
      TextView namepdf = rootView.findViewById(id);
      if (namepdf == null) {
        break missingId;
      }

      // The cast needs the listgrid root to be a CardView, matching the type getRoot promises.
      return new ListgridBinding((CardView) rootView, PdfImageName, imgpdf, namepdf);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
