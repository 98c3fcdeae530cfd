/*
 * Binds the dialog_select_address layout, which has no data variables. It only gives typed access
 * to the cancel and confirm buttons and to three WheelView fields looked up by id. Callers get an
 * instance through inflate or bind and then drive the wheels and buttons themselves. The
 * dirty-flag methods keep the base binding's rebind cycle working, but executeBindings has nothing
 * to write, so a rebind only clears the flag.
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

public class DialogSelectAddressBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Every exposed view is found by id and placed in slots 1 to 5; slot 0 is the root, which has
     * no entry here.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final TextView btnCancel;
    @NonNull
    public final TextView btnConfirm;
    private long mDirtyFlags;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final WheelView wheelAreas;
    @NonNull
    public final WheelView wheelCities;
    @NonNull
    public final WheelView wheelProvinces;

    static {
        sViewsWithIds.put(R.id.btn_cancel, 1);
        sViewsWithIds.put(R.id.btn_confirm, 2);
        sViewsWithIds.put(R.id.wheel_provinces, 3);
        sViewsWithIds.put(R.id.wheel_cities, 4);
        sViewsWithIds.put(R.id.wheel_areas, 5);
    }

    public DialogSelectAddressBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // Six slots: the root plus the five id-listed views; the casts rely on the layout's views
        // having these types.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.btnCancel = (TextView) bindings[1];
        this.btnConfirm = (TextView) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Only the root is mapped through its tag; the other five views come from the id table.
        this.mboundView0.setTag(null);
        this.wheelAreas = (WheelView) bindings[5];
        this.wheelCities = (WheelView) bindings[4];
        this.wheelProvinces = (WheelView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // One bit is enough because there are no variables; it only keeps hasPendingBindings
            // true until the first pass.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * With no variables, every id is accepted and ignored, and the method returns true even for
     * ids the other bindings would reject.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    protected void executeBindings() {
        // Only clears the pending flag so that hasPendingBindings turns false; no view here
        // depends on any data.
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static DialogSelectAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogSelectAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and attaches it to root only when attachToRoot is
        // true.
        return (DialogSelectAddressBinding) DataBindingUtil.inflate(inflater, R.layout.dialog_select_address, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static DialogSelectAddressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogSelectAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attaching, then goes through bind and its tag check.
        return bind(inflater.inflate(R.layout.dialog_select_address, null, false), bindingComponent);
    }

    @NonNull
    public static DialogSelectAddressBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogSelectAddressBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the layout's own root carries this tag; any other view, or a null tag, throws
        // rather than bind the wrong views.
        if ("layout/dialog_select_address_0".equals(view.getTag())) {
            return new DialogSelectAddressBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    /**
     * This binding registers no observable fields, so a field change never leads to a rebind.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
