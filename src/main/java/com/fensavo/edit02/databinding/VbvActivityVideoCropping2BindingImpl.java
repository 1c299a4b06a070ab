/*
 * Binds the video-cropping screen layout to its views and keeps one click listener and an included
 * toolbar binding in step. The constructor maps the inflated view tree into a 15-slot array,
 * passes the typed views to the superclass and marks everything dirty. Setters and toolbar changes
 * then OR bits into mDirtyFlags and request a rebind. executeBindings takes and clears those bits
 * under the object lock, puts the listener on the play image only when bit 0x2 or 0x4 is set, and
 * binds the toolbar on every pass.
 */
package com.fensavo.edit02.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fensavo.edit02.IdConstants;
import com.fensavo.edit02.R;

public class VbvActivityVideoCropping2BindingImpl extends VbvActivityVideoCropping2Binding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The slot count of 15 matches the array size given to mapBindings. The toolbar include
        // sits inside the root view (index 0) and is stored in slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(0, 
            new String[] {"view_toolbar"},
            new int[] {2},
            new int[] {com.brarefen.common.R.layout.view_toolbar});
        // Each entry maps a view id to its slot in the bindings array. Slots 0 and 1 (the root and
        // the play image) are not listed because they are found by their binding tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.mCropVideoView, 3);
        sViewsWithIds.put(R.id.radioGroup, 4);
        sViewsWithIds.put(R.id.r1, 5);
        sViewsWithIds.put(R.id.r2, 6);
        sViewsWithIds.put(R.id.r3, 7);
        sViewsWithIds.put(R.id.r4, 8);
        sViewsWithIds.put(R.id.r5, 9);
        sViewsWithIds.put(R.id.r6, 10);
        sViewsWithIds.put(R.id.in_progress, 11);
        sViewsWithIds.put(R.id.spend, 12);
        sViewsWithIds.put(R.id.duration, 13);
        sViewsWithIds.put(R.id.seek_bar, 14);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public VbvActivityVideoCropping2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns the views by slot, and the private
        // constructor then casts them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private VbvActivityVideoCropping2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields: the toolbar include at local id 0, which
        // onFieldChange handles.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[13]
            , (android.widget.LinearLayout) bindings[11]
            , (com.brarefen.common.databinding.ViewToolbarBinding) bindings[2]
            , (com.fensavo.edit02.widget.view.cropview.window.CropVideoView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.RadioButton) bindings[5]
            , (android.widget.RadioButton) bindings[6]
            , (android.widget.RadioButton) bindings[7]
            , (android.widget.RadioButton) bindings[8]
            , (android.widget.RadioButton) bindings[9]
            , (android.widget.RadioButton) bindings[10]
            , (android.widget.RadioGroup) bindings[4]
            , (android.widget.SeekBar) bindings[14]
            , (android.widget.TextView) bindings[12]
            );
        // Links the toolbar binding to this one, so a rebind that the toolbar requests is routed
        // through this binding.
        setContainedBinding(this.include2);
        // Clears the tag that mapBindings used to find the play image.
        this.mIvPlay.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts with flag 0x4 alone, so the first executeBindings applies the listener even while
        // it is still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flag word is assigned, not ORed, so earlier bits are dropped; 0x4 alone
                // already makes every binding run.
                mDirtyFlags = 0x4L;
        }
        include2.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The toolbar's own pending work also counts, so a flag word of zero does not by itself
        // mean nothing is left to bind.
        if (include2.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false with nothing changed, which tells the caller that this layout
        // has no such variable.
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
            // Bit 0x2 records the listener change. The view gets the new listener only when
            // executeBindings runs, not here.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(IdConstants.ON_CLICK_LISTENER);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The toolbar binding is given the same owner, so both bindings observe under one
        // lifecycle.
        include2.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local id 0 is the toolbar include. No other local field exists, so any other id
            // falls through to false.
            case 0 :
                return onChangeInclude2((com.brarefen.common.databinding.ViewToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInclude2(com.brarefen.common.databinding.ViewToolbarBinding Include2, int fieldId) {
        // Only a whole-object change (ALL) of the toolbar marks it dirty; changes to its other
        // fields are ignored here.
        if (fieldId == IdConstants.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing happen under one lock, so a bit that a setter sets on another
            // thread during binding is kept for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClickListener = mOnClickListener;

        // Mask 0x6 covers bits 1 and 2. After invalidateAll the word is 0x4, and 0x4 & 0x6 = 0x4,
        // so the listener is set. After only a toolbar change the word is 0x1, and 0x1 & 0x6 = 0,
        // so the play image is left as it is.
        if ((dirtyFlags & 0x6L) != 0) {

            this.mIvPlay.setOnClickListener(onClickListener);
        }
        // Runs the toolbar binding on every pass, whatever bits this binding had set.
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
