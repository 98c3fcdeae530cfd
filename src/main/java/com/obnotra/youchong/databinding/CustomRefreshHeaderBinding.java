/*
 * Wraps the refresh header layout and exposes its image and title views by id, without binding any
 * variables. The dirty mask tracks only the full-refresh bit set by invalidateAll, and
 * executeBindings just clears it. hasPendingBindings therefore turns false after the first pass.
 * The static inflate and bind methods build an instance and reject a view whose root tag does not
 * match this layout.
 */
package com.obnotra.youchong.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obnotra.youchong.R;

public class CustomRefreshHeaderBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // imgRefresh and txtTitle are looked up by id at slots 1 and 2. Slot 0 is the root, found
        // through its layout tag.
        sViewsWithIds.put(R.id.img_refresh, 1);
        sViewsWithIds.put(R.id.txt_title, 2);
    }

    @NonNull
    public final ImageView imgRefresh;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView txtTitle;
    /**
     * Only bit 0x1 is used: invalidateAll sets it and executeBindings clears it.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public CustomRefreshHeaderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The array has three slots, one per indexed view, and the casts below rely on that order.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.imgRefresh = (ImageView) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's tag is cleared after lookup; the two views found by id are not changed here.
        this.mboundView0.setTag(null);
        this.txtTitle = (TextView) bindings[2];
        setRootTag(root);
        // invalidate all pending bindings
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replacing the mask leaves just the full-refresh bit, which the next pass consumes.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so this never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // There are no bound expressions, so a pass only clears pending flags and changes no view.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static CustomRefreshHeaderBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CustomRefreshHeaderBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (CustomRefreshHeaderBinding) DataBindingUtil.<CustomRefreshHeaderBinding>inflate(inflater, R.layout.custom_refresh_header, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static CustomRefreshHeaderBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CustomRefreshHeaderBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then applies the same tag check as bind.
        return bind(inflater.inflate(R.layout.custom_refresh_header, null, false), bindingComponent);
    }

    @NonNull
    public static CustomRefreshHeaderBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CustomRefreshHeaderBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout is accepted. Any other view causes a RuntimeException
        // that reports the tag found.
        if (!"layout/custom_refresh_header_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CustomRefreshHeaderBinding(bindingComponent, view);
    }
}
