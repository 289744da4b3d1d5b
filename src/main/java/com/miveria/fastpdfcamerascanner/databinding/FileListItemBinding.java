/*
 * Binds the file_list_item layout: an ImageView, three TextViews and an inner LinearLayout found
 * by ID under a LinearLayout root. inflate builds the tree, attaches it to parent only when asked,
 * and passes it to bind. bind either returns a holder with every field non-null or throws, naming
 * the first absent ID. The parent field is filled from the root view, not from a lookup.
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
import androidx.viewbinding.ViewBinding;

import com.miveria.fastpdfcamerascanner.R;

public final class FileListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView date;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView pageCount;

  /**
   * Not looked up. bind assigns the root view itself, so this field and getRoot return the same
   * object. It is unrelated to the parent argument of inflate.
   */
  @NonNull
  public final LinearLayout parent;

  @NonNull
  public final LinearLayout relativeLayout;

  private FileListItemBinding(@NonNull LinearLayout rootView, @NonNull TextView date,
      @NonNull ImageView imageView, @NonNull TextView name, @NonNull TextView pageCount,
      @NonNull LinearLayout parent, @NonNull LinearLayout relativeLayout) {
    this.rootView = rootView;
    this.date = date;
    this.imageView = imageView;
    this.name = name;
    this.pageCount = pageCount;
    this.parent = parent;
    this.relativeLayout = relativeLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FileListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FileListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent is the container argument, not the field of the same name. With attachToRoot
    // false, it only shapes the root's layout parameters.
    View root = inflater.inflate(R.layout.file_list_item, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FileListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // Checked in the order date, imageView, name, pageCount, relativeLayout. The first one
      // missing ends the block.
      id = R.id.date;
      TextView date = rootView.findViewById(id);
      if (date == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.pageCount;
      TextView pageCount = rootView.findViewById(id);
      if (pageCount == null) {
        break missingId;
      }

      // The root cast happens between the pageCount and relativeLayout lookups. A root that is not
      // a LinearLayout therefore throws ClassCastException before relativeLayout is checked.
      LinearLayout parent = (LinearLayout) rootView;

      id = R.id.relativeLayout;
      LinearLayout relativeLayout = rootView.findViewById(id);
      if (relativeLayout == null) {
        break missingId;
      }

      // rootView and parent are passed as the same LinearLayout, filling both the root and the
      // parent field.
      return new FileListItemBinding((LinearLayout) rootView, date, imageView, name, pageCount,
          parent, relativeLayout);
    }
    // Converts the ID that failed into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
