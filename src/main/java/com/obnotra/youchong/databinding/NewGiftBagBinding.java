/*
 * Binds a gift-bag dialog to one NewGiftBagInfo, showing its coin image and coin text;
 * confirmButton is the only public view and carries no bound value. setNewGiftBagInfo sets bit 0x1
 * and requests a rebind, the constructor's invalidateAll sets the full-rebind bit 0x2, and
 * executeBindings acts on either under mask 0x3.
 */
package com.obnotra.youchong.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obnotra.youchong.R;
import com.obnotra.youchong.module.main.data.NewGiftBagInfo;

public class NewGiftBagBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.btn_confirm, 3);
    }

    // views
    @NonNull
    private final LinearLayout container;
    @NonNull
    private final TextView coinText;
    @NonNull
    private final ImageView coinImage;
    @NonNull
    public final TextView confirmButton;
    // variables
    @Nullable
    private NewGiftBagInfo newGiftBagInfo;
    // dirty bits: 0x1 newGiftBagInfo, 0x2 full rebind
    private long dirtyFlags = -1;

    public NewGiftBagBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Four slots: 0 root, 1 coin image, 2 coin text, and 3 confirmButton, placed there by
        // sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, includes, sViewsWithIds);
        this.confirmButton = (android.widget.TextView) bindings[3];
        this.container = (android.widget.LinearLayout) bindings[0];
        this.container.setTag(null);
        this.coinImage = (android.widget.ImageView) bindings[1];
        this.coinImage.setTag(null);
        this.coinText = (android.widget.TextView) bindings[2];
        this.coinText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        if (32 == variableId) {
            setNewGiftBagInfo((NewGiftBagInfo) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the info before setting bit 0x1 under the lock, so the pass that requestRebind
     * schedules reads the new value.
     */
    public void setNewGiftBagInfo(@Nullable final NewGiftBagInfo newGiftBagInfo) {
        this.newGiftBagInfo = newGiftBagInfo;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final NewGiftBagInfo newGiftBagInfo = this.newGiftBagInfo;
        java.lang.String newGiftBagInfoCoinImage = null;
        java.lang.String newGiftBagInfoCoin = null;
        // The getters are read only when a pass is due and the info is non-null; otherwise both
        // strings stay null.
        if ((dirtyFlags & 0x3L) != 0 && newGiftBagInfo != null) {
            newGiftBagInfoCoinImage = newGiftBagInfo.getCoinImage();
            newGiftBagInfoCoin = newGiftBagInfo.getCoin();
        }

        // A null info still writes both views: loadImage gets a null image string and the coin
        // text is set to null.
        if ((dirtyFlags & 0x3L) != 0) {
            com.obnotra.youchong.common.adapter.ImageBindingAdapter.loadImage(this.coinImage, newGiftBagInfoCoinImage);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.coinText, newGiftBagInfoCoin);
        }
    }
}
