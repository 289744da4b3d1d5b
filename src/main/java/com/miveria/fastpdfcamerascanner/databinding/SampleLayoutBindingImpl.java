/*
 * Concrete binding for sample_layout with no variables or observed fields. A static table maps
 * each view ID to a slot. The public constructor has mapBindings fill an 18-slot array from the
 * tree, and the private one hands the slots to SampleLayoutBinding in its parameter order, then
 * tags the root and marks the binding dirty. Since executeBindings only clears mDirtyFlags, a
 * rebind changes no view; it just ends the pending state that hasPendingBindings reports.
 */
package com.miveria.fastpdfcamerascanner.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.miveria.fastpdfcamerascanner.R;

import im.delight.android.webview.AdvancedWebView;

public class SampleLayoutBindingImpl extends SampleLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slots run from 1 to 17, while slot 0 holds the root (parentSplash), so mapBindings needs 18
     * slots for these 17 IDs plus the root.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.topViews, 1);
        sViewsWithIds.put(R.id.imageView4, 2);
        sViewsWithIds.put(R.id.imageView3, 3);
        sViewsWithIds.put(R.id.largeCircularView, 4);
        sViewsWithIds.put(R.id.mediumCircularView, 5);
        sViewsWithIds.put(R.id.smallCircularView, 6);
        sViewsWithIds.put(R.id.gifImageView, 7);
        sViewsWithIds.put(R.id.bottomView, 8);
        sViewsWithIds.put(R.id.imageView5, 9);
        sViewsWithIds.put(R.id.imageView6, 10);
        sViewsWithIds.put(R.id.centerDot, 11);
        sViewsWithIds.put(R.id.constraintLayout2, 12);
        sViewsWithIds.put(R.id.btnGetStart, 13);
        sViewsWithIds.put(R.id.btn_privacyPolicy, 14);
        sViewsWithIds.put(R.id.frameLayout2, 15);
        sViewsWithIds.put(R.id.webview, 16);
        sViewsWithIds.put(R.id.btnClose, 17);
    }

    public SampleLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Example: the view with ID R.id.btnGetStart lands in bindings[13], which the private
        // constructor passes on as btnGetStart.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private SampleLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[8]
            , (ImageView) bindings[17]
            , (TextView) bindings[13]
            , (TextView) bindings[14]
            , (View) bindings[11]
            , (ConstraintLayout) bindings[12]
            , (FrameLayout) bindings[15]
            , (ImageView) bindings[7]
            , (ImageView) bindings[3]
            , (ImageView) bindings[2]
            , (ImageView) bindings[9]
            , (ImageView) bindings[10]
            , (View) bindings[4]
            , (View) bindings[5]
            , (ConstraintLayout) bindings[0]
            , (View) bindings[6]
            , (LinearLayout) bindings[1]
            , (AdvancedWebView) bindings[16]
            );
        // The root's tag is cleared after mapping, and setRootTag then attaches this binding to
        // the root view so it can be found from the view later.
        this.parentSplash.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Reads and writes of mDirtyFlags take this object's lock, so a flag set here and the
        // clear in executeBindings do not interleave.
        synchronized(this) {
                // Only bit 1 is used, since there are no variables to flag separately.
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
        // The layout declares no variables, so neither the id nor the value is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldCount is 0, so there are no observed fields to report changes for.
        return false;
    }

    @Override
    protected void executeBindings() {
        // There is nothing to apply; clearing the flags makes hasPendingBindings return false
        // until the next invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
