/*
 * Binds one PetCoinListInfo to a three-view list row made of a root layout, a SubTextView title
 * and a money TextView. setItem sets dirty bit 0x1 and requests a rebind, while invalidateAll sets
 * bit 0x2. executeBindings uses mask 0x3, which covers both bits, to read desc, time and money and
 * write all three to the views in one pass.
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
import com.obnotra.youchong.common.adapter.CustomAdapter;
import com.obnotra.youchong.common.adapter.TextViewAdapter;
import com.obnotra.youchong.common.module.mine.data.PetCoinListInfo;

import ezy.ui.veiw.SubTextView;

public class ItemPetCoinListBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout mLytRoot;
    @NonNull
    private final TextView mTxtMoney;
    @NonNull
    private final SubTextView mTxtTitle;
    @Nullable
    private PetCoinListInfo mItem;
    /**
     * -1 sets every bit during construction; the constructor's invalidateAll then leaves only 0x2.
     */
    private long mDirtyFlags = -1;

    public ItemPetCoinListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Three bound views, indexed 0 to 2: the root layout, the title and the money text.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mLytRoot = (LinearLayout) bindings[0];
        this.mLytRoot.setTag(null);
        this.mTxtTitle = (SubTextView) bindings[1];
        this.mTxtTitle.setTag(null);
        this.mTxtMoney = (TextView) bindings[2];
        this.mTxtMoney.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static ItemPetCoinListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ItemPetCoinListBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemPetCoinListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemPetCoinListBinding) DataBindingUtil.<ItemPetCoinListBinding>inflate(inflater, R.layout.item_pet_coin_list, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemPetCoinListBinding inflate(@NonNull LayoutInflater inflater) {
        return ItemPetCoinListBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemPetCoinListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_pet_coin_list, null, false), bindingComponent);
    }

    @NonNull
    public static ItemPetCoinListBinding bind(@NonNull View view) {
        return ItemPetCoinListBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemPetCoinListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view not inflated from item_pet_coin_list and reports the tag it found.
        if (!"layout/item_pet_coin_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemPetCoinListBinding(bindingComponent, view);
    }

    @Nullable
    public PetCoinListInfo getItem() {
        return mItem;
    }

    public void setItem(@Nullable PetCoinListInfo Item) {
        this.mItem = Item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Reports id 38, the same id that setVariable routes to setItem.
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces all bits with 0x2, which mask 0x3 includes, so the next pass rewrites every
            // view.
            mDirtyFlags = 0x2L;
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
            setItem((PetCoinListInfo) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Take and clear under the lock, so a setItem from another thread during the pass keeps
        // its bit for the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemTime = null;
        java.lang.String itemDesc = null;
        com.obnotra.youchong.common.module.mine.data.PetCoinListInfo item = mItem;
        java.lang.String itemMoney = null;

        // With a null item, desc, time and money all stay null and are still passed to the views
        // and adapters below.
        if ((dirtyFlags & 0x3L) != 0) {


            if (item != null) {
                // read item.desc
                itemDesc = item.getDesc();
                // read item.time
                itemTime = item.getTime();
                // read item.money
                itemMoney = item.getMoney();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The description and the time both go to the same SubTextView: the description as its
            // text, the time through CustomAdapter.adapt_item.
            TextViewBindingAdapter.setText(this.mTxtTitle, itemDesc);
            CustomAdapter.adapt_item(this.mTxtTitle, itemTime);
            // Money is passed as markup to TextViewAdapter.adapt_html rather than set as plain
            // text.
            TextViewAdapter.adapt_html(this.mTxtMoney, itemMoney);
        }
    }
}
