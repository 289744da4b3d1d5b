/*
 * Maps a layout resource id and its inflated root view to the matching generated binding.
 * getDataBinder compares the id with nine layouts in turn; on a match it asks tagged to check the
 * root's tag, then builds that layout's binding from the given component and view. item_file_view
 * and item_history_view share ItemFileViewBindingImpl. An unlisted id yields null, but a listed id
 * whose root has the wrong tag throws from tagged.
 */
package androidx.databinding;

import android.view.View;

import com.miveria.fastpdfcamerascanner.R;
import com.miveria.fastpdfcamerascanner.databinding.ActivitySplashBindingImpl;
import com.miveria.fastpdfcamerascanner.databinding.ItemBitmapBindingImpl;
import com.miveria.fastpdfcamerascanner.databinding.ItemDocumentBindingImpl;
import com.miveria.fastpdfcamerascanner.databinding.ItemDrawerMenuBindingImpl;
import com.miveria.fastpdfcamerascanner.databinding.ItemFileViewBindingImpl;
import com.miveria.fastpdfcamerascanner.databinding.ItemImageBindingImpl;
import com.miveria.fastpdfcamerascanner.databinding.SampleLayoutBindingImpl;
import com.miveria.fastpdfcamerascanner.databinding.ThumbnailListItemBindingImpl;

/**
 * The app's data-binding mapper, which DataBindingUtil asks for the binding of each inflated
 * layout. Layouts that are not data-binding layouts give null.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // The id is compared first, so tagged runs only for the layout that matched, and an unrelated
    // layout never reaches its exception.
    if (layoutId == R.layout.activity_splash && tagged(view, "activity_splash")) {
      return new ActivitySplashBindingImpl(component, view);
    }
    if (layoutId == R.layout.item_bitmap && tagged(view, "item_bitmap")) {
      return new ItemBitmapBindingImpl(component, view);
    }
    if (layoutId == R.layout.item_file_view && tagged(view, "item_file_view")) {
      return new ItemFileViewBindingImpl(component, view);
    }
    // Reuses ItemFileViewBindingImpl; only the expected tag differs, here
    // layout/item_history_view_0.
    if (layoutId == R.layout.item_history_view && tagged(view, "item_history_view")) {
      return new ItemFileViewBindingImpl(component, view);
    }
    if (layoutId == R.layout.item_document && tagged(view, "item_document")) {
      return new ItemDocumentBindingImpl(component, view);
    }
    if (layoutId == R.layout.item_drawer_menu && tagged(view, "item_drawer_menu")) {
      return new ItemDrawerMenuBindingImpl(component, view);
    }
    if (layoutId == R.layout.item_image && tagged(view, "item_image")) {
      return new ItemImageBindingImpl(component, view);
    }
    if (layoutId == R.layout.thumbnail_list_item && tagged(view, "thumbnail_list_item")) {
      return new ThumbnailListItemBindingImpl(component, view);
    }
    if (layoutId == R.layout.sample_layout && tagged(view, "sample_layout")) {
      return new SampleLayoutBindingImpl(component, view);
    }
    return null;
  }

  /** The root of a data-binding layout carries the tag "layout/<name>_0"; any other root is refused. */
  private static boolean tagged(View view, String name) {
    // Calling equals on the built string makes a null tag fail the check instead of throwing a
    // NullPointerException. Example: for item_image the root must carry exactly
    // layout/item_image_0, and a null tag gives the message ending Received: null.
    if (!("layout/" + name + "_0").equals(view.getTag())) {
      throw new IllegalArgumentException("The tag for " + name + " is invalid. Received: " + view.getTag());
    }
    return true;
  }
}
