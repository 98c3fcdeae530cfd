/*
 * Holds typed references to a LinearLayout-rooted layout with a toolbar, a TabLayout and a
 * ViewPager, and declares no variables. The constructor maps four views once and marks the binding
 * dirty; the following executeBindings pass only clears that mark. Views are then used directly
 * through the public fields.
 */
package com.obnotra.youchong.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.obnotra.youchong.R;

public class TabPagerBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts includes = null;
    private static final android.util.SparseIntArray viewsWithIds = new android.util.SparseIntArray();
    static {
        viewsWithIds.put(R.id.toolbar, 1);
        viewsWithIds.put(R.id.tabs, 2);
        viewsWithIds.put(R.id.view_pager, 3);
    }
    // views
    @NonNull
    public final android.support.design.widget.TabLayout tabLayout;
    @NonNull
    public final ezy.ui.widget.CenteredTitleBar toolbar;
    @NonNull
    public final android.support.v4.view.ViewPager viewPager;
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public TabPagerBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Four slots: 0 root, 1 toolbar, 2 tabs, 3 view pager.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, includes, viewsWithIds);
        // Only the root's tag is cleared; the other three views are found by id.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tabLayout = (android.support.design.widget.TabLayout) bindings[2];
        this.toolbar = (ezy.ui.widget.CenteredTitleBar) bindings[1];
        this.viewPager = (android.support.v4.view.ViewPager) bindings[3];
        setRootTag(root);
        invalidateAll();
    }
    private long dirtyFlags = 0xffffffffffffffffL;

    public void invalidateAll() {
        synchronized(this) {
                // The single bit 0x1 stands for everything; nothing else sets a bit.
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
        // Reports every id as accepted while storing nothing, so callers cannot tell a matched id
        // from an unknown one.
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
            // Clearing the flags is the whole pass; no view is written.
            this.dirtyFlags = 0;
        }
    }
}
