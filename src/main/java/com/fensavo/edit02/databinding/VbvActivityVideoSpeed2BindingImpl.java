/*
 * Concrete binding for the speed screen layout. Its static tables put the toolbar include in slot
 * 1 and the views with ids in slots 2 to 5. The public constructor lets mapBindings fill a
 * six-element array from the view tree, and the private constructor casts those slots into the
 * base class fields. A long of dirty flags is set by invalidateAll and onChangeInclude6 and
 * cleared by executeBindings, and each pass only forwards to the toolbar binding.
 */
package com.fensavo.edit02.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fensavo.edit02.IdConstants;
import com.fensavo.edit02.R;

/**
 * Binding for the speed screen; like the montage binding, its only bound work is the
 * included toolbar.
 */
public class VbvActivityVideoSpeed2BindingImpl extends VbvActivityVideoSpeed2Binding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 6 slots: the root at 0, the toolbar include at 1, views found by id after it.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // The include sits under the root view (index 0); the tag "view_toolbar" names it, and its
        // binding lands in slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"view_toolbar"},
            new int[] {1},
            new int[] {com.brarefen.common.R.layout.view_toolbar});
        // Views only need references here, so these ids just map to array slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.video_view, 2);
        sViewsWithIds.put(R.id.footer, 3);
        sViewsWithIds.put(R.id.video_progress, 4);
        sViewsWithIds.put(R.id.seek_bar, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public VbvActivityVideoSpeed2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 6 must match the slot count: root plus the include plus four views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private VbvActivityVideoSpeed2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 is the toolbar include, seen as localFieldId 0 in onFieldChange.
        // Arguments follow the base constructor's order, not slot order: footer is slot 3, include
        // slot 1, seek bar slot 5, progress slot 4, video slot 2.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[3]
            , (com.brarefen.common.databinding.ViewToolbarBinding) bindings[1]
            , (com.warkiz.widget.IndicatorSeekBar) bindings[5]
            , (com.fensavo.edit02.widget.view.VideoProgress) bindings[4]
            , (android.widget.VideoView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag the binder used to locate the root view.
        this.mboundView0.setTag(null);
        // Registers the toolbar binding so that its changes reach onFieldChange as local field 0.
        setContainedBinding(this.include6);
        setRootTag(root);
        // Marks everything dirty and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 2 maps to no variable; setting it only makes the binding dirty so that a
                // pass runs.
                mDirtyFlags = 0x4L;
        }
        // The included binding must be invalidated too, or its own views would not be rebound.
        include6.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work inside the toolbar counts as pending here as well.
        if (include6.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the click-listener id is accepted; any other id returns false, telling the caller
        // that this layout has no such variable.
        if (IdConstants.CLICK_LISTENER == variableId) {
            setOnClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnClickListener(@Nullable android.view.View.OnClickListener onClickListener) {
        // No view in this layout takes the listener, so it is only stored.
        this.mOnClickListener = onClickListener;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include gets the same owner, so its observers follow the same lifecycle.
        include6.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeInclude6((com.brarefen.common.databinding.ViewToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInclude6(com.brarefen.common.databinding.ViewToolbarBinding include6, int fieldId) {
        // ALL means the whole include changed; setting flag 0 and returning true lets the base
        // class request a rebind.
        if (fieldId == IdConstants.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared under the lock before binding, so a change that arrives during the
            // pass sets them again rather than being lost.
            mDirtyFlags = 0;
        }
        // Runs any pending bindings inside the toolbar include.
        executeBindingsOn(include6);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): include6
        flag 2 (0x4L): null
    flag mapping end*/
}
