/*
 * Turns an inflated activity_image_viewer layout into an object that exposes its DrawerLayout root
 * and the back button, dashboard layout, menu button, title, toolbar and ViewPager. The inflate
 * overloads inflate the layout and pass its root to bind. bind looks up each child by id and
 * throws on the first one that is missing. The drawerLayout field is the root itself, not a
 * separate child, so it and getRoot return the same object.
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
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.miveria.fastpdfcamerascanner.R;

public final class ActivityImageViewerBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout layoutDashboard;

  @NonNull
  public final ImageView optionRightMenu;

  @NonNull
  public final TextView textViewTitle;

  @NonNull
  public final LinearLayout toolbar;

  @NonNull
  public final ViewPager vpDocuments;

  private ActivityImageViewerBinding(@NonNull DrawerLayout rootView,
      @NonNull DrawerLayout drawerLayout, @NonNull ImageView ivBack,
      @NonNull LinearLayout layoutDashboard, @NonNull ImageView optionRightMenu,
      @NonNull TextView textViewTitle, @NonNull LinearLayout toolbar,
      @NonNull ViewPager vpDocuments) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.ivBack = ivBack;
    this.layoutDashboard = layoutDashboard;
    this.optionRightMenu = optionRightMenu;
    this.textViewTitle = textViewTitle;
    this.toolbar = toolbar;
    this.vpDocuments = vpDocuments;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImageViewerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImageViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies fitting layout params; attachToRoot stays false, and attaching is
    // done by hand in the next step.
    View root = inflater.inflate(R.layout.activity_image_viewer, parent, false);
    // With attachToParent true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImageViewerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is taken as drawerLayout without a lookup or null check. A root of another type
      // fails this cast with ClassCastException, before any view is looked up.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      // From here on, each lookup sets id first, so a failed check reports the first missing view
      // in this order. For example, if both toolbar and vp_documents are missing, toolbar is the
      // one named.
      id = R.id.iv_back;
      ImageView ivBack = (ImageView) rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.layoutDashboard;
      LinearLayout layoutDashboard = (LinearLayout) rootView.findViewById(id);
      if (layoutDashboard == null) {
        break missingId;
      }

      id = R.id.option_right_menu;
      ImageView optionRightMenu = (ImageView) rootView.findViewById(id);
      if (optionRightMenu == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = (TextView) rootView.findViewById(id);
      if (textViewTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      LinearLayout toolbar = (LinearLayout) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.vp_documents;
      ViewPager vpDocuments = (ViewPager) rootView.findViewById(id);
      if (vpDocuments == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed. The root and drawerLayout arguments are the
      // same view, once cast again to DrawerLayout.
      return new ActivityImageViewerBinding((DrawerLayout) rootView, drawerLayout, ivBack,
          layoutDashboard, optionRightMenu, textViewTitle, toolbar, vpDocuments);
    }
    // Reported with the full name, e.g. "com.miveria.fastpdfcamerascanner:id/vp_documents".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
