/*
 * Concrete binding for the toolbar layout. The constructor maps the inflated views into a
 * four-slot array through sViewsWithIds, hands them to ViewToolbarBinding, then marks the binding
 * dirty and asks for a rebind. The layout has no variables or expressions, so executeBindings only
 * clears the dirty flags and setVariable stores nothing.
 */
package com.brarefen.common.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brarefen.common.R;

/**
 * Generated binding. Slot indexes: 0 root toolbar, 1 iv_title_back, 2 iv_title_right, 3 tv_title.
 */
public class ViewToolbarBindingImpl extends ViewToolbarBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each listed id gets a fixed slot; the root takes slot 0 without being listed.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_title_back, 1);
        sViewsWithIds.put(R.id.iv_title_right, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
    }

    public ViewToolbarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the slot count, the root plus three ids; mapBindings walks the view tree and puts
        // each listed view into its slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewToolbarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            );
        // The layout tag that chose this binding is cleared from the root, and setRootTag then
        // ties this binding to the root view.
        this.toolbar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag; setting it makes the next rebind run executeBindings
                // once.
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
        // Reports every id as set and stores nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only clears the flags, under the same lock that invalidateAll and hasPendingBindings
        // use.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
