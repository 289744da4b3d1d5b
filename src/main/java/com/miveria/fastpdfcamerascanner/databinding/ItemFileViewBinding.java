/*
 * Abstract base shared by the file and history list rows, holding an image, a progress bar, two
 * plain views and a text label, all final and set once in the constructor.
 */
package com.miveria.fastpdfcamerascanner.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Data binding for the item_file_view and item_history_view layouts, made by
 * DataBindingUtil.inflate through ItemFileViewBindingImpl.
 */
public abstract class ItemFileViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivPdf;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final View relativeLayout;

  @NonNull
  public final View shapeView;

  @NonNull
  public final TextView tvDoc;

  /**
   * relativeLayout and shapeView are both View, so a subclass must keep their order; the compiler
   * would accept them swapped.
   */
  protected ItemFileViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivPdf, ProgressBar progressBar, View relativeLayout, View shapeView, TextView tvDoc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPdf = ivPdf;
    this.progressBar = progressBar;
    this.relativeLayout = relativeLayout;
    this.shapeView = shapeView;
    this.tvDoc = tvDoc;
  }
}
