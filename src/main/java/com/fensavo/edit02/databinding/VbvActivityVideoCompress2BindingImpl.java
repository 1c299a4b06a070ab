/*
 * Builds the concrete binding for the video-compress layout by mapping the inflated tree into 29
 * slots and handing them to the abstract base, then keeps the included toolbar binding in step. No
 * view here is driven by a bound value: the click listener is stored but applied to no view, and
 * executeBindings just clears the dirty bits and lets the toolbar binding run. The dirty bits
 * still drive hasPendingBindings until a pass runs.
 */
package com.fensavo.edit02.databinding;

import android.view.View;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brarefen.common.databinding.ViewToolbarBinding;
import com.fensavo.edit02.IdConstants;
import com.fensavo.edit02.R;
import com.fensavo.edit02.widget.view.VideoProgress;

public class VbvActivityVideoCompress2BindingImpl extends VbvActivityVideoCompress2Binding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot layout: 0 is the root ConstraintLayout, 1 is the included toolbar binding, and 2 to
        // 28 are the id-mapped views below, which fills all 29 slots.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(29);
        sIncludes.setIncludes(0, 
            new String[] {"view_toolbar"},
            new int[] {1},
            new int[] {com.brarefen.common.R.layout.view_toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots follow layout order. For example, group01 at 11 is followed by radio01 to radio04
        // at 12 to 15, and set_way2 at 17 comes just before group02 at 18.
        sViewsWithIds.put(R.id.video_view, 2);
        sViewsWithIds.put(R.id.video_progress, 3);
        sViewsWithIds.put(R.id.con_layout, 4);
        sViewsWithIds.put(R.id.linearLayout3, 5);
        sViewsWithIds.put(R.id.textView5, 6);
        sViewsWithIds.put(R.id.tv_size, 7);
        sViewsWithIds.put(R.id.textView12, 8);
        sViewsWithIds.put(R.id.tv_ratio, 9);
        sViewsWithIds.put(R.id.set_way, 10);
        sViewsWithIds.put(R.id.group01, 11);
        sViewsWithIds.put(R.id.radio01, 12);
        sViewsWithIds.put(R.id.radio02, 13);
        sViewsWithIds.put(R.id.radio03, 14);
        sViewsWithIds.put(R.id.radio04, 15);
        sViewsWithIds.put(R.id.cl_more, 16);
        sViewsWithIds.put(R.id.set_way2, 17);
        sViewsWithIds.put(R.id.group02, 18);
        sViewsWithIds.put(R.id.radio05, 19);
        sViewsWithIds.put(R.id.radio06, 20);
        sViewsWithIds.put(R.id.radio07, 21);
        sViewsWithIds.put(R.id.radio08, 22);
        sViewsWithIds.put(R.id.set_way3, 23);
        sViewsWithIds.put(R.id.group03, 24);
        sViewsWithIds.put(R.id.radio09, 25);
        sViewsWithIds.put(R.id.radio10, 26);
        sViewsWithIds.put(R.id.radio11, 27);
        sViewsWithIds.put(R.id.radio12, 28);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public VbvActivityVideoCompress2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Passes 29 to match the IncludedLayouts size, so indexes up to 28 fit.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private VbvActivityVideoCompress2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts run in the base constructor's parameter order, not slot order: clMore comes
        // first but sits in slot 16, and videoView comes last from slot 2. The 1 is the single
        // observed field, the toolbar binding.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.RadioGroup) bindings[11]
            , (android.widget.RadioGroup) bindings[18]
            , (android.widget.RadioGroup) bindings[24]
            , (ViewToolbarBinding) bindings[1]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.RadioButton) bindings[12]
            , (android.widget.RadioButton) bindings[13]
            , (android.widget.RadioButton) bindings[14]
            , (android.widget.RadioButton) bindings[15]
            , (android.widget.RadioButton) bindings[19]
            , (android.widget.RadioButton) bindings[20]
            , (android.widget.RadioButton) bindings[21]
            , (android.widget.RadioButton) bindings[22]
            , (android.widget.RadioButton) bindings[25]
            , (android.widget.RadioButton) bindings[26]
            , (android.widget.RadioButton) bindings[27]
            , (android.widget.RadioButton) bindings[28]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (VideoProgress) bindings[3]
            , (VideoView) bindings[2]
            );
        // Registers the toolbar binding as a child of this one, so its rebind requests go through
        // this binding.
        setContainedBinding(this.include2);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Queues the first pass, which here only runs the toolbar's bindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the full-invalidate bit. executeBindings does not test it, but it keeps
                // hasPendingBindings true until a pass clears it.
                mDirtyFlags = 0x4L;
        }
        include2.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checks this binding's own bits first, then the toolbar's; either one pending means a
            // pass is owed.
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
        // Any variable id other than ON_CLICK_LISTENER is rejected with false.
        if (com.fensavo.edit02.IdConstants.ON_CLICK_LISTENER == variableId) {
            setOnClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener) {
        // Only stores the listener for getOnClickListener; it sets no dirty bit, requests no
        // rebind and is applied to no view in this class.
        this.mOnClickListener = OnClickListener;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the toolbar binding observes with the same lifecycle owner.
        include2.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeInclude2((ViewToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInclude2(ViewToolbarBinding include2, int fieldId) {
        // Only a whole-object change of the toolbar sets bit 0x1; any other field id returns
        // false.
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
        // Clears every bit without reading them, since no view of this layout depends on any bit.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the toolbar binding's own pending work on each pass.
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
