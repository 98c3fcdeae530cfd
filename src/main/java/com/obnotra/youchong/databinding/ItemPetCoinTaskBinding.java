/*
 * Binds one PetCoinTaskInfo and a click listener to a task row with a title, a description and a
 * RoundText button. The item's status sets the button's enabled state, its background drawable and
 * its label, and the listener is attached to the button alone. Setters mark bit 0x1 for the item
 * or 0x2 for the listener and then request a rebind, while invalidateAll sets 0x4. executeBindings
 * uses mask 0x5 for the item-driven views and mask 0x6 for the listener.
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
import com.obnotra.youchong.common.adapter.ViewAdapter;
import com.obnotra.youchong.module.mine.data.PetCoinTaskInfo;

import ezy.ui.widget.round.RoundText;

public class ItemPetCoinTaskBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Public, unlike the two text views, so callers can reach the button and the row directly.
     */
    @NonNull
    public final RoundText btnGo;
    @NonNull
    public final LinearLayout lytMethod;
    @NonNull
    private final TextView mTxtDesc;
    @NonNull
    private final TextView mTxtTitle;
    @Nullable
    private PetCoinTaskInfo mItem;
    @Nullable
    private View.OnClickListener mOnClick;

    /**
     * -1 until the constructor's invalidateAll narrows it to 0x4.
     */
    private long mDirtyFlags = -1;

    public ItemPetCoinTaskBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Four bound views; btnGo sits at index 3 even though it is assigned first.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.btnGo = (RoundText) bindings[3];
        this.btnGo.setTag(null);
        this.lytMethod = (LinearLayout) bindings[0];
        this.lytMethod.setTag(null);
        this.mTxtTitle = (TextView) bindings[1];
        this.mTxtTitle.setTag(null);
        this.mTxtDesc = (TextView) bindings[2];
        this.mTxtDesc.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static ItemPetCoinTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ItemPetCoinTaskBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemPetCoinTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemPetCoinTaskBinding) DataBindingUtil.<ItemPetCoinTaskBinding>inflate(inflater, R.layout.item_pet_coin_task, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemPetCoinTaskBinding inflate(@NonNull LayoutInflater inflater) {
        return ItemPetCoinTaskBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemPetCoinTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_pet_coin_task, null, false), bindingComponent);
    }

    @NonNull
    public static ItemPetCoinTaskBinding bind(@NonNull View view) {
        return ItemPetCoinTaskBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemPetCoinTaskBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/item_pet_coin_task_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemPetCoinTaskBinding(bindingComponent, view);
    }

    @Nullable
    public PetCoinTaskInfo getItem() {
        return mItem;
    }

    public void setItem(@Nullable PetCoinTaskInfo Item) {
        this.mItem = Item;
        synchronized (this) {
            // Uses the lock shared with executeBindings, so the bit is not lost if a pass is
            // clearing flags at the same moment.
            mDirtyFlags |= 0x1L;
        }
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
        // Id 49 matches the setVariable branch that routes to setOnClick.
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single full-refresh bit, contained in both masks 0x5 and 0x6.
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
            setItem((PetCoinTaskInfo) variable);
        } else if (49 == variableId) {
            setOnClick((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so every id falls to default and nothing here triggers a rebind.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a setter running on another thread keeps its bit
        // for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemDesc = null;
        boolean itemStatus = false;
        java.lang.String itemTitle = null;
        com.obnotra.youchong.module.mine.data.PetCoinTaskInfo item = mItem;
        android.view.View.OnClickListener onClick = mOnClick;
        boolean itemStatusBtnGoEnabledItemStatusBoolean0X1 = false;
        Drawable btnGoItemStatusBtnGoAndroidDrawableBgRoundGradientBlack = null;
        java.lang.String itemStatusF = null;

        // A null item leaves status false, so the button ends up in its open state (enabled, with
        // the gradient background), while the title and description get null.
        if ((dirtyFlags & 0x5L) != 0) {


            if (item != null) {
                // read item.desc
                itemDesc = item.getDesc();
                // read item.status
                itemStatus = item.getStatus();
                // read item.title
                itemTitle = item.getTitle();
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if (itemStatus) {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
                }
            }


            // read item.status ? @drawable/bg_round_shape_20dp_cccccc : @drawable/bg_round_gradient_black
            btnGoItemStatusBtnGoAndroidDrawableBgRoundGradientBlack = ViewDataBinding.getDrawableFromResource(btnGo, itemStatus ? R.drawable.bg_round_shape_20dp_cccccc : R.drawable.bg_round_gradient_black);
            // button text for the finished and the open state
            itemStatusF = itemStatus ? "\u5df2\u5b8c\u6210" : "\u53bb\u905b\u72d7";
            // read !item.status
            itemStatusBtnGoEnabledItemStatusBoolean0X1 = !itemStatus;
        }
        // Example: status true gives the bg_round_shape_20dp_cccccc background, the first label
        // and enabled false, so a finished task's button takes no clicks; status false gives the
        // gradient background, the second label and an enabled button.
        if ((dirtyFlags & 0x5L) != 0) {

            this.btnGo.setEnabled(itemStatusBtnGoEnabledItemStatusBoolean0X1);
            ViewBindingAdapter.setBackground(this.btnGo, btnGoItemStatusBtnGoAndroidDrawableBgRoundGradientBlack);
            TextViewBindingAdapter.setText(this.btnGo, itemStatusF);
            TextViewBindingAdapter.setText(this.mTxtTitle, itemTitle);
            TextViewBindingAdapter.setText(this.mTxtDesc, itemDesc);
        }
        // The listener is set on btnGo, not on the row, and is re-applied only on a listener
        // change or a full refresh.
        if ((dirtyFlags & 0x6L) != 0) {

            // A null listener is also passed on to ViewAdapter.adapt_onClick.
            ViewAdapter.adapt_onClick(this.btnGo, onClick);
        }
    }

}
