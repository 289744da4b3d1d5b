/*
 * Holds the two views of one thumbnail list row, a name TextView and an ImageView, as final fields
 * set once in the constructor. The binding subclass finds them in the inflated layout and passes
 * them in. Callers read them to fill the row.
 */
package com.miveria.fastpdfcamerascanner.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Data binding for the thumbnail_list_item layout, made by
 * DataBindingUtil.inflate through ThumbnailListItemBindingImpl.
 */
public abstract class ThumbnailListItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView filterName;

  @NonNull
  public final ImageView thumbnail;

  protected ThumbnailListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView filterName, ImageView thumbnail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.filterName = filterName;
    this.thumbnail = thumbnail;
  }
}
