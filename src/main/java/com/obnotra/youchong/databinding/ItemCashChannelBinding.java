/*
 * Binds one payment-channel row. It shows a logo, a name that is enabled or disabled by the item's
 * status, a description in parentheses, and a marker that is visible only when the item is
 * selected. A click listener is set on lytMethod. Setters record which input changed as bits in
 * mDirtyFlags and request a rebind. executeBindings takes and clears those bits under a lock,
 * reads every item field in one pass, and then writes the four item-driven views together.
 * Instances come only from the static inflate and bind methods, which check the root view's layout
 * tag.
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
import com.obnotra.youchong.common.adapter.ViewAdapter;
import com.obnotra.youchong.common.module.dog.data.PayConfig;

public class ItemCashChannelBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * The root row layout. It is the only public view field, and it receives the click listener.
     */
    @NonNull
    public final LinearLayout lytMethod;
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final ImageView mboundView4;

    // variables
    @Nullable
    private PayConfig mItem;
    @Nullable
    private View.OnClickListener mOnClick;

    /**
     * Bit 0x1 marks the item, 0x2 the listener, and 0x4 a full refresh. The constructor's
     * invalidateAll overwrites the starting -1 with 0x4.
     */
    private long mDirtyFlags = -1;

    public ItemCashChannelBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Collects the five bound views by index: 0 is the root, 1 the logo, 2 the name, 3 the
        // description and 4 the selection marker.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.lytMethod = (LinearLayout) bindings[0];
        // Each view's layout tag is cleared after mapping. Because the root's tag is cleared too,
        // a second bind of the same root view fails the tag check.
        this.lytMethod.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (ImageView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 falls inside both the 0x5 and 0x6 masks, so this one bit makes the next pass
            // rewrite every view.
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Maps id 38 to setItem and id 49 to setOnClick, matching the ids each setter passes to
        // notifyPropertyChanged. Any other id returns false.
        switch (variableId) {
            case 38:
                setItem((PayConfig) variable);
                return true;
            case 49:
                setOnClick((View.OnClickListener) variable);
                return true;
        }
        return false;
    }

    public void setItem(@Nullable PayConfig Item) {
        this.mItem = Item;
        synchronized (this) {
            // The bit is set under the lock so that it cannot be lost between executeBindings
            // reading and clearing mDirtyFlags.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Nullable
    public PayConfig getItem() {
        return mItem;
    }

    public void setOnClick(@Nullable View.OnClickListener OnClick) {
        this.mOnClick = OnClick;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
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
        synchronized (this) {
            // The flags are copied and reset together, so any setter that runs during this pass
            // causes another rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PayConfig item = mItem;
        android.view.View.OnClickListener onClick = mOnClick;
        String toItemDescITEMDESC = null;
        int itemSelectedViewVISIBLEViewINVISIBLE = 0;
        String itemName = null;
        boolean itemStatus = false;
        String itemDesc = null;
        boolean itemSelected = false;
        String itemLogo = null;

        // Example: setItem alone gives flags 0x1. Then 0x1 & 0x5 is non-zero, so all five item
        // fields are read, while 0x1 & 0x6 is 0, so the listener is left as it is.
        if ((dirtyFlags & 0x5L) != 0) {

            // With a null item, every field keeps its default: null strings, status false and
            // selected false.
            if (item != null) {
                // read item.desc
                itemDesc = item.getDesc();
                // read item.status
                itemStatus = item.getStatus();
                // read item.logo
                itemLogo = item.getLogo();
                // read item.selected
                itemSelected = item.isSelected();
                // read item.name
                itemName = item.getName();
            }
            if (itemSelected) {
                dirtyFlags |= 0x10L;
            } else {
                dirtyFlags |= 0x8L;
            }

            // read ("(" + item.desc) + ")"
            toItemDescITEMDESC = ("(" + itemDesc) + ")";
            // read item.selected ? View.VISIBLE : View.INVISIBLE
            itemSelectedViewVISIBLEViewINVISIBLE = (itemSelected) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Applied on a listener change (0x2) or a full refresh (0x4), and never on an
            // item-only change.
            ViewAdapter.adapt_onClick(this.lytMethod, onClick);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            ImageAdapter.adapt(this.mboundView1, itemLogo);
            // A false status, including the default for a null item, disables the name view.
            this.mboundView2.setEnabled(itemStatus);
            TextViewBindingAdapter.setText(this.mboundView2, itemName);
            TextViewBindingAdapter.setText(this.mboundView3, toItemDescITEMDESC);
            this.mboundView4.setVisibility(itemSelectedViewVISIBLEViewINVISIBLE);
        }
    }

    @NonNull
    public static ItemCashChannelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemCashChannelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemCashChannelBinding>inflate(inflater, R.layout.item_cash_channel, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemCashChannelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemCashChannelBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and binds directly, so the view is not attached.
        return bind(inflater.inflate(R.layout.item_cash_channel, null, false), bindingComponent);
    }

    @NonNull
    public static ItemCashChannelBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemCashChannelBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view from another layout, or one whose tag was already cleared, fails here with a
        // RuntimeException.
        if (!"layout/item_cash_channel_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemCashChannelBinding(bindingComponent, view);
    }

    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): onClick
        flag 2 (0x4L): null
        flag 3 (0x8L): item.selected ? View.VISIBLE : View.INVISIBLE
        flag 4 (0x10L): item.selected ? View.VISIBLE : View.INVISIBLE
    flag mapping end*/
}
