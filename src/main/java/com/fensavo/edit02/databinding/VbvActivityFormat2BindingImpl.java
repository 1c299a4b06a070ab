/*
 * Binds the format screen's layout: two static tables tell mapBindings which slot of the bindings
 * array each view goes to, and the constructor passes those views to the base class and tags the
 * root. Changes are tracked as bits in mDirtyFlags, as the flag mapping at the end lists. Setters
 * set a bit and request a rebind, and executeBindings later takes and clears the bits under the
 * lock and pushes the listener onto the views. The toolbar include has its own binding, which is
 * invalidated, checked, given the lifecycle owner and executed together with this one.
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
 * Binding for the format screen; one click listener serves the four option rows and the
 * confirm button.
 */
public class VbvActivityFormat2BindingImpl extends VbvActivityFormat2Binding  {

    /**
     * Tells mapBindings that slot 6 holds the included toolbar layout, so a ViewToolbarBinding is
     * made for it instead of a plain view.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 21 slots: the root at 0, listener views at 1 to 5, the toolbar include at 6, views found
        // by id after it.
        sIncludes = new ViewDataBinding.IncludedLayouts(21);
        sIncludes.setIncludes(0, 
            new String[] {"view_toolbar"},
            new int[] {6},
            new int[] {com.brarefen.common.R.layout.view_toolbar});
        // Views that carry only an id, mapped to their slots; e.g. video_view lands in slot 7,
        // which the constructor casts to VideoView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.video_view, 7);
        sViewsWithIds.put(R.id.video_progress, 8);
        sViewsWithIds.put(R.id.constraintLayout2, 9);
        sViewsWithIds.put(R.id.frameLayout2, 10);
        sViewsWithIds.put(R.id.guideline2, 11);
        sViewsWithIds.put(R.id.textView7, 12);
        sViewsWithIds.put(R.id.et_name, 13);
        sViewsWithIds.put(R.id.textView8, 14);
        sViewsWithIds.put(R.id.tv_02, 15);
        sViewsWithIds.put(R.id.tv_03, 16);
        sViewsWithIds.put(R.id.tv_04, 17);
        sViewsWithIds.put(R.id.tv_05, 18);
        sViewsWithIds.put(R.id.con_06, 19);
        sViewsWithIds.put(R.id.tv_06, 20);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public VbvActivityFormat2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root once and fills a 21-element array using both
        // static tables; the private constructor then reads views from it by slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private VbvActivityFormat2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of local fields watched for changes, only the toolbar include at
        // field 0. The casts follow the base constructor's parameter order, not slot order, so
        // slot numbers jump about.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.EditText) bindings[13]
            , (android.widget.FrameLayout) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (com.brarefen.common.databinding.ViewToolbarBinding) bindings[6]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[5]
            , (com.fensavo.edit02.widget.view.VideoProgress) bindings[8]
            , (android.widget.VideoView) bindings[7]
            );
        // Removes the tags the layout used to mark the views bound by expression, so the views'
        // tags are free for other use afterwards.
        this.con02.setTag(null);
        this.con03.setTag(null);
        this.con04.setTag(null);
        this.con05.setTag(null);
        this.tvConfirm.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Makes the toolbar binding a child of this one, so that its rebind requests are run
        // through this binding.
        setContainedBinding(this.include);
        setRootTag(root);
        // Starts with all bits pending so the first executeBindings sets the listener and runs the
        // include.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with the initial-bind bit alone. Nothing is lost,
                // since 0x4 alone makes executeBindings apply the listener.
                mDirtyFlags = 0x4L;
        }
        // The include keeps its own flags, so it must be invalidated on its own.
        include.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while this binding has any bit set or the toolbar still has work; either makes a
        // rebind necessary.
        synchronized(this) {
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
        // Only the click-listener id is handled; any other id returns false to say the variable is
        // not part of this layout. A value of the wrong type for that id throws
        // ClassCastException.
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
            // Bit 1 makes the next executeBindings put the new listener on the five views.
            mDirtyFlags |= 0x2L;
        }
        // Tells observers registered for this property that it changed, before the rebind is
        // scheduled.
        notifyPropertyChanged(IdConstants.ON_CLICK_LISTENER);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The toolbar binding gets the same owner, so both observe with one lifecycle.
        include.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field 0 is the toolbar include, registered by the base constructor's count of 1; any
        // other id is not watched and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeInclude((com.brarefen.common.databinding.ViewToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInclude(com.brarefen.common.databinding.ViewToolbarBinding include, int fieldId) {
        // Only fieldId ALL sets bit 0 and reports a change. Other toolbar fields set nothing here.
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
            // Reading and clearing inside one lock means a setter that runs during the pass sets
            // bits for the next pass instead of having them wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so all five views get the same listener within one pass.
        android.view.View.OnClickListener onClickListener = mOnClickListener;
        // 0x6 covers the listener flag and the initial flag, so the listener is applied on first
        // bind and after every change.
        if ((dirtyFlags & 0x6L) != 0) {

            this.con02.setOnClickListener(onClickListener);
            this.con03.setOnClickListener(onClickListener);
            this.con04.setOnClickListener(onClickListener);
            this.con05.setOnClickListener(onClickListener);
            this.tvConfirm.setOnClickListener(onClickListener);
        }
        // The toolbar's own pending bindings run at the end of every pass, whatever bits were set
        // here.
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
