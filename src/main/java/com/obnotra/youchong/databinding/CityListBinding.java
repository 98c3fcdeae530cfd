/*
 * Holds typed references to the views of a city list layout: a title bar, a PyqFlexBoxLayout, a
 * RecyclerView, an IndexBar and a TextView under a root LinearLayout. It has no bound variables,
 * so the mapBindings lookup in the constructor does all the real work, and callers use the public
 * view fields directly. The dirty-flag cycle of invalidateAll, hasPendingBindings and
 * executeBindings only sets and clears bit 0x1 and writes to no view.
 */
package com.obnotra.youchong.databinding;

import android.view.View;

import com.obnotra.youchong.R;

public class CityListBinding extends android.databinding.ViewDataBinding  {

    @android.support.annotation.Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @android.support.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Ids fill slots 1 to 5 of the six-slot array from mapBindings; slot 0 is the root.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.fld_hot_city, 2);
        sViewsWithIds.put(R.id.list, 3);
        sViewsWithIds.put(R.id.indexBar, 4);
        sViewsWithIds.put(R.id.txt_pinyin, 5);
    }
    // views
    @android.support.annotation.NonNull
    public final com.obnotra.youchong.common.widget.PyqFlexBoxLayout flexLayout;
    @android.support.annotation.NonNull
    public final com.obnotra.youchong.common.widget.indexbar.IndexBar indexBar;
    @android.support.annotation.NonNull
    public final android.support.v7.widget.RecyclerView recyclerView;
    @android.support.annotation.NonNull
    private final android.widget.LinearLayout rootLayout;
    @android.support.annotation.NonNull
    public final ezy.ui.widget.CenteredTitleBar titleBar;
    @android.support.annotation.NonNull
    public final android.widget.TextView pinyinText;
    private long mDirtyFlags = -1L;

    public CityListBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
    flexLayout = (com.obnotra.youchong.common.widget.PyqFlexBoxLayout) bindings[2];
        this.indexBar = (com.obnotra.youchong.common.widget.indexbar.IndexBar) bindings[4];
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[3];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Only the root's binding tag is cleared here.
        this.rootLayout.setTag(null);
        this.titleBar = (ezy.ui.widget.CenteredTitleBar) bindings[1];
        this.pinyinText = (android.widget.TextView) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag; it keeps hasPendingBindings true until the next
                // executeBindings.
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
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because the constructor registers zero observable fields, so no field
        // change can need a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clears the pending flags; nothing is bound, so no view is written.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
