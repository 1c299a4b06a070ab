/*
 * Maps the inflated vbv_activity_subtitle_2 view tree into a 20-entry array and passes its
 * entries, cast to their types, to the parent's fields. It keeps a bit mask of pending work: 0x4
 * for invalidate, 0x2 for the listener and 0x1 for a change reported by the toolbar. Setters and
 * invalidateAll set bits and request a rebind, and executeBindings consumes them. That pass gives
 * one shared click listener to clColor, icPause, icPlay and ivAdd, then runs the toolbar's own
 * bindings.
 */
package com.fensavo.edit02.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fensavo.edit02.IdConstants;
import com.fensavo.edit02.R;

public class VbvActivitySubtitle2BindingImpl extends VbvActivitySubtitle2Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Twenty slots: the toolbar include in root slot 0 lands at index 5, while indices 1 to 4
        // hold icPlay, icPause, ivAdd and clColor, which have no entry in the id table below.
        sIncludes = new ViewDataBinding.IncludedLayouts(20);
        sIncludes.setIncludes(0, 
            new String[] {"view_toolbar"},
            new int[] {5},
            new int[] {com.brarefen.common.R.layout.view_toolbar});
        // Views located by id fill indices 6 to 19, and each index is cast to the type of the
        // matching parent field in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_surface_view, 6);
        sViewsWithIds.put(R.id.glsurfaceview, 7);
        sViewsWithIds.put(R.id.rl_tuya, 8);
        sViewsWithIds.put(R.id.sticker_view, 9);
        sViewsWithIds.put(R.id.linearLayout6, 10);
        sViewsWithIds.put(R.id.in_progress, 11);
        sViewsWithIds.put(R.id.spend, 12);
        sViewsWithIds.put(R.id.duration, 13);
        sViewsWithIds.put(R.id.seek_bar, 14);
        sViewsWithIds.put(R.id.et_text, 15);
        sViewsWithIds.put(R.id.textView8, 16);
        sViewsWithIds.put(R.id.seekbar, 17);
        sViewsWithIds.put(R.id.textView9, 18);
        sViewsWithIds.put(R.id.view, 19);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public VbvActivitySubtitle2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns the 20-entry array; for example, bindings[7] becomes glsurfaceview
        // and bindings[17] becomes the BubbleSeekBar field seekbar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private VbvActivitySubtitle2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 makes the toolbar binding local field 0, the only case onFieldChange
        // handles.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.TextView) bindings[13]
            , (android.widget.EditText) bindings[15]
            , (com.marvhong.videoeffect.GlVideoView) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[11]
            , (com.brarefen.common.databinding.ViewToolbarBinding) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.RelativeLayout) bindings[6]
            , (androidx.core.widget.NestedScrollView) bindings[10]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.SeekBar) bindings[14]
            , (com.xw.repo.BubbleSeekBar) bindings[17]
            , (android.widget.TextView) bindings[12]
            , (com.xiaopo.flying.sticker.StickerView) bindings[9]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[18]
            , (android.view.View) bindings[19]
            );
        // Clears the tags of the four views whose listener is bound here, and of the root layout
        // below.
        this.clColor.setTag(null);
        this.icPause.setTag(null);
        this.icPlay.setTag(null);
        // Registers the toolbar as a child binding, so its rebind requests go through this
        // binding.
        setContainedBinding(this.include);
        this.ivAdd.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view for later bind lookups.
        setRootTag(root);
        // Sets the mask to 0x4 and schedules the first pass, which then gives all four views the
        // current listener, null if none is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so earlier bits are dropped; 0x4 alone still passes the
                // 0x6 test in executeBindings.
                mDirtyFlags = 0x4L;
        }
        // The toolbar keeps separate flags, so it is invalidated on its own.
        include.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero flags here, or a toolbar with pending bindings, mean a rebind is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (include.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Matches IdConstants.CLICK_LISTENER; any other id returns false and leaves the listener
        // unchanged, and a value that is not a listener throws ClassCastException.
        if (IdConstants.CLICK_LISTENER == variableId) {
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
            // Marks the listener bit; the views change only when executeBindings runs.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(IdConstants.CLICK_LISTENER);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the toolbar binding on the same lifecycle owner.
        include.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the toolbar binding, is observed.
        switch (localFieldId) {
            case 0 :
                return onChangeInclude((com.brarefen.common.databinding.ViewToolbarBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Called from onFieldChange for property changes of the toolbar binding.
     */
    private boolean onChangeInclude(com.brarefen.common.databinding.ViewToolbarBinding include, int fieldId) {
        // Only the ALL field change sets flag 0x1 and is reported as handled.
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
        long dirtyFlags = 0;
        // Copy and clear happen under the lock, so a setter called during the pass sets bits for
        // the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClickListener = mOnClickListener;
        // Example: a listener set after the first pass leaves the mask at 0x2, and 0x2 & 0x6 =
        // 0x2, so all four views get it; a toolbar-only change leaves 0x1 and skips them.
        if ((dirtyFlags & 0x6L) != 0) {

            // The same listener instance goes to all four views, so it has to tell them apart
            // itself, for example by view id.
            this.clColor.setOnClickListener(onClickListener);
            this.icPause.setOnClickListener(onClickListener);
            this.icPlay.setOnClickListener(onClickListener);
            this.ivAdd.setOnClickListener(onClickListener);
        }
        // Runs the toolbar's pending bindings after this binding's own.
        executeBindingsOn(include);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): include
        flag 1 (0x2L): onClickListener
        flag 2 (0x4L): null
    flag mapping end*/
}
