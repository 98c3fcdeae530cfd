package com.obnotra.youchong.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obnotra.youchong.R;

public class DialogPayingBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @Nullable
    private String mAmount;
    @NonNull
    public final ImageView btnClose;
    @NonNull
    public final TextView btnHelp;
    @NonNull
    public final TextView btnSubmit;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    /**
     * Bit 1 means amount changed and bit 4 means a full refresh; mask 5 in executeBindings tests
     * for either.
     */
    private long mDirtyFlags;
    @Nullable
    private View.OnClickListener mOnClick;

    static {
        sViewsWithIds.put(R.id.btn_close, 2);
        sViewsWithIds.put(R.id.btn_help, 3);
        sViewsWithIds.put(R.id.btn_submit, 4);
    }

    public DialogPayingBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // Five slots; the casts rely on the layout having views of these types at these positions.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.btnClose = (ImageView) bindings[2];
        this.btnHelp = (TextView) bindings[3];
        this.btnSubmit = (TextView) bindings[4];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Sets bit 4, so the first pass writes the amount text even before setAmount is called.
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
        // Id 2 goes to setAmount, which notifies that same id, and id 49 goes to setOnClick; other
        // ids return false. A value of the wrong type throws ClassCastException.
        if (2 == variableId) {
            setAmount((String) variable);
        } else if (49 != variableId) {
            return false;
        } else {
            setOnClick((View.OnClickListener) variable);
        }
        return true;
    }

    public void setAmount(@Nullable String Amount) {
        this.mAmount = Amount;
        synchronized (this) {
            // Bit 1 makes the next executeBindings build and write the amount text again.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Nullable
    public String getAmount() {
        return this.mAmount;
    }

    /**
     * Only stores the listener; it sets no dirty bit and requests no rebind.
     */
    public void setOnClick(@Nullable View.OnClickListener OnClick) {
        this.mOnClick = OnClick;
    }

    @Nullable
    public View.OnClickListener getOnClick() {
        return this.mOnClick;
    }

    protected void executeBindings() {
        long dirtyFlags;
        // Reads and clears the flags under the lock, so a setter racing with this pass leaves its
        // bit for the next pass and the change isn't lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String amount = this.mAmount;
        String mboundView1AndroidStringMoneySymbolAmount = null;
        if ((dirtyFlags & 5) != 0) {
            mboundView1AndroidStringMoneySymbolAmount = "\u00a5" + amount;
        }
        if ((dirtyFlags & 5) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, mboundView1AndroidStringMoneySymbolAmount);
        }
    }

    @NonNull
    public static DialogPayingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogPayingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and attaches it to root only when attachToRoot is
        // true.
        return (DialogPayingBinding) DataBindingUtil.inflate(inflater, R.layout.dialog_paying, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static DialogPayingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogPayingBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attaching, then goes through bind and its tag check.
        return bind(inflater.inflate(R.layout.dialog_paying, null, false), bindingComponent);
    }

    @NonNull
    public static DialogPayingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogPayingBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the layout's own root carries this tag; any other view, or a null tag, throws
        // rather than bind the wrong views.
        if ("layout/dialog_paying_0".equals(view.getTag())) {
            return new DialogPayingBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    /**
     * This binding registers no observable fields, so a field change never leads to a rebind.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
