/*
 * Holds typed references to the cat house detail screen's views and a stored info value.
 * mapBindings() finds the views once, in the constructor. The dirty-flag word is the only state
 * the methods share: invalidateAll() sets it, hasPendingBindings() tests it, and executeBindings()
 * takes and clears it under the object lock without writing any view.
 */
package com.obnotra.youchong.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.obnotra.youchong.R;
import com.obnotra.youchong.module.cathouse.data.CatHouseDetailInfo;

/**
 * Binds the cat house detail layout; only the root view is tagged, and the info variable is stored
 * but never shown by executeBindings().
 */
public class CatHouseDetailBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Maps each listed resource id to a slot in the array that mapBindings() fills. Slots 1 to
        // 5 are taken here and slot 0 holds the root, which is why the constructor passes an array
        // size of 6.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.btn_tel, 2);
        sViewsWithIds.put(R.id.btn_cat_foster, 3);
        sViewsWithIds.put(R.id.btn_cat_rent, 4);
        sViewsWithIds.put(R.id.btn_cat_rolled, 5);
    }
    // views
    @NonNull
    public final android.widget.TextView nameText;
    @NonNull
    public final android.widget.TextView statusText;
    @NonNull
    public final android.widget.TextView priceText;
    @NonNull
    public final android.widget.ImageView catImage;
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    public final ezy.ui.widget.CenteredTitleBar toolbar;
    // variables
    @Nullable
    private CatHouseDetailInfo info;

    public CatHouseDetailBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // mapBindings() walks the hierarchy under root once and returns the found views by slot.
        // Each cast below needs its slot to hold a view of that type, or a ClassCastException
        // stops construction.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.nameText = (android.widget.TextView) bindings[3];
        this.statusText = (android.widget.TextView) bindings[4];
        this.priceText = (android.widget.TextView) bindings[5];
        this.catImage = (android.widget.ImageView) bindings[2];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the binding tag on the root layout once the lookup no longer needs it.
        this.rootLayout.setTag(null);
        this.toolbar = (ezy.ui.widget.CenteredTitleBar) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x2, the full-refresh bit, which replaces the all-ones starting
                // value. A pass is reported as pending until executeBindings() clears it.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (32 == variableId) {
            setInfo((com.obnotra.youchong.module.cathouse.data.CatHouseDetailInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setInfo(@Nullable com.obnotra.youchong.module.cathouse.data.CatHouseDetailInfo info) {
        this.info = info;
    }

    @Nullable
    public com.obnotra.youchong.module.cathouse.data.CatHouseDetailInfo getInfo() {
        return info;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
// dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): info
    flag mapping end*/
}
