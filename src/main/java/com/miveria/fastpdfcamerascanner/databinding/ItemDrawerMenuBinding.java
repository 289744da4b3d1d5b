/*
 * Abstract base for a drawer menu row's binding, storing its divider, icon, title text and option
 * container as final views passed in by a subclass.
 */
package com.miveria.fastpdfcamerascanner.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Data binding for the item_drawer_menu layout, made by
 * DataBindingUtil.inflate through ItemDrawerMenuBindingImpl.
 */
public abstract class ItemDrawerMenuBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivAccountIcon;

  @NonNull
  public final TextView ivAccountTitle;

  @NonNull
  public final View optionlayout;

  /**
   * divider and optionlayout are both plain View, so the compiler does not catch them passed in
   * the wrong order.
   */
  protected ItemDrawerMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, ImageView ivAccountIcon, TextView ivAccountTitle, View optionlayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.ivAccountIcon = ivAccountIcon;
    this.ivAccountTitle = ivAccountTitle;
    this.optionlayout = optionlayout;
  }
}
