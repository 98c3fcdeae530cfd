/*
 * Binds one order row: a CatOrderInfo item and a click listener are pushed into five views of the
 * item_cat_order layout. Each setter stores its value, sets a bit in mDirtyFlags and asks for a
 * rebind. executeBindings later takes and clears those bits under the lock. It then reads the
 * item's shop name, name, time, amount and status, and writes only the views whose inputs changed.
 * The status number picks the badge background and text colour. The static inflate and bind
 * methods build instances, and bind first checks the root tag.
 */
package com.obnotra.youchong.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obnotra.youchong.R;
import com.obnotra.youchong.common.adapter.CustomAdapter;
import com.obnotra.youchong.common.adapter.ViewAdapter;
import com.obnotra.youchong.common.module.mine.data.CatOrderInfo;

import ezy.ui.veiw.SubTextView;

/**
 * Views are located once in the constructor. Only setItem and setOnClick mark work, so a change
 * made inside an existing CatOrderInfo shows only after setItem is called again.
 */
public class ItemCatOrderBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final LinearLayout mboundView0;

    @NonNull
    private final TextView mboundView1;

    @NonNull
    private final SubTextView mboundView2;

    @NonNull
    private final TextView mboundView3;

    @NonNull
    private final TextView mboundView4;

    /**
     * Bit 0x1 marks a new item, 0x2 a new listener and 0x4 a full refresh. Higher bits are set
     * only on executeBindings' local copy, to record which status branch was taken. The
     * constructor replaces the starting -1 with 0x4 through invalidateAll.
     */
    private long mDirtyFlags = -1L;

    @Nullable
    private CatOrderInfo mItem;
    @Nullable
    private View.OnClickListener mOnClick;

    public ItemCatOrderBinding(@NonNull DataBindingComponent paramDataBindingComponent, @NonNull View paramView)
    {
        super(paramDataBindingComponent, paramView, 0);

        // Five slots: index 0 is the root LinearLayout and 1 to 4 are the bound child views. Each
        // tag is cleared once its view is held.
        final Object[] objs = mapBindings(paramDataBindingComponent, paramView, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = ((LinearLayout)objs[0]);
        this.mboundView0.setTag(null);
        this.mboundView1 = ((TextView)objs[1]);
        this.mboundView1.setTag(null);
        this.mboundView2 = ((SubTextView)objs[2]);
        this.mboundView2.setTag(null);
        this.mboundView3 = ((TextView)objs[3]);
        this.mboundView3.setTag(null);
        this.mboundView4 = ((TextView)objs[4]);
        this.mboundView4.setTag(null);

        setRootTag(paramView);

        invalidateAll();
    }

    /**
     * Setting only 0x4 is enough, because 0x4 falls inside both the 0x5 and 0x6 masks in
     * executeBindings, so the next pass rewrites every view.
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
     * Id 38 goes to setItem and 49 to setOnClick, each with an unchecked cast, so a wrong type
     * throws ClassCastException. Any other id returns false and changes nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (38 == variableId) {
            setItem((CatOrderInfo) variable);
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
     * A null item is accepted: on the next pass every text becomes null and the status counts as
     * 0, which gives the grey badge and tertiary colour.
     */
    public void setItem(@Nullable CatOrderInfo Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }
    @Nullable
    public CatOrderInfo getItem() {
        return mItem;
    }

    /**
     * Marks bit 0x2 only, so a new listener rewires the row click without rewriting any text.
     */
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
            // Reading and zeroing the flags in one locked step means a setter that runs during
            // this pass leaves its bit for the next pass instead of losing it.
            synchronized(this) {
                dirtyFlags = mDirtyFlags;
                mDirtyFlags = 0;
            }

        CatOrderInfo item = mItem;
        View.OnClickListener onClick = mOnClick;
        String itemShopName = null;
        String itemName = null;
        String itemTime = null;
        String itemAmount = null;
        String itemStatusText = null;
        int itemStatus = 0;
        boolean itemStatusEquals1 = false;
        boolean itemStatusEquals2 = false;
        Drawable itemStatusEquals2Drawable = null;
        Drawable statusBackground = null;
        int statusTextColor = 0;

        // Runs for a new item or a full refresh. With a null item every string stays null and
        // itemStatus stays 0.
        if ((dirtyFlags & 0x5L) != 0) {
                if (item != null) {
                    itemShopName = item.getShopName();
                    itemStatus = item.getStatus();
                    itemTime = item.getTime();
                    itemAmount = item.getAmount();
                    itemName = item.getName();
                }

                if (item != null) {
                    itemStatusText = item.statusText(itemStatus);
                }

                itemStatusEquals1 = itemStatus == 1;
                // status 1 needs only the orange background, any other status needs the status == 2 check
                if (itemStatusEquals1) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
        }

        // Bits 0x8 and 0x20 are set only when the status is not 1. For status 1, itemStatusEquals2
        // therefore stays false and no green or grey drawable is loaded.
        if ((dirtyFlags & 0x28L) != 0) {
                itemStatusEquals2 = itemStatus == 2;
                if ((dirtyFlags & 0x20L) != 0) {
                    if (itemStatusEquals2) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                // Example: status 2 loads the green shape; status 3, or 0 from a null item, loads
                // the grey one.
                if ((dirtyFlags & 0x20L) != 0) {
                    itemStatusEquals2Drawable = getDrawableFromResource(mboundView3,
                            itemStatusEquals2 ? R.drawable.shape_left_round_green : R.drawable.shape_left_round_grey);
                }
        }

        if ((dirtyFlags & 0x5L) != 0) {
                // statuses 1 and 2 are shown with the primary text colour
                boolean statusHighlighted = itemStatusEquals1 || itemStatusEquals2;
                // Status 1 loads the orange shape here, and any other status reuses the drawable
                // chosen above. So 1 is orange, 2 is green and every other value is grey.
                statusBackground = itemStatusEquals1
                        ? getDrawableFromResource(mboundView3, R.drawable.shape_left_round_orange)
                        : itemStatusEquals2Drawable;
                if (statusHighlighted) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
                statusTextColor = getColorFromResource(mboundView3,
                        statusHighlighted ? R.color.textPrimary : R.color.textTertiary);
        }

        if ((dirtyFlags & 0x6L) != 0) {
                ViewAdapter.adapt_onClick(this.mboundView0, onClick);
        }
        if ((dirtyFlags & 0x5L) != 0) {
                TextViewBindingAdapter.setText(this.mboundView1, itemShopName);
                TextViewBindingAdapter.setText(this.mboundView2, itemName);
                // The item's time is handed to the SubTextView through CustomAdapter.adapt_item
                // right after its name text is set.
                CustomAdapter.adapt_item(this.mboundView2, itemTime);
                // All these writes share the 0x5 mask, so any item change refreshes every text
                // view and the badge together.
                ViewBindingAdapter.setBackground(this.mboundView3, statusBackground);
                TextViewBindingAdapter.setText(this.mboundView3, itemStatusText);
                this.mboundView3.setTextColor(statusTextColor);
                TextViewBindingAdapter.setText(this.mboundView4, itemAmount);
        }
    }
    public static ItemCatOrderBinding inflate(@NonNull LayoutInflater paramLayoutInflater)
    {
        return inflate(paramLayoutInflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemCatOrderBinding inflate(@NonNull LayoutInflater paramLayoutInflater, @Nullable DataBindingComponent paramDataBindingComponent)
    {
        // Inflates with no parent and no attach, then goes through bind so the root tag is still
        // checked.
        return (ItemCatOrderBinding)bind(paramLayoutInflater.inflate(R.layout.item_cat_order, null, false), paramDataBindingComponent);
    }
    public static ItemCatOrderBinding inflate(@NonNull LayoutInflater paramLayoutInflater, @Nullable ViewGroup paramViewGroup, boolean paramBoolean)
    {
        return inflate(paramLayoutInflater, paramViewGroup, paramBoolean, DataBindingUtil.getDefaultComponent());
    }
    public static ItemCatOrderBinding inflate(@NonNull LayoutInflater paramLayoutInflater, @Nullable ViewGroup paramViewGroup, boolean paramBoolean, @Nullable DataBindingComponent paramDataBindingComponent)
    {
        return (ItemCatOrderBinding)DataBindingUtil.inflate(paramLayoutInflater, R.layout.item_cat_order, paramViewGroup, paramBoolean, paramDataBindingComponent);
    }
    public static ItemCatOrderBinding bind(@NonNull View paramView)
    {
        return bind(paramView, DataBindingUtil.getDefaultComponent());
    }
    public static ItemCatOrderBinding bind(@NonNull View paramView, @Nullable DataBindingComponent paramDataBindingComponent)
    {
        // A root inflated from any other layout fails here with a RuntimeException that shows the
        // tag actually found.
        if (!"layout/item_cat_order_0".equals(paramView.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + paramView.getTag());
        }
        return new ItemCatOrderBinding(paramDataBindingComponent, paramView);
    }
    /**
     * No observable fields are registered (the constructor passes 0), so nothing reports a field
     * change and this always answers false.
     */
    protected boolean onFieldChange(int index, Object paramObject, int var)
    {
        return false;
    }
}
