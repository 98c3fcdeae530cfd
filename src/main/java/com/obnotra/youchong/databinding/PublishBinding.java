/*
 * Binds a publish list screen whose only variable is a title string, shown in a text view, with
 * "--" when the title is null. setTitle sets bit 0x1 and invalidateAll sets bit 0x2.
 * executeBindings writes the title view only when either bit is pending. The title bar, publish
 * button and list are found by id and exposed for callers.
 */
package com.obnotra.youchong.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.obnotra.youchong.R;

public class PublishBinding extends ViewDataBinding {
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 2 to 4 come from these ids, and slots 0 and 1 are the root and the title text,
        // which gives the count of 5 used below.
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.btn_publish, 3);
        sViewsWithIds.put(R.id.list, 4);
    }
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.TextView publishButton;
    @NonNull
    public final android.support.v7.widget.RecyclerView list;
    @NonNull
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout;
    @NonNull
    public final ezy.ui.widget.CenteredTitleBar titleBar;
    private long mDirtyFlags = -1L;

    @Nullable
    private java.lang.String title;

    public PublishBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.titleText = (android.widget.TextView) bindings[1];
        this.titleText.setTag(null);
        this.publishButton = (android.widget.TextView) bindings[3];
        this.list = (android.support.v7.widget.RecyclerView) bindings[4];
        this.refreshLayout = (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[0];
        this.refreshLayout.setTag(null);
        this.titleBar = (ezy.ui.widget.CenteredTitleBar) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // The full-refresh bit here is 0x2, so mask 0x3 in executeBindings() covers both the title
                // change (0x1) and the initial pass.
                mDirtyFlags = 0x2L;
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
        // Id 18 selects the title. Other ids return false, and a value that is not a String throws
        // ClassCastException.
        if (18 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setTitle(@Nullable java.lang.String title) {
        this.title = title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String title = this.title;
        java.lang.String titleText = null;

        boolean titleEmpty = false;
        // Only null counts as a missing title; any non-null string is shown unchanged.
        if ((dirtyFlags & 0x3L) != 0) {
            // read title == null
            titleEmpty = (title == null);
        }
            if((dirtyFlags & 0x3L) != 0) {
                if(titleEmpty) {
                        dirtyFlags |= 0x8L;
                } else {
                        dirtyFlags |= 0x4L;
                }
            }
                    // read titleEmpty ? "--" : title
            titleText = ((titleEmpty) ? ("--") : (title));
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // Example: setTitle(null) shows "--", and setTitle("Pets") shows "Pets". The text is
            // computed on every pass but written only under mask 0x3.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, titleText);
        }
    }
}
