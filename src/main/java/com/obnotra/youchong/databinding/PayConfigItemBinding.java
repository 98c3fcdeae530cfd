/*
 * Binds one payment-option row. A PayConfig supplies a logo, name, description, an enabled status
 * and a selected flag, and a click listener goes on the root layout. The selected flag toggles the
 * check mark's visibility, and the status enables or disables the name view. Each setter ORs its
 * own bit and requests a rebind. executeBindings then updates the data views for the item or
 * full-rebind bits, and the click handler for the listener or full-rebind bits.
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
import com.obnotra.youchong.common.adapter.ImageBindingAdapter;
import com.obnotra.youchong.common.module.dog.data.PayConfig;

public class PayConfigItemBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Unlike the other views, the root layout is public, so code holding the binding can reach it
     * directly.
     */
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    private final ImageView logoView;
    @NonNull
    private final TextView nameView;
    @NonNull
    private final TextView descView;
    @NonNull
    private final ImageView checkView;
    @Nullable
    private PayConfig payConfig;
    @Nullable
    private View.OnClickListener clickListener;
    // 0x1: item, 0x2: click listener, 0x4: full rebind
    private long mDirtyFlags = -1L;

    public PayConfigItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Five views come back in layout order: root, logo, name, description and check mark.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.logoView = (ImageView) bindings[1];
        this.logoView.setTag(null);
        this.nameView = (TextView) bindings[2];
        this.nameView.setTag(null);
        this.descView = (TextView) bindings[3];
        this.descView.setTag(null);
        this.checkView = (ImageView) bindings[4];
        this.checkView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * The full-rebind bit 0x4 makes both the 0x5 and 0x6 checks pass on the next pass.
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
            setPayConfig((PayConfig) variable);
        } else if (54 == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Replacing the item marks bit 0x1 only, so the click handler is left as it is.
     */
    public void setPayConfig(@Nullable PayConfig payConfig) {
        this.payConfig = payConfig;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    @Nullable
    public PayConfig getPayConfig() {
        return payConfig;
    }

    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        // The listener bit 0x2 rebinds only the root's click handler.
        this.clickListener = clickListener;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(54);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final PayConfig payConfig = this.payConfig;
        final View.OnClickListener clickListener = this.clickListener;

        String payConfigDesc = null;

        boolean payConfigStatus = false;
        String payConfigLogo = null;
        boolean payConfigIsSelected = false;
        String payConfigName = null;
        int checkViewVisibility = 0;

        if ((dirtyFlags & 0x5L) != 0) {


            // With a null item the selected and status flags stay false, so the check mark is
            // hidden and the name is disabled.
            if (payConfig != null) {
                // read payConfig.desc
                payConfigDesc = payConfig.getDesc();
                // read payConfig.status
                payConfigStatus = payConfig.getStatus();
                // read payConfig.logo
                payConfigLogo = payConfig.getLogo();
                // read payConfig.isSelected()
                payConfigIsSelected = payConfig.isSelected();
                // read payConfig.name
                payConfigName = payConfig.getName();
            }
            // Bits 0x10 and 0x8 record whether the item is selected.
            if ((dirtyFlags & 0x5L) != 0) {
                if (payConfigIsSelected) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }


            // read payConfig.isSelected() ? View.VISIBLE : View.INVISIBLE
            checkViewVisibility = (payConfigIsSelected) ? View.VISIBLE : View.INVISIBLE;
        }
        if ((dirtyFlags & 0x6L) != 0) {

            ViewBindings.bindOnClick(this.rootLayout, clickListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            ImageBindingAdapter.loadImage(this.logoView, payConfigLogo);
            // The name view's enabled state follows the item's status, so a false status disables
            // it.
            this.nameView.setEnabled(payConfigStatus);
            TextViewBindingAdapter.setText(this.nameView, payConfigName);
            TextViewBindingAdapter.setText(this.descView, payConfigDesc);
            // An unselected row uses INVISIBLE rather than GONE, so the check mark keeps its space
            // and the row layout does not shift.
            this.checkView.setVisibility(checkViewVisibility);
        }
    }
}
