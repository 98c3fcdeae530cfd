/*
 * Binds a map search screen and pushes four values into it: address, subtitle and city texts, plus
 * whether a clear layout is visible. The map view, keyword EditText, result RecyclerView and the
 * buttons are found through mapBindings and exposed as fields for callers. Each setter stores its
 * value, raises its own dirty bit (0x1 to 0x8) and requests a rebind, and invalidateAll raises
 * 0x10 to refresh everything. executeBindings then updates only the views whose variable bit or
 * the full-refresh bit is set. It replaces a null string with "--" and turns showClear into
 * VISIBLE or GONE.
 */
package com.obnotra.youchong.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.obnotra.youchong.R;

public class MapSearchBinding extends ViewDataBinding  {

    @android.support.annotation.Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @android.support.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Ids fill slots 5 to 12; slots 1 to 4 are the four bound views and slot 0 is the root,
        // all found by tag.
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.btn_save, 6);
        sViewsWithIds.put(R.id.btn_search, 7);
        sViewsWithIds.put(R.id.search_img, 8);
        sViewsWithIds.put(R.id.keyword, 9);
        sViewsWithIds.put(R.id.map_view, 10);
        sViewsWithIds.put(R.id.btn_location, 11);
        sViewsWithIds.put(R.id.list, 12);
    }
    // views
    @android.support.annotation.NonNull
    public final android.widget.ImageView locationButton;
    @android.support.annotation.NonNull
    public final android.widget.TextView saveText;
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout searchButton;
    @android.support.annotation.NonNull
    public final android.widget.TextView addressText;
    @android.support.annotation.NonNull
    public final android.widget.EditText keywordEdit;
    @android.support.annotation.NonNull
    public final android.support.v7.widget.RecyclerView listView;
    @android.support.annotation.NonNull
    public final com.amap.api.maps.MapView mapView;
    @android.support.annotation.NonNull
    private final android.widget.LinearLayout rootLayout;
    @android.support.annotation.NonNull
    private final android.widget.TextView subtitleText;
    @android.support.annotation.NonNull
    private final android.widget.TextView cityText;
    @android.support.annotation.NonNull
    private final android.widget.LinearLayout clearLayout;
    @android.support.annotation.NonNull
    public final android.widget.ImageView searchImage;
    @android.support.annotation.NonNull
    public final ezy.ui.widget.CenteredTitleBar titleBar;
    // variables
    @android.support.annotation.Nullable
    private String address;
    @android.support.annotation.Nullable
    private String subtitle;
    @android.support.annotation.Nullable
    private String hint;
    @android.support.annotation.Nullable
    private boolean showClear;
    // dirty flags, see the flag mapping below
    private long mDirtyFlags = -1L;

    public MapSearchBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        super(bindingComponent, root, 0);
        // Thirteen slots: the root, four bound views and eight id-mapped views.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
    this.locationButton = (android.widget.ImageView) bindings[11];
        this.saveText = (android.widget.TextView) bindings[6];
        this.searchButton = (android.widget.LinearLayout) bindings[7];
        this.addressText = (android.widget.TextView) bindings[1];
        // Tags are cleared only on the views that carry bindings and on the root.
        this.addressText.setTag(null);
        this.keywordEdit = (android.widget.EditText) bindings[9];
        this.listView = (android.support.v7.widget.RecyclerView) bindings[12];
        this.mapView = (com.amap.api.maps.MapView) bindings[10];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.subtitleText = (android.widget.TextView) bindings[2];
        this.subtitleText.setTag(null);
        this.cityText = (android.widget.TextView) bindings[3];
        this.cityText.setTag(null);
        this.clearLayout = (android.widget.LinearLayout) bindings[4];
        this.clearLayout.setTag(null);
        this.searchImage = (android.widget.ImageView) bindings[8];
        this.titleBar = (ezy.ui.widget.CenteredTitleBar) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns the full-refresh bit 0x10, which every view's mask in executeBindings
                // includes.
                mDirtyFlags = 0x10L;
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
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        boolean variableSet = true;
            // Ids 17, 3, 1 and 70 route to the four setters; any other id returns false.
            if (variableId == 17) {
                setAddress((String) variable);
            }
            else if (3 == variableId) {
                setSubtitle((String) variable);
            }
            else if (1 == variableId) {
                setCity((String) variable);
            }
            else if (70 == variableId) {
                // For id 70 the value must be a non-null Boolean, because it is unboxed into the
                // boolean parameter.
                setShowClear((Boolean) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setAddress(@android.support.annotation.Nullable String address) {
        this.address = address;
        synchronized(this) {
            // Each setter owns one bit: address 0x1, subtitle 0x2, city 0x4, showClear 0x8. ORing
            // lets several changes batch into one pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    public void setSubtitle(@android.support.annotation.Nullable String subtitle) {
        this.subtitle = subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    /**
     * The value passed here is stored in the hint field and later shown in cityText.
     */
    public void setCity(@android.support.annotation.Nullable String hint) {
        this.hint = hint;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public void setShowClear(boolean showClear) {
        this.showClear = showClear;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(70);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The copy and reset happen under one lock, so setters that run during this pass queue a
        // new pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String address = this.address;
        java.lang.String subtitle = this.subtitle;
        java.lang.String hint = this.hint;
        boolean showClear = this.showClear;
        boolean addressNull = false;
        java.lang.String addressTextGetPoi = null;
        boolean subtitleNull = false;
        java.lang.String subtitleText = null;
        boolean hintNull = false;
        java.lang.String cityTextGetCity = null;
        // A zero initial value only matters if the showClear branch is skipped, and in that case
        // the visibility is not written.
        int clearLayoutVISIBLEViewGONE = 0;

        // Mask 0x11 = address bit 0x1 | full refresh 0x10. For example, setSubtitle alone gives
        // flags 0x2, and 0x2 & 0x11 is 0, so the address is neither recomputed nor written.
        if ((dirtyFlags & 0x11L) != 0) {
                    addressNull = (address) == null;
            if ((dirtyFlags & 0x11L) != 0) {
                if(addressNull) {
                    // Bits from 0x20 upward are set only on this local copy; they record which
                    // branch of a null check was taken.
                    dirtyFlags |= 0x100L;
                }
                else {
                    dirtyFlags |= 0x80L;
                }
            }


                    // A null address is shown as "--". After construction, address is still null
                    // and the flags are 0x10, so the text is "--".
                    addressTextGetPoi = ((addressNull) ? ("--") : (address));
        }
        if ((dirtyFlags & 0x12L) != 0) {
                    subtitleNull = (subtitle) == null;
            if ((dirtyFlags & 0x12L) != 0) {
                if(subtitleNull) {
                    dirtyFlags |= 0x40L;
                }
                else {
                    dirtyFlags |= 0x20L;
                }
            }


                    // Same rule for subtitle under mask 0x12: null becomes "--".
                    subtitleText = ((subtitleNull) ? ("--") : (subtitle));
        }
        if ((dirtyFlags & 0x14L) != 0) {
                    hintNull = (hint) == null;
            if ((dirtyFlags & 0x14L) != 0) {
                if(hintNull) {
                    dirtyFlags |= 0x1000L;
                }
                else {
                    dirtyFlags |= 0x800L;
                }
            }


                    // Mask 0x14 gates the value set by setCity, stored in hint; null becomes "--".
                    cityTextGetCity = ((hintNull) ? ("--") : (hint));
        }
        // Mask 0x18 = showClear bit 0x8 | full refresh 0x10.
        if ((dirtyFlags & 0x18L) != 0) {
            if((dirtyFlags & 0x18L) != 0) {
                if(showClear) {
                    dirtyFlags |= 0x400L;
                }
                else {
                    dirtyFlags |= 0x200L;
                }
            }


                    // true gives VISIBLE and false gives GONE. The field defaults to false, so the
                    // first full pass hides the clear layout.
                    clearLayoutVISIBLEViewGONE = ((showClear) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Views are written after all values are computed, each under the same mask that guarded
        // its computation.
        if ((dirtyFlags & 0x11L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.addressText, addressTextGetPoi);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, subtitleText);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.cityText, cityTextGetCity);
        }
        // Visibility is written only when the showClear bit or the full-refresh bit is set.
        if ((dirtyFlags & 0x18L) != 0) {
            this.clearLayout.setVisibility(clearLayoutVISIBLEViewGONE);
        }
    }
    /* flag mapping
        flag 0 (0x1L): address
        flag 1 (0x2L): subtitle
        flag 2 (0x4L): city
        flag 3 (0x8L): showClear
        flag 4 (0x10L): null
        flag 5 (0x20L): subtitle != null
        flag 6 (0x40L): subtitle == null
        flag 7 (0x80L): address != null
        flag 8 (0x100L): address == null
        flag 9 (0x200L): !showClear
        flag 10 (0x400L): showClear
        flag 11 (0x800L): city != null
        flag 12 (0x1000L): city == null
    flag mapping end*/
}
