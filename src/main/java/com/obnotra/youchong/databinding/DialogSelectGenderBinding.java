/*
 * Gives typed access to the views of the gender-selection dialog layout: cancel and confirm text
 * views and a WheelView for the choice. Every inflate and bind overload ends in the constructor,
 * which runs mapBindings once and assigns the fields. Because no variables are bound,
 * executeBindings only takes and clears the dirty flags, and callers fill and read the wheel and
 * handle the buttons themselves.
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
import com.pl.wheelview.WheelView;

public class DialogSelectGenderBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final TextView btnCancel;
    @NonNull
    public final TextView btnConfirm;
    private long mDirtyFlags = -1;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final WheelView wheelGender;

    static {
        sIncludes = null;
        // The ids map to slots 1 to 3, and slot 0 holds the root LinearLayout, which gives the
        // size of 4 used in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_cancel, 1);
        sViewsWithIds.put(R.id.btn_confirm, 2);
        sViewsWithIds.put(R.id.wheel_gender, 3);
    }

    public DialogSelectGenderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Makes a single pass over the tree. A view of a different type under one of these ids
        // makes the matching cast below fail.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.btnCancel = (TextView) bindings[1];
        this.btnConfirm = (TextView) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root tag is cleared before setRootTag attaches this binding to the root view.
        this.mboundView0.setTag((Object) null);
        this.wheelGender = (WheelView) bindings[3];
        setRootTag(root);
        // Leaves pending work on the binding until the first rebind runs.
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
            // The read and the reset happen together under the lock, so a concurrent invalidateAll
            // cannot slip in between them and be wiped out.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @NonNull
    public static DialogSelectGenderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component. The four-argument form lets DataBindingUtil inflate
        // and bind in one step.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogSelectGenderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (DialogSelectGenderBinding)DataBindingUtil.<DialogSelectGenderBinding>inflate(inflater, R.layout.dialog_select_gender, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static DialogSelectGenderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogSelectGenderBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates the view detached and hands it to bind, which checks its tag.
        return bind(inflater.inflate(R.layout.dialog_select_gender, null, false), bindingComponent);
    }
    @NonNull
    public static DialogSelectGenderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogSelectGenderBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects a view from any other layout. The check compares the exact tag string, so a null
        // tag also throws.
        if (!"layout/dialog_select_gender_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogSelectGenderBinding(bindingComponent, view);
    }
}
