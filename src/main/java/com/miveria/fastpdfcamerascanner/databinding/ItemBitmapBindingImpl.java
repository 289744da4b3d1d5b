/*
 * Concrete binding for item_bitmap that maps the layout's views into the fields of
 * ItemBitmapBinding and tracks a dirty flag. The public constructor collects the views once
 * through mapBindings. The private constructor casts them into place, then invalidateAll requests
 * a rebind whose executeBindings only clears the flag. No layout variables are declared, so there
 * are no values to push into the views.
 */
package com.miveria.fastpdfcamerascanner.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.miveria.fastpdfcamerascanner.R;

public class ItemBitmapBindingImpl extends ItemBitmapBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id maps to a slot in the bindings array; the root takes slot 0 without an entry
        // here, so mapBindings is sized 5 to hold slots 0 through 4.
        sViewsWithIds.put(R.id.imageView, 1);
        sViewsWithIds.put(R.id.deleteBtnMultiPageActivity, 2);
        sViewsWithIds.put(R.id.editBtnMultiPageActivity, 3);
        sViewsWithIds.put(R.id.viewImageBtnMultiPageActivity, 4);
    }

    public ItemBitmapBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemBitmapBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, since nothing observable is tracked; slot 0 becomes relativeLayout,
        // the root.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (com.rishabhharit.roundedimageview.RoundedImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[4]
            );
        // Clears the tag left on the root for mapBindings, then setRootTag records this binding on
        // root.
        this.relativeLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single dirty bit, so hasPendingBindings reports true until
                // executeBindings runs.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts with every bit set, so the binding counts as pending until the constructor narrows
     * the flag to 1 through invalidateAll.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
