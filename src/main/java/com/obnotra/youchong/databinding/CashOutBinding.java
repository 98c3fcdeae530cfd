/*
 * Binds a withdrawal screen to a CashConfig and a fee string, filling three text views: a fee
 * line, an available-amount hint and a minimum-amount line. setFeeText and setCashConfig each set
 * their own dirty bit and request a rebind. executeBindings takes a snapshot of the bits, clears
 * them, builds only the strings whose inputs changed, and then applies them. The list, amount
 * input, withdraw button, all-amount text and title bar are exposed for the caller and are not
 * bound here.
 */
package com.obnotra.youchong.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obnotra.youchong.R;
import com.obnotra.youchong.common.adapter.TextViewBindings;
import com.obnotra.youchong.common.module.dog.data.PayConfig;
import com.obnotra.youchong.module.mine.data.CashConfig;

import ezy.ui.widget.CenteredTitleBar;
import ezy.ui.widget.round.RoundText;

public class CashOutBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * These ids fill slots 4 to 8. Slots 1 to 3 are the bound text views and slot 0 is the root,
     * nine slots in all.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.list, 5);
        sViewsWithIds.put(R.id.edit_amount, 6);
        sViewsWithIds.put(R.id.txt_cash_out_all, 7);
        sViewsWithIds.put(R.id.btn_extract, 8);
    }

    /**
     * Bit 0x2 marks feeText, 0x8 cashConfig and 0x10 a full rebind. The value stays -1 until
     * invalidateAll runs in the constructor.
     */
    private long dirtyFlags = -1L;
    public final TextView cashAllView;
    public final TextView cashHintView;
    @Nullable
    private CashConfig cashConfig;
    @Nullable
    private View.OnClickListener clickListener;
    public final EditText amountInput;
    public final TextView feeView;
    @Nullable
    private String feeText;
    private final LinearLayout rootLayout;
    private final TextView minCashView;
    @Nullable
    private PayConfig payConfig;
    public final CenteredTitleBar titleBar;
    public final RoundText withdrawButton;
    public final RecyclerView withdrawList;

    public CashOutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        super(bindingComponent, view, 0);

        Object[] bindings = mapBindings(bindingComponent, view, 9, sIncludes, sViewsWithIds);

        withdrawButton = ((RoundText) bindings[8]);
        feeView = ((TextView) bindings[1]);
        feeView.setTag(null);

        amountInput = ((EditText) bindings[6]);

        withdrawList = ((RecyclerView) bindings[5]);

        rootLayout = ((LinearLayout) bindings[0]);
        rootLayout.setTag(null);

        minCashView = ((TextView) bindings[3]);
        minCashView.setTag(null);

        titleBar = ((CenteredTitleBar) bindings[4]);

        cashHintView = ((TextView) bindings[2]);
        cashHintView.setTag(null);

        cashAllView = ((TextView) bindings[7]);
        setRootTag(view);
        invalidateAll();
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        // variable ids from the generated BR class
        switch (variableId) {
            case 43:
                setPayConfig((PayConfig) value);
                return true;
            case 16:
                setFeeText((String) value);
                return true;
            case 54:
                setClickListener((View.OnClickListener) value);
                return true;
            case 32:
                setCashConfig((CashConfig) value);
                return true;
        }
        return false;
    }

    /**
     * Stores the value without setting a dirty bit or requesting a rebind. executeBindings never
     * reads it, so changing it alters no view; setClickListener behaves the same way.
     */
    public void setPayConfig(@Nullable PayConfig payConfig) {
        this.payConfig = payConfig;
    }

    public void setFeeText(@Nullable String feeText) {
        this.feeText = feeText;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    public void setClickListener(@Nullable android.view.View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Sets bit 0x8, which drives both the hint line and the minimum-amount line.
     */
    public void setCashConfig(@Nullable CashConfig cashConfig) {
        this.cashConfig = cashConfig;
        synchronized (this) {
            this.dirtyFlags |= 8L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Nullable
    public CashConfig getCashConfig() {
        return this.cashConfig;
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

        String feeTextCached = this.feeText;
        CashConfig cashConfigCached = this.cashConfig;

        String feeTextFeeVIewViewFeeVIewViewJavaLangStringFee = null;
        // Mask 0x12 is the fee bit or the full-rebind bit. A feeText of 2 gives 手续费2元. String
        // concatenation turns a null feeText into the literal word null inside the line.
        if ((dirtyFlags & 0x12L) != 0) {
            feeTextFeeVIewViewFeeVIewViewJavaLangStringFee = "手续费" + feeTextCached +
                    "元";
        }

        double cashConfigAmount = 0.0;
        double cashConfigMinCash = 0.0;
        String feeTextMinCashViewViewMinCashViewViewJavaLangStringZuiDiTiXian =
                null;
        String feeTextCashHintViewViewCashHintViewViewKeTiXianJinE = null;

        // Mask 0x18 is the cashConfig bit or the full-rebind bit. With a null config both amounts
        // stay 0.0, so both lines still render and show zero values.
        if ((dirtyFlags & 0x18L) != 0) {

            if (cashConfigCached != null) {
                // read cashConfig.amount
                cashConfigAmount = cashConfigCached.getAmount();
                // read cashConfig.minCash
                cashConfigMinCash = cashConfigCached.getMinCash();
            }

            // The available amount is formatted through the left_middle_right string resource with
            // three arguments: a label, the amount as a double, and a unit.
            feeTextCashHintViewViewCashHintViewViewKeTiXianJinE = cashHintView.getResources().getString(
                    R.string.left_middle_right, "可提现金额 ", cashConfigAmount, " 元");
            // Concatenation prints the double in Java's default form, so a minCash of 100 shows as
            // 最低提现金额100.0元.
            feeTextMinCashViewViewMinCashViewViewJavaLangStringZuiDiTiXian = "最低提现金额" + cashConfigMinCash +
                    "元";
        }

        // Views are written only after every string is built, each under the same mask that
        // produced its string. A fee-only change therefore leaves the hint and minimum lines
        // untouched.
        if ((dirtyFlags & 0x12L) != 0) {
            TextViewBindingAdapter.setText(this.feeView, feeTextFeeVIewViewFeeVIewViewJavaLangStringFee);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            TextViewBindingAdapter.setText(this.minCashView, feeTextMinCashViewViewMinCashViewViewJavaLangStringZuiDiTiXian);
            // The hint goes through TextViewBindings.bindHtml, while the fee and minimum lines use
            // the plain text adapter.
            TextViewBindings.bindHtml(this.cashHintView, feeTextCashHintViewViewCashHintViewViewKeTiXianJinE);
        }
    }
}
