/*
 * Data-binding base for the loader layout, holding its LinearLayout and ProgressBar. Instances
 * come from ViewDataBinding: the inflate overloads go through inflateInternal with
 * R.layout.loader, and bind goes through the inherited static bind for that layout. The concrete
 * subclass is picked by the data binding runtime, since this class is abstract. Overloads without
 * a component argument fill it from DataBindingUtil.getDefaultComponent, so a component registered
 * there applies to every binding made this way.
 */
package com.miveria.fastpdfcamerascanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.miveria.fastpdfcamerascanner.R;

public abstract class LoaderBinding extends ViewDataBinding {

  public final LinearLayout linearLayoutProgressBar;

  public final ProgressBar progressBar;

  /**
   * _localFieldCount is how many observable fields the binding tracks, and it is passed straight
   * to ViewDataBinding.
   */
  protected LoaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout linearLayoutProgressBar, ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.linearLayoutProgressBar = linearLayoutProgressBar;
    this.progressBar = progressBar;
  }

  @NonNull
  public static LoaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * 
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static LoaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LoaderBinding>inflateInternal(inflater, R.layout.loader, root, attachToRoot, component);
  }

  @NonNull
  public static LoaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * 
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static LoaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Same as the three-argument form with no parent and no attaching.
    return ViewDataBinding.<LoaderBinding>inflateInternal(inflater, R.layout.loader, null, false, component);
  }

  @NonNull
  public static LoaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * 
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  @NonNull
  public static LoaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because bind is asked for the binding of the loader layout.
    return (LoaderBinding) bind(component, view, R.layout.loader);
  }
}
