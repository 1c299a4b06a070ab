/*
 * Connects the views of the audio-synthesis layout to the fields of its base binding and keeps one
 * click listener applied to two image views, using the Android data binding library. The
 * constructor maps the inflated view tree into a slot array, passes the slots to the base class,
 * and schedules a first bind. Three dirty bits record what must be redone: the included toolbar
 * changed, the listener changed, or everything was invalidated. executeBindings consumes these
 * bits under this object's lock, then hands the toolbar binding its own pass.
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
import com.fensavo.edit02.widget.view.wave.MarkerCropView;
import com.fensavo.edit02.widget.view.wave.WaveformCropView;

public class VbvActivityVideoAudioSynthesis2BindingImpl extends VbvActivityVideoAudioSynthesis2Binding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Twelve slots: 0 is the root layout, 3 is the included toolbar's binding, 4 to 11 come
        // from the id table below, and 1 and 2 are the ImageViews cast in the constructor.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
        // The toolbar layout is included directly under the root in slot 0, and its binding is
        // stored in slot 3.
        sIncludes.setIncludes(0, 
            new String[] {"view_toolbar"},
            new int[] {3},
            new int[] {com.brarefen.common.R.layout.view_toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.video_view, 4);
        sViewsWithIds.put(R.id.rulerView, 5);
        sViewsWithIds.put(R.id.relativeLayout, 6);
        sViewsWithIds.put(R.id.waveform, 7);
        sViewsWithIds.put(R.id.startmarker, 8);
        sViewsWithIds.put(R.id.endmarker, 9);
        sViewsWithIds.put(R.id.textView7, 10);
        sViewsWithIds.put(R.id.video_progress, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public VbvActivityVideoAudioSynthesis2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private VbvActivityVideoAudioSynthesis2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed fields, and the included toolbar is that field, number 0
        // in onFieldChange. The casts must follow the base constructor's parameter order; the two
        // MarkerCropView slots, 9 and 8, could be swapped without a compile error.
        super(bindingComponent, root, 1
            , (MarkerCropView) bindings[9]
            , (ViewToolbarBinding) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (MarkerCropView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (VideoProgress) bindings[11]
            , (VideoView) bindings[4]
            , (WaveformCropView) bindings[7]
            );
        setContainedBinding(this.include2);
        // Clears the tags these views carried while the tree was mapped.
        this.ivAdd.setTag(null);
        this.ivSwitch.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first bind so the listener state, even a null one, reaches both image
        // views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is a plain assignment, not an OR: any pending bits are replaced by 0x4,
                // which still falls inside the 0x6 mask that executeBindings tests.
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
        if (include2.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only ON_CLICK_LISTENER is accepted. Any other variable id returns false, so the caller can tell
        // the layout has no such variable.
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
        // The field is written before the dirty bit is set, so the next executeBindings reads the
        // new value.
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.fensavo.edit02.IdConstants.ON_CLICK_LISTENER);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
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
        // Only a whole-object change of the toolbar binding marks it dirty; any other field id is
        // ignored and reported as unhandled.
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
        synchronized(this) {
            // Snapshot and clear under the lock, so a setter that runs during this pass sets fresh
            // bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClickListener = mOnClickListener;

        // The mask 0x6 covers the listener bit and the full-invalidate bit. For example, flags 0x2
        // after setOnClickListener apply the listener, while flags 0x1, a toolbar change only,
        // skip both views.
        if ((dirtyFlags & 0x6L) != 0) {

            this.ivAdd.setOnClickListener(onClickListener);
            this.ivSwitch.setOnClickListener(onClickListener);
        }
        // The toolbar binding runs its own pending bindings whatever this object's flags were.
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
