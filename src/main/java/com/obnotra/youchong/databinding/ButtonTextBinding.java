/*
 * Binds a two-view layout, a title TextView and a RoundButton, to two nullable String variables.
 * Each setter stores its value, sets its own dirty bit under the lock and requests a rebind.
 * executeBindings then takes a snapshot of the bits, clears them, and pushes only the texts whose
 * bit, or the full-rebind bit, was set.
 */
package com.obnotra.youchong.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import ezy.ui.view.RoundButton;

public class ButtonTextBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With no id map, all three slots are filled through the layout's binding tags, which is why
     * each view's tag is cleared in the constructor.
     */
    private static final SparseIntArray sViewsWithIds = null;
    public final RoundButton button;
    @Nullable
    private String buttonValue;
    public final TextView titleText;
    @Nullable
    private String titleValue;
    private final LinearLayout rootLayout;
    /**
     * Bit 0x1 marks the title, 0x2 the button text and 0x4 a full rebind. All bits stay set until
     * the constructor calls invalidateAll.
     */
    private long dirtyFlags = -1L;

    public ButtonTextBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        super(bindingComponent, view, 0);

        Object[] bindings = mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds);

        rootLayout = ((LinearLayout) bindings[0]);
        rootLayout.setTag(null);

        button = ((RoundButton) bindings[2]);
        button.setTag(null);

        titleText = ((TextView) bindings[1]);
        titleText.setTag(null);

        setRootTag(view);
        invalidateAll();
    }


    @Override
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
    public boolean setVariable(int variableId, @Nullable Object value) {
        // variable ids from the generated BR class
        switch (variableId) {
            case 20:
                setTitleValue((String) value);
                return true;
            case 15:
                setButtonValue((String) value);
                return true;
        }
        // Any other id returns false, so the caller learns this binding has no such variable. A
        // matched id given a value of the wrong type throws ClassCastException from the cast.
        return false;
    }

    /**
     * The field is written before the bit is set, so the next executeBindings reads the new text.
     * The change notice is sent before the rebind is queued.
     */
    public void setTitleValue(@Nullable String titleValue) {
        this.titleValue = titleValue;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    public void setButtonValue(@Nullable String buttonValue) {
        this.buttonValue = buttonValue;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(15);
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

        String titleValueCached = this.titleValue;
        String buttonValueCached = this.buttonValue;
        // Mask 0x6 is the button bit or the full-rebind bit. After setButtonValue alone the flags
        // are 0x2, so only the button is updated and the title keeps its old text.
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.button, buttonValueCached);
        }
        // Mask 0x5 covers the title bit and the full-rebind bit. The first pass after construction
        // holds 0x4 and so sets both texts, including any that are null.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, titleValueCached);
        }
    }
}
