/*
 * Connects the vbv_activity_emoji_2 view tree to the binding's fields and keeps the play and pause
 * icons wired to the current click listener. The constructor maps the layout into a 15-slot array,
 * passes the slots to the parent, registers the toolbar binding as a child and calls
 * invalidateAll. Setters and change callbacks set bits in mDirtyFlags under the object lock and
 * request a rebind. executeBindings later takes and clears those bits, applies only the parts they
 * mark, then runs the toolbar's pending bindings; invalidation and the lifecycle owner are passed
 * on to the toolbar binding as well.
 */
package com.fensavo.edit02.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fensavo.edit02.IdConstants;
import com.fensavo.edit02.R;

public class VbvActivityEmoji2BindingImpl extends VbvActivityEmoji2Binding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Slot 0 is the root; it includes view_toolbar, whose binding lands in slot 3, leaving slots 1
    // and 2 for the two icons and 4 to 14 for the id-only views listed below.
    sIncludes = new ViewDataBinding.IncludedLayouts(15);
    sIncludes.setIncludes(0, 
            new String[]{"view_toolbar"},
            new int[]{3},
            new int[]{com.brarefen.common.R.layout.view_toolbar});
    // Maps each view id to its slot so mapBindings can place views that have an id but no binding
    // expression.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.layout_surface_view, 4);
    sViewsWithIds.put(R.id.glsurfaceview, 5);
    sViewsWithIds.put(R.id.rl_tuya, 6);
    sViewsWithIds.put(R.id.tv_hint_delete, 7);
    sViewsWithIds.put(R.id.linearLayout6, 8);
    sViewsWithIds.put(R.id.in_progress, 9);
    sViewsWithIds.put(R.id.spend, 10);
    sViewsWithIds.put(R.id.duration, 11);
    sViewsWithIds.put(R.id.seek_bar, 12);
    sViewsWithIds.put(R.id.scrollView, 13);
    sViewsWithIds.put(R.id.ll_st, 14);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public VbvActivityEmoji2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // The count 15 matches the size given to IncludedLayouts and is one above the highest slot
    // used, 14.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }
  private VbvActivityEmoji2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The count 1 tells the base class there is one observable field, local field 0, which is the
    // toolbar include.
    super(bindingComponent, root, 1
        , (android.widget.TextView) bindings[11]
        , (com.marvhong.videoeffect.GlVideoView) bindings[5]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.LinearLayout) bindings[9]
        , (com.brarefen.common.databinding.ViewToolbarBinding) bindings[3]
        , (android.widget.RelativeLayout) bindings[4]
        , (android.widget.LinearLayout) bindings[8]
        , (android.widget.RelativeLayout) bindings[14]
        , (android.widget.RelativeLayout) bindings[6]
        , (androidx.core.widget.NestedScrollView) bindings[13]
        , (android.widget.SeekBar) bindings[12]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[7]
        );
    // Clears the tags of views that were found by tag during mapping.
    this.icPause.setTag(null);
    this.icPlay.setTag(null);
    // Registers the toolbar binding as a child so it is tracked and executed together with this
    // one.
    setContainedBinding(this.include);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets just flag 2 instead of all bits; since 0x4 & 0x6 is nonzero, the next pass still
        // pushes the listener, even a null one, to both icons.
        mDirtyFlags = 0x4L;
    }
    include.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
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
    boolean variableSet = true;
    // Any other id returns false and changes nothing; a value that is not an OnClickListener makes
    // the cast throw ClassCastException.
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
    notifyPropertyChanged(IdConstants.CLICK_LISTENER);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    include.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            return onChangeInclude((com.brarefen.common.databinding.ViewToolbarBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeInclude(com.brarefen.common.databinding.ViewToolbarBinding Include, int fieldId) {
        // Only a change to field ALL of the include marks it dirty; any other field id is
        // ignored and returns false.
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

    // 0x6 joins the listener flag 0x2 and the full-invalidate flag 0x4; a toolbar-only change sets
    // 0x1, and 0x1 & 0x6 is 0, so the icons are left alone.
    if ((dirtyFlags & 0x6L) != 0) {
        this.icPause.setOnClickListener(mOnClickListener);
        this.icPlay.setOnClickListener(mOnClickListener);
    }
    // Runs even when no local bit was set, so pending toolbar bindings are flushed in the same
    // pass.
    executeBindingsOn(include);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): include
      flag 1 (0x2L): mOnClickListener
      flag 2 (0x4L): null
    flag mapping end*/
}
