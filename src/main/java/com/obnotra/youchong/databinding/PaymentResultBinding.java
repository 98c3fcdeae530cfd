/*
 * Binds a payment result screen to an int status. setStatus stores the value, sets dirty bit 0x1
 * and requests a rebind, and executeBindings derives the title, the button label and four view
 * visibilities from it. Status 1 and status 0 each select a different set of values; any other
 * number gets the non-1 texts with every icon and the description hidden. Bit 0x2 is set by
 * invalidateAll and shares the 0x3 mask, so the first pass applies the default status 0.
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

import ezy.ui.widget.round.RoundText;

public class PaymentResultBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * With no id map, all seven views are located through layout tags, and the constructor clears
     * each tag after storing the view.
     */
    private static final SparseIntArray sViewsWithIds = null;

    private long dirtyFlags = -1L;

    @NonNull
    public final ImageView iconSuccess;

    @NonNull
    public final RoundText confirmButton;

    @NonNull
    private final LinearLayout contentLayout;

    @NonNull
    private final ImageView iconFailure;

    @NonNull
    private final ImageView iconSecondary;

    @NonNull
    private final TextView titleText;

    @NonNull
    private final TextView descriptionText;

    /**
     * An int field defaults to 0, so until setStatus is called the screen renders as status 0.
     */
    @Nullable
    private int status;

    public PaymentResultBinding(@NonNull DataBindingComponent bindingComponent,
                                @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.iconSuccess = (ImageView) bindings[6];
        this.iconSuccess.setTag(null);
        this.confirmButton = (RoundText) bindings[5];
        this.confirmButton.setTag(null);
        this.contentLayout = (LinearLayout) bindings[0];
        this.contentLayout.setTag(null);
        this.iconFailure = (ImageView) bindings[1];
        this.iconFailure.setTag(null);
        this.iconSecondary = (ImageView) bindings[2];
        this.iconSecondary.setTag(null);
        this.titleText = (TextView) bindings[3];
        this.titleText.setTag(null);
        this.descriptionText = (TextView) bindings[4];
        this.descriptionText.setTag(null);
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
        if (88 == variableId) {
            // Unboxing the Object to int throws NullPointerException for null and
            // ClassCastException for a non-Integer value.
            setStatus((int) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setStatus(int status) {
        this.status = status;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(88);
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
        int status = this.status;

        String buttonText = null;
        String title = null;
        int successIconVisibility = 0;
        int failureIconVisibility = 0;

        if ((dirtyFlags & 0x3L) != 0) {
            boolean statusIsZero = status == 0;
            boolean statusIsOne = status == 1;
            if ((dirtyFlags & 0x3L) != 0) {
                if (statusIsZero) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (statusIsOne) {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x4L;
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
                }
            }
            // Example: status 1 sets the title to the success text and the button to the confirm
            // text, shows iconFailure and hides iconSuccess, iconSecondary and descriptionText.
            // Status 0 gives the failure title and the retry text, shows those three views and
            // hides iconFailure.
            successIconVisibility = statusIsZero ? View.VISIBLE : View.GONE;
            title = statusIsOne ? "支付成功" : "支付失败";
            failureIconVisibility = statusIsOne ? View.VISIBLE : View.GONE;
            buttonText = statusIsOne ? "确定" : "重新支付";
        }
        // All six view updates share the 0x3 mask, so they are always applied together.
        if ((dirtyFlags & 0x3L) != 0) {
            this.iconSuccess.setVisibility(successIconVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.confirmButton, buttonText);
            this.iconFailure.setVisibility(failureIconVisibility);
            // iconSecondary and descriptionText reuse the visibility computed for iconSuccess, so
            // all three always appear or disappear together.
            this.iconSecondary.setVisibility(successIconVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, title);
            this.descriptionText.setVisibility(successIconVisibility);
        }
    }
}
