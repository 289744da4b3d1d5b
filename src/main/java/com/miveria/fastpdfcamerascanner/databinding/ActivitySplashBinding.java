/*
 * Abstract base of the splash screen's data binding, holding fourteen final references to views of
 * the activity_splash layout. The constructor hands the binding component, root and local field
 * count to ViewDataBinding, then stores each view it was given; a subclass supplies those views
 * from its own lookup.
 */
package com.miveria.fastpdfcamerascanner.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import im.delight.android.webview.AdvancedWebView;

/**
 * Data binding for the activity_splash layout, made by DataBindingUtil.setContentView through
 * ActivitySplashBindingImpl. Parameters follow the alphabetical order of the fields.
 */
public abstract class ActivitySplashBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bottomView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final TextView btnGetStart;

  @NonNull
  public final TextView btnPrivacyPolicy;

  /**
   * Typed as plain View, like the three circular views, so any view class in the layout fits these
   * fields.
   */
  @NonNull
  public final View centerDot;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final FrameLayout frameLayout2;

  @NonNull
  public final ImageView gifImageView;

  @NonNull
  public final View largeCircularView;

  @NonNull
  public final View mediumCircularView;

  @NonNull
  public final ConstraintLayout parentSplash;

  @NonNull
  public final View smallCircularView;

  @NonNull
  public final LinearLayout topViews;

  /**
   * AdvancedWebView is a class of the im.delight library, so this field ties the binding to that
   * dependency.
   */
  @NonNull
  public final AdvancedWebView webview;

  /**
   * Many parameters share a type (four View, and two each of ImageView, TextView, LinearLayout and
   * ConstraintLayout), so a subclass that passes two of them in the wrong order still compiles but
   * swaps the fields.
   */
  protected ActivitySplashBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bottomView, ImageView btnClose, TextView btnGetStart, TextView btnPrivacyPolicy,
      View centerDot, ConstraintLayout constraintLayout2, FrameLayout frameLayout2,
      ImageView gifImageView, View largeCircularView, View mediumCircularView,
      ConstraintLayout parentSplash, View smallCircularView, LinearLayout topViews,
      AdvancedWebView webview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomView = bottomView;
    this.btnClose = btnClose;
    this.btnGetStart = btnGetStart;
    this.btnPrivacyPolicy = btnPrivacyPolicy;
    this.centerDot = centerDot;
    this.constraintLayout2 = constraintLayout2;
    this.frameLayout2 = frameLayout2;
    this.gifImageView = gifImageView;
    this.largeCircularView = largeCircularView;
    this.mediumCircularView = mediumCircularView;
    this.parentSplash = parentSplash;
    this.smallCircularView = smallCircularView;
    this.topViews = topViews;
    this.webview = webview;
  }
}
