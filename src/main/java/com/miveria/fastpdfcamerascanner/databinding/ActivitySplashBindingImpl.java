/*
 * Data-binding implementation for the splash layout, which declares no variables and no bound
 * expressions. mapBindings walks the inflated tree into a 14-slot array: slot 0 holds the root and
 * slots 1 to 13 hold the views whose ids are listed in sViewsWithIds. The private constructor
 * casts each slot and hands it to the superclass. After that, the dirty flags only record whether
 * a rebind is pending, and executeBindings just clears them.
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

public class ActivitySplashBindingImpl extends ActivitySplashBinding  {

    /**
     * Null because the layout has no included layouts that need their own bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. These slot numbers must match the
        // indexes cast in the private constructor; for example, R.id.btnClose maps to 13, which is
        // cast to ImageView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.topViews, 1);
        sViewsWithIds.put(R.id.centerDot, 2);
        sViewsWithIds.put(R.id.largeCircularView, 3);
        sViewsWithIds.put(R.id.mediumCircularView, 4);
        sViewsWithIds.put(R.id.smallCircularView, 5);
        sViewsWithIds.put(R.id.gifImageView, 6);
        sViewsWithIds.put(R.id.bottomView, 7);
        sViewsWithIds.put(R.id.constraintLayout2, 8);
        sViewsWithIds.put(R.id.btnGetStart, 9);
        sViewsWithIds.put(R.id.Advance_webview_dialog, 10);
        sViewsWithIds.put(R.id.frameLayout2, 11);
        sViewsWithIds.put(R.id.webview, 12);
        sViewsWithIds.put(R.id.btnClose, 13);
    }

    public ActivitySplashBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size is 14: slot 0 for the root plus the 13 ids registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivitySplashBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable fields this binding tracks. The casts must agree with
        // the view types in the layout, or construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[7]
            , (ImageView) bindings[13]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            , (View) bindings[2]
            , (ConstraintLayout) bindings[8]
            , (FrameLayout) bindings[11]
            , (ImageView) bindings[6]
            , (View) bindings[3]
            , (View) bindings[4]
            , (ConstraintLayout) bindings[0]
            , (View) bindings[5]
            , (LinearLayout) bindings[1]
            , (AdvancedWebView) bindings[12]
            );
        // Clears the tag data binding placed on the root view, then setRootTag stores this binding
        // on the root so it can be found from that view later.
        this.parentSplash.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The only flag bit, meaning everything must be rebound. requestRebind then
                // schedules executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings has run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so any id is reported as set and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole job, because there are no expressions to evaluate.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
