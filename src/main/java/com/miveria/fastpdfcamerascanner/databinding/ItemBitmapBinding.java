/*
 * Declares the data-binding type for the item_bitmap layout: an abstract ViewDataBinding holding
 * five views, which its concrete subclass ItemBitmapBindingImpl fills. Every inflate and bind
 * overload ends in a ViewDataBinding helper keyed by R.layout.item_bitmap, which creates the
 * matching implementation. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). Unlike the view-binding classes in this package, nothing
 * here checks for missing views itself; that is left to the binding machinery.
 */
package com.miveria.fastpdfcamerascanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.miveria.fastpdfcamerascanner.R;
import com.rishabhharit.roundedimageview.RoundedImageView;

public abstract class ItemBitmapBinding extends ViewDataBinding {
  @NonNull
  public final ImageView deleteBtnMultiPageActivity;

  @NonNull
  public final ImageView editBtnMultiPageActivity;

  @NonNull
  public final RoundedImageView imageView;

  @NonNull
  public final ConstraintLayout relativeLayout;

  @NonNull
  public final ImageView viewImageBtnMultiPageActivity;

  /**
   * _localFieldCount sizes the observable-field tracking in ViewDataBinding; ItemBitmapBindingImpl
   * passes 0.
   */
  protected ItemBitmapBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView deleteBtnMultiPageActivity, ImageView editBtnMultiPageActivity,
      RoundedImageView imageView, ConstraintLayout relativeLayout,
      ImageView viewImageBtnMultiPageActivity) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deleteBtnMultiPageActivity = deleteBtnMultiPageActivity;
    this.editBtnMultiPageActivity = editBtnMultiPageActivity;
    this.imageView = imageView;
    this.relativeLayout = relativeLayout;
    this.viewImageBtnMultiPageActivity = viewImageBtnMultiPageActivity;
  }

  @NonNull
  public static ItemBitmapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component so callers without one share the same path as the deprecated
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ItemBitmapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal both inflates the layout and binds it, so the result already has its view
    // fields set.
    return ViewDataBinding.<ItemBitmapBinding>inflateInternal(inflater, R.layout.item_bitmap, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBitmapBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent and no attach, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ItemBitmapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemBitmapBinding>inflateInternal(inflater, R.layout.item_bitmap, null, false, component);
  }

  public static ItemBitmapBinding bind(@NonNull View view) {
    // The view must come from item_bitmap, because the binding class is chosen by layout id and
    // not by inspecting the view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ItemBitmapBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on R.layout.item_bitmap resolving to ItemBitmapBindingImpl, a subclass of
    // this type.
    return (ItemBitmapBinding)bind(component, view, R.layout.item_bitmap);
  }
}
