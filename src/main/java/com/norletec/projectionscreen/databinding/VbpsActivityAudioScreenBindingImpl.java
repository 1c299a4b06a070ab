/*
 * Locates the audio screen's views once, then keeps one click listener on the six buttons and
 * passes it into the title bar include. Setting the listener or invalidating sets a bit in
 * mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits under the
 * lock, rewires the listeners only when their bits call for it, and always runs the include's
 * pending bindings. includeTitle is also observed as local field 0, so a whole-object change in it
 * marks this binding dirty.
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
 * Dirty bits: 0x1 the includeTitle binding, 0x2 the click listener, 0x4 a full rebind.
 */
public class VbpsActivityAudioScreenBindingImpl extends VbpsActivityAudioScreenBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Fourteen slots: 1 to 6 are the tagged buttons, 7 is the title include, 8 to 13 are
        // found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        // Index 0 means the include sits directly under the root view at slot 0. The three arrays
        // are parallel, so the name, the slot and the layout id at the same position belong
        // together.
        sIncludes.setIncludes(0,
            new String[] {"vbps_include_titlebar"},
            new int[] {7},
            new int[] {R.layout.vbps_include_titlebar});
        // An id-to-slot table that mapBindings consults for views it reaches by id rather than by
        // tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_device, 8);
        sViewsWithIds.put(R.id.tv_device_name, 9);
        sViewsWithIds.put(R.id.tv_media_name, 10);
        sViewsWithIds.put(R.id.start, 11);
        sViewsWithIds.put(R.id.progress, 12);
        sViewsWithIds.put(R.id.end, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public VbpsActivityAudioScreenBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns the 14 located objects; the private
        // constructor then unpacks them by slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private VbpsActivityAudioScreenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local observable field, the includeTitle binding, watched as local id 0.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[13]
            , (com.norletec.projectionscreen.databinding.VbpsIncludeTitlebarBinding) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.SeekBar) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            );
        // Attaches the include to this binding, so the include's rebind requests run through this
        // one.
        setContainedBinding(this.includeTitle);
        // Each button's tag was needed only to locate it during mapping, so it is cleared
        // afterwards.
        this.ivLast.setTag(null);
        this.ivNext.setTag(null);
        this.ivPlay.setTag(null);
        this.ivStop.setTag(null);
        this.ivVolumeAdd.setTag(null);
        this.ivVolumeReduce.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, so getBinding on that view returns it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x4 alone already forces every assignment in
                // executeBindings.
                mDirtyFlags = 0x4L;
        }
        // The include is invalidated too, since executeBindingsOn only runs work that the include
        // has pending.
        includeTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A clean parent can still have work pending in the title bar include.
        if (includeTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the onClickListener variable is known. Any other id returns false and changes
        // nothing.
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
            mDirtyFlags |= 0x2L;
        }
        // Observers of this binding hear of the change first; requestRebind then schedules
        // executeBindings to push the listener onto the views.
        notifyPropertyChanged(BR.onClickListener);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner down, so the include's observers follow the same lifecycle.
        includeTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeTitle((com.norletec.projectionscreen.databinding.VbpsIncludeTitlebarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeTitle(com.norletec.projectionscreen.databinding.VbpsIncludeTitlebarBinding IncludeTitle, int fieldId) {
        // Only a whole-object change (BR._all) sets bit 0x1 and returns true. A change to any
        // single field of the include returns false and causes no rebind.
        if (fieldId == BR._all) {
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
            // The flags are read and zeroed in one locked step, so a bit set by another thread
            // after this point belongs to the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClickListener = mOnClickListener;

        // 0x6 covers the listener bit and the full-rebind bit. For example, after only
        // setOnClickListener the flags are 0x2, and 0x2 & 0x6 = 0x2, so all seven targets are
        // rewired. An include-only change gives 0x1 & 0x6 = 0, and those targets are skipped.
        if ((dirtyFlags & 0x6L) != 0) {
            this.includeTitle.setOnClickListener(onClickListener);
            this.ivLast.setOnClickListener(onClickListener);
            this.ivNext.setOnClickListener(onClickListener);
            this.ivPlay.setOnClickListener(onClickListener);
            this.ivStop.setOnClickListener(onClickListener);
            this.ivVolumeAdd.setOnClickListener(onClickListener);
            this.ivVolumeReduce.setOnClickListener(onClickListener);
        }
        // Runs the include's own pending bindings after the listener reaches it, whichever bits
        // were set.
        executeBindingsOn(includeTitle);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeTitle
        flag 1 (0x2L): onClickListener
        flag 2 (0x4L): null
    flag mapping end*/
}
