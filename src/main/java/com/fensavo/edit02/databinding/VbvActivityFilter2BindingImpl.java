/*
 * Maps the vbv_activity_filter_2 view tree into a 14-slot array, fills the parent's fields from it
 * and keeps the play and pause icons set to the stored click listener. Changes are recorded as
 * bits in mDirtyFlags under the object lock: the include's change callback sets bit 0, the
 * listener setter sets bit 1 and invalidateAll resets the flags to bit 2. Each call to
 * requestRebind leads to executeBindings, which takes and clears the bits, updates the icons when
 * bit 1 or 2 is set, and then runs the included toolbar binding. The lifecycle owner and
 * invalidation reach the toolbar binding too.
 */
package com.fensavo.edit02.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fensavo.edit02.IdConstants;
import com.fensavo.edit02.R;

public class VbvActivityFilter2BindingImpl extends VbvActivityFilter2Binding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Slot 0 is the root layout, whose view_toolbar include fills slot 3; slots 1 and 2 hold the
    // icons and 4 to 13 the views listed below.
    sIncludes = new ViewDataBinding.IncludedLayouts(14);
    sIncludes.setIncludes(0, 
            new String[]{"view_toolbar"},
            new int[]{3},
            new int[]{com.brarefen.common.R.layout.view_toolbar});
    // Lets mapBindings place views that carry only an id, by giving each id its fixed slot.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.container, 4);
    sViewsWithIds.put(R.id.layout_surface_view, 5);
    sViewsWithIds.put(R.id.glsurfaceview, 6);
    sViewsWithIds.put(R.id.layout, 7);
    sViewsWithIds.put(R.id.in_progress, 8);
    sViewsWithIds.put(R.id.spend, 9);
    sViewsWithIds.put(R.id.duration, 10);
    sViewsWithIds.put(R.id.seek_bar, 11);
    sViewsWithIds.put(R.id.hsv_effect, 12);
    sViewsWithIds.put(R.id.ll_effect_container, 13);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public VbvActivityFilter2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // The 14 here must agree with IncludedLayouts(14); the highest index read is 13.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }
  private VbvActivityFilter2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One observable local field is declared, index 0, the toolbar include handled by
    // onFieldChange.
    super(bindingComponent, root, 1
        , (android.widget.FrameLayout) bindings[4]
        , (android.widget.TextView) bindings[10]
        , (com.marvhong.videoeffect.GlVideoView) bindings[6]
        , (android.widget.HorizontalScrollView) bindings[12]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.LinearLayout) bindings[8]
        , (com.brarefen.common.databinding.ViewToolbarBinding) bindings[3]
        , (android.widget.LinearLayout) bindings[7]
        , (android.widget.RelativeLayout) bindings[5]
        , (android.widget.LinearLayout) bindings[13]
        , (android.widget.SeekBar) bindings[11]
        , (android.widget.TextView) bindings[9]
        );
    // The icons' tags are cleared once they have been located through them during mapping.
    this.icPause.setTag(null);
    this.icPlay.setTag(null);
    // Makes the toolbar binding a child, so it is tracked and executed along with this binding.
    setContainedBinding(this.include2);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Overwrites any earlier bits with just bit 2; 0x4 & 0x6 is nonzero, so the next pass
        // reapplies the listener to both icons.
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
    // Returns true only for CLICK_LISTENER; a value of the wrong type throws ClassCastException at
    // the cast.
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
      mDirtyFlags |= 0x2L;
    }
    // Notifies observers of CLICK_LISTENER after the field and the flag are updated.
    notifyPropertyChanged(IdConstants.CLICK_LISTENER);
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
            return onChangeInclude2((com.brarefen.common.databinding.ViewToolbarBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeInclude2(com.brarefen.common.databinding.ViewToolbarBinding Include2, int fieldId) {
        // Only field ALL of the include sets the dirty bit.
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
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    android.view.View.OnClickListener mOnClickListener = this.mOnClickListener;

    // Mask 0x6 is bit 1 (listener) plus bit 2 (full invalidate); with only bit 0 set, 0x1 & 0x6 is
    // 0 and the icons are not touched.
    if ((dirtyFlags & 0x6L) != 0) {
        this.icPause.setOnClickListener(mOnClickListener);
        this.icPlay.setOnClickListener(mOnClickListener);
    }
    // Called regardless of the local bits so the toolbar's own pending bindings run in the same
    // pass.
    executeBindingsOn(include2);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): include2
      flag 1 (0x2L): mOnClickListener
      flag 2 (0x4L): null
    flag mapping end*/
}
