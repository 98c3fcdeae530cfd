/*
 * Holds typed references to a FrameLayout-rooted layout with a container and a TabLayout, plus an
 * int tabIndex variable that no view reads. Setting tabIndex neither marks the binding dirty nor
 * requests a rebind. executeBindings only clears dirtyFlags, so a rebind changes nothing on screen
 * and just ends the pending state left by the constructor.
 */
package com.obnotra.youchong.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.obnotra.youchong.R;

public class HomeTabBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts includes = null;
    private static final android.util.SparseIntArray viewsWithIds = new android.util.SparseIntArray();
    static {
        // Slot 0 is the root and is filled without an id entry.
        viewsWithIds.put(R.id.container, 1);
        viewsWithIds.put(R.id.tabs, 2);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout container;
    @NonNull
    public final android.support.design.widget.TabLayout tabLayout;
    @NonNull
    private final android.widget.FrameLayout rootLayout;
    // variables
    @Nullable
    private int tabIndex;

    public HomeTabBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Three slots: 0 root, 1 container, 2 tabs.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, includes, viewsWithIds);
        this.container = (android.widget.FrameLayout) bindings[1];
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tabLayout = (android.support.design.widget.TabLayout) bindings[2];
        setRootTag(root);
        invalidateAll();
    }
    /**
     * 0x2 is the invalidate-all bit; tabIndex has none.
     */
    private long dirtyFlags = 0xffffffffffffffffL;

    public void invalidateAll() {
        synchronized(this) {
                // Leaves a pending bit, so hasPendingBindings is true until the next
                // executeBindings.
                dirtyFlags = 0x2L;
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
        boolean variableSet = true;
        if (79 == variableId) {
            // The cast unboxes an Integer, so null throws NullPointerException and a non-Integer
            // throws ClassCastException; any other id returns false.
            setTabIndex((int) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    // Stored only; no view depends on this variable.
    public void setTabIndex(@Nullable int tabIndex) {
        this.tabIndex = tabIndex;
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
