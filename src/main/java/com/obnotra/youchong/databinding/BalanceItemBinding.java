/*
 * Binds one balance list row: a BalanceListInfo item supplies the description, time and money text
 * for three views. setItem, or setVariable with id 43, stores the item, sets dirty bit 0x1 and
 * requests a rebind, while invalidateAll sets bit 0x2. executeBindings later consumes those bits
 * and writes the views. mDirtyFlags is shared between the setters and that pass, and it is only
 * touched under the object's lock.
 */
package com.obnotra.youchong.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class BalanceItemBinding extends ViewDataBinding {
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final ezy.ui.veiw.SubTextView descText;
    @NonNull
    private final android.widget.TextView moneyText;
    private long mDirtyFlags = -1L;

    @Nullable
    private com.obnotra.youchong.module.mine.data.BalanceListInfo item;

    public BalanceItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Three binding slots: 0 is the row root, 1 the description view and 2 the money view.
        // Each tag is cleared once its view has been found.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.descText = (ezy.ui.veiw.SubTextView) bindings[1];
        this.descText.setTag(null);
        this.moneyText = (android.widget.TextView) bindings[2];
        this.moneyText.setTag(null);
        setRootTag(root);
        // Schedules the first pass, so the views are written even if setItem is never called.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so a pending item bit is dropped. That is
                // harmless, because 0x2 alone still passes the 0x3 mask below and rewrites
                // everything.
                mDirtyFlags = 0x2L;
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false, which tells the caller this layout has no such variable. A
        // value that is not a BalanceListInfo throws ClassCastException.
        if (43 == variableId) {
            setItem((com.obnotra.youchong.module.mine.data.BalanceListInfo) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable com.obnotra.youchong.module.mine.data.BalanceListInfo item) {
        this.item = item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags in one locked step, so a setter that runs during the
            // pass raises fresh bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.obnotra.youchong.module.mine.data.BalanceListInfo item = this.item;
        java.lang.String itemDesc = null;
        java.lang.String itemTime = null;
        java.lang.String itemMoney = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // A null item leaves all three strings null, so the views are cleared instead of
                // keeping the previous row's text.
                if(item != null) {
                    // read item.desc
                    itemDesc = item.getDesc();
                    // read item.time
                    itemTime = item.getTime();
                    // read item.money
                    itemMoney = item.getMoney();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.descText, itemDesc);
            // descText receives two values: the description as its main text, and the time through
            // the sub-text adapter.
            com.obnotra.youchong.common.adapter.SubTextBindingAdapter.bindSubText(this.descText, itemTime);
            com.obnotra.youchong.common.adapter.TextViewBindings.bindHtml(this.moneyText, itemMoney);
        }
    }
}
