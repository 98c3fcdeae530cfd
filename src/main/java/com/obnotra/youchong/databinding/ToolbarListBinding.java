/*
 * Holds references to a list screen with a CenteredTitleBar toolbar and a RecyclerView under a
 * SmartRefreshLayout root. It binds no expressions or variables, so the cycle of invalidateAll,
 * requestRebind and executeBindings only sets the single dirty bit and then clears it.
 */
package com.obnotra.youchong.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;

import com.obnotra.youchong.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import ezy.ui.widget.CenteredTitleBar;

public class ToolbarListBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS;
    static {
        // The toolbar is slot 1 and the list is slot 2 in the array mapBindings returns. The cast
        // types in the constructor must match the views at those ids.
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.toolbar, 1);
        VIEWS_WITH_IDS.put(R.id.list, 2);
    }
    // views
    @NonNull
    public final RecyclerView list;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final CenteredTitleBar toolbar;

    private long dirtyFlags = -1;
    public ToolbarListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, INCLUDES, VIEWS_WITH_IDS);
        this.list = (RecyclerView) bindings[2];
        this.refreshLayout = (SmartRefreshLayout) bindings[0];
        // Only the root's tag is cleared; the toolbar and list are found by id.
        this.refreshLayout.setTag(null);
        this.toolbar = (CenteredTitleBar) bindings[1];
        setRootTag(root);
        invalidateAll();
    }
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag, and it marks a full rebind.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every id and stores nothing, since the class has no variable fields.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Clearing the flags is the whole pass, and it ends the pending state reported by
            // hasPendingBindings.
            this.dirtyFlags = 0;
        }
    }
}
