/*
 * Binds the area selection screen: typed references to a toolbar and a flex-box area container,
 * plus one bound value, the city, shown in a text view. setCity, called directly or through
 * setVariable with id 15, stores the string, sets bit 0x1 and requests a rebind. executeBindings
 * takes and clears the flags under the lock and writes the city text when bit 0x1 or the
 * invalidation bit 0x2 is set. The static inflate and bind methods create instances, and bind
 * refuses views not tagged with this layout.
 */
package com.obnotra.youchong.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obnotra.youchong.R;

public class ActivitySelectAreaBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot 0 is the root and slot 1 is the bound city view. The toolbar and area container sit at
     * slots 2 and 3, for 4 slots in all.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
            sViewsWithIds.put(R.id.toolbar, 2);
            sViewsWithIds.put(R.id.fld_area, 3);
    }
    @NonNull
    public final com.obnotra.youchong.common.widget.PyqFlexBoxLayout fldArea;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    public final ezy.ui.widget.CenteredTitleBar toolbar;
    @Nullable
    private String mCity;

    /**
     * Starting with every bit set keeps a rebind pending even before the constructor calls
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ActivitySelectAreaBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.fldArea = (com.obnotra.youchong.common.widget.PyqFlexBoxLayout) bindings[3];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        // Clears the tags on the root and the city view. The root's tag is what bind checks, so
        // this root cannot be bound twice.
        this.mboundView1.setTag(null);
        this.toolbar = (ezy.ui.widget.CenteredTitleBar) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 falls inside the mask 0x3, so a full invalidation rewrites the city view
                // even if setCity was never called. In that case the view gets a null city.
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
        // Only id 15 is known here. Any other id returns false and changes nothing.
        boolean variableSet = true;
        if (15 == variableId) {
            setCity((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCity(@Nullable String City) {
        this.mCity = City;
        synchronized(this) {
            // The OR keeps bit 0x2 if an invalidation is still pending, so neither request is
            // lost.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    @Nullable
    public String getCity() {
        return this.mCity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taken and cleared under the lock, so a setCity from another thread during this pass
            // marks the next pass dirty instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String city = mCity;

        // The mask 0x3 covers both setCity (0x1) and invalidateAll (0x2).
        if ((dirtyFlags & 0x3L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, city);
        }
    }

    @NonNull
    public static ActivitySelectAreaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySelectAreaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivitySelectAreaBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, com.obnotra.youchong.R.layout.activity_select_area, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivitySelectAreaBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySelectAreaBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then relies on bind to check the layout tag on the new root.
        return bind(inflater.inflate(com.obnotra.youchong.R.layout.activity_select_area, null, false), bindingComponent);
    }
    @NonNull
    public static ActivitySelectAreaBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySelectAreaBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws when the view was not inflated from this layout, or when this class has already
        // bound it and cleared its tag.
        if (!"layout/activity_select_area_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySelectAreaBinding(bindingComponent, view);
    }
}
