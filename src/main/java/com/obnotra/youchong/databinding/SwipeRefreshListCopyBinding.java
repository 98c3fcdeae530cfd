/*
 * Binds a layout with a LinearLayout root around a support SwipeRefreshLayout and a RecyclerView,
 * and publishes the refresh layout and the list as fields. Nothing is bound to the views, so each
 * pass only clears the dirty mask. The sequence is invalidateAll setting bit 0x1,
 * hasPendingBindings returning true, and then executeBindings zeroing the mask.
 */
package com.obnotra.youchong.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.obnotra.youchong.R;

public class SwipeRefreshListCopyBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Assigns the refresh id to slot 1 and the list id to slot 2; slot 0 holds the root.
        sViewsWithIds.put(R.id.refresh, 1);
        sViewsWithIds.put(R.id.list, 2);
    }
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    public final android.support.v7.widget.RecyclerView list;
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    public final android.support.v4.widget.SwipeRefreshLayout refreshLayout;
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clears the pending bits under the lock; there is nothing else to apply.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        }

    /**
     * Collects three views from the root and clears the root's tag after lookup; the two id-mapped
     * views keep their tags. It ends with invalidateAll so that a first pass is scheduled.
     */
    public SwipeRefreshListCopyBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root,0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.list = (android.support.v7.widget.RecyclerView) bindings[2];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.refreshLayout = (android.support.v4.widget.SwipeRefreshLayout) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }
}
