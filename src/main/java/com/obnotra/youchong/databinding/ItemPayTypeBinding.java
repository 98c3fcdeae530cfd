/*
 * Binds one PayConfig and one click listener to the nine views of the item_pay_type layout: a
 * logo, a name, a description, a balance line and two check marks for a payment option. Each
 * setter stores its value, sets a dirty bit under the object's lock and asks for a rebind.
 * executeBindings later takes and clears those bits and writes only the affected values to the
 * views. Bit 0x1 stands for the item, 0x2 for the listener and 0x4 for a full refresh, so mask 0x5
 * selects the item-driven views and mask 0x6 the listener. An item whose id is "0" shows the
 * balance row in place of the method details.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obnotra.youchong.R;
import com.obnotra.youchong.common.adapter.ImageAdapter;
import com.obnotra.youchong.common.adapter.TextViewAdapter;
import com.obnotra.youchong.common.adapter.ViewAdapter;
import com.obnotra.youchong.common.module.dog.data.PayConfig;

public class ItemPayTypeBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final LinearLayout lytMethod;
    @NonNull
    private final ImageView mImgCheck;
    @NonNull
    private final ImageView mImgCheckEnd;
    @NonNull
    private final ImageView mImgLogo;
    @NonNull
    private final LinearLayout mLytBalance;
    @NonNull
    private final LinearLayout mLytMethodInfo;
    @Nullable
    private PayConfig mItem;
    @Nullable
    private View.OnClickListener mOnClick;
    @NonNull
    private final TextView mTxtBalance;
    @NonNull
    private final TextView mTxtDesc;
    @NonNull
    private final TextView mTxtName;
    /**
     * Starts as -1 so every bit is set and hasPendingBindings is already true during construction;
     * the constructor's invalidateAll then replaces it with the single full-refresh bit 0x4.
     */
    private long mDirtyFlags = -1;

    public ItemPayTypeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // mapBindings walks the root and returns the nine views marked for binding in the layout,
        // indexed 0 to 8 as read below; each tag is cleared once its view is captured.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.lytMethod = (LinearLayout) bindings[0];
        this.lytMethod.setTag(null);
        this.mLytMethodInfo = (LinearLayout) bindings[1];
        this.mLytMethodInfo.setTag(null);
        this.mImgLogo = (ImageView) bindings[2];
        this.mImgLogo.setTag(null);
        this.mTxtName = (TextView) bindings[3];
        this.mTxtName.setTag(null);
        this.mImgCheck = (ImageView) bindings[4];
        this.mImgCheck.setTag(null);
        this.mLytBalance = (LinearLayout) bindings[5];
        this.mLytBalance.setTag(null);
        this.mTxtBalance = (TextView) bindings[6];
        this.mTxtBalance.setTag(null);
        this.mTxtDesc = (TextView) bindings[7];
        this.mTxtDesc.setTag(null);
        this.mImgCheckEnd = (ImageView) bindings[8];
        this.mImgCheckEnd.setTag(null);
        setRootTag(root);
        // Queues the first pass so the views are filled even if no setter is ever called; with
        // item and listener still null, that pass shows the method details, hides the balance row
        // and makes both check marks invisible.
        invalidateAll();
    }

    @NonNull
    public static ItemPayTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ItemPayTypeBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemPayTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemPayTypeBinding) DataBindingUtil.<ItemPayTypeBinding>inflate(inflater, R.layout.item_pay_type, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemPayTypeBinding inflate(@NonNull LayoutInflater inflater) {
        return ItemPayTypeBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemPayTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attach, then goes through bind so the root tag is still
        // checked.
        return bind(inflater.inflate(R.layout.item_pay_type, null, false), bindingComponent);
    }

    @NonNull
    public static ItemPayTypeBinding bind(@NonNull View view) {
        return ItemPayTypeBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemPayTypeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root inflated from item_pay_type carries this tag; any other view, including one
        // with a null tag, fails here, and the message shows the tag that was found.
        if (!"layout/item_pay_type_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemPayTypeBinding(bindingComponent, view);
    }

    @Nullable
    public PayConfig getItem() {
        return mItem;
    }

    public void setItem(@Nullable PayConfig Item) {
        this.mItem = Item;
        // The flag word is guarded by the same lock that executeBindings uses to read and clear
        // it, so a set made during a running pass leaves its bit for the next pass.
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Reports the change under id 38, the same id that setVariable routes to setItem.
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Nullable
    public View.OnClickListener getOnClick() {
        return mOnClick;
    }

    public void setOnClick(@Nullable View.OnClickListener OnClick) {
        this.mOnClick = OnClick;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 0x4 lies inside both masks 0x5 and 0x6, so this one bit
            // forces every view to be rewritten.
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
        if (38 == variableId) {
            setItem((PayConfig) variable);
        } else if (49 == variableId) {
            setOnClick((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so every id falls to default and nothing here triggers
        // a rebind.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear in one locked step, so bits set by another thread after this point
        // survive for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemName = null;
        com.obnotra.youchong.common.module.dog.data.PayConfig item = mItem;
        android.view.View.OnClickListener onClick = mOnClick;
        java.lang.String itemBalance = null;
        java.lang.String itemLogo = null;
        boolean itemIsSelected = false;
        java.lang.String txtBalanceAndroidStringPayMethodBalanceItemNameItemBalance = null;
        java.lang.String itemDesc = null;
        boolean itemIdEquals0 = false;
        java.lang.String itemId = null;
        int itemSelectedVisibility = 0;
        int lytBalanceAndroidVisibilityVisible = 0;
        int lytMethodInfoAndroidVisibilityVisible = 0;

        // Runs when the item changed or a full refresh is due; with a null item all strings stay
        // null and both booleans stay false, yet every value is still computed and written below.
        if ((dirtyFlags & 0x5L) != 0) {


            if (item != null) {
                // read item.desc
                itemDesc = item.getDesc();
                // read item.logo
                itemLogo = item.getLogo();
                // read item.balance
                itemBalance = item.getBalance();
                // read item.selected
                itemIsSelected = item.isSelected();
                // read item.name
                itemName = item.getName();
                // read item.id
                itemId = item.getId();
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if (itemIsSelected) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }


            // read item.selected ? View.VISIBLE : View.INVISIBLE
            itemSelectedVisibility = (itemIsSelected) ? android.view.View.VISIBLE : android.view.View.INVISIBLE;
            // read mTxtBalance.getResources().getString(R.string.pay_method_balance, item.name, item.balance)
            txtBalanceAndroidStringPayMethodBalanceItemNameItemBalance = mTxtBalance.getResources().getString(R.string.pay_method_balance, itemName, itemBalance);
            // read ("0").equals(item.id)
            itemIdEquals0 = ("0").equals(itemId);
            if ((dirtyFlags & 0x5L) != 0) {
                if (itemIdEquals0) {
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x80L;
                }
            }
            // read ("0").equals(item.id) ? View.VISIBLE : View.GONE
            lytBalanceAndroidVisibilityVisible = (itemIdEquals0) ? android.view.View.VISIBLE : android.view.View.GONE;
            // read ("0").equals(item.id) ? View.GONE : View.VISIBLE
            lytMethodInfoAndroidVisibilityVisible = (itemIdEquals0) ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        // The listener is re-applied only when it changed or on a full refresh, so a new item
        // alone does not re-attach it.
        if ((dirtyFlags & 0x6L) != 0) {

            // The listener goes on the whole row, and a null listener is passed on to
            // ViewAdapter.adapt_onClick as well.
            ViewAdapter.adapt_onClick(this.lytMethod, onClick);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Example: id "0" makes itemIdEquals0 true, so the method info is GONE and the balance
            // row VISIBLE; any other id, or the null id of a missing item, gives the reverse, so
            // exactly one of the two rows shows.
            this.mLytMethodInfo.setVisibility(lytMethodInfoAndroidVisibilityVisible);
            ImageAdapter.adapt(this.mImgLogo, itemLogo);
            TextViewBindingAdapter.setText(this.mTxtName, itemName);
            // Both check marks use INVISIBLE rather than GONE when unselected, so they keep their
            // space and the row does not shift as selection toggles; they always get the same
            // value.
            this.mImgCheck.setVisibility(itemSelectedVisibility);
            this.mLytBalance.setVisibility(lytBalanceAndroidVisibilityVisible);
            // The balance text is the pay_method_balance resource formatted with the item's name
            // and balance, and it is passed to TextViewAdapter.adapt_html rather than set as plain
            // text.
            TextViewAdapter.adapt_html(this.mTxtBalance, txtBalanceAndroidStringPayMethodBalanceItemNameItemBalance);
            TextViewBindingAdapter.setText(this.mTxtDesc, itemDesc);
            this.mImgCheckEnd.setVisibility(itemSelectedVisibility);
        }
    }

}
