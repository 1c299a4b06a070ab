/*
 * Fills the fields of FraMainThreeBinding from the inflated fra_main_three tree and keeps the
 * click listener on the four tiles in step with the stored value. The constructor finds views by
 * tag and by id, then marks everything dirty. setOnClickListener sets a dirty bit and asks for a
 * rebind, and executeBindings later copies the listener to the tiles. mDirtyFlags is the state
 * these steps share, and it is read and written under the instance lock.
 */
package com.brinelin.projectionscreen03.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import vuiu.tumivtierb.flio.R;

public class FraMainThreeBindingImpl extends FraMainThreeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 6 slots: 0 root, 1 to 4 tagged views, 5 a view found by id.
        sIncludes = null;
        // Only the container has an id entry. Without it, slot 5 stays null and the container
        // field is null.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FraMainThreeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and returns a 6-element array indexed by the static
        // block's slots. The private constructor then reads the views from that array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FraMainThreeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because nothing is observed. The argument order follows the
        // base constructor, so slot 5 becomes container and slots 1 to 4 become ic01 to ic04.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // The tags only served to place the views in their slots, so clearing them leaves the tag
        // free for other use.
        this.ic01.setTag(null);
        this.ic02.setTag(null);
        this.ic03.setTag(null);
        this.ic04.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root, so a lookup from the root view returns it.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so any finer bit is folded into invalidate-all.
                // The field's all-ones starting value is replaced here during construction, which
                // leaves exactly 0x2.
                mDirtyFlags = 0x2L;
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
        // 5 is the onClickListener id in the app's BR table; other ids return false.
        if (5 == variableId) {
            setOnClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener) {
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
            // The OR keeps a pending invalidate-all bit. For example, 0x2 | 0x1 = 0x3 before the
            // first pass.
            mDirtyFlags |= 0x1L;
        }
        // Observers hear of the change at once, but the tiles only change when the requested
        // rebind runs executeBindings.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and zeroed inside the lock. A setter that runs meanwhile then
            // sets a fresh bit for the next pass instead of having it lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClickListener = mOnClickListener;

        // Mask 0x3 accepts either bit: 0x1 after setOnClickListener or 0x2 after invalidateAll. A
        // null listener passes the same way and detaches the old one from all four tiles.
        if ((dirtyFlags & 0x3L) != 0) {
            this.ic01.setOnClickListener(onClickListener);
            this.ic02.setOnClickListener(onClickListener);
            this.ic03.setOnClickListener(onClickListener);
            this.ic04.setOnClickListener(onClickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onClickListener
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
