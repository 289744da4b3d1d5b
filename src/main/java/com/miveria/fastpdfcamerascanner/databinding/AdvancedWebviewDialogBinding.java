/*
 * Typed access to the views of the advanced_webview_dialog layout: a close icon, a progress bar
 * and a WebView. inflate builds the tree and delegates to bind, which finds the three children by
 * id. It returns a binding when all are present and throws a NullPointerException naming the first
 * missing one otherwise. The root must be a LinearLayout.
 */
package com.miveria.fastpdfcamerascanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.miveria.fastpdfcamerascanner.R;

public final class AdvancedWebviewDialogBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to LinearLayout and exposed through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final ProgressBar progressBarM;

  @NonNull
  public final WebView webviewM;

  private AdvancedWebviewDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnClose, @NonNull ProgressBar progressBarM, @NonNull WebView webviewM) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.progressBarM = progressBarM;
    this.webviewM = webviewM;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdvancedWebviewDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdvancedWebviewDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the inflater return the dialog's root view itself while still using
    // parent for layout params.
    View root = inflater.inflate(R.layout.advanced_webview_dialog, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdvancedWebviewDialogBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.btnClose;
      ImageView btnClose = rootView.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.progressBarM;
      ProgressBar progressBarM = rootView.findViewById(id);
      if (progressBarM == null) {
        break missingId;
      }

      id = R.id.webviewM;
      WebView webviewM = rootView.findViewById(id);
      if (webviewM == null) {
        break missingId;
      }

      // Reached after all three views are found; the root must be a LinearLayout for the cast to
      // succeed.
      return new AdvancedWebviewDialogBinding((LinearLayout) rootView, btnClose, progressBarM,
          webviewM);
    }
    // If btnClose and progressBarM exist but webviewM does not, id holds R.id.webviewM here, and
    // the exception message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
