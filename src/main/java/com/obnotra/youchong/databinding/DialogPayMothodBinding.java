package com.obnotra.youchong.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obnotra.youchong.R;

import ezy.ui.widget.round.RoundText;

public class DialogPayMothodBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final ImageView btnClose;
    @NonNull
    public final RoundText btnPay;
    @NonNull
    public final RecyclerView list;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    /**
     * Bit 2 means payMoney changed and bit 4 means a full refresh; executeBindings reads the word
     * and resets it to 0.
     */
    private long mDirtyFlags;
    @Nullable
    private String mPayMoney;
    @Nullable
    private int mType;

    static {
        sViewsWithIds.put(R.id.btn_close, 2);
        sViewsWithIds.put(R.id.list, 3);
        sViewsWithIds.put(R.id.btn_pay, 4);
    }

    public DialogPayMothodBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // Fills a 5-slot array, one slot per root, tagged view or id-listed view; the casts below
        // rely on the layout having views of these types at these slots.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.btnClose = (ImageView) bindings[2];
        this.btnPay = (RoundText) bindings[4];
        this.list = (RecyclerView) bindings[3];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout binding tag on the views this class writes to; setRootTag then links
        // the root back to this binding.
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Sets bit 4, so the first executeBindings writes the money text even if setPayMoney is
        // never called.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Ids 76 and 51 go to setType and setPayMoney, and 51 is also the id setPayMoney notifies;
        // any other id returns false. A null or non-Integer value for 76 throws from the cast or
        // the unboxing.
        if (76 == variableId) {
            setType(((Integer) variable).intValue());
        } else if (51 != variableId) {
            return false;
        } else {
            setPayMoney((String) variable);
        }
        return true;
    }

    /**
     * Only stores the value; no dirty bit, notification or rebind follows, and executeBindings
     * doesn't read it.
     */
    public void setType(int Type) {
        this.mType = Type;
    }

    public int getType() {
        return this.mType;
    }

    public void setPayMoney(@Nullable String payMoney) {
        this.mPayMoney = payMoney;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
    }

    @Nullable
    public String getPayMoney() {
        return this.mPayMoney;
    }

    protected void executeBindings() {
        String textviewMboundView1AndroidStringMoneySymbolPayMoney = null;
        long dirtyFlags;
        // Takes and clears the flags under the lock, so a setter running at the same time lands
        // either in this pass or in the next one.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String payMoney = this.mPayMoney;
        if ((dirtyFlags & 6) != 0) {
            textviewMboundView1AndroidStringMoneySymbolPayMoney = "\u00a5 " + payMoney;
        }
        if ((dirtyFlags & 6) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, textviewMboundView1AndroidStringMoneySymbolPayMoney);
        }
    }

    @NonNull
    public static DialogPayMothodBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogPayMothodBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and attaches it to root only when attachToRoot is
        // true.
        return (DialogPayMothodBinding) DataBindingUtil.inflate(inflater, R.layout.dialog_pay_mothod, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static DialogPayMothodBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogPayMothodBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attaching, then goes through bind, so the tag check
        // applies.
        return bind(inflater.inflate(R.layout.dialog_pay_mothod, null, false), bindingComponent);
    }

    @NonNull
    public static DialogPayMothodBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogPayMothodBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the layout's own root carries this tag; any other view, including one with a null
        // tag, makes bind throw rather than map the wrong views.
        if ("layout/dialog_pay_mothod_0".equals(view.getTag())) {
            return new DialogPayMothodBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    /**
     * This binding registers no observable fields, so there is never a field change to react to.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
