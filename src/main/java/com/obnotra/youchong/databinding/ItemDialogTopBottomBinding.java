/*
 * Binds one dialog row: a plain String becomes the text of the single TextView, and an optional
 * listener goes onto the root LinearLayout. Each setter records its change in mDirtyFlags and
 * requests a rebind. executeBindings then clears the flags under the lock and updates only what
 * changed: the text for the item bit, the click for the listener bit, and both for a full refresh.
 * Static inflate and bind create instances for the item_dialog_top_bottom layout.
 */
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obnotra.youchong.R;
import com.obnotra.youchong.common.adapter.ViewAdapter;

public class ItemDialogTopBottomBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final LinearLayout mboundView0;

    @NonNull
    private final TextView mboundView1;

    /**
     * Bits: 0x1 new item, 0x2 new listener, 0x4 refresh everything. The constructor's
     * invalidateAll turns the starting -1 into 0x4.
     */
    private long mDirtyFlags = -1L;

    @Nullable
    private String mItem;
    @Nullable
    private View.OnClickListener mOnClick;

    public ItemDialogTopBottomBinding(@NonNull DataBindingComponent paramDataBindingComponent, @NonNull View paramView)
    {
        super(paramDataBindingComponent, paramView, 0);

        // The root sits at index 0 and the TextView at index 1. Both tags are cleared after
        // lookup.
        final Object[] objs = mapBindings(paramDataBindingComponent, paramView, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = ((LinearLayout)objs[0]);
        this.mboundView0.setTag(null);
        this.mboundView1 = ((TextView)objs[1]);
        this.mboundView1.setTag(null);

        setRootTag(paramView);

        invalidateAll();
    }

    /**
     * Because 0x4 is in both the 0x5 and 0x6 masks, the next pass sets the text and the click
     * listener again.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Id 38 is cast to String and 49 to a click listener; other ids return false. A wrong type
     * throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (38 == variableId) {
            setItem((String) variable);
        }
        else if (49 == variableId) {
            setOnClick((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The string is shown as is; null is allowed and reaches setText on the next pass.
     */
    public void setItem(@Nullable String Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }
    @Nullable
    public String getItem() {
        return mItem;
    }

    public void setOnClick(@Nullable View.OnClickListener OnClick) {
        this.mOnClick = OnClick;
        synchronized(this) {
            mDirtyFlags |= 0x2;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }
    @Nullable
    public View.OnClickListener getOnClick() {
        return mOnClick;
    }

        @Override
        protected void executeBindings() {
            long dirtyFlags = 0;
            // The flags are read and cleared as one locked step, so a setter racing with this pass
            // keeps its bit for the next one.
            synchronized(this) {
                dirtyFlags = mDirtyFlags;
                mDirtyFlags = 0;
            }
        
        java.lang.String item = mItem;
        android.view.View.OnClickListener onClick = mOnClick;

        // Example: after only setOnClick the flags are 0x2, so this block runs and the text block
        // below is skipped.
        if ((dirtyFlags & 0x6L) != 0) {

                ViewAdapter.adapt_onClick(this.mboundView0, onClick);
        }
        if ((dirtyFlags & 0x5L) != 0) {

                TextViewBindingAdapter.setText(this.mboundView1, item);
        }
    }
    public static ItemDialogTopBottomBinding inflate(@NonNull LayoutInflater paramLayoutInflater)
    {
        return inflate(paramLayoutInflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemDialogTopBottomBinding inflate(@NonNull LayoutInflater paramLayoutInflater, @Nullable DataBindingComponent paramDataBindingComponent)
    {
        // Inflates with no parent and no attach, then checks the tag through bind.
        return (ItemDialogTopBottomBinding)bind(paramLayoutInflater.inflate(R.layout.item_dialog_top_bottom, null, false), paramDataBindingComponent);
    }
    public static ItemDialogTopBottomBinding inflate(@NonNull LayoutInflater paramLayoutInflater, @Nullable ViewGroup paramViewGroup, boolean paramBoolean)
    {
        return inflate(paramLayoutInflater, paramViewGroup, paramBoolean, DataBindingUtil.getDefaultComponent());
    }
    public static ItemDialogTopBottomBinding inflate(@NonNull LayoutInflater paramLayoutInflater, @Nullable ViewGroup paramViewGroup, boolean paramBoolean, @Nullable DataBindingComponent paramDataBindingComponent)
    {
        return (ItemDialogTopBottomBinding)DataBindingUtil.inflate(paramLayoutInflater, R.layout.item_dialog_top_bottom, paramViewGroup, paramBoolean, paramDataBindingComponent);
    }
    public static ItemDialogTopBottomBinding bind(@NonNull View paramView)
    {
        return bind(paramView, DataBindingUtil.getDefaultComponent());
    }
    public static ItemDialogTopBottomBinding bind(@NonNull View paramView, @Nullable DataBindingComponent paramDataBindingComponent)
    {
        // A root view without this layout's tag is rejected with a RuntimeException showing the
        // tag it carries.
        if (!"layout/item_dialog_top_bottom_0".equals(paramView.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + paramView.getTag());
        }
        return new ItemDialogTopBottomBinding(paramDataBindingComponent, paramView);
    }
    /**
     * No observable fields are tracked here, so every call returns false.
     */
    protected boolean onFieldChange(int index, Object paramObject, int var)
    {
        return false;
    }
}
