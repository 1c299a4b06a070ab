/*
 * Ties the to-audio layout's four option rows to one click listener and keeps the included toolbar
 * binding current. The constructor lets mapBindings fill a 14-slot array from the inflated tree
 * and passes those views to VbvActivityToAudio2Binding. It then clears the rows' lookup tags,
 * registers the toolbar as watched field 0 and requests a first bind. The listener setter and
 * toolbar changes raise bits in mDirtyFlags. executeBindings reads and clears them under the
 * object lock, puts the listener on con01 to con04 when bit 0x2 or 0x4 is set, and binds the
 * toolbar last.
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
 * Binding for the to-audio screen; one click listener serves the four option rows.
 */
public class VbvActivityToAudio2BindingImpl extends VbvActivityToAudio2Binding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 14 slots: the root at 0, listener views at 1 to 4, the toolbar include at 5, views found
        // by id after it.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(0, 
            new String[] {"view_toolbar"},
            new int[] {5},
            new int[] {com.brarefen.common.R.layout.view_toolbar});
        // mapBindings places each view listed here at the slot given, so the slot, not the id,
        // decides which constructor argument it becomes. For example, con_layout lands at 8 and
        // textView17 at 13.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.video_view, 6);
        sViewsWithIds.put(R.id.video_progress, 7);
        sViewsWithIds.put(R.id.con_layout, 8);
        sViewsWithIds.put(R.id.tv_01, 9);
        sViewsWithIds.put(R.id.tv_02, 10);
        sViewsWithIds.put(R.id.tv_03, 11);
        sViewsWithIds.put(R.id.tv_04, 12);
        sViewsWithIds.put(R.id.textView17, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * The count 14 covers slots 0 to 13 used above; mapBindings fills the array before the private
     * constructor runs.
     */
    public VbvActivityToAudio2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private VbvActivityToAudio2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments go by position. Slot 8 (con_layout) follows the four listener rows, and slot
        // 13 (textView17) comes before slots 9 to 12, the tv_01 to tv_04 labels.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (com.brarefen.common.databinding.ViewToolbarBinding) bindings[5]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (com.fensavo.edit02.widget.view.VideoProgress) bindings[7]
            , (android.widget.VideoView) bindings[6]
            );
        // The four listener rows were located by tag; the tags are cleared now that the rows are
        // held in fields.
        this.con01.setTag(null);
        this.con02.setTag(null);
        this.con03.setTag(null);
        this.con04.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers include2 as watched field 0, the single field counted by the 1 passed to the
        // parent.
        setContainedBinding(this.include2);
        setRootTag(root);
        // With the initial bit set, the first executeBindings sets the listener on all four rows,
        // and it is null if none has been given yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags with 0x4. Any pending 0x1 or 0x2 bit is dropped without
                // loss, because a 0x4 pass covers both the rows and the toolbar.
                mDirtyFlags = 0x4L;
        }
        include2.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work while any bit of this binding is set or the toolbar binding still
        // has changes.
        synchronized(this) {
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
        // Accepts only the listener id and returns false for any other. A value that is not a
        // View.OnClickListener fails the cast.
        boolean variableSet = true;
        if (IdConstants.ON_CLICK_LISTENER == variableId) {
            setOnClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnClickListener(@Nullable android.view.View.OnClickListener onClickListener) {
        this.mOnClickListener = onClickListener;
        synchronized(this) {
            // The 0x2 bit makes the next executeBindings copy this listener to the four rows;
            // notifyPropertyChanged tells registered callbacks about the new value.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(IdConstants.ON_CLICK_LISTENER);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        include2.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local id 0 is registered, by setContainedBinding in the constructor, so any other
        // id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeInclude2((com.brarefen.common.databinding.ViewToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInclude2(com.brarefen.common.databinding.ViewToolbarBinding include2, int fieldId) {
        // Bit 0x1 marks a whole toolbar change. With dirty 0x1, 0x1 & 0x6 is 0, so the rows keep
        // their listener and only the toolbar is rebound.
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
        long dirtyFlags = 0;
        // Reads and zeroes the bits together, so a change made while binding sets new bits and
        // triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so that all four rows get the same value within one pass.
        android.view.View.OnClickListener onClickListener = mOnClickListener;
        // 0x6 covers the listener flag and the initial flag, so the listener is applied on first
        // bind and after every change.
        if ((dirtyFlags & 0x6L) != 0) {

            this.con01.setOnClickListener(onClickListener);
            this.con02.setOnClickListener(onClickListener);
            this.con03.setOnClickListener(onClickListener);
            this.con04.setOnClickListener(onClickListener);
        }
        // Called on every pass, whatever bits were set, so the toolbar's own pending changes are
        // bound in the same pass.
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
