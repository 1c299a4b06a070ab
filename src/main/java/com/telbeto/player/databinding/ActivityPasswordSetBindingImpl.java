/*
 * Wires the password-set screen's views into its binding and applies one bindable value, a click
 * listener, to three views. The constructor maps 17 slots, including an included toolbar binding,
 * registers that include as a child, and posts a first rebind. setOnClickListener sets flag 0x2
 * and requests a rebind, and executeBindings then copies the listener onto the views and always
 * forwards to the include. Changes from the include arrive through onFieldChange and set flag 0x1,
 * which on its own triggers only the include's rebind.
 */
package com.telbeto.player.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import vuiu.tumivtierb.flio.R;

/**
 * 17 slots: 0 root, 1 to 3 tagged views, 4 the toolbar include, 5 to 16 views found by id.
 */
public class ActivityPasswordSetBindingImpl extends ActivityPasswordSetBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The include is declared under slot 0, the root that contains it, fills slot 4 and
        // inflates view_toolbar.
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(0, 
            new String[] {"view_toolbar"},
            new int[] {4},
            new int[] {R.layout.view_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageView3, 5);
        sViewsWithIds.put(R.id.constraintLayout2, 6);
        sViewsWithIds.put(R.id.textView7, 7);
        sViewsWithIds.put(R.id.textView8, 8);
        sViewsWithIds.put(R.id.et_03, 9);
        sViewsWithIds.put(R.id.et_04, 10);
        sViewsWithIds.put(R.id.constraintLayout3, 11);
        sViewsWithIds.put(R.id.textView5, 12);
        sViewsWithIds.put(R.id.textView6, 13);
        sViewsWithIds.put(R.id.et_01, 14);
        sViewsWithIds.put(R.id.et_02, 15);
        sViewsWithIds.put(R.id.container, 16);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityPasswordSetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 slots, the same size given to IncludedLayouts above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityPasswordSetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field, the toolbar include, tracked under local field id 0 as onFieldChange
        // expects.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.FrameLayout) bindings[16]
            , (android.widget.EditText) bindings[14]
            , (android.widget.EditText) bindings[15]
            , (android.widget.EditText) bindings[9]
            , (android.widget.EditText) bindings[10]
            , (android.widget.ImageView) bindings[5]
            , (com.brarefen.common.databinding.ViewToolbarBinding) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            );
        // Registers include3 as a child of this binding, so its rebind requests are routed through
        // this one.
        setContainedBinding(this.include3);
        // Clears the mapping tags on the three views that later receive the click listener in
        // executeBindings.
        this.iv01.setTag(null);
        this.ivShow.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvOk.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the invalidate-all flag; it makes the 0x6 test in executeBindings pass,
                // so the listener is applied on the first pass.
                mDirtyFlags = 0x4L;
        }
        // Invalidated before requestRebind, so the include also rebinds in the same pass.
        include3.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A clean parent still reports pending work while the toolbar include has changes of its
        // own.
        if (include3.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 5 is the only variable this layout takes and the same id notifyPropertyChanged sends
        // below; any other id returns false.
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
        // The field is stored outside the lock and only the flag update is synchronized. Passing
        // null still sets the flag, so executeBindings removes the listener from all three views.
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        // The rebind is posted, so several setter calls before the next frame merge into one pass.
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the toolbar include observes with the same lifecycle.
        include3.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is include3, the single field counted in the constructor.
                return onChangeInclude3((com.brarefen.common.databinding.ViewToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInclude3(com.brarefen.common.databinding.ViewToolbarBinding Include3, int fieldId) {
        switch (fieldId) {
            // Only field id 0 marks the include dirty and returns true; other ids return false and
            // no rebind follows.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset happen under the lock, so a flag set while views are being
            // updated survives for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClickListener = mOnClickListener;

        // 0x6 covers the listener flag and invalidate-all. After setOnClickListener alone
        // dirtyFlags is 0x2, and 0x2 & 0x6 = 0x2, so the three listeners are set; after only an
        // include change it is 0x1, and 0x1 & 0x6 = 0, so they are skipped.
        if ((dirtyFlags & 0x6L) != 0) {
            this.iv01.setOnClickListener(onClickListener);
            this.ivShow.setOnClickListener(onClickListener);
            this.tvOk.setOnClickListener(onClickListener);
        }
        // Runs whatever the flags are, so the toolbar's pending bindings execute in this same
        // pass.
        executeBindingsOn(include3);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): include3
        flag 1 (0x2L): onClickListener
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
