/*
 * Binds a gift bag dialog to a NewGiftBagInfo. setGiftBagInfo stores the object, sets dirty bit
 * 0x1 and requests a rebind, and executeBindings later copies the object's coin image into the
 * icon through ImageBindingAdapter.loadImage and its coin text into the text view. Bit 0x2 comes
 * from invalidateAll, so mask 0x3 triggers a rebind for either a new info object or a full
 * invalidate.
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
import com.obnotra.youchong.common.adapter.ImageBindingAdapter;
import com.obnotra.youchong.module.main.data.NewGiftBagInfo;

public class GiftBagBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Only the confirm button is found by id, in slot 3. The root, icon and text in slots 0 to 2
     * come from layout tags, which the constructor clears.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.btn_confirm, 3);
    }

    private long dirtyFlags = -1L;

    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    private final ImageView coinIcon;

    @NonNull
    private final TextView coinText;

    @NonNull
    public final TextView confirmButton;

    @Nullable
    private NewGiftBagInfo giftBagInfo;

    public GiftBagBinding(@NonNull DataBindingComponent bindingComponent,
                          @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.confirmButton = (TextView) bindings[3];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.coinIcon = (ImageView) bindings[1];
        this.coinIcon.setTag(null);
        this.coinText = (TextView) bindings[2];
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 32 matches the id that setGiftBagInfo passes to notifyPropertyChanged. A value of any
        // other type throws ClassCastException at the cast.
        if (32 == variableId) {
            setGiftBagInfo((NewGiftBagInfo) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setGiftBagInfo(@Nullable NewGiftBagInfo giftBagInfo) {
        this.giftBagInfo = giftBagInfo;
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
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The field is read once into a local, so the whole pass uses the same object even if a
        // setter runs meanwhile.
        NewGiftBagInfo giftBagInfo = this.giftBagInfo;
        String giftBagInfoCoinImage = null;
        String giftBagInfoCoin = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // With a null info object, both values stay null and are still passed to the icon and
            // text adapters.
            if (giftBagInfo != null) {
                giftBagInfoCoinImage = giftBagInfo.getCoinImage();
                giftBagInfoCoin = giftBagInfo.getCoin();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ImageBindingAdapter.loadImage(this.coinIcon, giftBagInfoCoinImage);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.coinText, giftBagInfoCoin);
        }
    }

}
