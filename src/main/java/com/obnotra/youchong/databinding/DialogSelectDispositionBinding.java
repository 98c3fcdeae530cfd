/*
 * Wraps the disposition-selection dialog layout and gives typed access to its cancel and confirm
 * text views and its DogDispositionFlexBoxLayout. Each inflate and bind overload ends in the
 * constructor, which maps the view tree into fields once. No variables are bound, so
 * executeBindings only clears the dirty flags, and callers drive the views through the public
 * fields.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obnotra.youchong.R;
import com.obnotra.youchong.common.module.dog.view.DogDispositionFlexBoxLayout;

public class DialogSelectDispositionBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final TextView btnCancel;
    @NonNull
    public final TextView btnConfirm;
    @NonNull
    public final DogDispositionFlexBoxLayout fldDisposition;
    private long mDirtyFlags = -1;
    @NonNull
    private final LinearLayout mboundView0;

    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings returns. Slot 0 is kept for
        // the root, so the ids take slots 1 to 3 and the array size passed in the constructor is
        // 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_cancel, 1);
        sViewsWithIds.put(R.id.btn_confirm, 2);
        sViewsWithIds.put(R.id.fld_disposition, 3);
    }

    public DialogSelectDispositionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Walks the view tree once and fills the 4-slot array by the indices above. The casts
        // below rely on the layout holding views of these types under these ids, and a
        // ClassCastException is thrown here otherwise.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.btnCancel = (TextView) bindings[1];
        this.btnConfirm = (TextView) bindings[2];
        this.fldDisposition = (DogDispositionFlexBoxLayout) bindings[3];
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's binding tag is cleared once it has been mapped, and setRootTag then stores
        // this binding on the root view.
        this.mboundView0.setTag((Object) null);
        setRootTag(root);
        // Marks everything dirty and schedules a rebind, so hasPendingBindings reports true until
        // the first executeBindings runs.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // There are no views to update, and zeroing the flags is what makes hasPendingBindings
            // return false afterwards.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @NonNull
    public static DialogSelectDispositionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogSelectDispositionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (DialogSelectDispositionBinding)DataBindingUtil.<DialogSelectDispositionBinding>inflate(inflater, R.layout.dialog_select_disposition, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static DialogSelectDispositionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogSelectDispositionBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached from any parent, then goes through bind so the tag check is applied.
        return bind(inflater.inflate(R.layout.dialog_select_disposition, null, false), bindingComponent);
    }
    @NonNull
    public static DialogSelectDispositionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogSelectDispositionBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the exact tag string passes. A view from another layout, or one with a null tag,
        // throws a RuntimeException before any field is mapped.
        if (!"layout/dialog_select_disposition_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogSelectDispositionBinding(bindingComponent, view);
    }
}
