/*
 * Abstract base for the single-image item's binding: it passes the component, root and local field
 * count to ViewDataBinding and keeps the one ImageView.
 */
package com.miveria.fastpdfcamerascanner.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Data binding for the item_image layout, made by
 * DataBindingUtil.inflate through ItemImageBindingImpl.
 */
public abstract class ItemImageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  protected ItemImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
  }
}
