/*
 * Holds typed references to the year-month-day picker dialog's views: cancel and confirm text
 * views and three WheelViews for year, month and day. The constructor maps the inflated tree into
 * a six-slot array and assigns the fields, and every static inflate and bind overload leads to it.
 * With no bound variables, a rebind does nothing beyond clearing the dirty flags, so filling the
 * wheels and reading the choice is left to the caller.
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

public class DialogSelectYmdBinding extends ViewDataBinding {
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
    public final WheelView wheelDay;
    @NonNull
    public final WheelView wheelMonth;
    @NonNull
    public final WheelView wheelYear;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 and 2 hold the buttons and slots 3 to 5 hold year, month and day. Slot 0 is the
        // root, which gives the array size of 6.
        sViewsWithIds.put(R.id.btn_cancel, 1);
        sViewsWithIds.put(R.id.btn_confirm, 2);
        sViewsWithIds.put(R.id.wheel_year, 3);
        sViewsWithIds.put(R.id.wheel_month, 4);
        sViewsWithIds.put(R.id.wheel_day, 5);
    }

    public DialogSelectYmdBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.btnCancel = (TextView) bindings[1];
        this.btnConfirm = (TextView) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag((Object) null);
        // Day sits in slot 5 and year in slot 3, following the id map above rather than the order
        // of the fields.
        this.wheelDay = (WheelView) bindings[5];
        this.wheelMonth = (WheelView) bindings[4];
        this.wheelYear = (WheelView) bindings[3];
        setRootTag(root);
        // Queues the first rebind, and hasPendingBindings returns true until it has run.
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
            // Reads and zeroes the flags in one step under the lock. Zeroing them is the only
            // effect of a rebind here.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @NonNull
    public static DialogSelectYmdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogSelectYmdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout, attaching it to root when attachToRoot is true, and
        // returns the binding for the inflated view.
        return (DialogSelectYmdBinding)DataBindingUtil.<DialogSelectYmdBinding>inflate(inflater, R.layout.dialog_select_ymd, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static DialogSelectYmdBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogSelectYmdBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached, followed by bind, so the tag check applies.
        return bind(inflater.inflate(R.layout.dialog_select_ymd, null, false), bindingComponent);
    }
    @NonNull
    public static DialogSelectYmdBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogSelectYmdBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view whose tag differs, or is null, throws a RuntimeException instead of being bound.
        if (!"layout/dialog_select_ymd_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogSelectYmdBinding(bindingComponent, view);
    }
}
