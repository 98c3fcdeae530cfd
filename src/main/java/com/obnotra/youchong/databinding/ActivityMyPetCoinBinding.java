/*
 * Data-binding class for the pet coin screen layout. The constructor maps the layout's five views
 * into fields and marks everything dirty. Setting petCoinInfo raises dirty bit 0x1 and schedules a
 * rebind, while invalidateAll raises bit 0x2. executeBindings takes and clears the flags under a
 * lock, updates the coin text when either bit is set, and binds the list title link only on a full
 * refresh. The only variable accepted is id 32.
 */
package com.obnotra.youchong.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.obnotra.youchong.R;
import com.obnotra.youchong.common.adapter.ViewBindings;
import com.obnotra.youchong.module.mine.data.PetCoinInfo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import ezy.ui.widget.CenteredTitleBar;

public class ActivityMyPetCoinBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The toolbar and list are found by view id at binding slots 3 and 4. Slots 0 to 2 are the
        // root, the list title and the coin text.
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.list, 4);
    }

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final CenteredTitleBar titleBar;

    // 0x1: petCoinInfo changed, 0x2: initial binding
    private long mDirtyFlags = -1;
    @Nullable
    private PetCoinInfo mPetCoinInfo;

    public ActivityMyPetCoinBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);

        // Five slots in total: the root refresh layout, two text views, the title bar and the
        // recycler view.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);

        this.recyclerView = (RecyclerView) bindings[4];

        this.listTitle = (TextView) bindings[1];
        // Clearing the tags removes the markers the layout used for locating these views.
        this.listTitle.setTag(null);

        this.petCoinText = (TextView) bindings[2];
        this.petCoinText.setTag(null);

        this.refreshLayout = (SmartRefreshLayout) bindings[0];
        this.refreshLayout.setTag(null);

        this.titleBar = (CenteredTitleBar) bindings[3];
        setRootTag(root);

        // Marks everything dirty so the first executeBindings fills every view.
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, which replaces any pending 0x1. The 0x3 checks in
            // executeBindings still cover the coin text.
            mDirtyFlags = 0x2L;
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
        // Id 32 maps to petCoinInfo. Any other id returns false so the caller knows it was not
        // handled here.
        if (32 == variableId) {
            setPetCoinInfo((PetCoinInfo) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setPetCoinInfo(@Nullable PetCoinInfo PetCoinInfo) {
        this.mPetCoinInfo = PetCoinInfo;
        synchronized (this) {

            // Only the flag is updated under the lock. The field itself is written before it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @NonNull
    private final TextView listTitle;

    @NonNull
    private final TextView petCoinText;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes never cause a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock means a setPetCoinInfo during binding sets the flag again
            // and triggers another pass.
            mDirtyFlags = 0;
        }

        com.obnotra.youchong.module.mine.data.PetCoinInfo PetCoinInfo = mPetCoinInfo;
        java.lang.String PetCoinInfoPetcoin = null;

        // For example, flags of 0x1 after setPetCoinInfo give 0x1 & 0x3, which is non-zero, so the
        // coin is read. 0x1 & 0x2 is zero, so the link is left alone.
        if ((dirtyFlags & 0x3L) != 0) {


            // With a null PetCoinInfo the text value stays null and is passed to setText as null.
            if (PetCoinInfo != null) {
                // read PetCoinInfo.petcoin
                PetCoinInfoPetcoin = PetCoinInfo.getPetcoin();
            }
        }

        if ((dirtyFlags & 0x2L) != 0) {
            // The fixed link path is bound only when the full-refresh bit is set.
            ViewBindings.bindLink(this.listTitle, "pet/coin/list");
        }

        if ((dirtyFlags & 0x3L) != 0) {

            // Runs for both bits, so the coin text is refreshed on a new PetCoinInfo and on
            // invalidateAll.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.petCoinText, PetCoinInfoPetcoin);
        }
    }

}
