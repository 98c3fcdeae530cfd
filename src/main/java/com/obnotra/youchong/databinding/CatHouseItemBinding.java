/*
 * Binds one cat-house list item. A CatHouseInfo supplies a rounded image plus title, address and
 * distance text, and the root layout gets a link built from the item's id. Each setter stores a
 * value, sets a dirty bit and requests a rebind. executeBindings later takes and clears those bits
 * under the object's lock, and it pushes values to the views only when the item bit or the
 * full-rebind bit is set. The constructor finds the five views and then calls invalidateAll, so
 * the first pass binds everything.
 */
package com.obnotra.youchong.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obnotra.youchong.common.adapter.ViewBindings;
import com.obnotra.youchong.common.adapter.ImageAdapter;
import com.obnotra.youchong.module.cathouse.data.CatHouseInfo;

public class CatHouseItemBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final ImageView imageView;
    @NonNull
    private final TextView titleView;
    @NonNull
    private final TextView addressView;
    @NonNull
    private final TextView distanceView;
    @Nullable
    private CatHouseInfo catHouseInfo;
    @Nullable
    private View.OnClickListener clickListener;
    // 0x1: item, 0x4: full rebind
    private long mDirtyFlags = -1L;

    public CatHouseItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // mapBindings returns the root and four child views in layout order as indexes 0 to 4, and
        // the casts below must match the layout's view types. Setting each tag to null removes the
        // marker that was used to find the view.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.imageView = (ImageView) bindings[1];
        this.imageView.setTag(null);
        this.titleView = (TextView) bindings[2];
        this.titleView.setTag(null);
        this.addressView = (TextView) bindings[3];
        this.addressView.setTag(null);
        this.distanceView = (TextView) bindings[4];
        this.distanceView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * This assigns rather than ORs. The full-rebind bit alone is enough, because every check in
     * executeBindings uses the mask 0x5, which covers both the item bit and the full-rebind bit.
     */
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (43 == variableId) {
            setCatHouseInfo((CatHouseInfo) variable);
        } else if (54 == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setCatHouseInfo(@Nullable CatHouseInfo catHouseInfo) {
        this.catHouseInfo = catHouseInfo;
        // ORing keeps bits already pending from other calls. requestRebind then schedules
        // executeBindings.
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        // This only stores the listener. No dirty bit is set and no rebind is requested.
        this.clickListener = clickListener;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags in one locked step means a setter that runs during this
        // pass sets a fresh bit for the next pass rather than being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final CatHouseInfo catHouseInfo = this.catHouseInfo;

        String catHouseInfoImage = null;
        String catHouseInfoTitle = null;
        String catHouseInfoAddress = null;
        String catHouseInfoId = null;
        String catHouseInfoDistance = null;

        if ((dirtyFlags & 0x5L) != 0) {


            // With a null item every string stays null, so the views below are cleared.
            if (catHouseInfo != null) {
                // read catHouseInfo.image
                catHouseInfoImage = catHouseInfo.getImage();
                // read catHouseInfo.title
                catHouseInfoTitle = catHouseInfo.getTitle();
                // read catHouseInfo.distance
                catHouseInfoDistance = catHouseInfo.getDistance();
                // read catHouseInfo.address
                catHouseInfoAddress = catHouseInfo.getAddress();
                // read catHouseInfo.id
                catHouseInfoId = catHouseInfo.getId();
            }


            // read ("cathouse/detail?catId=") + (catHouseInfo.id)
            catHouseInfoId = ("cathouse/detail?catId=") + (catHouseInfoId);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The link is the detail route plus the id. For example, id "7" gives
            // "cathouse/detail?catId=7". With a null item, Java string concatenation yields
            // "cathouse/detail?catId=null".
            ViewBindings.bindLink(this.rootLayout, catHouseInfoId);
            ImageAdapter.adapt_roundImage(this.imageView, catHouseInfoImage);
            TextViewBindingAdapter.setText(this.titleView, catHouseInfoTitle);
            TextViewBindingAdapter.setText(this.addressView, catHouseInfoAddress);
            TextViewBindingAdapter.setText(this.distanceView, catHouseInfoDistance);
        }
    }
}
