/*
 * Binds one PetCoinListInfo row. The description and time both go to a single SubTextView, as its
 * main text and sub text, and the money string goes to a TextView through bindHtml.
 * setPetCoinListInfo sets bit 1 and invalidateAll sets bit 2. executeBindings snapshots and clears
 * the flags and rebinds every view when either bit (mask 3) is pending.
 */
package com.obnotra.youchong.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obnotra.youchong.common.adapter.SubTextBindingAdapter;
import com.obnotra.youchong.common.adapter.TextViewBindings;
import com.obnotra.youchong.module.mine.data.PetCoinListInfo;

import ezy.ui.veiw.SubTextView;

public class PetCoinItemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final SubTextView descView;
    @NonNull
    private final TextView moneyView;
    /**
     * Bit 1 is a new list info and bit 2 a full rebind; accessed only while synchronized on this.
     */
    private long mDirtyFlags;
    @Nullable
    private PetCoinListInfo petCoinListInfo;

    public PetCoinItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // Three views: the root is at 0, the description at 1 and the money at 2.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.descView = (SubTextView) bindings[1];
        this.descView.setTag(null);
        this.moneyView = (TextView) bindings[2];
        this.moneyView.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 falls inside mask 3, so a full rebind runs the same path as a new list info.
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (43 == variableId) {
            this.setPetCoinListInfo((PetCoinListInfo) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    /**
     * Null is allowed; the next bind then passes null for the description, time and money.
     */
    public void setPetCoinListInfo(@Nullable PetCoinListInfo petCoinListInfo) {
        this.petCoinListInfo = petCoinListInfo;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(43);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // The flags are cleared inside the same lock that reads them, so any change made
            // during the bind is kept for the next pass.
            this.mDirtyFlags = 0L;
        }

        PetCoinListInfo petCoinListInfo = this.petCoinListInfo;
        String petCoinListInfoDesc = null;
        String petCoinListInfoTime = null;
        String petCoinListInfoMoney = null;

        // Getters run only when something is pending and the info is non-null; otherwise all three
        // strings stay null.
        if ((dirtyFlags & 3L) != 0L && petCoinListInfo != null) {
            petCoinListInfoDesc = petCoinListInfo.getDesc();
            petCoinListInfoTime = petCoinListInfo.getTime();
            petCoinListInfoMoney = petCoinListInfo.getMoney();
        }

        if ((dirtyFlags & 3L) != 0L) {
            // The SubTextView receives two values from one item: the main text through the
            // standard text adapter, then the time through SubTextBindingAdapter.bindSubText.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.descView, petCoinListInfoDesc);
            SubTextBindingAdapter.bindSubText(this.descView, petCoinListInfoTime);
            // Money goes through TextViewBindings.bindHtml, the same adapter the payment row uses
            // for its formatted balance.
            TextViewBindings.bindHtml(this.moneyView, petCoinListInfoMoney);
        }

    }

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
}
