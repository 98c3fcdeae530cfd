/*
 * Holds typed references to the views of the breed-selection layout and offers static inflate and
 * bind entry points that produce it. The constructor runs mapBindings over the root view, which
 * fills an array whose slot 0 is the root LinearLayout and whose slots 1 to 5 follow the
 * id-to-index table in the static block. The fields are then cast out of that array. The layout
 * declares no binding variables, so the dirty-flag cycle only records one pending flag and clears
 * it again.
 */
package com.obnotra.youchong.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obnotra.youchong.R;
import com.obnotra.youchong.common.widget.PyqFlexBoxLayout;
import com.obnotra.youchong.common.widget.indexbar.IndexBar;

import ezy.ui.widget.CenteredTitleBar;

public class ActivitySelectBreedBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings returns. Each index must match
     * the cast in the constructor; changing one side without the other gives a ClassCastException
     * or the wrong view.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final PyqFlexBoxLayout fldHotCity;
    @NonNull
    public final IndexBar indexBar;
    @NonNull
    public final RecyclerView list;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Starts as -1, with every bit set, so the binding reports pending work until the
     * constructor's invalidateAll narrows the value to 1.
     */
    private long mDirtyFlags = -1;
    @NonNull
    public final CenteredTitleBar toolbar;
    @NonNull
    public final TextView txtPinyin;
    
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.fld_hot_city, 2);
        sViewsWithIds.put(R.id.list, 3);
        sViewsWithIds.put(R.id.indexBar, 4);
        sViewsWithIds.put(R.id.txt_pinyin, 5);
    }
    
    public ActivitySelectBreedBinding(@NonNull final DataBindingComponent bindingComponent,
            @NonNull final View root) {
        super(bindingComponent, root, 0);
        // The count 6 is the array length: the root at slot 0 plus the five ids in sViewsWithIds.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root,
                6, ActivitySelectBreedBinding.sIncludes, ActivitySelectBreedBinding.sViewsWithIds);
        this.fldHotCity = (PyqFlexBoxLayout) bindings[2];
        this.indexBar = (IndexBar) bindings[4];
        this.list = (RecyclerView) bindings[3];
        (this.mboundView0 = (LinearLayout) bindings[0]).setTag((Object) null);
        this.toolbar = (CenteredTitleBar) bindings[1];
        this.txtPinyin = (TextView) bindings[5];
        // Stores this binding on the root view so DataBindingUtil can later look it up from that
        // view.
        this.setRootTag(root);
        // Marks the binding dirty and schedules the first executeBindings pass.
        this.invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }
    
    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object,
            final int fieldId) {
        return false;
    }
    
    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        return true;
    }
    
    @Override
    protected void executeBindings() {
        // Takes and clears the flags under the same lock the other methods use; with no
        // expressions to apply, the pass only resets the pending state.
        synchronized (this) {
            final long mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }
    
    @NonNull
    public static ActivitySelectBreedBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static ActivitySelectBreedBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup root, final boolean attachToRoot,
            @Nullable final DataBindingComponent bindingComponent) {
        return (ActivitySelectBreedBinding) DataBindingUtil.inflate(inflater,
                R.layout.activity_select_breed, root, attachToRoot, bindingComponent);
    }
    
    @NonNull
    public static ActivitySelectBreedBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static ActivitySelectBreedBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final DataBindingComponent bindingComponent) {
        // With a null parent and attachToRoot false, inflate returns the layout's own root view,
        // and bind then checks that view's tag.
        return bind(inflater.inflate(R.layout.activity_select_breed, (ViewGroup) null, false),
                bindingComponent);
    }
    
    @NonNull
    public static ActivitySelectBreedBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static ActivitySelectBreedBinding bind(@NonNull final View view,
            @Nullable final DataBindingComponent bindingComponent) {
        // The expected tag is the layout marker on the root view. Any other tag, null included,
        // makes bind throw instead of casting views from a different layout.
        if ("layout/activity_select_breed_0".equals(view.getTag())) {
            return new ActivitySelectBreedBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
