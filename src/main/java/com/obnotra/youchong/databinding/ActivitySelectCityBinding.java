/*
 * Binds the city-selection layout: besides typed view references it carries one nullable String
 * variable, city, which executeBindings writes into the TextView at slot 1. Setting city through
 * setCity or setVariable stores the value, sets dirty bit 0x1 and requests a rebind, while
 * invalidateAll sets bit 0x2 to force a full refresh. executeBindings copies the flags under the
 * lock, clears them, and sets the text when either bit was present. The static inflate and bind
 * methods check the root tag before constructing the binding.
 */
package com.obnotra.youchong.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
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

public class ActivitySelectCityBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final PyqFlexBoxLayout fldHotCity;
    @NonNull
    public final IndexBar indexBar;
    @NonNull
    public final RecyclerView list;
    @Nullable
    private String mCity;
    private long mDirtyFlags = -1;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    public final CenteredTitleBar toolbar;
    @NonNull
    public final TextView txtPinyin;
    
    static {
        // Slots 0 and 1 hold the root and the TextView that shows city, so the views found by id
        // start at slot 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.fld_hot_city, 3);
        sViewsWithIds.put(R.id.list, 4);
        sViewsWithIds.put(R.id.indexBar, 5);
        sViewsWithIds.put(R.id.txt_pinyin, 6);
    }
    
    public ActivitySelectCityBinding(@NonNull final DataBindingComponent bindingComponent,
            @NonNull final View root) {
        super(bindingComponent, root, 0);
        // Seven slots: the root, the city TextView and the five id views.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root,
                7, ActivitySelectCityBinding.sIncludes, ActivitySelectCityBinding.sViewsWithIds);
        this.fldHotCity = (PyqFlexBoxLayout) bindings[3];
        this.indexBar = (IndexBar) bindings[5];
        this.list = (RecyclerView) bindings[4];
        (this.mboundView0 = (LinearLayout) bindings[0]).setTag((Object) null);
        (this.mboundView1 = (TextView) bindings[1]).setTag((Object) null);
        this.toolbar = (CenteredTitleBar) bindings[2];
        this.txtPinyin = (TextView) bindings[6];
        this.setRootTag(root);
        this.invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the all-dirty bit and 0x1 is the city bit, so the 0x3 mask in executeBindings
            // catches either case.
            this.mDirtyFlags = 2L;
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
        boolean variableSet = true;
        // 15 is the same id that setCity passes to notifyPropertyChanged. A value that is not a
        // String throws ClassCastException, and any other id returns false.
        if (15 == variableId) {
            this.setCity((String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
    
    public void setCity(@Nullable final String City) {
        this.mCity = City;
        synchronized (this) {
            // The bit is set under the lock that executeBindings uses to read and clear the flags.
            // A set that lands after a pass has cleared them stays marked for the next pass
            // instead of being lost.
            this.mDirtyFlags |= 0x1L;
        }
        // Tells this binding's property-change listeners that id 15 changed, then asks for a
        // rebind pass.
        this.notifyPropertyChanged(15);
        super.requestRebind();
    }
    
    @Nullable
    public String getCity() {
        return this.mCity;
    }
    
    @Override
    protected void executeBindings() {
        long mDirtyFlags = 0L;
        synchronized (this) {
            // Copies and then zeroes the flags atomically, so only changes made before this point
            // are handled in this pass.
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final String CityAndroidDatabindingsMembersCity = this.mCity;
        // Example: after setCity("X") the flags are 0x1, and 0x1 & 0x3 is nonzero, so the TextView
        // shows X. With flags at 0 the view is left alone. A null city sets the text to null.
        if ((mDirtyFlags & 0x3L) != 0x0L) {
            TextViewBindingAdapter.setText(this.mboundView1, CityAndroidDatabindingsMembersCity);
        }
    }
    
    @NonNull
    public static ActivitySelectCityBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static ActivitySelectCityBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup root, final boolean attachToRoot,
            @Nullable final DataBindingComponent bindingComponent) {
        return (ActivitySelectCityBinding) DataBindingUtil.inflate(inflater,
                R.layout.activity_select_city, root, attachToRoot, bindingComponent);
    }
    
    @NonNull
    public static ActivitySelectCityBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static ActivitySelectCityBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final DataBindingComponent bindingComponent) {
        // Inflates without a parent, so the returned view is the layout root, which bind verifies.
        return bind(inflater.inflate(R.layout.activity_select_city, (ViewGroup) null, false),
                bindingComponent);
    }
    
    @NonNull
    public static ActivitySelectCityBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static ActivitySelectCityBinding bind(@NonNull final View view,
            @Nullable final DataBindingComponent bindingComponent) {
        // A root whose tag is not this layout's marker makes bind throw, and the exception message
        // includes the tag it found.
        if ("layout/activity_select_city_0".equals(view.getTag())) {
            return new ActivitySelectCityBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
