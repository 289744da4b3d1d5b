/*
 * Abstract base for the document list item's binding, keeping the file-name text, the image and
 * the time text as final fields set once by the constructor.
 */
package com.miveria.fastpdfcamerascanner.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Data binding for the item_document layout, made by
 * DataBindingUtil.inflate through ItemDocumentBindingImpl.
 */
public abstract class ItemDocumentBinding extends ViewDataBinding {
  @NonNull
  public final TextView fileName;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView timeLabel;

  /**
   * fileName and timeLabel are both TextView, so swapping them in a subclass call still compiles.
   */
  protected ItemDocumentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView fileName, ImageView imageView, TextView timeLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fileName = fileName;
    this.imageView = imageView;
    this.timeLabel = timeLabel;
  }
}
