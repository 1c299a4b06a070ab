/*
 * Locates the image screen's views and its three included layouts once, then keeps one click
 * listener on the two tabs. Each include is observed as its own local field, 0 to 2, and a
 * whole-object change in one sets that include's own dirty bit. setOnClickListener and
 * invalidateAll set the listener bit and the full-rebind bit and request a rebind. executeBindings
 * takes and clears the bits under the lock, rewires the tabs only for those upper two bits, and
 * always runs all three includes' pending bindings in order.
 */
package com.norletec.projectionscreen.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.norletec.projectionscreen.BR;
import com.norletec.projectionscreen.R;

/**
 * Dirty bits: 0x1 includeTitle, 0x2 layoutStickerAdd, 0x4 layoutTextStickerAdd, 0x8 the click
 * listener, 0x10 a full rebind.
 */
public class VbpsActivityImageScreenBindingImpl extends VbpsActivityImageScreenBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ten slots: 1 and 2 are the tagged tabs, 3 to 5 the includes in document order, 6 to 9
        // are found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        // All three includes sit directly under the root at slot 0. The arrays are parallel, so
        // the n-th name, the n-th slot and the n-th layout id belong together.
        sIncludes.setIncludes(0,
            new String[] {"vbps_include_titlebar", "layout_image_edit_sticker_layout", "layout_image_edit_text_sticker_layout"},
            new int[] {3, 4, 5},
            new int[] {R.layout.vbps_include_titlebar,
                R.layout.layout_image_edit_sticker_layout,
                R.layout.layout_image_edit_text_sticker_layout});
        // An id-to-slot table that mapBindings consults for views it reaches by id rather than by
        // tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fl_canvas, 6);
        sViewsWithIds.put(R.id.iv_img, 7);
        sViewsWithIds.put(R.id.stickers_layout, 8);
        sViewsWithIds.put(R.id.two_tabbar, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public VbpsActivityImageScreenBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a ten-entry array in one walk of the tree; the private constructor
        // unpacks it by slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private VbpsActivityImageScreenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local observable fields, the included bindings, watched as local ids 0 to 2.
        super(bindingComponent, root, 3
            , (android.widget.FrameLayout) bindings[6]
            , (com.norletec.projectionscreen.databinding.VbpsIncludeTitlebarBinding) bindings[3]
            , (android.widget.ImageView) bindings[7]
            , (com.norletec.projectionscreen.databinding.LayoutImageEditStickerLayoutBinding) bindings[4]
            , (com.norletec.projectionscreen.databinding.LayoutImageEditTextStickerLayoutBinding) bindings[5]
            , (com.xiaopo.flying.sticker.StickerView) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[9]
            );
        // Each include is attached to this binding, so its rebind requests run through this one.
        setContainedBinding(this.includeTitle);
        setContainedBinding(this.layoutStickerAdd);
        setContainedBinding(this.layoutTextStickerAdd);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the tags that located the tabs during mapping.
        this.tabOne.setTag(null);
        this.tabTwo.setTag(null);
        // Lets getBinding on the root view return this object.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x10 alone forces the tab wiring.
                mDirtyFlags = 0x10L;
        }
        // Each include is invalidated too, so the executeBindingsOn calls have work to do on the
        // next pass.
        includeTitle.invalidateAll();
        layoutStickerAdd.invalidateAll();
        layoutTextStickerAdd.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The includes are checked in the same order they are bound, and the first one with
        // pending work ends the search.
        if (includeTitle.hasPendingBindings()) {
            return true;
        }
        if (layoutStickerAdd.hasPendingBindings()) {
            return true;
        }
        if (layoutTextStickerAdd.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than onClickListener returns false and leaves the state unchanged.
        if (BR.onClickListener == variableId) {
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
            mDirtyFlags |= 0x8L;
        }
        // Observers of this binding hear of the change before the rebind is scheduled.
        notifyPropertyChanged(BR.onClickListener);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Each include gets the same owner, so its observers share this binding's lifecycle.
        includeTitle.setLifecycleOwner(lifecycleOwner);
        layoutStickerAdd.setLifecycleOwner(lifecycleOwner);
        layoutTextStickerAdd.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids follow the include order. An id outside 0 to 2 returns false, so no rebind
        // follows.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeTitle((com.norletec.projectionscreen.databinding.VbpsIncludeTitlebarBinding) object, fieldId);
            case 1 :
                return onChangeLayoutStickerAdd((com.norletec.projectionscreen.databinding.LayoutImageEditStickerLayoutBinding) object, fieldId);
            case 2 :
                return onChangeLayoutTextStickerAdd((com.norletec.projectionscreen.databinding.LayoutImageEditTextStickerLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeTitle(com.norletec.projectionscreen.databinding.VbpsIncludeTitlebarBinding IncludeTitle, int fieldId) {
        // Only BR._all sets 0x1 and counts as a change; a change to a single field of the include
        // returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutStickerAdd(com.norletec.projectionscreen.databinding.LayoutImageEditStickerLayoutBinding LayoutStickerAdd, int fieldId) {
        // The same whole-object rule applies here, with bit 0x2.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutTextStickerAdd(com.norletec.projectionscreen.databinding.LayoutImageEditTextStickerLayoutBinding LayoutTextStickerAdd, int fieldId) {
        // The same whole-object rule applies here, with bit 0x4.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing under one lock means that bits set afterwards wait for the next
            // pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClickListener = mOnClickListener;

        // 0x18 is the listener bit 0x8 plus the full-rebind bit 0x10. For example, after a change
        // to layoutTextStickerAdd alone, 0x4 & 0x18 = 0, so the tabs keep their listener and only
        // the includes run.
        if ((dirtyFlags & 0x18L) != 0) {
            this.tabOne.setOnClickListener(onClickListener);
            this.tabTwo.setOnClickListener(onClickListener);
        }
        // Runs even when no include bit was set, since each include carries its own pending state.
        executeBindingsOn(includeTitle);
        executeBindingsOn(layoutStickerAdd);
        executeBindingsOn(layoutTextStickerAdd);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeTitle
        flag 1 (0x2L): layoutStickerAdd
        flag 2 (0x4L): layoutTextStickerAdd
        flag 3 (0x8L): onClickListener
        flag 4 (0x10L): null
    flag mapping end*/
}
