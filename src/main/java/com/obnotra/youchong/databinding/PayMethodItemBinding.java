/*
 * Binds one payment-method row from a PayConfig and an OnClickListener. The config fills the logo,
 * name and description. It also chooses between a wallet area and a balance area by whether its id
 * is "0", and shows the selected and check marks when it is selected. The listener goes on the
 * root row. Bits 1 (config), 2 (listener) and 4 (invalidateAll) are tested with masks 5 and 6 in
 * executeBindings, which first snapshots and clears them under the lock.
 */
package com.obnotra.youchong.databinding;

import android.content.res.Resources;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obnotra.youchong.R;
import com.obnotra.youchong.common.adapter.ImageBindingAdapter;
import com.obnotra.youchong.common.adapter.TextViewBindings;
import com.obnotra.youchong.common.adapter.ViewBindings;
import com.obnotra.youchong.common.module.dog.data.PayConfig;

public class PayMethodItemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Public so code holding the binding can reach the row directly.
     */
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    private final LinearLayout walletLayout;
    @NonNull
    private final ImageView logoView;
    @NonNull
    private final TextView nameView;
    @NonNull
    private final ImageView selectedView;
    @NonNull
    private final LinearLayout balanceLayout;
    @NonNull
    private final TextView balanceView;
    @NonNull
    private final TextView descView;
    @NonNull
    private final ImageView checkView;
    private long mDirtyFlags;
    @Nullable
    private OnClickListener onClickListener;
    @Nullable
    private PayConfig payConfig;

    public PayMethodItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // Nine views: the root is at 0, then the wallet area, logo, name, selected mark, balance
        // area, balance text, description and check mark at 1 to 8.
        Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.walletLayout = (LinearLayout) bindings[1];
        this.walletLayout.setTag(null);
        this.logoView = (ImageView) bindings[2];
        this.logoView.setTag(null);
        this.nameView = (TextView) bindings[3];
        this.nameView.setTag(null);
        this.selectedView = (ImageView) bindings[4];
        this.selectedView.setTag(null);
        this.balanceLayout = (LinearLayout) bindings[5];
        this.balanceLayout.setTag(null);
        this.balanceView = (TextView) bindings[6];
        this.balanceView.setTag(null);
        this.descView = (TextView) bindings[7];
        this.descView.setTag(null);
        this.checkView = (ImageView) bindings[8];
        this.checkView.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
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
            this.setPayConfig((PayConfig) variable);
        } else if (54 == variableId) {
            this.setOnClickListener((OnClickListener) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    /**
     * Sets bit 1 only, so the click handler is not rebound unless bit 2 or 4 is also pending.
     */
    public void setPayConfig(@Nullable PayConfig payConfig) {
        this.payConfig = payConfig;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(43);
        super.requestRebind();
    }

    /**
     * Sets bit 2 only, so the config-driven views stay as they are on the next pass.
     */
    public void setOnClickListener(@Nullable OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(54);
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
            this.mDirtyFlags = 0L;
        }

        PayConfig payConfig = this.payConfig;
        String payConfigDesc = null;
        String payConfigLogo = null;
        String payConfigBalance = null;
        String balanceViewResourcesGetStringPayMethodBalancePayConfigNamePayConfigBalance = null;
        boolean payConfigSelected = false;
        String payConfigName = null;
        String payConfigId = null;
        OnClickListener onClickListener = this.onClickListener;
        boolean payConfigIdEquals0 = false;
        boolean payConfigSelectedDynamicUtilSafeUnboxBooleanTrue = false;
        boolean payConfigSelectedDynamicUtilSafeUnboxBooleanTrue1 = false;
        boolean payConfigIdEquals0DynamicUtilSafeUnboxBooleanTrue1 = false;

        // With no config set, every derived value keeps its default: the strings are null,
        // selected is false and the id-equals-"0" test is false.
        if ((dirtyFlags & 5L) != 0L) {
            if (payConfig != null) {
                payConfigDesc = payConfig.getDesc();
                payConfigLogo = payConfig.getLogo();
                payConfigBalance = payConfig.getBalance();
                payConfigSelected = payConfig.isSelected();
                payConfigName = payConfig.getName();
                payConfigId = payConfig.getId();
            }

            if ((dirtyFlags & 5L) != 0L) {
                if (payConfigSelected) {
                    dirtyFlags |= 16L;
                } else {
                    dirtyFlags |= 8L;
                }
            }

            payConfigSelectedDynamicUtilSafeUnboxBooleanTrue = payConfigSelected;
            // The balance line is formatted from the balance view's resources, with the name and
            // then the balance as the two arguments to pay_method_balance.
            Resources balanceViewResources = this.balanceView.getResources();
            balanceViewResourcesGetStringPayMethodBalancePayConfigNamePayConfigBalance = balanceViewResources.getString(R.string.pay_method_balance, payConfigName, payConfigBalance);
            // Written as "0".equals(id), so a null id counts as not "0" instead of throwing.
            payConfigIdEquals0 = "0".equals(payConfigId);
            if ((dirtyFlags & 5L) != 0L) {
                if (payConfigIdEquals0) {
                    dirtyFlags |= 64L;
                    dirtyFlags |= 256L;
                } else {
                    dirtyFlags |= 32L;
                    dirtyFlags |= 128L;
                }
            }

            // These two values are complements: the first hides the wallet area and the second
            // hides the balance area, so exactly one of the two areas is visible.
            payConfigIdEquals0DynamicUtilSafeUnboxBooleanTrue1 = payConfigIdEquals0;
            payConfigSelectedDynamicUtilSafeUnboxBooleanTrue1 = !payConfigIdEquals0;
        }

        if ((dirtyFlags & 6L) != 0L) {
            ViewBindings.bindOnClick(this.rootLayout, onClickListener);
        }

        if ((dirtyFlags & 5L) != 0L) {
            // 8 is View.GONE and 0 is View.VISIBLE, so id "0" hides the wallet area.
            this.walletLayout.setVisibility((payConfigIdEquals0DynamicUtilSafeUnboxBooleanTrue1) ? 8 : 0);
            ImageBindingAdapter.loadImage(this.logoView, payConfigLogo);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, payConfigName);
            // An unselected row uses 4, View.INVISIBLE, so the mark keeps its space in the layout.
            this.selectedView.setVisibility((payConfigSelectedDynamicUtilSafeUnboxBooleanTrue) ? 0 : 4);
            // For example, id "0" makes the balance area visible and the wallet area gone; id "1"
            // or a null id gives the reverse.
            this.balanceLayout.setVisibility((payConfigSelectedDynamicUtilSafeUnboxBooleanTrue1) ? 8 : 0);
            // The formatted string is passed to TextViewBindings.bindHtml instead of the plain
            // text adapter.
            TextViewBindings.bindHtml(this.balanceView, balanceViewResourcesGetStringPayMethodBalancePayConfigNamePayConfigBalance);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.descView, payConfigDesc);
            // Follows the same selected flag as the selected mark, so both marks appear or
            // disappear together.
            this.checkView.setVisibility((payConfigSelectedDynamicUtilSafeUnboxBooleanTrue) ? 0 : 4);
        }

    }

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
}
