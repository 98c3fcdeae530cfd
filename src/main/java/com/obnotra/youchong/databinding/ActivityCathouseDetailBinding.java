/*
 * Holds references to the six views of the activity_cathouse_detail layout and accepts a
 * CatHouseDetailInfo variable. The static inflate and bind methods check the root tag and then
 * construct the binding, which finds every view except the root through the id map. setInfo only
 * stores the object: it sets no dirty bit and requests no rebind. executeBindings only clears the
 * flags, so no view is filled from the info.
 */
package com.obnotra.youchong.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obnotra.youchong.R;
import com.obnotra.youchong.common.module.cathouse.data.CatHouseDetailInfo;

import ezy.ui.widget.CenteredTitleBar;

public class ActivityCathouseDetailBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final TextView btnCatFoster;
    @NonNull
    public final TextView btnCatRent;
    @NonNull
    public final TextView btnCatRolled;
    @NonNull
    public final ImageView btnTel;
    @Nullable
    private CatHouseDetailInfo mInfo;
    private long mDirtyFlags;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final CenteredTitleBar toolbar;

    public ActivityCathouseDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // Six slots: the root LinearLayout at 0, and the toolbar, phone button and three action
        // buttons at 1 to 5, as listed in sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.btnCatFoster = (TextView) bindings[3];
        this.btnCatRent = (TextView) bindings[4];
        this.btnCatRolled = (TextView) bindings[5];
        this.btnTel = (ImageView) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Only the root carried a binding tag to clear. The other five views were found by id.
        this.mboundView0.setTag(null);
        this.toolbar = (CenteredTitleBar) bindings[1];
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 marks a full invalidation, so hasPendingBindings reports true until the next
            // executeBindings runs.
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 29 is the only accepted id. Every other id makes this method return false.
        if (29 == variableId) {
            this.setInfo((CatHouseDetailInfo) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setInfo(@Nullable CatHouseDetailInfo Info) {
        // Stores the value only. No flag is set and no rebind is requested, so getInfo returns it
        // but nothing on screen changes.
        this.mInfo = Info;
    }

    @Nullable
    public CatHouseDetailInfo getInfo() {
        return this.mInfo;
    }

    protected void executeBindings() {
        synchronized (this) {
            // Reading and clearing the flags under the lock is the whole pass, because no view in
            // this layout is bound to an expression.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static ActivityCathouseDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCathouseDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityCathouseDetailBinding)DataBindingUtil.inflate(inflater, R.layout.activity_cathouse_detail, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityCathouseDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCathouseDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_cathouse_detail, (ViewGroup)null, false), bindingComponent);
    }

    @NonNull
    public static ActivityCathouseDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCathouseDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view whose tag differs from this layout's root tag, throwing a
        // RuntimeException that shows the tag it found.
        if (!"layout/activity_cathouse_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ActivityCathouseDetailBinding(bindingComponent, view);
        }
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registers no observable fields, so this always reports that no change
        // was handled.
        return false;
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.btn_tel, 2);
        sViewsWithIds.put(R.id.btn_cat_foster, 3);
        sViewsWithIds.put(R.id.btn_cat_rent, 4);
        sViewsWithIds.put(R.id.btn_cat_rolled, 5);
    }
}
