/*
 * Ties the noise-reduction layout's two option rows to one click listener and keeps the included
 * toolbar binding in step. The constructor maps the inflated tree into an 8-slot array, passes the
 * views to the parent, registers the toolbar as watched field 0 and schedules a first bind.
 * setOnClickListener and toolbar changes set bits in mDirtyFlags. executeBindings takes and clears
 * those bits under the object lock, reapplies the listener to con01 and con05 when bit 0x2 or 0x4
 * is set, and then binds the toolbar.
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
 * Binding for the noise-reduction screen; the click listener goes to the video row and the
 * format row.
 */
public class VbvActivityNoiseReduction2BindingImpl extends VbvActivityNoiseReduction2Binding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 8 slots: the root at 0, listener views at 1 to 2, the toolbar include at 3, views found
        // by id after it.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"view_toolbar"},
            new int[] {3},
            new int[] {com.brarefen.common.R.layout.view_toolbar});
        // mapBindings puts each view listed here at the slot given. For example, tv_05 lands at
        // slot 7, which the constructor passes on as tv05.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.video_view, 4);
        sViewsWithIds.put(R.id.video_progress, 5);
        sViewsWithIds.put(R.id.tv_01, 6);
        sViewsWithIds.put(R.id.tv_05, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * mapBindings walks root and fills an 8-entry array from the two tables above before the
     * private constructor runs.
     */
    public VbvActivityNoiseReduction2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private VbvActivityNoiseReduction2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments go by position: slots 1 and 2 are the listener rows and 3 is the toolbar
        // binding. Slots 4 to 7 are the views found by id, taken in the order the parent
        // constructor expects.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (com.brarefen.common.databinding.ViewToolbarBinding) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (com.fensavo.edit02.widget.view.VideoProgress) bindings[5]
            , (android.widget.VideoView) bindings[4]
            );
        // mapBindings found these rows by their tags; each tag is cleared once the row is held in
        // a field.
        this.con01.setTag(null);
        this.con05.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Makes include2 local field 0, the one counted by the 1 passed above, so its changes come
        // back through onFieldChange.
        setContainedBinding(this.include2);
        // Stores this binding on root so that bind(View) can find it later.
        setRootTag(root);
        // Sets the initial bit so the first executeBindings applies the listener even if none has
        // been set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so pending 0x1 and 0x2 bits are dropped. Nothing is
                // lost, because 0x4 alone makes executeBindings apply the listener and bind the
                // toolbar.
                mDirtyFlags = 0x4L;
        }
        include2.invalidateAll();
        requestRebind();
    }

    /**
     * True while this binding has dirty bits or the toolbar binding has pending work of its own.
     */
    @Override
    public boolean hasPendingBindings() {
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
        // Only the listener variable is known. Any other id returns false so the caller can tell
        // it was not taken, and a value of another type fails the cast with ClassCastException.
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
            // Bit 0x2 marks the listener as changed; the rebind request then schedules
            // executeBindings, which copies the listener onto both rows.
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
        // Local field 0 is include2 and no other id is registered, so any other id returns false
        // and no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeInclude2((com.brarefen.common.databinding.ViewToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInclude2(com.brarefen.common.databinding.ViewToolbarBinding include2, int fieldId) {
        // Only a whole-object change of the toolbar sets bit 0x1, and returning true asks for a
        // rebind. With dirty 0x1, 0x1 & 0x6 is 0, so the rows keep their listener and only the
        // toolbar is rebound.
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
        // Reading and clearing the bits in one locked step means a setter called during binding
        // sets fresh bits and gets its own pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClickListener = mOnClickListener;
        // 0x6 covers the listener flag and the initial flag, so the listener is applied on first
        // bind and after every change.
        if ((dirtyFlags & 0x6L) != 0) {

            this.con01.setOnClickListener(onClickListener);
            this.con05.setOnClickListener(onClickListener);
        }
        // Runs even when no bit of this binding is set, so the toolbar's own pending changes are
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
