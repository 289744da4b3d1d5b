/*
 * Typed access to the premium_dialog_box layout: a RelativeLayout root holding a button, a
 * ConstraintLayout featureView, five LinearLayout rows and four plain View elements. inflate
 * builds the tree and passes it to bind, which looks up all eleven child IDs one after another and
 * builds the binding only when every one is found. The first gap stops the search and raises a
 * NullPointerException with that ID's resource name. No child field can be null once an instance
 * exists, since the constructor is private and is reached only after every check passes.
 */
package com.miveria.fastpdfcamerascanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.miveria.fastpdfcamerascanner.R;

public final class PremiumDialogBoxBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnPremiumscreen;

  /**
   * Typed only as View, so code that needs a subclass method must cast it itself.
   */
  @NonNull
  public final View copytextviewone;

  @NonNull
  public final ConstraintLayout featureView;

  @NonNull
  public final LinearLayout layoutaudio;

  @NonNull
  public final LinearLayout layoutcopytext;

  @NonNull
  public final LinearLayout layoutnoads;

  @NonNull
  public final LinearLayout layoutshare;

  @NonNull
  public final LinearLayout layouttranslateanylanguage;

  @NonNull
  public final View noadviewone;

  @NonNull
  public final View shareviewone;

  @NonNull
  public final View translateanylanguageviewone;

  /**
   * Takes the root plus each child in the same order bind passes them; adding a view means keeping
   * the field, parameter, lookup and constructor call in step.
   */
  private PremiumDialogBoxBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnPremiumscreen, @NonNull View copytextviewone,
      @NonNull ConstraintLayout featureView, @NonNull LinearLayout layoutaudio,
      @NonNull LinearLayout layoutcopytext, @NonNull LinearLayout layoutnoads,
      @NonNull LinearLayout layoutshare, @NonNull LinearLayout layouttranslateanylanguage,
      @NonNull View noadviewone, @NonNull View shareviewone,
      @NonNull View translateanylanguageviewone) {
    this.rootView = rootView;
    this.btnPremiumscreen = btnPremiumscreen;
    this.copytextviewone = copytextviewone;
    this.featureView = featureView;
    this.layoutaudio = layoutaudio;
    this.layoutcopytext = layoutcopytext;
    this.layoutnoads = layoutnoads;
    this.layoutshare = layoutshare;
    this.layouttranslateanylanguage = layouttranslateanylanguage;
    this.noadviewone = noadviewone;
    this.shareviewone = shareviewone;
    this.translateanylanguageviewone = translateanylanguageviewone;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PremiumDialogBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PremiumDialogBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here lets a given parent supply layout params without attaching; attaching, when
    // asked, happens next and needs parent to be non-null.
    View root = inflater.inflate(R.layout.premium_dialog_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PremiumDialogBoxBinding bind(@NonNull View rootView) {
    int id;
    // A labeled block: each failed lookup breaks out with id still set to the missing view's ID,
    // skipping the return.
    missingId: {
      id = R.id.btn_premiumscreen;
      AppCompatButton btnPremiumscreen = rootView.findViewById(id);
      if (btnPremiumscreen == null) {
        break missingId;
      }

      id = R.id.copytextviewone;
      View copytextviewone = rootView.findViewById(id);
      if (copytextviewone == null) {
        break missingId;
      }

      id = R.id.featureView;
      // findViewById searches the whole subtree, so featureView and the rows may sit at any depth
      // under the root.
      ConstraintLayout featureView = rootView.findViewById(id);
      if (featureView == null) {
        break missingId;
      }

      id = R.id.layoutaudio;
      LinearLayout layoutaudio = rootView.findViewById(id);
      if (layoutaudio == null) {
        break missingId;
      }

      id = R.id.layoutcopytext;
      LinearLayout layoutcopytext = rootView.findViewById(id);
      if (layoutcopytext == null) {
        break missingId;
      }

      id = R.id.layoutnoads;
      LinearLayout layoutnoads = rootView.findViewById(id);
      if (layoutnoads == null) {
        break missingId;
      }

      id = R.id.layoutshare;
      LinearLayout layoutshare = rootView.findViewById(id);
      if (layoutshare == null) {
        break missingId;
      }

      id = R.id.layouttranslateanylanguage;
      LinearLayout layouttranslateanylanguage = rootView.findViewById(id);
      if (layouttranslateanylanguage == null) {
        break missingId;
      }

      id = R.id.noadviewone;
      View noadviewone = rootView.findViewById(id);
      if (noadviewone == null) {
        break missingId;
      }

      id = R.id.shareviewone;
      View shareviewone = rootView.findViewById(id);
      if (shareviewone == null) {
        break missingId;
      }

      id = R.id.translateanylanguageviewone;
      View translateanylanguageviewone = rootView.findViewById(id);
      if (translateanylanguageviewone == null) {
        break missingId;
      }

      // Casting requires the layout's root to be a RelativeLayout, matching getRoot's type.
      return new PremiumDialogBoxBinding((RelativeLayout) rootView, btnPremiumscreen,
          copytextviewone, featureView, layoutaudio, layoutcopytext, layoutnoads, layoutshare,
          layouttranslateanylanguage, noadviewone, shareviewone, translateanylanguageviewone);
    }
    // Turns the numeric ID into its package:type/name form, for example
    // com.miveria.fastpdfcamerascanner:id/layoutshare.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a layout edited to drop or rename any of these eleven IDs fails at bind
    // time rather than later with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
