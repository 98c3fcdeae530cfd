/*
 * Binds a payment dialog to a price string. setPrice stores it, sets bit 0x2 and requests a
 * rebind, and executeBindings writes it into priceText with a currency prefix under mask 0x6,
 * which also covers the full-rebind bit 0x4. The close and pay buttons and the list are public and
 * take no bound values. setPosition only stores an int and sets no dirty bit.
 */
package com.obnotra.youchong.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obnotra.youchong.R;

import ezy.ui.widget.round.RoundText;

public class PayDialogBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.btn_close, 2);
        sViewsWithIds.put(R.id.list, 3);
        sViewsWithIds.put(R.id.btn_pay, 4);
    }

    // views
    @NonNull
    private final LinearLayout container;
    @NonNull
    public final ImageView closeButton;
    @NonNull
    public final RoundText payButton;
    @NonNull
    private final TextView priceText;
    @NonNull
    public final RecyclerView list;
    // variables
    @Nullable
    private String price;
    @Nullable
    private int position;
    // dirty bits: 0x2 price, 0x4 full rebind
    private long dirtyFlags = -1;

    public PayDialogBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Five slots: 0 root and 1 price text, then closeButton, list and payButton in slots 2 to
        // 4 through sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, includes, sViewsWithIds);
        this.closeButton = (android.widget.ImageView) bindings[2];
        this.payButton = (ezy.ui.widget.round.RoundText) bindings[4];
        this.list = (android.support.v7.widget.RecyclerView) bindings[3];
        this.container = (android.widget.LinearLayout) bindings[0];
        this.container.setTag(null);
        this.priceText = (android.widget.TextView) bindings[1];
        this.priceText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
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
        // Id 88 unboxes the value into an int, so a null or non-Integer value fails there; id 56
        // casts to String.
        if (88 == variableId) {
            setPosition((int) variable);
        } else if (56 == variableId) {
            setPrice((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setPosition( final int position) {
        this.position = position;
    }

    /**
     * Setting bit 0x2 under the lock and then requesting a rebind makes the next pass rewrite the
     * price text.
     */
    public void setPrice(@Nullable final String price) {
        this.price = price;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(56);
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
        // The text is the ¥ sign, a space and the price: price 12.50 gives ¥ 12.50, and a null
        // price gives ¥ null.
        java.lang.String priceJavaLangObjectJavaLangStringPrice = null;
        final java.lang.String price = this.price;
        if ((dirtyFlags & 0x6L) != 0) {
            priceJavaLangObjectJavaLangStringPrice = ((("¥") + (" ")) + (price));
        }

        // Written only under the same mask the text was built under, so priceText is left
        // untouched when neither bit is set.
        if ((dirtyFlags & 0x6L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, priceJavaLangObjectJavaLangStringPrice);
        }
    }
}
