/*
 * Data-binding base for the sample_layout layout, exposing its eighteen named views. Among them
 * are the parentSplash ConstraintLayout, the two LinearLayout groups topViews and bottomView,
 * several ImageViews, three circular Views, the get-start and privacy-policy TextViews and an
 * AdvancedWebView. The constructor only forwards to ViewDataBinding and stores each view;
 * SampleLayoutBindingImpl fills these from its mapped array. The static inflate and bind overloads
 * build instances through ViewDataBinding's inflateInternal and bind with R.layout.sample_layout,
 * and those without a component argument use DataBindingUtil.getDefaultComponent.
 */
package com.miveria.fastpdfcamerascanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.miveria.fastpdfcamerascanner.R;

import im.delight.android.webview.AdvancedWebView;

public abstract class SampleLayoutBinding extends ViewDataBinding {

  public final LinearLayout bottomView;

  public final ImageView btnClose;

  public final TextView btnGetStart;

  public final TextView btnPrivacyPolicy;

  /**
   * centerDot and the three circular views are typed as plain View, so only View methods apply
   * without a cast.
   */
  public final View centerDot;

  public final ConstraintLayout constraintLayout2;

  public final FrameLayout frameLayout2;

  public final ImageView gifImageView;

  public final ImageView imageView3;

  public final ImageView imageView4;

  public final ImageView imageView5;

  public final ImageView imageView6;

  public final View largeCircularView;

  public final View mediumCircularView;

  public final ConstraintLayout parentSplash;

  public final View smallCircularView;

  public final LinearLayout topViews;

  public final AdvancedWebView webview;

  /**
   * Parameter order must match the argument order in SampleLayoutBindingImpl, which passes each
   * entry of its bindings array by position; swapping two same-typed parameters such as imageView3
   * and imageView4 would compile but bind the wrong views.
   */
  protected SampleLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bottomView, ImageView btnClose, TextView btnGetStart,
      TextView btnPrivacyPolicy, View centerDot, ConstraintLayout constraintLayout2,
      FrameLayout frameLayout2, ImageView gifImageView, ImageView imageView3, ImageView imageView4,
      ImageView imageView5, ImageView imageView6, View largeCircularView, View mediumCircularView,
      ConstraintLayout parentSplash, View smallCircularView, LinearLayout topViews,
      AdvancedWebView webview) {
    // SampleLayoutBindingImpl passes 0 for _localFieldCount, so no observable fields are tracked.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomView = bottomView;
    this.btnClose = btnClose;
    this.btnGetStart = btnGetStart;
    this.btnPrivacyPolicy = btnPrivacyPolicy;
    this.centerDot = centerDot;
    this.constraintLayout2 = constraintLayout2;
    this.frameLayout2 = frameLayout2;
    this.gifImageView = gifImageView;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.imageView5 = imageView5;
    this.imageView6 = imageView6;
    this.largeCircularView = largeCircularView;
    this.mediumCircularView = mediumCircularView;
    this.parentSplash = parentSplash;
    this.smallCircularView = smallCircularView;
    this.topViews = topViews;
    this.webview = webview;
  }

  @NonNull
  public static SampleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * 
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static SampleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates sample_layout and returns the binding registered for that layout;
    // the type argument relies on that binding being a SampleLayoutBinding.
    return ViewDataBinding.<SampleLayoutBinding>inflateInternal(inflater, R.layout.sample_layout, root, attachToRoot, component);
  }

  @NonNull
  public static SampleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * 
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static SampleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to the four-argument form with no parent and no attaching.
    return ViewDataBinding.<SampleLayoutBinding>inflateInternal(inflater, R.layout.sample_layout, null, false, component);
  }

  @NonNull
  public static SampleLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * 
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  @NonNull
  public static SampleLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited bind looks up the binding for sample_layout, which this cast then narrows.
    return (SampleLayoutBinding) bind(component, view, R.layout.sample_layout);
  }
}
