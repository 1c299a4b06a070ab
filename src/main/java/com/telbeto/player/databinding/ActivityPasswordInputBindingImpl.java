/*
 * Binds the password input screen. The constructor maps the inflated view tree into a 24-slot
 * array, hands the slots to the base fields and queues a full rebind. A listener set through
 * setOnClickListener or setVariable only marks a dirty bit. executeBindings later snapshots and
 * clears those bits and installs the listener on the back icon, the forget text and the ten number
 * keys. The included toolbar binding is invalidated, checked, given the lifecycle owner and
 * executed together with this one. mDirtyFlags is guarded by synchronizing on this.
 */
package com.telbeto.player.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import vuiu.tumivtierb.flio.R;

public class ActivityPasswordInputBindingImpl extends ActivityPasswordInputBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0, the root, contains one include of view_toolbar, whose binding fills slot 13. The
        // size 24 matches the slot count passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(24);
        sIncludes.setIncludes(0, 
            new String[] {"view_toolbar"},
            new int[] {13},
            new int[] {R.layout.view_toolbar});
        // Views located only by id fill slots 14 to 23. Slots 1 to 12 are views found through
        // their binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageView3, 14);
        sViewsWithIds.put(R.id.tv_warn, 15);
        sViewsWithIds.put(R.id.imageView8, 16);
        sViewsWithIds.put(R.id.guideline2, 17);
        sViewsWithIds.put(R.id.iv_03, 18);
        sViewsWithIds.put(R.id.iv_02, 19);
        sViewsWithIds.put(R.id.iv_01, 20);
        sViewsWithIds.put(R.id.iv_04, 21);
        sViewsWithIds.put(R.id.iv_05, 22);
        sViewsWithIds.put(R.id.iv_06, 23);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityPasswordInputBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private ActivityPasswordInputBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the local field count: one observed field, the toolbar binding at local id 0. Slots
        // do not follow name order. For example, tvNum00 comes from slot 10 and tvNum02 from slot
        // 1, so each index must match the mapping.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.Guideline) bindings[17]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[16]
            , (com.brarefen.common.databinding.ViewToolbarBinding) bindings[13]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[15]
            );
        setContainedBinding(this.include3);
        // Clears the binding tags that were used to locate these views during mapping.
        this.ivBack.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvForget.setTag(null);
        this.tvNum00.setTag(null);
        this.tvNum01.setTag(null);
        this.tvNum02.setTag(null);
        this.tvNum03.setTag(null);
        this.tvNum04.setTag(null);
        this.tvNum05.setTag(null);
        this.tvNum06.setTag(null);
        this.tvNum07.setTag(null);
        this.tvNum08.setTag(null);
        this.tvNum09.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones initial value of mDirtyFlags with the invalidate-all bit and
        // schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR: bit 0x4 alone makes executeBindings set every
                // listener, so earlier bits add nothing.
                mDirtyFlags = 0x4L;
        }
        include3.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including 0x1 from the toolbar, even though that bit
            // alone sets no listener here.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (include3.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 5 is recognised, and it is cast to a listener, so a value of another
        // type throws ClassCastException. Any other id returns false and changes nothing.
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
        // The field is written outside the lock. The 0x2 bit set next is what makes
        // executeBindings pick it up.
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Announces the change under id 5, the same id setVariable accepts. Then it schedules a
        // rebind instead of updating the views now.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        include3.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeInclude3((com.brarefen.common.databinding.ViewToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInclude3(com.brarefen.common.databinding.ViewToolbarBinding Include3, int fieldId) {
        switch (fieldId) {
            // Field id 0 sets bit 0x1 and returns true, which reports a change. Other field ids
            // report none.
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
            // Taking and clearing the bits under the lock means a setter running during this pass
            // marks fresh bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClickListener = mOnClickListener;

        // Example: after setOnClickListener the bits are 0x2, and 0x2 & 0x6 = 0x2, so all twelve
        // views get the listener. After a toolbar-only change the bits are 0x1, and 0x1 & 0x6 = 0,
        // so the views are skipped.
        if ((dirtyFlags & 0x6L) != 0) {
            // Every view gets the same listener object, so the handler must branch on the clicked
            // view.
            this.ivBack.setOnClickListener(onClickListener);
            this.tvForget.setOnClickListener(onClickListener);
            this.tvNum00.setOnClickListener(onClickListener);
            this.tvNum01.setOnClickListener(onClickListener);
            this.tvNum02.setOnClickListener(onClickListener);
            this.tvNum03.setOnClickListener(onClickListener);
            this.tvNum04.setOnClickListener(onClickListener);
            this.tvNum05.setOnClickListener(onClickListener);
            this.tvNum06.setOnClickListener(onClickListener);
            this.tvNum07.setOnClickListener(onClickListener);
            this.tvNum08.setOnClickListener(onClickListener);
            this.tvNum09.setOnClickListener(onClickListener);
        }
        // Runs the toolbar's pending bindings on every pass, whatever this binding's own bits
        // were.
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
