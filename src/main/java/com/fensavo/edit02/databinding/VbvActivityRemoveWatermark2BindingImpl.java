/*
 * Maps the inflated vbv_activity_remove_watermark_2 view tree into an indexed array, fills the
 * parent's view fields from it, and tracks what needs rebinding in a bit mask. Setting the click
 * listener, invalidating, or a change reported by the included toolbar each sets a bit, and the
 * first two also request a rebind. executeBindings later copies and clears the mask under the
 * lock. It applies the listener to mIvPlay only when the listener or invalidate bit is set, then
 * binds the toolbar.
 */
package com.fensavo.edit02.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fensavo.edit02.IdConstants;
import com.fensavo.edit02.R;

public class VbvActivityRemoveWatermark2BindingImpl extends VbvActivityRemoveWatermark2Binding {

    /**
     * Root slot 0 holds the view_toolbar include, placed at index 2 of the bindings array; the
     * size 8 matches the array length passed to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"view_toolbar"},
            new int[] {2},
            new int[] {com.brarefen.common.R.layout.view_toolbar});
        // Views found by id fill indices 3 to 7; index 1, mIvPlay, has no entry here, so it is not
        // located by id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.mCropVideoView, 3);
        sViewsWithIds.put(R.id.in_progress, 4);
        sViewsWithIds.put(R.id.spend, 5);
        sViewsWithIds.put(R.id.duration, 6);
        sViewsWithIds.put(R.id.seek_bar, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public VbvActivityRemoveWatermark2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and returns 8 entries: 0 the root layout, 1 the play icon, 2 the
        // toolbar binding, 3 to 7 the views listed by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private VbvActivityRemoveWatermark2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: the toolbar binding becomes local field 0, which the
        // case 0 in onFieldChange depends on.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[4]
            , (com.brarefen.common.databinding.ViewToolbarBinding) bindings[2]
            , (com.fensavo.edit02.widget.view.cropview.window.CropVideoView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.SeekBar) bindings[7]
            , (android.widget.TextView) bindings[5]
            );
        this.mIvPlay.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Makes the toolbar a child binding, so its rebind requests go through this binding.
        setContainedBinding(this.include2);
        // Stores this binding on the root view so a later bind on the same view can find it.
        setRootTag(root);
        // Replaces the all-ones starting mask with 0x4 and schedules the first pass, which then
        // applies the listener, null if none is set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, so earlier 0x1 or 0x2 bits are dropped; 0x4 alone
                // already passes the 0x6 test in executeBindings.
                mDirtyFlags = 0x4L;
        }
        // The toolbar keeps its own flags and has to be invalidated separately.
        include2.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending; otherwise the answer comes from the toolbar binding.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (include2.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only IdConstants.ON_CLICK_LISTENER is accepted; any other id returns false and changes
        // nothing, and a value that is not a listener throws ClassCastException.
        if (IdConstants.ON_CLICK_LISTENER == variableId) {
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
            // Bit 0x2 marks the listener as changed; the view itself is updated only in
            // executeBindings.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(IdConstants.ON_CLICK_LISTENER);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the toolbar binding observes the same lifecycle owner.
        include2.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the toolbar binding, is observed; any other id is reported as not
        // handled.
        switch (localFieldId) {
            case 0 :
                return onChangeInclude2((com.brarefen.common.databinding.ViewToolbarBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Called from onFieldChange when the toolbar binding reports a property change.
     */
    private boolean onChangeInclude2(com.brarefen.common.databinding.ViewToolbarBinding include2, int fieldId) {
        // Only the ALL field of the toolbar sets flag 0x1; other field changes are reported as
        // not handled.
        if (fieldId == com.fensavo.edit02.IdConstants.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing in one locked step means a setter running during the pass sets bits
        // for the next pass instead of losing them.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClickListener = mOnClickListener;
        // 0x6 covers the listener bit and the invalidate bit. Example: after invalidateAll the
        // mask is 0x4, and 0x4 & 0x6 = 0x4, so the listener is set; after only a toolbar change
        // the mask is 0x1, and 0x1 & 0x6 = 0, so mIvPlay is left alone.
        if ((dirtyFlags & 0x6L) != 0) {

            this.mIvPlay.setOnClickListener(onClickListener);
        }
        // The toolbar runs its pending bindings after this binding's own, whether or not any bit
        // was set here.
        executeBindingsOn(include2);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): include2
        flag 1 (0x2L): onClickListener
        flag 2 (0x4L): null
    flag mapping end*/
}
