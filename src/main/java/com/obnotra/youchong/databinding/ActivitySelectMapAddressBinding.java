/*
 * Binds the map-address picker layout and turns four variables into view state: city, aoiName and
 * address are nullable Strings shown in three TextViews, and showList sets the visibility of a
 * LinearLayout. Each setter stores its value, ORs its own dirty bit under the lock, notifies
 * listeners with its id and requests a rebind. executeBindings snapshots and clears the flags,
 * replaces null strings with the placeholder "--", and updates only the views whose bit, or the
 * all-dirty bit 0x10, is set. The remaining views, including the map, search field and list, are
 * exposed as typed fields for other code to drive.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.api.maps.MapView;
import com.obnotra.youchong.R;

import ezy.ui.widget.CenteredTitleBar;

public class ActivitySelectMapAddressBinding extends ViewDataBinding {
    @NonNull
    public final ImageView btnLocation;
    @NonNull
    public final TextView btnSave;
    @NonNull
    public final LinearLayout btnSearch;
    @NonNull
    public final TextView btnSelectCity;
    @Nullable
    private String mAddress;
    @Nullable
    private String mAoiName;
    @Nullable
    private String mCity;
    /**
     * Bit layout: 0x1 city, 0x2 aoiName, 0x4 address, 0x8 showList, 0x10 everything. Higher bits
     * are ORed into a local copy inside executeBindings while it chooses branches.
     */
    private long mDirtyFlags;
    @Nullable
    private boolean mShowList;
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final EditText keyword;
    @NonNull
    public final RecyclerView list;
    @NonNull
    public final MapView mapView;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final LinearLayout mboundView4;
    @NonNull
    public final ImageView searchImg;
    @NonNull
    public final CenteredTitleBar toolbar;
    
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 4 hold the views that carry expressions (the city button, two TextViews and
        // the list container), so the views found by id start at slot 5.
        ActivitySelectMapAddressBinding.sViewsWithIds.put(R.id.toolbar, 5);
        ActivitySelectMapAddressBinding.sViewsWithIds.put(R.id.btn_save, 6);
        ActivitySelectMapAddressBinding.sViewsWithIds.put(R.id.btn_search, 7);
        ActivitySelectMapAddressBinding.sViewsWithIds.put(R.id.search_img, 8);
        ActivitySelectMapAddressBinding.sViewsWithIds.put(R.id.keyword, 9);
        ActivitySelectMapAddressBinding.sViewsWithIds.put(R.id.map_view, 10);
        ActivitySelectMapAddressBinding.sViewsWithIds.put(R.id.btn_location, 11);
        ActivitySelectMapAddressBinding.sViewsWithIds.put(R.id.list, 12);
    }
    
    public ActivitySelectMapAddressBinding(@NonNull final DataBindingComponent bindingComponent,
            @NonNull final View root) {
        super(bindingComponent, root, 0);
        // -1 sets every bit so the binding counts as pending until invalidateAll narrows the flags
        // to 0x10.
        this.mDirtyFlags = -1L;
        // Thirteen slots: the root, the four expression views and the eight id views.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root,
                13, ActivitySelectMapAddressBinding.sIncludes,
                ActivitySelectMapAddressBinding.sViewsWithIds);
        this.btnLocation = (ImageView) bindings[11];
        this.btnSave = (TextView) bindings[6];
        this.btnSearch = (LinearLayout) bindings[7];
        (this.btnSelectCity = (TextView) bindings[1]).setTag((Object) null);
        this.keyword = (EditText) bindings[9];
        this.list = (RecyclerView) bindings[12];
        this.mapView = (MapView) bindings[10];
        (this.mboundView0 = (LinearLayout) bindings[0]).setTag((Object) null);
        (this.mboundView2 = (TextView) bindings[2]).setTag((Object) null);
        (this.mboundView3 = (TextView) bindings[3]).setTag((Object) null);
        (this.mboundView4 = (LinearLayout) bindings[4]).setTag((Object) null);
        this.searchImg = (ImageView) bindings[8];
        this.toolbar = (CenteredTitleBar) bindings[5];
        this.setRootTag(root);
        this.invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 is part of every mask used in executeBindings (0x11, 0x12, 0x14, 0x18), so a
            // full invalidation refreshes all four bound views.
            this.mDirtyFlags = 16L;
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
        // Each id matches the one its setter passes to notifyPropertyChanged. A value of the wrong
        // type throws ClassCastException, and a null for id 63 throws NullPointerException when it
        // is unboxed to boolean. Unknown ids return false.
        boolean variableSet = true;
        if (15 == variableId) {
            this.setCity((String) variable);
        }
        else if (3 == variableId) {
            this.setAoiName((String) variable);
        }
        else if (1 == variableId) {
            this.setAddress((String) variable);
        }
        else if (63 == variableId) {
            this.setShowList((Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
    
    /**
     * Every setter here follows the same pattern of storing the value, ORing its bit under the
     * lock, notifying and requesting a rebind. setAoiName uses 0x2, setAddress 0x4 and setShowList
     * 0x8.
     */
    public void setCity(@Nullable final String City) {
        this.mCity = City;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(15);
        super.requestRebind();
    }
    
    @Nullable
    public String getCity() {
        return this.mCity;
    }
    
    public void setAoiName(@Nullable final String AoiName) {
        this.mAoiName = AoiName;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(3);
        super.requestRebind();
    }
    
    @Nullable
    public String getAoiName() {
        return this.mAoiName;
    }
    
    public void setAddress(@Nullable final String Address) {
        this.mAddress = Address;
        synchronized (this) {
            this.mDirtyFlags |= 0x4L;
        }
        this.notifyPropertyChanged(1);
        super.requestRebind();
    }
    
    @Nullable
    public String getAddress() {
        return this.mAddress;
    }
    
    public void setShowList(final boolean ShowList) {
        this.mShowList = ShowList;
        synchronized (this) {
            this.mDirtyFlags |= 0x8L;
        }
        this.notifyPropertyChanged(63);
        super.requestRebind();
    }
    
    public boolean getShowList() {
        return this.mShowList;
    }
    
    @Override
    protected void executeBindings() {
        // These locals keep their defaults unless the matching bit is dirty. The null flags decide
        // the "--" substitution further down.
        String CityAndroidDatabindingsMembersCity = null;
        String AoiNameAndroidDatabindingsMembersAoiName = null;
        String AddressAndroidDatabindingsMembersAddress = null;
        boolean cityIsNull = false;
        boolean aoiNameIsNull = false;
        boolean addressIsNull = false;
        int ShowListBooleanToVISIBLEAndroidViewViewGONE = 0;
        long mDirtyFlags = 0L;
        // Copying and clearing happen atomically, so setters running during this pass mark their
        // bits for the next pass.
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        CityAndroidDatabindingsMembersCity = this.mCity;
        AoiNameAndroidDatabindingsMembersAoiName = this.mAoiName;
        AddressAndroidDatabindingsMembersAddress = this.mAddress;
        final boolean ShowListAndroidDatabindingsMembersShowList = this.mShowList;
        // Mask 0x11 means the city bit or the all-dirty bit is set. The null test is done only
        // then, because the city text is written only under the same mask.
        if ((mDirtyFlags & 0x11L) != 0x0L) {
            cityIsNull = (CityAndroidDatabindingsMembersCity == null);
            if ((mDirtyFlags & 0x11L) != 0x0L) {
                if (cityIsNull) {
                    mDirtyFlags |= 0x100L;
                }
                else {
                    mDirtyFlags |= 0x80L;
                }
            }
        }
        if ((mDirtyFlags & 0x12L) != 0x0L) {
            aoiNameIsNull = (AoiNameAndroidDatabindingsMembersAoiName == null);
            if ((mDirtyFlags & 0x12L) != 0x0L) {
                if (aoiNameIsNull) {
                    mDirtyFlags |= 0x40L;
                }
                else {
                    mDirtyFlags |= 0x20L;
                }
            }
        }
        if ((mDirtyFlags & 0x14L) != 0x0L) {
            addressIsNull = (AddressAndroidDatabindingsMembersAddress == null);
            if ((mDirtyFlags & 0x14L) != 0x0L) {
                if (addressIsNull) {
                    mDirtyFlags |= 0x1000L;
                }
                else {
                    mDirtyFlags |= 0x800L;
                }
            }
        }
        // The visibility is computed only when showList or the all-dirty bit changed.
        if ((mDirtyFlags & 0x18L) != 0x0L) {
            if ((mDirtyFlags & 0x18L) != 0x0L) {
                if (ShowListAndroidDatabindingsMembersShowList) {
                    mDirtyFlags |= 0x400L;
                }
                else {
                    mDirtyFlags |= 0x200L;
                }
            }
            // 0 is View.VISIBLE and 8 is View.GONE, so a true showList reveals mboundView4 and a
            // false one hides it without keeping its space.
            ShowListBooleanToVISIBLEAndroidViewViewGONE = (ShowListAndroidDatabindingsMembersShowList ? 0
                    : 8);
        }
        // A null aoiName becomes "--". When its bit is clean the local is set to null, but the
        // setText below is skipped under the same mask, so the view keeps its current text.
        if ((mDirtyFlags & 0x12L) != 0x0L) {
            if (aoiNameIsNull) {
                AoiNameAndroidDatabindingsMembersAoiName = "--";
            }
        }
        else {
            AoiNameAndroidDatabindingsMembersAoiName = null;
        }
        if ((mDirtyFlags & 0x11L) != 0x0L) {
            if (cityIsNull) {
                CityAndroidDatabindingsMembersCity = "--";
            }
        }
        else {
            CityAndroidDatabindingsMembersCity = null;
        }
        // Example: setAddress(null) leaves flags 0x4; 0x4 & 0x14 is nonzero and addressIsNull is
        // true, so mboundView3 shows "--". setAddress("A") shows A.
        if ((mDirtyFlags & 0x14L) != 0x0L) {
            AddressAndroidDatabindingsMembersAddress = (addressIsNull
                    ? "--" : AddressAndroidDatabindingsMembersAddress);
        }
        // Each view is written only when its own bit or 0x10 is set, so one setter call updates
        // only its own view.
        if ((mDirtyFlags & 0x11L) != 0x0L) {
            TextViewBindingAdapter.setText(this.btnSelectCity, CityAndroidDatabindingsMembersCity);
        }
        if ((mDirtyFlags & 0x12L) != 0x0L) {
            TextViewBindingAdapter.setText(this.mboundView2, AoiNameAndroidDatabindingsMembersAoiName);
        }
        if ((mDirtyFlags & 0x14L) != 0x0L) {
            TextViewBindingAdapter.setText(this.mboundView3, AddressAndroidDatabindingsMembersAddress);
        }
        if ((mDirtyFlags & 0x18L) != 0x0L) {
            this.mboundView4.setVisibility(ShowListBooleanToVISIBLEAndroidViewViewGONE);
        }
    }
    
    @NonNull
    public static ActivitySelectMapAddressBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static ActivitySelectMapAddressBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup root, final boolean attachToRoot,
            @Nullable final DataBindingComponent bindingComponent) {
        return (ActivitySelectMapAddressBinding) DataBindingUtil.inflate(inflater,
                R.layout.activity_select_map_address, root, attachToRoot, bindingComponent);
    }
    
    @NonNull
    public static ActivitySelectMapAddressBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static ActivitySelectMapAddressBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final DataBindingComponent bindingComponent) {
        // Inflates detached from any parent and passes the root to bind, which checks its tag.
        return bind(
                inflater.inflate(R.layout.activity_select_map_address, (ViewGroup) null, false),
                bindingComponent);
    }
    
    @NonNull
    public static ActivitySelectMapAddressBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static ActivitySelectMapAddressBinding bind(@NonNull final View view,
            @Nullable final DataBindingComponent bindingComponent) {
        // Only a root tagged with this layout's marker is accepted; anything else, null included,
        // raises a RuntimeException that quotes the tag.
        if ("layout/activity_select_map_address_0".equals(view.getTag())) {
            return new ActivitySelectMapAddressBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
